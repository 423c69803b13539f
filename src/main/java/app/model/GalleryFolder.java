package app.model;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A gallery folder: its path and its images.
 */
public class GalleryFolder {
    public String name;
    public ArrayList<GalleryImage> items;

    public ArrayList<GalleryImage> getReversedItems() {
        ArrayList<GalleryImage> reversed = new ArrayList<>(items);
        Collections.reverse(reversed);
        return reversed;
    }
}
