/*
 * Wraps a zzbkp built from the given context and delegate, and exposes it through the public
 * bridge field.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbkp;
import com.google.android.gms.internal.ads.zzbkq;

public final class H5AdsBridge {
    public final zzbkp bridge;

    public H5AdsBridge(Context context, zzbkq delegate) {
        this.bridge = new zzbkp(context, delegate);
    }
}
