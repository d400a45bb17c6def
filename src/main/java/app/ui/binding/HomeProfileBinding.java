/*
 * Binds the home profile header to a TvHomeViewModel and routes clicks on its container. The
 * constructor maps four view slots, hands the carousel list and the tagged container to
 * ListContentBinding, and calls invalidateAll so executeBindings attaches one ClickListener to the
 * container. A click hides the keyboard through the model's handler, then opens ProfileActivity
 * when the connection monitor reports a connection and TvSignInActivity otherwise, starting it
 * from the activity the model returns.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import tvhome.HomeScreen;
import tvhome.TvHomeViewModel;
import one.store.games.ui.home.host.tv.TvHomeActivity;
import one.store.games.ui.profile.ProfileActivity;
import one.store.games.ui.signIn.tv.TvSignInActivity;

public final class HomeProfileBinding extends ListContentBinding implements ClickHandler {
   public final ClickListener clickListener;
   public long mDirtyFlags;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // Ids fill slots 2 and 3; slots 0 and 1 are the root and the container.
      sViewsWithIds.put(R.id.linear_header, 2);
      sViewsWithIds.put(R.id.carousel_list, 3);
   }

   public HomeProfileBinding(View root) {
      this(root, mapBindings(null, root, 4, null, sViewsWithIds));
   }

   private HomeProfileBinding(View root, Object[] views) {
      super(root, (RecyclerView) views[3], (LinearLayoutCompat) views[1]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      this.containerLayout.setTag(null);
      // Stores this binding on the root view so the data binding library can find it from that
      // view.
      this.setRootTag(root);
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      TvHomeViewModel model = this.viewModel;
      if (model != null) {
         Intrinsics.checkNotNullParameter(view, "view");
         // The handler must be set on the model before any click; otherwise the next call throws
         // UninitializedPropertyAccessException, the throw after it is never reached, and no
         // activity starts.
         Handler handler = model.handler;
         if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
         }

         util.DeviceUtils.hideKeyboard(view, handler);
         // Connected devices go to the profile; without a connection the user is sent to TV
         // sign-in instead.
         if (model.connectionMonitor.isConnected()) {
            HomeScreen screen = (HomeScreen) model.get();
            if (screen != null) {
               // The cast requires the model's screen to be a TvHomeActivity; any other type
               // throws ClassCastException.
               Context context = (TvHomeActivity) screen;
               context.startActivity(new Intent(context, ProfileActivity.class));
            }
         } else {
            HomeScreen screen = (HomeScreen) model.get();
            if (screen != null) {
               Context context = (TvHomeActivity) screen;
               context.startActivity(new Intent(context, TvSignInActivity.class));
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      if ((dirtyFlags & 2L) != 0L) {
         // Only flag 2, set by invalidateAll, attaches the listener; flag 1 from setViewModel
         // leaves it alone because onClick reads viewModel at click time.
         this.containerLayout.setOnClickListener(this.clickListener);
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
   public final boolean setVariable(int variableId, Object value) {
      if (BR.viewModel != variableId) {
          return false;
      }
      setViewModel((TvHomeViewModel) value);
      return true;
   }

   public final void setViewModel(TvHomeViewModel value) {
      this.viewModel = value;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
