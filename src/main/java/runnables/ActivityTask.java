package runnables;

import app.ui2.HostActivity;

/** A delayed step of a screen; kind 1 takes the loading indicator down again. */
public final class ActivityTask implements Runnable {
    private final HostActivity activity;
    private final int kind;

    public ActivityTask(HostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.hideLoading();
        }
    }
}
