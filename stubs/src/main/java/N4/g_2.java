// The minified name (N4.g_2) of Firebase's com.google.firebase.FirebaseApp: the member the code calls (e,
// initializeApp), handing on.
package N4;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class g_2 {
    private g_2() {
    }

    /** FirebaseApp.initializeApp(context) */
    public static FirebaseApp e(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
