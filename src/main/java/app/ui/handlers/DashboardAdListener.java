package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.Dashboard_activity;

/**
 * Listener whose p() opens ContiActivity; s and A do nothing.
 */
public class DashboardAdListener extends c.f.b.c.a.c_2 {
    public final Dashboard_activity activity;

    public DashboardAdListener(Dashboard_activity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void s(int error) {

    }

    @Override
    public void p() {
        activity.openContiActivity();
    }

    @Override
    public void A() {

    }

}
