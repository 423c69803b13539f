package app.model;

/**
 * A gallery image path and whether it is picked.
 */
public class GalleryImage {
    public String path;
    public boolean selected;

    public GalleryImage(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
