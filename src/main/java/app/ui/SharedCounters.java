/*
 * Holds two process-wide static tap counters, each starting at zero.
 */
package app.ui;

public class SharedCounters {
    public static int videoTapCount;
    public static int categoryTapCount;
}
