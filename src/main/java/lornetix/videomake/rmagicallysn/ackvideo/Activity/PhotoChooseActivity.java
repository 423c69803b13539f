package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.PhotoRemoveClickListener;
import app.model.Counted;
import app.model.Flagged;
import app.model.ItemList;
import app.ui.SpacingItemDecoration;
import app.ui.PlayerActivity;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class PhotoChooseActivity extends PlayerActivity implements LoaderManager.LoaderCallbacks {
    public FolderAdapter folderAdapter;
    public GridView gridView;
    public int horizontalSpacing = 10;
    public RecyclerView recyclerView;
    public SelectedImageAdapter selectedAdapter;
    public ProgressBar progressBar;
    public ImageView doneButton;
    public ImageView backButton;
    public TextView titleView;

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        public void onClick(View v) {
            PhotoChooseActivity.this.onBackPressed();
        }
    }

    class DoneClickListener implements View.OnClickListener {

        DoneClickListener() {
        }

        public void onClick(View v) {
            if (PhotoChooseActivity.this.selectedImages.size() >= 1) {
                doneButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                File file = new File(((Counted) PhotoChooseActivity.this.selectedImages.get(0)).text);
                Intent intent = new Intent();
                intent.putExtra("imgUrl", ((Counted) PhotoChooseActivity.this.selectedImages.get(0)).text);
                PhotoChooseActivity.this.setResult(-1, intent);
                PhotoChooseActivity.this.finish();
                return;
            }
            Toast.makeText(PhotoChooseActivity.this.getApplicationContext(), "Please select image", 0).show();
        }
    }

    public class FolderAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public class FolderViewHolder {
            public ImageView coverView;
            public TextView countView;
            public TextView nameView;

            FolderViewHolder() {
            }
        }

        class FolderClickListener implements View.OnClickListener {
            final int position;
            final File folder;

            FolderClickListener(File folder, int i) {
                this.folder = folder;
                this.position = i;
            }

            public void onClick(View v) {
                PhotoChooseActivity.this.imageGridAdapter = new ImageGridAdapter(this.position);
                PhotoChooseActivity.this.gridView.setHorizontalSpacing(PhotoChooseActivity.this.horizontalSpacing);
                PhotoChooseActivity.this.gridView.setVerticalSpacing(PhotoChooseActivity.this.horizontalSpacing);
                PhotoChooseActivity.this.titleView.setText(this.folder.getName());
                PhotoChooseActivity.this.gridView.setAdapter(PhotoChooseActivity.this.imageGridAdapter);
            }
        }

        public FolderAdapter() {
            new SparseBooleanArray();
            this.inflater = LayoutInflater.from(PhotoChooseActivity.this.getApplicationContext());
        }

        public int getCount() {
            return PhotoChooseActivity.this.folders.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            FolderViewHolder viewHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.adepter_folder, parent, false);
                viewHolder = new FolderViewHolder();
                viewHolder.coverView = (ImageView) convertView.findViewById(R.id.imageview);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_foldername);
                viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_count);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FolderViewHolder) convertView.getTag();
            }
            Glide.with(PhotoChooseActivity.this.getApplicationContext()).load(((Flagged) ((ItemList) PhotoChooseActivity.this.folders.get(position)).getReversedItems().get(0)).label).into(viewHolder.coverView);
            File folder = new File(((ItemList) PhotoChooseActivity.this.folders.get(position)).name);
            viewHolder.nameView.setText(folder.getName());
            viewHolder.countView.setText(new StringBuilder().append(((ItemList) PhotoChooseActivity.this.folders.get(position)).getReversedItems().size()).toString());
            convertView.setOnClickListener(new FolderClickListener(folder, position));
            return convertView;
        }
    }

    public class ImageGridAdapter extends BaseAdapter {
        public int folderIndex;
        public LayoutInflater inflater;

        public class ImageItemViewHolder {
            public ImageView imageView;
            public ImageView selectView;

            ImageItemViewHolder() {
            }
        }

        class ImageClickListener implements View.OnClickListener {
            final int position;
            final ImageItemViewHolder viewHolder;

            ImageClickListener(ImageItemViewHolder imageItemViewHolder, int i) {
                this.viewHolder = imageItemViewHolder;
                this.position = i;
            }

            public void onClick(View v) {
                if (((Flagged) ((ItemList) PhotoChooseActivity.this.folders.get(ImageGridAdapter.this.folderIndex)).getReversedItems().get(this.position)).selected) {
                    ((Flagged) ((ItemList) PhotoChooseActivity.this.folders.get(ImageGridAdapter.this.folderIndex)).getReversedItems().get(this.position)).selected = Boolean.valueOf(false);
                    PhotoChooseActivity.this.selectedImages.clear();
                    this.viewHolder.selectView.setVisibility(View.GONE);
                } else if (PhotoChooseActivity.this.selectedImages.size() >= 1) {
                    Toast.makeText(PhotoChooseActivity.this.getApplicationContext(), "You can't select more than one image.", 0).show();
                    return;
                } else {
                    ((Flagged) ((ItemList) PhotoChooseActivity.this.folders.get(ImageGridAdapter.this.folderIndex)).getReversedItems().get(this.position)).selected = Boolean.valueOf(true);
                    PhotoChooseActivity.this.selectedImages.add(new Counted(ImageGridAdapter.this.folderIndex, this.position, ((Flagged) ((ItemList) PhotoChooseActivity.this.folders.get(ImageGridAdapter.this.folderIndex)).getReversedItems().get(this.position)).label));
                    this.viewHolder.selectView.setVisibility(View.VISIBLE);
                }
                PhotoChooseActivity.this.selectedAdapter.notifyDataSetChanged();
            }
        }

        public ImageGridAdapter(int folderIndex) {
            this.folderIndex = folderIndex;
            this.inflater = LayoutInflater.from(PhotoChooseActivity.this);
        }

        public int getCount() {
            return ((ItemList) PhotoChooseActivity.this.folders.get(this.folderIndex)).getReversedItems().size();
        }

        public Object getItem(int position) {
            return ((ItemList) PhotoChooseActivity.this.folders.get(this.folderIndex)).getReversedItems().get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageItemViewHolder viewHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.adepter_image, parent, false);
                viewHolder = new ImageItemViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
                viewHolder.selectView = (ImageView) convertView.findViewById(R.id.iv_select);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ImageItemViewHolder) convertView.getTag();
            }

            Glide.with(PhotoChooseActivity.this).load(((Flagged) ((ItemList) PhotoChooseActivity.this.folders.get(this.folderIndex)).getReversedItems().get(position)).label).into(viewHolder.imageView);
            if (((Flagged) ((ItemList) PhotoChooseActivity.this.folders.get(this.folderIndex)).getReversedItems().get(position)).selected) {
                viewHolder.selectView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectView.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new ImageClickListener(viewHolder, position));
            return convertView;
        }
    }

    public class SelectedImageAdapter extends RecyclerView.Adapter {
        public PhotoChooseActivity activity = PhotoChooseActivity.this;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.imageview);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Glide.with(PhotoChooseActivity.this.getApplicationContext()).load(((Counted) PhotoChooseActivity.this.selectedImages.get(position)).text).into(((ImageViewHolder) viewHolder).imageView);
            ((ImageViewHolder) viewHolder).imageView.setOnClickListener(new PhotoRemoveClickListener(SelectedImageAdapter.this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_image_recycle, parent, false));
        }

        @Override
        public int getItemCount() {
            return PhotoChooseActivity.this.selectedImages.size();
        }
    }


    public ArrayList<ItemList> folders = new ArrayList();
    public Boolean folderFound = Boolean.valueOf(false);
    public ImageGridAdapter imageGridAdapter;
    public ArrayList<Counted> selectedImages = new ArrayList();
    public int verticalSpacing = 5;

    public void onBackPressed() {
        if (this.folderAdapter == this.gridView.getAdapter()) {
            super.onBackPressed();
            return;
        }
        this.titleView.setText("Gallery");
        this.gridView.setHorizontalSpacing(this.horizontalSpacing);
        this.gridView.setVerticalSpacing(this.verticalSpacing);
        this.gridView.setAdapter(this.folderAdapter);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_photochoose);
        this.gridView = (GridView) findViewById(R.id.gridview);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.horizontalSpacing = (int) getResources().getDimension(R.dimen.horizontalSpacing);
        this.verticalSpacing = (int) getResources().getDimension(R.dimen.verticalSpacing);
        this.gridView.setHorizontalSpacing(this.horizontalSpacing);
        this.gridView.setVerticalSpacing(this.verticalSpacing);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.doneButton = (ImageView) findViewById(R.id.iv_done);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        getLoaderManager().initLoader(0, null, this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(10));
        selectedAdapter = new SelectedImageAdapter();
        this.recyclerView.setAdapter(selectedAdapter);
        progressBar = findViewById(R.id.progress_photochoose);
        this.titleView.setText("Gallery");
        this.backButton.setOnClickListener(new BackClickListener());
        this.doneButton.setOnClickListener(new DoneClickListener());
    }

    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added");
    }

    public void onLoadFinished(Loader loader, Object c) {
        loadFolders((Cursor) c);
    }

    public void onLoaderReset(Loader loader) {
    }

    public void loadFolders(Cursor cursor) {
        int imageCount;

        this.folders = new ArrayList();
        int pathColumn = cursor.getColumnIndexOrThrow("_data");
        cursor.getColumnIndexOrThrow("bucket_display_name");
        this.folderFound = Boolean.valueOf(false);
        int folderIndex = 0;
        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumn);
            File allImageFiles = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).getParentFile();
            for (imageCount = 0; imageCount < this.folders.size(); imageCount++) {
                if (((ItemList) this.folders.get(imageCount)).name.equals(allImageFiles.getAbsolutePath())) {
                    this.folderFound = Boolean.valueOf(true);
                    folderIndex = imageCount;
                    break;
                }
                this.folderFound = Boolean.valueOf(false);
            }
            if (this.folderFound.booleanValue()) {
                ArrayList<Flagged> items = new ArrayList();
                items.addAll(((ItemList) this.folders.get(folderIndex)).items);
                items.add(new Flagged(path, Boolean.valueOf(false)));
                ((ItemList) this.folders.get(folderIndex)).items = items;
            } else {
                ArrayList<Flagged> items2 = new ArrayList();
                items2.add(new Flagged(path, Boolean.valueOf(false)));
                ItemList photos = new ItemList();
                photos.name = allImageFiles.getAbsolutePath();
                photos.items = items2;
                this.folders.add(photos);
            }
        }
        this.folderAdapter = new FolderAdapter();
        this.gridView.setHorizontalSpacing(this.horizontalSpacing);
        this.gridView.setVerticalSpacing(this.verticalSpacing);
        this.titleView.setText("Gallery");
        this.gridView.setAdapter(this.folderAdapter);
    }
}
