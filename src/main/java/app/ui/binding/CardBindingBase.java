/*
 * Holds the views of a card layout and the TextRenderer variable that the concrete binding reads,
 * and declares one observable slot for the renderer's text field.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import card.TextRenderer;

public abstract class CardBindingBase extends ViewDataBinding {

  public static final int ITEM_INDEX = 0;

  /**
   * Written by setTextRenderer and read once per executeBindings pass.
   */
  public TextRenderer textRenderer;

  public final AppCompatImageView mImageView;
  public final MaterialCardView mCardView;
  public final AppCompatTextView mTitleView;
  public final RelativeLayout mContainer;

  public CardBindingBase(View root, AppCompatImageView mImageView, MaterialCardView mCardView,
      AppCompatTextView mTitleView, RelativeLayout mContainer) {
    // The 1 reserves the single observable slot that CardBinding registers as localFieldId 0.
    super(null, root, 1);

    this.mImageView = mImageView;
    this.mCardView = mCardView;
    this.mTitleView = mTitleView;
    this.mContainer = mContainer;
  }

  public abstract void setTextRenderer(TextRenderer textRenderer);
}
