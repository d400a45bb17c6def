/*
 * Switches the download rows of FragmentDownloads so that at most one bound row shows its download
 * area. A task built with mode 0 does no view work itself. It posts a copy of itself with mode 1
 * onto the activity's UI thread, so it can be started from any thread. Any non-zero mode walks the
 * adapter's items by index. At the chosen position it shows the download container and hides the
 * waiting text, and on every other bound row it does the reverse.
 */
package app.downloads.ui;

import kotlin.collections.CollectionsKt;

import app.ui.binding.ListHeaderBinding;


import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.view.View;

import java.util.Iterator;

import one.store.games.ui.home.downloads.FragmentDownloads;
import one.store.games.R;

public final class DownloadRowUpdateTask implements Runnable {
    /**
     * A value of 0 means "post to the UI thread". Any other value updates views directly, so a
     * task with that mode must run on the UI thread.
     */
    public final int mode;
    public final FragmentDownloads downloads;
    /**
     * Adapter position of the row that should show its download area. A position matching no index
     * leaves every bound row in waiting state.
     */
    public final int position;

    public DownloadRowUpdateTask(FragmentDownloads downloads, int position, int mode) {
        this.mode = mode;
        this.downloads = downloads;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Activity activity = this.downloads.baseActivity;
                // With no activity attached there is no UI thread to post to, so the update is
                // dropped.
                if (activity != null) {
                    activity.runOnUiThread(new DownloadRowUpdateTask(this.downloads, this.position, 1));
                    return;
                }
                return;
            default:
                FragmentDownloads fragmentDownloads = this.downloads;
                // The loop index doubles as the adapter position; the items themselves are never
                // examined.
                Iterator iterator = fragmentDownloads.adapter.items.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    int i2 = i + 1;
                    // Guard from Kotlin's indexed iteration: the index can only go negative after
                    // wrapping past Integer.MAX_VALUE.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Example: with four items and position 2, row 2 gets its container visible
                    // and its waiting text gone, while rows 0, 1 and 3 get the container gone and
                    // the waiting text visible.
                    if (i == this.position) {
                        // findViewHolderForAdapterPosition returns null for rows not currently
                        // laid out, so only rows on screen are changed.
                        RecyclerView.ViewHolder viewHolder = ((ListHeaderBinding) fragmentDownloads.getViewDataBinding()).itemsList.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null) {
                            View itemView = viewHolder.itemView;
                            if (itemView != null) {
                                View view = itemView.findViewById(R.id.download_container);
                                if (view != null) {
                                    view.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        RecyclerView.ViewHolder viewHolder2 = ((ListHeaderBinding) fragmentDownloads.getViewDataBinding()).itemsList.findViewHolderForAdapterPosition(i);
                        if (viewHolder2 != null) {
                            View itemView = viewHolder2.itemView;
                            if (itemView != null) {
                                View view = itemView.findViewById(R.id.waiting_text);
                                if (view != null) {
                                    view.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        // Every row other than the chosen one is put back into waiting state.
                        RecyclerView.ViewHolder viewHolder = ((ListHeaderBinding) fragmentDownloads.getViewDataBinding()).itemsList.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null) {
                            View itemView = viewHolder.itemView;
                            if (itemView != null) {
                                View view = itemView.findViewById(R.id.download_container);
                                if (view != null) {
                                    view.setVisibility(View.GONE);
                                }
                            }
                        }
                        RecyclerView.ViewHolder viewHolder2 = ((ListHeaderBinding) fragmentDownloads.getViewDataBinding()).itemsList.findViewHolderForAdapterPosition(i);
                        if (viewHolder2 != null) {
                            View itemView = viewHolder2.itemView;
                            if (itemView != null) {
                                View view = itemView.findViewById(R.id.waiting_text);
                                if (view != null) {
                                    view.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    i = i2;
                }
                return;
        }
    }
}
