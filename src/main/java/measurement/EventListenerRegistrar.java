/*
 * Registers an event listener with the h0_2 at most once. It records the listener together with a
 * d0_2 wrapper in sdk.e under a lock. It then tries a direct registration through sdk.i, and hands
 * the wrapper to sdk.b inside an S_2 when sdk.i is null or the direct call throws.
 */
package measurement;

import analytics.MeasurementEventListener;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.h0_2;

public final class EventListenerRegistrar {
    public final h0_2 delegate;

    public EventListenerRegistrar(h0_2 sdk) {
        this.delegate = sdk;
    }

    public final void registerEventListener(MeasurementEventListener eventInterceptor) {
        h0_2 sdk = this.delegate;
        // Throws NullPointerException at this point if the delegate is null.
        sdk.getClass();
        d0_2 listenerWrapper;
        // The duplicate check and the add happen under one lock, so two concurrent calls cannot
        // both add the same listener; the slower registration steps run outside the lock.
        synchronized (sdk.e) {
            for (int i = 0; i < sdk.e.size(); i++) {
                // Duplicates are matched by equals on the caller's listener, not on the wrapper; a
                // repeat call only logs a warning.
                if (eventInterceptor.equals(((Pair) sdk.e.get(i)).first)) {
                    Log.w(sdk.a, "OnEventListener already registered.");
                    return;
                }
            }
            listenerWrapper = new d0_2(eventInterceptor);
            sdk.e.add(new Pair(eventInterceptor, listenerWrapper));
        }
        if (sdk.i != null) {
            try {
                sdk.i.registerOnMeasurementEventListener(listenerWrapper);
                // Returning here skips the fallback once direct registration succeeds.
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when sdk.i is null or one of the caught exceptions was thrown; the same wrapper
        // already stored in sdk.e is passed on, with the argument 2.
        sdk.b(new S_2(sdk, listenerWrapper, 2));
    }
}
