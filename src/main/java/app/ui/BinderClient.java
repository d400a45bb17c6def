/*
 * A final binder proxy that passes its binder, string and int unchanged to BinderProxyBase.
 */
package app.ui;

import android.os.IBinder;

import ipc.BinderProxyBase;

public final class BinderClient extends BinderProxyBase {

    public BinderClient(IBinder binder, String str, int i) {
            super(binder, str, i);
        }
}
