// Stand-in for Fast Android Networking's Priority (shrunk name c.c.a.e_2).
package c.c.a;

public enum e_2 {
    MEDIUM
}
