package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import guidance.GuidanceDetails;

/** Binding of console_item, a console in the phone home carousel. */
public abstract class GameBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final AppCompatTextView titleText;
    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    /**
     * Set it through setViewModel so the binding is marked dirty; a plain assignment skips the
     * rebind.
     */
    public GuidanceDetails viewModel;

    public GameBinding(View root, RelativeLayout container, AppCompatTextView titleText, MaterialCardView cardView,
            AppCompatImageView imageView) {
        // One observed field: the view model's subtitle, slot 0 in GameBindingImpl.
        super(null, root, 1);
        this.container = container;
        this.titleText = titleText;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public abstract void setViewModel(GuidanceDetails viewModel);
}
