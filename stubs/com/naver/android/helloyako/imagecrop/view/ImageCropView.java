// Stand-in for helloyako's ImageCropView: an ImageView showing a file under a fit-centre matrix plus the
// user matrix mSuppMatrix (zoomTo, panBy); getCroppedImage returns the image part under the largest centred
// frame of the aspect ratio mAspectRatioWidth:mAspectRatioHeight.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No touch gestures in this stub: the image zooms and pans only through zoomTo and panBy, whereas
 * the library lets the user pinch and drag the image under its crop area.
 */
public class ImageCropView extends ImageView {
    public final Object mEasing = new Object();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public Matrix mSuppMatrix = new Matrix();
    public boolean mRatioChanged;
    public int mAspectRatioWidth;
    public int mAspectRatioHeight;
    public float mTargetAspectRatio;
    public Bitmap bitmap;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setImageFilePath(String path) {
        bitmap = BitmapFactory.decodeFile(path);
        setImageBitmap(bitmap);
        setImageMatrix(getImageViewMatrix());
    }

    // The image's bounds on screen before zoom and pan (the bitmap's own bounds while the view has no size).
    public RectF shown() {
        RectF rect = new RectF(0, 0, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
        if (getWidth() > 0 && getHeight() > 0) {
            Matrix fit = new Matrix();
            fit.setRectToRect(new RectF(rect), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            fit.mapRect(rect);
        }
        return rect;
    }

    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix();
        RectF shown = shown();
        if (bitmap != null) matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), shown, Matrix.ScaleToFit.FILL);
        matrix.postConcat(mSuppMatrix);
        return matrix;
    }

    public void zoomTo(float scale) {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        RectF shown = shown();
        mSuppMatrix.postScale(scale / values[Matrix.MSCALE_X], scale / values[Matrix.MSCALE_X], shown.centerX(), shown.centerY());
        setImageMatrix(getImageViewMatrix());
    }

    public void panBy(double dx, double dy) {
        mSuppMatrix.postTranslate((float) dx, (float) dy);
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        setImageMatrix(getImageViewMatrix());
    }

    public Bitmap getCroppedImage() {
        RectF shown = shown();
        float frameWidth = Math.min(shown.width(), shown.height() * mAspectRatioWidth / mAspectRatioHeight);
        float frameHeight = frameWidth * mAspectRatioHeight / mAspectRatioWidth;
        RectF frame = new RectF(shown.centerX() - frameWidth / 2, shown.centerY() - frameHeight / 2,
                shown.centerX() + frameWidth / 2, shown.centerY() + frameHeight / 2);
        Matrix inverse = new Matrix();
        getImageViewMatrix().invert(inverse);
        inverse.mapRect(frame);
        int width = Math.max(1, Math.min(Math.round(frame.width()), bitmap.getWidth()));
        int height = Math.max(1, Math.min(Math.round(frame.height()), bitmap.getHeight()));
        int left = Math.max(0, Math.min(Math.round(frame.left), bitmap.getWidth() - width));
        int top = Math.max(0, Math.min(Math.round(frame.top), bitmap.getHeight() - height));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
