// Stand-in for Fast Android Networking's JSONObjectRequestListener (shrunk name c.c.e.b_2).
package c.c.e;

import org.json.JSONObject;

public interface b_2 {
    void b(JSONObject response);

    void a(c.c.c.a_2 error);
}
