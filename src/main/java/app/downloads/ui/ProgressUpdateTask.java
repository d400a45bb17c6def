/*
 * Sets the progress bar of one download row in FragmentDownloads to a given value. It looks up the
 * view holder bound at position and writes progress into its download_progress bar. A row that is
 * not currently laid out, or has no such view, is left untouched. Because it touches views, it
 * must run on the UI thread.
 */
package app.downloads.ui;

import app.ui.binding.ListHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ProgressBar;

import one.store.games.R;
import one.store.games.ui.home.downloads.FragmentDownloads;

public final class ProgressUpdateTask implements Runnable {

    public final FragmentDownloads downloads;
    /**
     * Passed straight to ProgressBar.setProgress, which clamps it to the bar's range.
     */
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
        RecyclerView.ViewHolder viewHolder = ((ListHeaderBinding) this.downloads.getViewDataBinding()).itemsList.findViewHolderForAdapterPosition(this.position);
        if (viewHolder != null) {
            View view = viewHolder.itemView;
            if (view == null || (progressBar = (ProgressBar) view.findViewById(R.id.download_progress)) == null) {
                return;
            }
            progressBar.setProgress(this.progress);
        }
    }
}
