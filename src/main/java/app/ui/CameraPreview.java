/*
 * SurfaceView that shows a legacy android.hardware.Camera preview and registers itself for its own
 * surface callbacks. When the surface is created, the camera is attached and the preview starts.
 * When the surface changes, the preview is stopped and restarted. restartPreview moves the preview
 * onto another camera.
 */
package app.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public SurfaceHolder holder;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        holder = getHolder();
        this.camera = camera;
        holder.addCallback(this);
        // The push-buffer type is needed for camera preview on older Android releases and is
        // ignored on newer ones.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.d("TAG", "Error setting camera preview: " + e.getMessage());
        }
    }

    public void restartPreview(Camera cam) {
        if (holder.getSurface() == null)
            return;

        try {
            // Stopping the old camera can throw, for example if it was already released. The error
            // is ignored so the switch still goes ahead.
            camera.stopPreview();
        } catch (Exception e) {
            // ignore
        }

        setCamera(cam);

        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.d(VIEW_LOG_TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    public void setCamera(Camera cam) {
        camera = cam;
    }

    /**
     * Nothing is stopped or released here, so the camera's lifecycle stays with whoever supplied
     * it.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.holder.getSurface() == null){
            // Surface not ready to display
            return;
        }

        camera.stopPreview();

        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception e){
            Log.d("TAG", "Error starting camera preview: " + e.getMessage());
        }
    }
}
