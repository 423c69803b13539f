package app.model;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A gallery folder: its path and its images.
 */
public class ItemList {
    public String name;
    public ArrayList<Flagged> items;

    public ArrayList<Flagged> getReversedItems() {
        ArrayList<Flagged> reversed = new ArrayList<>(items);
        Collections.reverse(reversed);
        return reversed;
    }
}
