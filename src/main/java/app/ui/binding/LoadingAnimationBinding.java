/*
 * Binding for a splash layout with an image and a Lottie animation view that binds no data:
 * executeBindings only clears the dirty flags, and the view model is stored without changing any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import one.store.games.BR;
import one.store.games.R;
import ui.splash.SplashViewModel;

public final class LoadingAnimationBinding extends LottieBindingBase {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts at zero, so hasPendingBindings stays false until invalidateAll sets flag 2.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.splash_icon, 1);
      ids.put(R.id.lottie_animation, 2);
   }

   /**
    * Takes the two views directly instead of mapping them from the root.
    */
   public LoadingAnimationBinding(View root, AppCompatImageView imageView, LottieAnimationView animationView) {
      super(root, imageView, animationView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object object) {
     if (BR.viewModel == variableId) {
       // Marks nothing dirty and schedules no rebind, since executeBindings reads no variable.
       this.viewModel = (SplashViewModel) object;
       return true;
     }
     return false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
