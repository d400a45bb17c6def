/*
 * Keeps the icon and animation views of the splash layout and the SplashViewModel variable for
 * LottieBinding, and declares no observable slots.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import ui.splash.SplashViewModel;

public abstract class LottieBindingBase extends ViewDataBinding {

  public final AppCompatImageView mIconView;
  public final LottieAnimationView mAnimationView;
  /**
   * Assigned through setVariable with BR.viewModel.
   */
  public SplashViewModel viewModel;

  public LottieBindingBase(View root, AppCompatImageView mIconView, LottieAnimationView mAnimationView) {
    // Zero observable slots, because LottieBinding registers no observables.
    super(null, root, 0);

    this.mIconView = mIconView;
    this.mAnimationView = mAnimationView;
  }

  /** Public so that DataBinderMapperImpl can tag the root view with this binding. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
