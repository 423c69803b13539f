package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryWiseActivity;

/**
 * Listener whose p() moves on with showAdThenPlay; A does nothing.
 */
public class CategoryWiseAdListener extends c.f.b.c.a.c_2 {
    public final CategoryWiseActivity activity;

    public CategoryWiseAdListener(CategoryWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p() {
        activity.showAdThenPlay();
    }

    @Override
    public void A() {

    }
}
