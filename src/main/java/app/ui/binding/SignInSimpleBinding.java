package app.ui.binding;

import one.store.games.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import callback.ClickListener;
import tvsignin.SignInViewModel;

public final class SignInSimpleBinding extends SignInFormBinding implements ClickHandler {
   public static final SparseIntArray sViewsWithIds;
   public final ClickListener clickListener;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131427458, 2);
      ids.put(2131427446, 3);
      ids.put(2131427705, 4);
      ids.put(2131427994, 5);
      ids.put(2131428132, 6);
      ids.put(2131427643, 7);
      ids.put(2131428020, 8);
      ids.put(2131427739, 9);
   }

   public SignInSimpleBinding(View root) {
      this(root, mapBindings(null, root, 10, null, sViewsWithIds));
   }

   private SignInSimpleBinding(View root, Object[] views) {
      super(root, (EditText) views[7], (View) views[4], (EditText) views[8], (AppCompatButton) views[1], (AppCompatButton) null);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      this.signInButton.setTag(null);
      this.setRootTag(root);
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      SignInViewModel model = this.viewModel;
      if (model != null) {
         model.signIn(view);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      if ((2L & dirtyFlags) != 0L) {
         this.signInButton.setOnClickListener(this.clickListener);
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
      this.viewModel = (SignInViewModel) value;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
