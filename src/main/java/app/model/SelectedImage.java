package app.model;

/**
 * A picked image: where it sits (folder, index in the folder) and its path.
 */
public class SelectedImage {
    public int folderIndex, imageIndex;
    public String path;

    public SelectedImage(int folderIndex, int imageIndex, String path) {
        this.folderIndex = folderIndex;
        this.imageIndex = imageIndex;
        this.path = path;
    }
}
