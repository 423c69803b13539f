// Stand-in for an AdMob internal (shrunk name c.f.b.c.e.a.bl2): makes the AdLoader builder ul2 for a native unit id.
package c.f.b.c.e.a;

import android.content.Context;

public class bl2 {
    public final String unitId;

    public bl2(vk2 size, Context context, String unitId, bb adapterCreator) {
        this.unitId = unitId;
    }

    public ul2 b(Context context, boolean remote) {
        return new ul2();
    }
}
