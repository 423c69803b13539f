package app.model;

/**
 * A picked image: where it sits (folder, index in the folder) and its path.
 */
public class Counted {
    public int folderIndex, imageIndex;
    public String text;

    public Counted(int folderIndex, int imageIndex, String text) {
        this.folderIndex = folderIndex;
        this.imageIndex = imageIndex;
        this.text = text;
    }
}
