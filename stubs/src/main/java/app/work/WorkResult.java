// The decompiled code's name for androidx.work's ListenableWorker.Result.success(), handing on.
package app.work;

import androidx.work.ListenableWorker;

public final class WorkResult {
    private WorkResult() {
    }

    public static ListenableWorker.Result create() {
        return ListenableWorker.Result.success();
    }
}
