/*
 * Lists the video files in the creations folder as a two-column staggered grid and lets the user
 * select several in an action mode and delete them. The path list, selection list, action mode,
 * adapter and top layout are all static, shared between the instance callbacks and the static
 * updateSelectionUi. toggleSelection flips one path while the action mode is active, then
 * updateSelectionUi points the adapter at both lists and refreshes it. The screen also shows an
 * optional banner and an animated header that opens the queue URL in a custom tab. When that URL
 * is set, back shows a dialog instead of leaving. loadVideos runs on create and again when request
 * 12 returns RESULT_OK.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import app.adapter.MyCreationAdapter;
import app.ui.GestureTouchListener;
import app.ui.ItemMarginDecoration;
import app.ui.handlers.DialogDismissClickListener;
import app.ui.handlers.MyCreationLinkClick;
import app.ui.PlayerActivity;
import app.util.AppUtils;
import app.view.AppConfig;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class MyCreationActivity extends PlayerActivity {
    public boolean isMultiSelect = false;
    public Menu actionMenu;
    public RecyclerView videoList;
    /**
     * Static lists shared with the adapter. When the action mode ends, selectedPaths is replaced
     * by a new empty list, so the adapter must be re-pointed through updateSelectionUi, which
     * onDestroyActionMode does.
     */
    public static ArrayList<String> videoPaths = new ArrayList();
    public static ArrayList<String> selectedPaths = new ArrayList();
    public static ActionMode actionMode;
    public static MyCreationAdapter adapter;
    public Handler handler = new Handler();
    public RelativeLayout noVideoLayout;
    public static RelativeLayout topLayout;
    public AppConfig settings;
    public ImageView headerImage;
    public ImageView backButton;

    /**
     * Item click handler handed to GestureTouchListener in loadVideos. It keeps the activity it
     * was constructed with.
     */
    public static class CreationItemListener implements GestureTouchListener.ItemClickListener {
        public final MyCreationActivity activity;

        public CreationItemListener(MyCreationActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Inflates the multi-select menu and stores it in actionMenu. onPrepareActionMode returns
     * false, which by the ActionMode contract means the menu was not changed.
     */
    public ActionMode.Callback actionCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_multi_select, menu);
            actionMenu = menu;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {

                // With an empty selection, delete shows nothing but still returns true, so the
                // click counts as handled.
                if (selectedPaths.size() > 0) {
                    final Dialog dialog = new Dialog(MyCreationActivity.this);
                    // No title and a transparent background, so only the dialog layout is drawn.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_delete);
                    dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // For each selected path, the path is removed from the adapter's list
                            // and the file is deleted if it exists. The toast reports the
                            // selection size, so three selected videos give "3 Video Deleted
                            // Successfully".
                            for (int i = 0; i < selectedPaths.size(); i++) {
                                adapter.videoPaths.remove(selectedPaths.get(i));

                                File file = new File(selectedPaths.get(i));
                                if (file.exists()) {
                                    file.delete();
                                    adapter.videoPaths.remove(selectedPaths.get(i));
                                }
                            }
                            dialog.dismiss();
                            Toast.makeText(MyCreationActivity.this.getApplicationContext(), selectedPaths.size() + " Video Deleted Successfully", Toast.LENGTH_LONG).show();
                            // Finishing the action mode triggers onDestroyActionMode, which clears
                            // the selection and refreshes the adapter.
                            if (actionMode != null) {
                                actionMode.finish();
                                topLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    dialog.show();
                }
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // actionMode is cleared before updateSelectionUi runs, so that method sees null and
            // shows topLayout.
            actionMode = null;
            isMultiSelect = false;
            selectedPaths = new ArrayList();
            updateSelectionUi();
            topLayout.setVisibility(View.VISIBLE);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_mycreation);

        settings = new AppConfig(this);

        // The banner is built only when isBanner is "0" and a banner unit id exists. It gets a
        // test-device id and is added to banner_container. Size and unit id were set just before,
        // so the guard passes and loadAd is called.
        if (settings.getIsBanner().equalsIgnoreCase("0")) {
            if (!settings.getBannerAd().equalsIgnoreCase("")) {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(settings.getBannerAd());
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequest adRequest = new AdRequest(requestBuilder);
                if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
                    adView.loadAd(adRequest);
                }
                ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
            }
        }
        headerImage = findViewById(R.id.imgqq);
        // Glide decodes the i3 drawable as a GifDrawable, so the header animates.
        Glide.with(this).as(GifDrawable.class).apply(RequestBuilder.DECODE_TYPE_GIF).load(R.drawable.i3).into(findViewById(R.id.imgqq));
        // A non-empty queue URL makes the header clickable. Otherwise the header is hidden. The
        // same URL also decides what back does.
        if (!settings.getQueueUrl().equalsIgnoreCase("")) {
            headerImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Builds a custom-tabs intent by hand: a null session binder, instant apps
                    // enabled, a fixed browser package and a black toolbar colour. launchUrl then
                    // opens the queue URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.black));
                    customTabsIntent.launchUrl(MyCreationActivity.this, Uri.parse(settings.getQueueUrl()));
                }
            });
        } else {
            headerImage.setVisibility(View.GONE);
        }
        noVideoLayout = findViewById(R.id.rv_no_video_view);
        topLayout = findViewById(R.id.top_ll);

        loadVideos();
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyCreationActivity.this.onBackPressed();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // With a queue URL, back shows a non-cancelable dialog and does not finish the activity.
        // Its image goes to MyCreationLinkClick and its close button to
        // DialogDismissClickListener. Any exception while building the dialog is only printed.
        // Without a queue URL, back simply finishes.
        if (!settings.getQueueUrl().equalsIgnoreCase("")) {
            try {
                final Dialog dialog = new Dialog(MyCreationActivity.this, R.style.TransparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialogque);
                dialog.setCancelable(false);
                ImageView linkImage = dialog.findViewById(R.id.iii);
                final ImageView close = dialog.findViewById(R.id.close_img);
                linkImage.setBackgroundResource(R.drawable.q1);
                linkImage.setOnClickListener(new MyCreationLinkClick(MyCreationActivity.this));

                close.setOnClickListener(new DialogDismissClickListener(MyCreationActivity.this, dialog));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    /**
     * Clears the static path list and rescans the folder from AppUtils.getCreationsFolder. A file
     * is kept only if its name maps to a video MIME type and it is larger than 1024 bytes. For
     * example, a 2 MB "b.mp4" is kept, while a 500-byte "a.mp4" and any "c.txt" are skipped.
     */
    public void loadVideos() {
        videoList = findViewById(R.id.rv_video_list);
        videoPaths.clear();
        File[] files = new File(AppUtils.getCreationsFolder(this)).listFiles();
        for (File file : files) {
            // The type is guessed from the file name alone. Unknown extensions give null, which
            // the null check filters out.
            String type = URLConnection.guessContentTypeFromName(file.getPath());
            if (type != null && type.startsWith("video") && file.length() > 1024) {
                videoPaths.add(file.getPath());
            }
        }
        // With no videos, only the empty-state layout is shown.
        if (videoPaths.size() == 0) {
            noVideoLayout.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
        } else {
            noVideoLayout.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);
            videoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            Log.e("fetchDownloadedVideo", videoPaths.size() + "");
            Log.e("fetchDownloadedVideoMUl", selectedPaths.size() + "");
            // A new adapter is built on each load over the shared static lists. Its observers are
            // notified before it is attached.
            adapter = new MyCreationAdapter(this, videoPaths, selectedPaths);
            videoList.addItemDecoration(new ItemMarginDecoration(this, 8));
            adapter.mObservable.notifyChanged();
            videoList.setAdapter(adapter);

            // touch listener is added straight to the list's item touch listeners
            videoList.mOnItemTouchListeners.add(new GestureTouchListener(this, videoList, new CreationItemListener(this)));
            return;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rescans only when request code 12 returns RESULT_OK. Other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 12) {
            loadVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops anything still posted to handler so it cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so it can be called without an instance. It needs onCreate to have set topLayout and
     * loadVideos to have created the adapter; otherwise the field access throws
     * NullPointerException.
     */
    public static void updateSelectionUi() {
        topLayout.setVisibility(actionMode == null ? View.VISIBLE : View.GONE);
        adapter.selectedPaths = selectedPaths;
        adapter.videoPaths = videoPaths;
        adapter.mObservable.notifyChanged();
    }

    /**
     * Does nothing unless the action mode is active. idx indexes videoPaths. For example, with an
     * empty selection, tapping index 2 adds that path and sets the title to "1 Videos"; tapping it
     * again removes the path and the title becomes "0 Videos".
     */
    public void toggleSelection(int idx) {
        if (actionMode != null) {
            topLayout.setVisibility(View.GONE);
            if (selectedPaths.contains(videoPaths.get(idx))) {
                selectedPaths.remove(videoPaths.get(idx));
            } else {
                selectedPaths.add(videoPaths.get(idx));
            }
            if (selectedPaths.size() > 0) {
                actionMode.setTitle(selectedPaths.size() + " Videos");
            } else {
                actionMode.setTitle("0 Videos");
            }
            updateSelectionUi();
        }
    }


}
