/*
 * Immutable pair of pending downloads data and a loading flag, published through the downloads
 * view model's uiState.
 */
package app.downloads.ui;

import app.files.PendingDownloadsData;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class UIData {
    @NonNull
    public final PendingDownloadsData pendingDownloadsData;
    public final boolean loading;

    public UIData(@NonNull PendingDownloadsData pendingDownloadsData, boolean loading) {
        this.pendingDownloadsData = pendingDownloadsData;
        this.loading = loading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UIData)) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so two instances are equal only when both
        // fields match.
        if (!Intrinsics.areEqual(this.pendingDownloadsData, ((UIData) other).pendingDownloadsData)) {
            return false;
        }
        return this.loading == ((UIData) other).loading ? true : false;
    }

    @Override
    public int hashCode() {
        // Example: with a data hash of 10 and loading false, the result is 10 * 31 + 1237 = 1547,
        // since Boolean.hashCode gives 1237 for false and 1231 for true.
        return Boolean.hashCode(this.loading) + (this.pendingDownloadsData.hashCode() * 31);
    }

    @NonNull
    @Override
    public String toString() {
        return "UIData(pendingDownloadsData=" + this.pendingDownloadsData + ", loading=" + this.loading + ")";
    }
}
