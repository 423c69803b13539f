package app.image;

import java.io.Serializable;

/**
 * Serializable, so it can be put into an Intent extra or a Bundle.
 */
public class CropRatio implements Serializable {
    public int width;
    public int height;
    public String fileName;

    public CropRatio(int messageId, String text, int type) {
        this.height = messageId;
        this.fileName = text;
        this.width = type;
    }
}
