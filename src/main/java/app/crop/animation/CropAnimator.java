/*
 * Scrolls an ImageCropView by a target offset with a cubic ease-out, one frame per run. Each run
 * posts itself again on the view's handler until the duration has passed, and it keeps the offset
 * already applied in currentX/currentY.
 */
package app.crop.animation;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.util.Objects;

public class CropAnimator implements Runnable {
    public final ImageCropView cropView;

    public final double duration;
    public final long startTime;

    public final double targetX;
    public final double targetY;

    public double currentX;
    public double currentY;

    public CropAnimator(ImageCropView cropView, double duration, long startTime, double targetX, double targetY) {
        this.cropView = cropView;
        this.duration = duration;
        this.startTime = startTime;

        this.targetX = targetX;
        this.targetY = targetY;

        this.currentX = 0;
        this.currentY = 0;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is capped at duration, so a late frame still lands exactly on the target.
        double currentTime = Math.min(duration, now - startTime);

        // cubic ease-out from 0 towards the target offset
        Objects.requireNonNull(cropView.mEasing);
        double progressX = currentTime / duration - 1.0;
        // Ease-out f(t)=(t/d-1)^3+1. Example: d=300, elapsed 150 gives (-0.5)^3+1 = 0.875, so dx =
        // 0.875*targetX. At elapsed 300, dx = targetX.
        double dx = (progressX * progressX * progressX + 1.0) * targetX + 0.0;
        Objects.requireNonNull(cropView.mEasing);
        double progressY = currentTime / duration - 1.0;
        double dy = (progressY * progressY * progressY + 1.0) * targetY + 0.0;

        // Pans only by the change since the last frame, so the pans add up to exactly the target.
        cropView.panBy(dx - currentX, dy - currentY);
        currentX = dx;
        currentY = dy;

        // The frame that reaches the duration does not repost, which ends the animation.
        if (currentTime < duration)
            cropView.mHandler.post(this);
    }
}
