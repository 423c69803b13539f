package app.ui.handlers;

import c.f.b.c.a.c_2;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SaveVideoActivity;

public class SaveVideoAdListener extends c_2 {

    public final SaveVideoActivity activity;

    public SaveVideoAdListener(SaveVideoActivity saveVideoActivity){
        this.activity = saveVideoActivity;
    }

    public void A(){
    }

    /**
     * Leaves the save screen when p() is called; A() does nothing.
     */
    public void p() {
        SaveVideoActivity saveVideoActivity = this.activity;
        saveVideoActivity.closeScreen();
    }
}
