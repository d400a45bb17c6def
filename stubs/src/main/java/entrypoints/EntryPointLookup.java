// The decompiled code's name for Hilt's BroadcastReceiverComponentManager: the member it calls, handing on.
package entrypoints;

import android.content.Context;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static Object componentOf(Context context) {
        return BroadcastReceiverComponentManager.generatedComponent(context);
    }
}
