package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ContiActivity;

/**
 * Listener whose p() moves on with openStartActivity; A does nothing.
 */
public class ContiAdListener extends c.f.b.c.a.c_2 {
    public final ContiActivity activity;

    public ContiAdListener(ContiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p() {
        activity.openStartActivity();
    }

    @Override
    public void A() {

    }
}
