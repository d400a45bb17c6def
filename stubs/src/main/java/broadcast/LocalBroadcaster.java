// The decompiled code's name for androidx.localbroadcastmanager's LocalBroadcastManager: the members it calls,
// handing on to it.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcaster {
    private final LocalBroadcastManager manager;

    private LocalBroadcaster(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static LocalBroadcaster getInstance(Context context) {
        return new LocalBroadcaster(LocalBroadcastManager.getInstance(context));
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public void registerReceiver(IntentFilter filter, BroadcastReceiver receiver) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
