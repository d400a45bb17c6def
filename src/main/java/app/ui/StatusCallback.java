/*
 * A binder interface that reports a Status through separate onResult and onError callbacks.
 */
package app.ui;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {

    void onResult(Status status);

    void onError(Status status);
}
