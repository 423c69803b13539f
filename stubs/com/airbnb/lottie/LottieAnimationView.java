// Stand-in for Lottie's LottieAnimationView: an ImageView that reads the named asset's composition and
// marks itself playing on playAnimation(); it draws no frames.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class LottieAnimationView extends ImageView {
    public JSONObject composition;
    public boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            composition = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
    }

    public void playAnimation() {
        playing = true;
    }
}
