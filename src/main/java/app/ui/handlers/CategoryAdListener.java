package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryActivity;

/**
 * Listener whose p() moves on with openVideoWithAd; A and s do nothing.
 */
public class CategoryAdListener extends c.f.b.c.a.c_2 {
    public final CategoryActivity activity;

    public CategoryAdListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p() {
        activity.openVideoWithAd();
    }

    @Override
    public void A() {

    }

    @Override
    public void s(int arg0) {

    }
}
