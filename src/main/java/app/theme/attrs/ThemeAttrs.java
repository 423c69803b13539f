/*
 * Holds one public array of three integer attribute resource ids.
 */
package app.theme.attrs;

public final class ThemeAttrs {
    public static final int[] attrs = new int[]{2130968641, 2130968998, 2130969243};
}
