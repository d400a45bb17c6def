/*
 * Binds a splash layout with an icon and a Lottie animation view, keeping a SplashViewModel
 * variable but pushing nothing into the views. The dirty flags exist only so that
 * hasPendingBindings reports an invalidation until the next executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import one.store.games.BR;
import one.store.games.R;
import ui.splash.SplashViewModel;

public final class LottieBinding extends LottieBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.splash_icon, 1);
    sViewsWithIds.put(R.id.lottie_animation, 2);
  }

  @Override
  public final void executeBindings() {
    // Only clears the flags; no view is written.
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no field change is handled.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    if (BR.viewModel == variableId) {
      // Stores the view model without marking any flag or requesting a rebind.
      this.viewModel = (SplashViewModel) object;
      return true;
    }
    return false;
  }

  public LottieBinding(View view, AppCompatImageView mIconView, LottieAnimationView mAnimationView) {
    super(view, mIconView, mAnimationView);
  }
}
