// The minified name (q1.q_2) of androidx.work's ListenableWorker.Result: the member the code calls (a, success()),
// handing on to app.work.WorkResult, which stands for it.
package q1;

import androidx.work.ListenableWorker;

import app.work.WorkResult;

public final class q_2 {
    private q_2() {
    }

    /** ListenableWorker.Result.success() */
    public static ListenableWorker.Result a() {
        return WorkResult.create();
    }
}
