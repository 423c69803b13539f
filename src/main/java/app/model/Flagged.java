package app.model;

/**
 * A gallery image path and whether it is picked.
 */
public class Flagged {
    public String label;
    public boolean selected;

    public Flagged(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
