package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.Startactivity;

/**
 * Listener whose p() continues with navigateToSelected; s and A do nothing.
 */
public class StartActivityAdListener extends c.f.b.c.a.c_2 {
    public final Startactivity activity;

    public StartActivityAdListener(Startactivity activity) {
        this.activity = activity;
    }

    @Override
    public void p() {
        activity.navigateToSelected();
    }

    @Override
    public void s(int arg0) {

    }

    @Override
    public void A() {

    }
}
