/*
 * Shows a list of categories, each row pairing a bundled drawable chosen by row position with the
 * category's second field as its title. Rows are inflated from category_list_row and bound in
 * onBindViewHolder. Binding gives each row its own CategoryClickListener, which holds that row's
 * TripleField. A tap travels from that listener back through this adapter's public clickListener
 * to the ItemClickCallback supplied at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.ArrayList;

import app.model.TripleField;

import com.bumptech.glide.Glide;

public  class CategoryAdapter extends RecyclerView.Adapter {
    public ArrayList<TripleField> items;
    public Context context;
    public CategoryAdapter.ItemClickCallback clickListener;
    /**
     * Indexed by row position rather than by any category field, so items must hold at most 18
     * entries; row 18 or later would read past the end of this array.
     */
    public int[] thumbnails = {
            R.drawable.latest, R.drawable.popular, R.drawable.love,
            R.drawable.magical, R.drawable.lyrical, R.drawable.particle,
            R.drawable.drama, R.drawable.friendship, R.drawable.dialogue,
            R.drawable.english, R.drawable.punjabi, R.drawable.birthday,
            R.drawable.diwali, R.drawable.holi, R.drawable.chirstmas,
            R.drawable.kites, R.drawable.gujarati, R.drawable.festival};

    public CategoryAdapter(ArrayList<TripleField> items, Context context, CategoryAdapter.ItemClickCallback itemClickCallback) {
        this.items = items;
        this.context = context;
        this.clickListener = itemClickCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_list_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryHolder categoryHolder=(CategoryHolder)viewHolder;
        TripleField category=items.get(position);
        // The picture follows the row, not the category: row 3 always gets the fourth drawable,
        // whichever category sits there.
        Glide.with(context).load(thumbnails[position]).into(categoryHolder.image);
        categoryHolder.title.setText(category.second);
        categoryHolder.itemView.setOnClickListener(new CategoryClickListener(this,category));



    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    public interface ItemClickCallback{
        /**
         * Receives the TripleField's first field parsed as an int, then its second and third
         * fields unchanged.
         */
        void onItemClick(int catId, String catName, String catImage);
    }


    public class CategoryHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public CategoryHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.categoryImg);
            title=itemView.findViewById(R.id.categoryTxt);
        }
    }
}
