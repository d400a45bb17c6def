// The minified name (D0.c_2) of androidx.localbroadcastmanager's LocalBroadcastManager: getInstance (a),
// registerReceiver with the filter first (b) and unregisterReceiver (d), handing on.
package D0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class c_2 {
    private final LocalBroadcastManager manager;

    private c_2(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static c_2 a(Context context) {
        return new c_2(LocalBroadcastManager.getInstance(context));
    }

    public void b(IntentFilter filter, BroadcastReceiver receiver) {
        manager.registerReceiver(receiver, filter);
    }

    public void d(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
