package callback;

import android.view.View;

/** Receives the clicks of the views a binding listens to, told apart by their source id. */
public interface ClickHandler {
    void onClick(View view, int sourceId);
}
