package callback;

import android.view.View;

/** A View.OnClickListener that forwards to a binding's ClickHandler with a fixed source id. */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view, sourceId);
    }
}
