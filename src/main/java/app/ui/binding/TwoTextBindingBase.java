/*
 * Holds the title and subtitle views shared by both two-text download row bindings, and declares
 * no observable slots.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TwoTextBindingBase extends ViewDataBinding {

  public static final int ITEM_INDEX = 0;

  public final AppCompatTextView mTitleView;
  public final AppCompatTextView mSubtitleView;

  public TwoTextBindingBase(View root, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    // Zero observable slots, because TwoTextBinding and TwoTextAltBinding register none.
    super(null, root, 0);

    this.mTitleView = titleView;
    this.mSubtitleView = subtitleView;
  }

  /** Public so that DataBinderMapperImpl can tag the root view with this binding. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
