/*
 * A FrameLayout row that inflates the chat list item layout into itself. It exposes the title,
 * second text, click area and image views, plus the list and position that ChatDelayedOpener reads
 * to open an entry.
 */
package app.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.List;

/**
 * One chat row. The binding code fills its public fields, and ChatItemViewClickListener reads them
 * on click.
 */
public class ChatItemView extends FrameLayout {
    public TextView titleView;
    public TextView otherView;
    public RelativeLayout clickLayout;
    public ImageView avatar;

    public int rowCount;
    public List<String> items;
    public Context context;
    public int position;
    public int columnCount;

    public ChatItemView(@NonNull final Context context) {
        super(context);
        // Inflation has to come first, because the findViewById calls below look up the children
        // it adds.
        inflate(context, R.layout.custom_chatlist, this);
        this.context = context;

        titleView = findViewById(R.id.txt_title);
        clickLayout = findViewById(R.id.rel_click);
        otherView = findViewById(R.id.txt_other);
        avatar = findViewById(R.id.myimg);
    }

}
