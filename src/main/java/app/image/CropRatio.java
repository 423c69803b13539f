/*
 * Serializable holder of a crop width, height and file name; the constructor takes height first.
 */
package app.image;

import java.io.Serializable;

public class CropRatio implements Serializable {
    public int width;
    public int height;
    public String fileName;

    public CropRatio(int height, String fileName, int width) {
        this.height = height;
        this.fileName = fileName;
        this.width = width;
    }
}
