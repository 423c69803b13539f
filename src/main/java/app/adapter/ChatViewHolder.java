/*
 * Generic RecyclerView view holder that only wraps the item view it is given.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChatViewHolder<V extends View> extends RecyclerView.ViewHolder {

    public ChatViewHolder(@NonNull V itemView) {
        super(itemView);
    }
}
