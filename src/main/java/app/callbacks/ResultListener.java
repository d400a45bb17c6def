/*
 * Callback contract that receives a Request through onResult.
 */
package app.callbacks;

import app.requests.Request;

public interface ResultListener {
    void onResult(Request request);
}
