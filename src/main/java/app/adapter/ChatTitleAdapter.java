/*
 * Binds each entry of titles to a ChatItemView created in code rather than inflated. Each view's
 * caption and avatar come from its row position, and its grid fields come from the list size.
 * Every bound view is also given the whole titles list and a random index into it. Its click
 * layout gets a ChatItemViewClickListener built around that view.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Same captions and avatars as ChatRoomAdapter, but each row is a ChatItemView and taps go to
 * ChatItemViewClickListener.
 */
public class ChatTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; no rows appear until entries are added to this public list.
     */
    public List<String> titles;
    public Context context;
    public ChatTitleAdapter(Context context) {
        titles=new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder<>(new ChatItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatItemView chatItemView = (ChatItemView) holder.itemView;
        String randomItem = titles.get(position);

        // The view keeps a reference to this same list, not a copy.
        chatItemView.items = titles;
        chatItemView.titleView.setText("Chat Room");

        final Resources res = context.getResources();
        final String[] mStrings = res.getStringArray(R.array.texttitle);
        List<String> textList = Arrays.asList(mStrings);

        final List<String> ListElementsArrayList = new ArrayList<>();
        int j = 0;

        // Same caption walk as the chat room list: row n shows caption n % textList.size(), so the
        // texttitle array must be non-empty while titles has entries.
        for (int i = 0; i < titles.size(); i++) {
            ListElementsArrayList.add(textList.get(j));
            j++;
            if (j == textList.size()) {
                j = 0;
            }
        }

        final String[] addStrings = ListElementsArrayList
                .toArray(new String[ListElementsArrayList.size()]);
        chatItemView.otherView.setText(addStrings[position]);
        // With columnCount 1, the expression below reduces to nextInt(rowCount) + 0; for 4 titles
        // it yields 0 to 3.
        chatItemView.columnCount = 1;
        chatItemView.rowCount = titles.size();
        Random rand = new Random();
        // Picks a random index of items, 0..titles.size() - 1. titles is non-empty whenever a row
        // is bound, so nextInt's bound is at least 1.
        chatItemView.position = rand.nextInt(chatItemView.rowCount - chatItemView.columnCount + 1) + chatItemView.columnCount - 1;


        // The avatar follows position % 6, so rows 0 and 6 both show img1.
        switch (position % 6) {
            case 0:
                chatItemView.avatar.setImageResource(R.drawable.img1);
                break;
            case 1:
                chatItemView.avatar.setImageResource(R.drawable.img2);
                break;
            case 2:
                chatItemView.avatar.setImageResource(R.drawable.img3);
                break;
            case 3:
                chatItemView.avatar.setImageResource(R.drawable.img4);
                break;
            case 4:
                chatItemView.avatar.setImageResource(R.drawable.img5);
                break;
            case 5:
                chatItemView.avatar.setImageResource(R.drawable.img6);
                break;
        }
        chatItemView.clickLayout.setOnClickListener(new ChatItemViewClickListener(chatItemView));



    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
