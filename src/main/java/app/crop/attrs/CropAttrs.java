/*
 * Holds one public array of nine integer attribute resource ids.
 */
package app.crop.attrs;

public final class CropAttrs {
    public static final int[] attrs = new int[]{2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
            2130968960, 2130969198, 2130969279, 2130969280};
}
