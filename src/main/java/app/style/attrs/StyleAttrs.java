/*
 * Holds one public array of six integer attribute resource ids.
 */
package app.style.attrs;

public final class StyleAttrs {
    public static final int[] attrs = new int[]{2130968670, 2130968913, 2130968914, 2130969218, 2130969313,
            2130969329};
}
