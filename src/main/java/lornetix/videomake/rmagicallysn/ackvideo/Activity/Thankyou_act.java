/*
 * Exit screen with two choices. Exit calls finishAffinity, and continue opens Dashboard_activity
 * and finishes this screen. The native ad shown here is the one held in the static
 * MoreActivity.nativeAd field; the template is hidden when that field is null.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;

import lornetix.videomake.rmagicallysn.ackvideo.R;

public class Thankyou_act extends AppCompatActivity {
    public Button exitButton, continueButton;
    public TemplateView adTemplate;

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thankyou_act);
        this.exitButton = findViewById(R.id.exit);
        this.continueButton = findViewById(R.id.conti);
        this.adTemplate = findViewById(R.id.my_template);
        this.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                Thankyou_act.this.finishAffinity();
            }
        });
        this.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Thankyou_act.this, Dashboard_activity.class);
                Thankyou_act.this.startActivity(intent);
                Thankyou_act.this.finish();
            }
        });
        // The native ad is only displayed here, never loaded. If MoreActivity has not stored one,
        // the template is hidden and onCreate returns early.
        if (MoreActivity.nativeAd == null) {
            this.adTemplate.setVisibility(View.GONE);
            return;
        }
        this.adTemplate.setVisibility(View.VISIBLE);
        this.adTemplate.setNativeAd(MoreActivity.nativeAd);
    }
}
