// Stand-in for Fast Android Networking's ANError (shrunk name c.c.c.a_2): the failure of a request.
package c.c.c;

public class a_2 extends Exception {
    public a_2(Throwable cause) {
        super(cause);
    }
}
