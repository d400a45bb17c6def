package app.downloads.ui;

import app.ui.binding.ListHeaderBinding;

import R0.f0_2;

import android.view.View;
import android.widget.ProgressBar;

import one.store.games.R;
import one.store.games.ui.home.downloads.FragmentDownloads;

public final class ProgressUpdateTask implements Runnable {

    public final FragmentDownloads downloads;
    public final int progress;
    public final int position;

    public ProgressUpdateTask(FragmentDownloads downloads, int position, int progress) {
        this.downloads = downloads;
        this.position = position;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProgressBar progressBar;
        f0_2 viewHolder = ((ListHeaderBinding) this.downloads.getViewDataBinding()).itemsList.E(this.position);
        if (viewHolder != null) {
            View view = viewHolder.a;
            if (view == null || (progressBar = (ProgressBar) view.findViewById(R.id.PreferenceItem)) == null) {
                return;
            }
            progressBar.setProgress(this.progress);
        }
    }
}
