/*
 * Lets the user frame one picked image for a video slot, either as a crop locked to the target
 * aspect ratio or as the whole image laid over a blurred copy of itself, then saves the result and
 * returns its path. onCreate reads the shared selected-video settings and the "mUrl" extra, sizes
 * the blur frame to the target ratio and starts in crop mode. The Crop and Full buttons switch
 * modes through applyMode and record the choice in isCropMode, which the Done handler reads. Done
 * renders the chosen view, scales it, writes it to private storage and finishes with RESULT_OK and
 * "cropUrl"; the back paths finish with RESULT_CANCELED.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Crop;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.image.CropRatio;
import app.image.ImageBlurrer;
import app.model.VideoDetails;
import app.ui.PlayerActivity;
import app.util.AppUtils;
import app.view.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;
import lornetix.videomake.rmagicallysn.ackvideo.Application;
import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropActivity extends PlayerActivity {
    public AppCompatTextView fullButton, cropButton;
    /**
     * Starts true, so the screen opens in crop mode; DoneClickListener reads it to decide which
     * view to render.
     */
    public boolean isCropMode = true;
    public ImageView imageView, backgroundView, backButton, doneButton;
    public FrameLayout blurLayout;
    public LinearLayout fullLayout;
    public VideoDetails sizeConfig;
    public ImageCropView cropView;
    public SeekBar blurSeekBar;
    /**
     * originalBitmap is decoded once in onCreate and is the source for every blur; croppedBitmap
     * holds the final scaled output that gets saved.
     */
    public Bitmap originalBitmap, croppedBitmap;
    /**
     * Holds the target ratio width and height plus the output file name built in onCreate.
     */
    public CropRatio cropRatio ;
    public Uri imageUri ;
    public String imagePath;
    public ProgressBar progressBar;
    public AppConfig adConfig;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both the system back key and the on-screen back button end here, returning
        // RESULT_CANCELED with no "cropUrl" extra.
        finishWithResult(null, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);
        adConfig = new AppConfig(this);

        // A banner is added only when the config's banner flag equals "0" (ignoring case) and a
        // banner unit id is set.
        if (adConfig.getIsBanner().equalsIgnoreCase("0") && !adConfig.getBannerAd().equalsIgnoreCase("")) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adConfig.getBannerAd());
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.requestParams.testDevices.add("YOUR_TEST_DEVICE_ID");
            AdRequest adRequest = new AdRequest(builder);
            if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
                adView.loadAd(adRequest);
            }
            ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        }

        cropButton = findViewById(R.id.btnCrop);
        fullButton = findViewById(R.id.btnFull);
        backButton = findViewById(R.id.imgBack);
        cropView = findViewById(R.id.imgCropView);
        doneButton = findViewById(R.id.imgDone);
        progressBar = findViewById(R.id.progress_crop);
        imageView = findViewById(R.id.imgView);
        backgroundView = findViewById(R.id.imgViewBg);
        blurLayout = findViewById(R.id.layoutBlur);
        fullLayout = findViewById(R.id.layoutFull);
        blurSeekBar = findViewById(R.id.mSeekBarBlur);
        // Reads the static selection from PlayerActivity, so it must be set before this screen
        // starts or the next lines fail on null.
        sizeConfig = PlayerActivity.selectedVideo;
        imageUri = getIntent().getParcelableExtra("mUrl");

        // The arguments go width, file name, height; the name is "image" plus the selected slot,
        // e.g. slot 3 gives "image3.png", so re-cropping the same slot replaces that file.
        cropRatio = new CropRatio( sizeConfig.cropWidth, new StringBuilder().append("image").append(VideoCreatingActivity.selectedPosition).append(".png").toString(), sizeConfig.cropHeight);
        // The Uri's string form is used as a plain file path, both for BitmapFactory.decodeFile
        // and for the crop view, so the extra must hold a path-style Uri.
        imagePath = imageUri.toString();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // With inJustDecodeBounds false the full pixel data is decoded; decodeFile returns null if
        // the path cannot be read.
        originalBitmap = BitmapFactory.decodeFile(imagePath, options);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) blurLayout.getLayoutParams();

        // Uses the system display metrics, i.e. the whole screen size rather than this window's
        // size.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // Portrait fills the screen width, landscape fills the height, and the other side follows
        // the ratio (cropRatio.width to cropRatio.height). Example: 1080 wide at 9:16 gives
        // 1080*16/9 = 1920. The multiply comes first so integer division doesn't truncate the ratio. width
        // and height must be nonzero here.
        if (screenWidth < screenHeight) {
            params.width = screenWidth;
            params.height = (screenWidth * cropRatio.height) / cropRatio.width;
        } else {
            params.width = (screenHeight * cropRatio.width) / cropRatio.height;
            params.height = screenHeight;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Width : ").append(screenWidth).append("\tHeight : ").append(screenHeight);

        StringBuilder ratioInfo = new StringBuilder();
        ratioInfo.append("Width : ").append(cropRatio.width).append("\tHeight : ").append(cropRatio.height).append("\nF_Width : ").append(params.width).append("\tF_Height : ").append(params.height);

        blurLayout.setLayoutParams(params);

        // Applies the initial crop mode only after blurLayout has its size, so switching to full
        // mode later shows a correctly shaped frame.
        applyMode(isCropMode);
        cropButton.setOnClickListener(new CropClickListener());
        fullButton.setOnClickListener(new FullClickListener());
        doneButton.setOnClickListener(new DoneClickListener());
        backButton.setOnClickListener(new BackClickListener());
        // setMin exists only on API 26 and above; on older devices the minimum stays 0, which is
        // why the listener maps 0 to 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.blurSeekBar.setMin(1);
        }
        blurSeekBar.setMax(25);
        // The bar starts at 10, but the background is blurred at radius 5 by applyMode until the
        // user first releases the bar.
        blurSeekBar.setProgress(10);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener());
    }


    /**
     * Re-blurs the background only when the user lets go of the bar, not on every progress change,
     * so a drag triggers one blur.
     */
    public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            StringBuilder sb = new StringBuilder();
            sb.append("Progress: ").append(progress);
            // The radius ends up as the progress clamped to 1..25: 0 becomes 1, 12 stays 12, and
            // 25 or more becomes 25.
            if (progress == 0) {
                progress = 1;
            }

            ImageBlurrer blurrer = new ImageBlurrer(getApplicationContext());
            blurrer.source = originalBitmap;
            if (progress >= 25 || progress <= 0) {
                blurrer.radius = 25.0f;
            } else {
                blurrer.radius = progress;
            }
            blurrer.async = true;
            // Each release starts a new asynchronous blur of the original bitmap into the
            // background view.
            blurrer.setBlurredImage(backgroundView);
        }
    }

    public class FullClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The field is set before applyMode so the Done handler later renders the mode the
            // user last chose.
            isCropMode = false;
            applyMode(false);
        }
    }

    public class CropClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            isCropMode = true;
            applyMode(true);
        }
    }

    public class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Hiding Done while the progress bar shows prevents a second tap from starting another
            // save.
            doneButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            Bitmap image;
            if (isCropMode) {
                // The crop view returns the part of the image inside its ratio-locked frame.
                image = cropView.getCroppedImage();
            } else {
                // Render the blurred full-image layout into a bitmap
                // Re-measures at its current measured size with EXACTLY specs, so the layout does
                // not change before drawing.
                blurLayout.measure(View.MeasureSpec.makeMeasureSpec(blurLayout.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(blurLayout.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
                blurLayout.layout(blurLayout.getLeft(), blurLayout.getTop(), blurLayout.getLeft() + blurLayout.getMeasuredWidth(), blurLayout.getTop() + blurLayout.getMeasuredHeight());
                // The bitmap matches the laid-out frame size; translating by the scroll offset
                // puts the visible area at the canvas origin before drawing.
                image = Bitmap.createBitmap(blurLayout.getWidth(), blurLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(image);
                canvas.translate(-blurLayout.getScrollX(), -blurLayout.getScrollY());
                blurLayout.draw(canvas);
            }
            // Scales the chosen image to the configured crop dimensions from sizeConfig, with
            // filtering enabled for a smoother resize.
            croppedBitmap = Bitmap.createScaledBitmap(image,sizeConfig.cropHeight,sizeConfig.cropWidth, true);

            // If saving fails the path is null, and it is still returned with RESULT_OK.
            String url=saveImageToPrivateFolder(cropRatio.fileName,croppedBitmap);
            finishWithResult(url, false);
        }
    }

    // Saves the bitmap as JPEG into the app's private ".temp" folder; returns its path or null on failure
    private static String saveImageToPrivateFolder(String fileName, Bitmap bitmap) {
        // The folder is ".temp" under the app's internal files directory, e.g.
        // <filesDir>/.temp/image3.png.
        String folderPath = new StringBuilder().append(Application.appContext.getFilesDir().getAbsolutePath()).append(File.separator).append(".temp").toString();
        File folder = new File(folderPath);
        if (!folder.exists()) {
            AppUtils.log("Pathh", new StringBuilder().append("Created : ").append(folder.getAbsolutePath()).toString());
        }
        File directory = new File(folder.getAbsolutePath());
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File imageFile = new File(directory, fileName);
        String savedPath = null;
        try {
            // Deleting any existing file first makes a save for the same slot replace the previous
            // image.
            if (imageFile.exists()) {
                imageFile.delete();
            }
            AppUtils.log("SaveFileNAme", fileName + " == " + imageFile.getAbsolutePath());
            // try-with-resources closes the stream even if compress throws; quality 100 is the
            // highest JPEG setting.
            try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
            String absolutePath = imageFile.getAbsolutePath();
            AppUtils.log("SaveFileNAme", "Image : " + absolutePath);
            // savedPath is set only after the write completes; any IOException leaves it null.
            savedPath = absolutePath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return savedPath;
    }

    /**
     * Switches the screen between crop mode (ratio-locked crop view) and full mode (whole image
     * over a blurred background), highlighting the matching button.
     */
    public void applyMode(boolean isCrop) {
        // Both lose their background; only the chosen mode's button gets it back below.
        fullButton.setBackgroundResource(0);
        cropButton.setBackgroundResource(0);
        if (isCrop) {
            cropButton.setBackgroundResource(R.drawable.category_bg_full);
            cropView.setVisibility(View.VISIBLE);
            fullLayout.setVisibility(View.GONE);
            // The image is reloaded into the crop view every time crop mode is chosen.
            cropView.setImageFilePath(imagePath);
            ImageCropView imageCropView = cropView;
            int ratioWidth = cropRatio.width;
            int ratioHeight = cropRatio.height;
            // A non-positive side would make the ratio below meaningless or divide by zero, so it
            // is rejected with an exception.
            if (ratioWidth <= 0 || ratioHeight <= 0) {
                throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
            }
            // Apply the aspect ratio and reset the crop view's display matrix
            imageCropView.mAspectRatioWidth = ratioWidth;
            imageCropView.mAspectRatioHeight = ratioHeight;
            // The target ratio is height over width, e.g. 9:16 gives 16/9 ≈ 1.78.
            imageCropView.mTargetAspectRatio = (float) ratioHeight / ratioWidth;
            imageCropView.mRatioChanged = true;
            // A fresh supplementary matrix and zoom 1.0 drop any earlier pan or zoom, so the image
            // is re-fitted to the new frame.
            imageCropView.mSuppMatrix = new Matrix();
            imageCropView.setImageMatrix(imageCropView.getImageViewMatrix());
            imageCropView.zoomTo(1.0F);
            imageCropView.postInvalidate();
            imageCropView.requestLayout();
            // Returning here skips the full-mode setup below.
            return;
        }
        fullButton.setBackgroundResource(R.drawable.category_bg_full);
        cropView.setVisibility(View.GONE);
        fullLayout.setVisibility(View.VISIBLE);
        ImageBlurrer blurrer = new ImageBlurrer(getApplicationContext());
        blurrer.source = originalBitmap;
        // Entering full mode always blurs at radius 5, whatever the seek bar shows.
        blurrer.radius = (float) 5;
        blurrer.async = true;
        blurrer.setBlurredImage(backgroundView);
        // The foreground shows the original, unblurred image on top of the blurred background.
        imageView.setImageURI(imageUri);
    }

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    /**
     * cancel true gives RESULT_CANCELED with no extra; otherwise RESULT_OK with the path under
     * "cropUrl". Either way the activity finishes.
     */
    public void finishWithResult(String url, boolean cancel) {
        Intent resultIntent = new Intent();
        int result;
        if (cancel) {
            result = RESULT_CANCELED;
        } else {
            result = RESULT_OK;
            resultIntent.putExtra("cropUrl", url);
        }
        setResult(result, resultIntent);
        finish();
    }
}
