/*
 * Fills a chat room list with one row per string in items. Each row gets a fixed title, a caption
 * cycled from the texttitle string array and an avatar cycled from six drawables. Each row's click
 * area gets a ChatItemClickListener carrying the row position. That listener writes
 * selectedPosition here and reads items and context from this adapter.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter {
    /**
     * Set by ChatItemClickListener on each tap and read by ChatDelayedJoin to pick the row to
     * open.
     */
    public int selectedPosition;
    public ArrayList<String> items;
    public Context context;
    public ChatRoomAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's. The click classes later use
        // this context to start activities, and ChatDelayedJoin casts it to ChatRoomActivity.
        context = parent.getContext();
        View view = View.inflate(parent.getContext(), R.layout.custom_chatlist, null);
        return new ChatRoomHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatRoomHolder chatRoomHolder=(ChatRoomHolder)holder;
        chatRoomHolder.title.setText("Chat Room");
        final Resources res = context.getResources();
        final String[] mStrings = res.getStringArray(R.array.texttitle);
        List<String> textList = Arrays.asList(mStrings);

        final List<String> ListElementsArrayList = new ArrayList<>();
        int j = 0;

        // Builds one caption per item by walking the array and wrapping to its start, so row n
        // gets caption n % textList.size(); with 5 captions, row 7 gets caption 2. The array must
        // be non-empty whenever items is, or textList.get(0) throws.
        for (int i = 0; i < items.size(); i++) {
            ListElementsArrayList.add(textList.get(j));
            j++;
            if (j == textList.size()) {
                j = 0;
            }
        }

        final String[] addStrings = ListElementsArrayList
                .toArray(new String[ListElementsArrayList.size()]);


        chatRoomHolder.otherText.setText(addStrings[position]);




        // Avatars repeat every six rows: row 7 gives 7 % 6 = 1 and shows img2.
        switch (position % 6) {
            case 0:
                chatRoomHolder.image.setImageResource(R.drawable.img1);
                break;
            case 1:
                chatRoomHolder.image.setImageResource(R.drawable.img2);
                break;
            case 2:
                chatRoomHolder.image.setImageResource(R.drawable.img3);
                break;
            case 3:
                chatRoomHolder.image.setImageResource(R.drawable.img4);
                break;
            case 4:
                chatRoomHolder.image.setImageResource(R.drawable.img5);
                break;
            case 5:
                chatRoomHolder.image.setImageResource(R.drawable.img6);
                break;
        }
       chatRoomHolder.clickArea.setOnClickListener(new ChatItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class ChatRoomHolder extends RecyclerView.ViewHolder {

        public ChatRoomHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.txt_title);
            this.clickArea = itemView.findViewById(R.id.rel_click);
            this.otherText = itemView.findViewById(R.id.txt_other);
            this.image = itemView.findViewById(R.id.myimg);
        }

        public TextView title;
        public TextView otherText;
        public ImageView image;
        public RelativeLayout clickArea;
    }
}
