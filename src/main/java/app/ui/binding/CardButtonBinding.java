/*
 * Binds a card layout holding one action button to a SignInViewModel. The constructor maps the
 * layout's views, creates a ClickListener with source id 1 and calls invalidateAll, so the first
 * executeBindings attaches that listener to the button. Setting the view model only marks a dirty
 * flag; clicks read viewModel when they happen, so a new model takes effect without touching the
 * button again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import callback.ClickHandler;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import one.store.games.BR;
import one.store.games.R;
import tvsignin.SignInScreen;
import tvsignin.SignInViewModel;

public final class CardButtonBinding extends ButtonItemBinding implements ClickHandler {
   /**
    * Layout ids of views without binding tags, mapped to their slots in the four-entry views
    * array.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ClickListener clickListener;
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.email_sent_icon, 2);
      sViewsWithIds.put(R.id.verification_message, 3);
   }

   public CardButtonBinding(View root) {
      // Slot 0 is the root card and slot 1 the tagged action button.
      this(root, mapBindings(null, root, 4, null, sViewsWithIds));
   }

   private CardButtonBinding(View root, Object[] views) {
      super(root, (AppCompatButton) views[1]);
      this.mDirtyFlags = -1L;
      this.actionButton.setTag(null);
      ((CardView) views[0]).setTag(null);
      this.setRootTag(root);
      this.clickListener = new ClickListener(this, 1);
      // Replaces the all-ones start value with flag 2 and schedules the first binding pass.
      this.invalidateAll();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      SignInViewModel model = this.viewModel;
      // Clicks before a view model is set do nothing.
      if (model != null) {
         Intrinsics.checkNotNullParameter(view, "view");
         SignInScreen screen = (SignInScreen) model.get();
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Flag 2 comes only from invalidateAll; flag 1 from setViewModel never reattaches the
      // listener.
      if ((2L & dirtyFlags) != 0L) {
         this.actionButton.setOnClickListener(this.clickListener);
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
      setViewModel((SignInViewModel) value);
      return true;
   }

   public final void setViewModel(SignInViewModel value) {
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
