/*
 * Card view forced square from its measured height: after the normal measure pass the height is
 * also used as the width.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SqureCardView extends CardView {

    public SqureCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(height, height);
    }
}
