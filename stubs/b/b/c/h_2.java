// Stand-in for AndroidX AppCompatActivity (shrunk name b.b.c.h_2): the activities' base, a plain Activity.
package b.b.c;

import android.app.Activity;

public class h_2 extends Activity {
}
