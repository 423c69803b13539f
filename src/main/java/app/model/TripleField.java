package app.model;

/**
 * A category: first is its id, second its name, third its image URL.
 */
public class TripleField {
    public String first, second, third;

    public TripleField(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
