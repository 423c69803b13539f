/*
 * Lets the user pick one image from the device's MediaStore images, browsing first by folder and
 * then inside a folder. onCreate wires the views and starts a CursorLoader. onLoadFinished passes
 * the cursor to loadFolders, which groups image paths by parent directory and shows the folders
 * through FolderAdapter. Tapping a folder swaps the same GridView to an ImageGridAdapter for that
 * folder index, and back swaps it back. Selection lives in two places, the selected flag on each
 * GalleryImage and the selectedImages list, which the horizontal RecyclerView shows; Done hands
 * the first selected path to the caller.
 */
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
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.PhotoRemoveClickListener;
import app.model.SelectedImage;
import app.model.GalleryImage;
import app.model.GalleryFolder;
import app.ui.SpacingItemDecoration;
import app.ui.PlayerActivity;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class PhotoChooseActivity extends PlayerActivity implements LoaderManager.LoaderCallbacks {
    public FolderAdapter folderAdapter;
    public GridView gridView;
    /**
     * Starts at 10 but onCreate overwrites it with the horizontalSpacing dimension, converted to
     * whole pixels by the int cast.
     */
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

        /**
         * Goes through onBackPressed, so inside a folder this returns to the folder list instead
         * of closing the screen.
         */
        public void onClick(View v) {
            PhotoChooseActivity.this.onBackPressed();
        }
    }

    class DoneClickListener implements View.OnClickListener {

        DoneClickListener() {
        }

        public void onClick(View v) {
            // Selection is capped at one image, so when the list is not empty it holds exactly one
            // entry and index 0 is that image.
            if (PhotoChooseActivity.this.selectedImages.size() >= 1) {
                doneButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                File file = new File(PhotoChooseActivity.this.selectedImages.get(0).path);
                Intent intent = new Intent();
                // The caller reads the chosen file path from the "imgUrl" extra with RESULT_OK;
                // without a selection the screen stays open and only a toast is shown.
                intent.putExtra("imgUrl", PhotoChooseActivity.this.selectedImages.get(0).path);
                PhotoChooseActivity.this.setResult(RESULT_OK, intent);
                PhotoChooseActivity.this.finish();
                return;
            }
            Toast.makeText(PhotoChooseActivity.this.getApplicationContext(), "Please select image", Toast.LENGTH_SHORT).show();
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

            FolderClickListener(File folder, int position) {
                this.folder = folder;
                this.position = position;
            }

            /**
             * Reuses the single GridView by giving it a fresh adapter bound to this folder's index
             * in folders; the image grid uses horizontalSpacing for both gaps.
             */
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

        /**
         * Standard view-holder recycling: a new row is inflated only when convertView is null,
         * otherwise the holder stored in its tag is reused.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            FolderViewHolder viewHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.adepter_folder, parent, false);
                viewHolder = new FolderViewHolder();
                viewHolder.coverView = convertView.findViewById(R.id.imageview);
                viewHolder.nameView = convertView.findViewById(R.id.tv_foldername);
                viewHolder.countView = convertView.findViewById(R.id.tv_count);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FolderViewHolder) convertView.getTag();
            }
            // The cover is element 0 of the folder's getReversedItems() list; loadFolders creates
            // every folder with at least one image.
            Glide.with(PhotoChooseActivity.this.getApplicationContext()).load(PhotoChooseActivity.this.folders.get(position).getReversedItems().get(0).path).into(viewHolder.coverView);
            // folders store absolute directory paths, so wrapping the path in File and calling
            // getName() shows only the last segment, e.g. "/storage/x/Camera" shows "Camera".
            File folder = new File(PhotoChooseActivity.this.folders.get(position).name);
            viewHolder.nameView.setText(folder.getName());
            viewHolder.countView.setText(new StringBuilder().append(PhotoChooseActivity.this.folders.get(position).getReversedItems().size()).toString());
            // The listener is replaced on every bind so a recycled row always opens the folder now
            // at this position.
            convertView.setOnClickListener(new FolderClickListener(folder, position));
            return convertView;
        }
    }

    public class ImageGridAdapter extends BaseAdapter {
        /**
         * Index into folders; every position in this adapter indexes that folder's
         * getReversedItems() list.
         */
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

            ImageClickListener(ImageItemViewHolder viewHolder, int position) {
                this.viewHolder = viewHolder;
                this.position = position;
            }

            public void onClick(View v) {
                // Three cases: a selected image is deselected, a second selection is refused,
                // otherwise the image becomes the single selection.
                if (PhotoChooseActivity.this.folders.get(ImageGridAdapter.this.folderIndex).getReversedItems().get(this.position).selected) {
                    PhotoChooseActivity.this.folders.get(ImageGridAdapter.this.folderIndex).getReversedItems().get(this.position).selected = Boolean.valueOf(false);
                    // Clearing the whole list is enough because it never holds more than one
                    // image.
                    PhotoChooseActivity.this.selectedImages.clear();
                    this.viewHolder.selectView.setVisibility(View.GONE);
                } else if (PhotoChooseActivity.this.selectedImages.size() >= 1) {
                    Toast.makeText(PhotoChooseActivity.this.getApplicationContext(), "You can't select more than one image.", Toast.LENGTH_SHORT).show();
                    // Returns early, so a refused tap does not refresh the selected strip.
                    return;
                } else {
                    PhotoChooseActivity.this.folders.get(ImageGridAdapter.this.folderIndex).getReversedItems().get(this.position).selected = Boolean.valueOf(true);
                    // SelectedImage records folder index, position and path, so the pick can be
                    // traced back to its grid cell.
                    PhotoChooseActivity.this.selectedImages.add(new SelectedImage(ImageGridAdapter.this.folderIndex, this.position, PhotoChooseActivity.this.folders.get(ImageGridAdapter.this.folderIndex).getReversedItems().get(this.position).path));
                    this.viewHolder.selectView.setVisibility(View.VISIBLE);
                }
                // Refreshes the horizontal strip so it matches selectedImages after adding or
                // removing.
                PhotoChooseActivity.this.selectedAdapter.notifyDataSetChanged();
            }
        }

        public ImageGridAdapter(int folderIndex) {
            this.folderIndex = folderIndex;
            this.inflater = LayoutInflater.from(PhotoChooseActivity.this);
        }

        public int getCount() {
            return PhotoChooseActivity.this.folders.get(this.folderIndex).getReversedItems().size();
        }

        public Object getItem(int position) {
            return PhotoChooseActivity.this.folders.get(this.folderIndex).getReversedItems().get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageItemViewHolder viewHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.adepter_image, parent, false);
                viewHolder = new ImageItemViewHolder();
                viewHolder.imageView = convertView.findViewById(R.id.imageview);
                viewHolder.selectView = convertView.findViewById(R.id.iv_select);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ImageItemViewHolder) convertView.getTag();
            }

            Glide.with(PhotoChooseActivity.this).load(PhotoChooseActivity.this.folders.get(this.folderIndex).getReversedItems().get(position).path).into(viewHolder.imageView);
            // Visibility is set in both branches because recycled cells may still carry the
            // previous image's check mark.
            if (PhotoChooseActivity.this.folders.get(this.folderIndex).getReversedItems().get(position).selected) {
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
                this.imageView = view.findViewById(R.id.imageview);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Each strip cell shows the selected image at the same index in selectedImages.
            Glide.with(PhotoChooseActivity.this.getApplicationContext()).load(PhotoChooseActivity.this.selectedImages.get(position).path).into(((ImageViewHolder) viewHolder).imageView);
            ((ImageViewHolder) viewHolder).imageView.setOnClickListener(new PhotoRemoveClickListener(SelectedImageAdapter.this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_image_recycle, parent, false));
        }

        @Override
        public int getItemCount() {
            // Item count follows selectedImages directly, so notifyDataSetChanged after any change
            // is enough to keep the strip in step.
            return PhotoChooseActivity.this.selectedImages.size();
        }
    }


    /**
     * Replaced as a whole by loadFolders on each load; both adapters read it live by index.
     */
    public ArrayList<GalleryFolder> folders = new ArrayList();
    public Boolean folderFound = Boolean.valueOf(false);
    public ImageGridAdapter imageGridAdapter;
    public ArrayList<SelectedImage> selectedImages = new ArrayList();
    public int verticalSpacing = 5;

    public void onBackPressed() {
        // When the grid already shows folders, back closes the screen as usual. Before the first
        // load both references are null, so they also compare equal and back closes the screen.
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
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photochoose);
        this.gridView = findViewById(R.id.gridview);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.horizontalSpacing = (int) getResources().getDimension(R.dimen.horizontalSpacing);
        this.verticalSpacing = (int) getResources().getDimension(R.dimen.verticalSpacing);
        this.gridView.setHorizontalSpacing(this.horizontalSpacing);
        this.gridView.setVerticalSpacing(this.verticalSpacing);
        this.titleView = findViewById(R.id.tv_title);
        this.doneButton = findViewById(R.id.iv_done);
        this.backButton = findViewById(R.id.iv_back);
        // Loader id 0 with this activity as callbacks; the cursor arrives later in onLoadFinished,
        // and the folder grid stays empty until then.
        getLoaderManager().initLoader(0, null, this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(10));
        selectedAdapter = new SelectedImageAdapter();
        this.recyclerView.setAdapter(selectedAdapter);
        progressBar = findViewById(R.id.progress_photochoose);
        this.titleView.setText("Gallery");
        this.backButton.setOnClickListener(new BackClickListener());
        this.doneButton.setOnClickListener(new DoneClickListener());
    }

    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries all columns of external images sorted by "date_added" with no direction, which
        // SQLite treats as ascending, so older images are read first.
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added");
    }

    /**
     * The callbacks are declared with a raw type, so the data arrives as Object and is cast back
     * to the Cursor this loader produces.
     */
    public void onLoadFinished(Loader loader, Object data) {
        loadFolders((Cursor) data);
    }

    public void onLoaderReset(Loader loader) {
    }

    /**
     * Rebuilds folders from scratch on each load and then shows the folder grid, even if a
     * folder's images were on screen.
     */
    public void loadFolders(Cursor cursor) {
        int i;

        this.folders = new ArrayList();
        // "_data" is the MediaStore column holding the file path; getColumnIndexOrThrow fails at
        // once if the column is missing.
        int pathColumn = cursor.getColumnIndexOrThrow("_data");
        // The result is discarded; the call only makes the load fail if the column is absent.
        cursor.getColumnIndexOrThrow("bucket_display_name");
        this.folderFound = Boolean.valueOf(false);
        int folderIndex = 0;
        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumn);
            // Images are grouped by the absolute path of their parent directory, not by bucket
            // name.
            File parentFolder = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).getParentFile();
            // Linear search over known folders. For rows /a/1.jpg, /b/2.jpg, /a/3.jpg: row one
            // finds no folders and folderFound stays false from the reset above, so /a is created;
            // row two misses /a, so /b is created; row three matches i=0, so 3.jpg joins /a.
            for (i = 0; i < this.folders.size(); i++) {
                if (this.folders.get(i).name.equals(parentFolder.getAbsolutePath())) {
                    this.folderFound = Boolean.valueOf(true);
                    folderIndex = i;
                    break;
                }
                // Reset after each mismatch so a match from an earlier row does not carry over
                // when this row's folder is new.
                this.folderFound = Boolean.valueOf(false);
            }
            if (this.folderFound.booleanValue()) {
                ArrayList<GalleryImage> items = new ArrayList();
                // Builds a new list with the existing items plus the new image and assigns it
                // back, so items keep cursor order.
                items.addAll(this.folders.get(folderIndex).items);
                items.add(new GalleryImage(path, Boolean.valueOf(false)));
                this.folders.get(folderIndex).items = items;
            } else {
                ArrayList<GalleryImage> folderItems = new ArrayList();
                folderItems.add(new GalleryImage(path, Boolean.valueOf(false)));
                GalleryFolder newFolder = new GalleryFolder();
                newFolder.name = parentFolder.getAbsolutePath();
                newFolder.items = folderItems;
                this.folders.add(newFolder);
            }
        }
        // The adapter is created only after folders is complete, because its getCount and getView
        // read folders directly.
        this.folderAdapter = new FolderAdapter();
        this.gridView.setHorizontalSpacing(this.horizontalSpacing);
        this.gridView.setVerticalSpacing(this.verticalSpacing);
        this.titleView.setText("Gallery");
        this.gridView.setAdapter(this.folderAdapter);
    }
}
