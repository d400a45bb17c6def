// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics is not served):
// only the members the app calls; a recorded exception is written to the log instead of being sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "recorded exception", throwable);
    }

    /** Nothing is kept back to send: recorded exceptions go straight to the log. */
    public void sendUnsentReports() {
    }
}
