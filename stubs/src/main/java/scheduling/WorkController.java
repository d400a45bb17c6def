// The decompiled code's name for androidx.work's WorkManager: the members it calls, handing on.
package scheduling;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkController {
    private final WorkManager workManager;

    private WorkController(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkController getInstance(Context context) {
        return new WorkController(WorkManager.getInstance(context));
    }

    public void cancelWork(String uniqueWorkName) {
        workManager.cancelUniqueWork(uniqueWorkName);
    }
}
