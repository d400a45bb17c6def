/*
 * Runs one of two updates on the downloads list of FragmentDownloads, chosen by kind. Kind 0
 * rebuilds the adapter's item list without the item at the index that indexOfItem reports for key.
 * It then refreshes the adapter, and when the list has become empty it swaps the list for the
 * empty-content container. Every other kind hands key to FragmentDownloads.postStateUpdate.
 */
package app.downloads.ui;

import kotlin.collections.CollectionsKt;

import app.ui.binding.ListHeaderBinding;


import android.view.View;

import ui.console.ConsoleAdapter;

import java.util.ArrayList;

import one.store.games.R;
import one.store.games.ui.home.downloads.FragmentDownloads;

public final class DownloadsTask implements Runnable {
    public final int kind;
    public final FragmentDownloads downloads;
    public final String key;

    public DownloadsTask(FragmentDownloads downloads, String key, int kind) {
        this.kind = kind;
        this.downloads = downloads;
        this.key = key;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FragmentDownloads fragmentDownloads = this.downloads;
                ArrayList arrayList = new ArrayList();
                int i = 0;
                for (Object obj : fragmentDownloads.adapter.items) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // indexOfItem is asked again on each pass. If it matches no index, every item
                    // is copied and the content stays the same.
                    if (i != fragmentDownloads.indexOfItem(this.key)) {
                        arrayList.add(obj);
                    }
                    i = i2;
                }
                // The adapter receives a new list rather than being edited in place, and
                // notifyDataSetChanged makes the RecyclerView rebind all rows.
                fragmentDownloads.adapter.items = arrayList;
                ConsoleAdapter consoleAdapter = fragmentDownloads.adapter;
                consoleAdapter.notifyDataSetChanged();
                // Example: removing the last remaining download leaves an empty list. The activity
                // is then notified with the NewDownloadCheckbox string code, and the content
                // container replaces the list.
                if (consoleAdapter.items.isEmpty()) {
                    fragmentDownloads.notifyActivityWithCode(R.string.NewDownloadCheckbox);
                    ((ListHeaderBinding) fragmentDownloads.getViewDataBinding()).contentContainer.setVisibility(View.VISIBLE);
                    ((ListHeaderBinding) fragmentDownloads.getViewDataBinding()).itemsList.setVisibility(View.GONE);
                    return;
                }
                return;
            // Kind 1 and any other non-zero kind behave identically.
            case 1:
                FragmentDownloads.postStateUpdate(this.downloads, this.key);
                return;
            default:
                FragmentDownloads.postStateUpdate(this.downloads, this.key);
                return;
        }
    }
}
