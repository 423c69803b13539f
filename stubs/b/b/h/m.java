// Stand-in for AndroidX AppCompatImageView (shrunk name b.b.h.m): a plain ImageView.
package b.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class m extends ImageView {
    public m(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
