/*
 * Binds a TV games menu to a GameViewModel: the title text follows the model's observable title, a
 * tap on the content layout closes the games activity, and the action button shows loading and
 * posts a delayed task. Dirty flags drive executeBindings: flag 1 means the title field changed,
 * flag 2 a new view model, flag 4 a full rebind from invalidateAll. Any of the three refreshes the
 * title, and only flag 4 attaches the two ClickListeners, whose source ids 1 and 2 select the
 * onClick branch.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ObservableField;
import runnables.ActivityTask;
import tvgames.GameViewModel;
import tvgames.TvGamesScreen;
import one.store.games.ui.games.mobile.feature.games.tv.TvGamesActivity;

public final class TvGamesMenuBinding extends ProfileSectionBinding implements ClickHandler {
   public final ClickListener buttonClickListener;
   public final ClickListener layoutClickListener;
   public long mDirtyFlags;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // Ids fill slots 4 and 5; slots 0 to 3 are the root, content layout, title text and action
      // button.
      sViewsWithIds.put(R.id.top_bar, 4);
      sViewsWithIds.put(R.id.row_layout, 5);
   }

   public TvGamesMenuBinding(View root) {
      this(root, mapBindings(null, root, 6, null, sViewsWithIds));
   }

   private TvGamesMenuBinding(View root, Object[] views) {
      super(root, (AppCompatTextView) views[2], (LinearLayout) views[1], (AppCompatButton) views[3]);
      this.mDirtyFlags = -1L;
      this.titleText.setTag(null);
      this.contentLayout.setTag(null);
      ((ConstraintLayout) views[0]).setTag(null);
      this.actionButton.setTag(null);
      this.setRootTag(root);
      this.buttonClickListener = new ClickListener(this, 2);
      this.layoutClickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      GameViewModel model;
      // Source id 1 comes from the content layout and 2 from the action button; any other id does
      // nothing.
      if (sourceId == 1) {
         model = this.viewModel;
         if (model == null) {
            return;
         }

         Intrinsics.checkNotNullParameter(view, "view");
         TvGamesScreen screen = (TvGamesScreen) model.get();
         if (screen == null) {
            return;
         }

         ((TvGamesActivity) screen).finish();
      } else if (sourceId == 2) {
         model = this.viewModel;
         if (model == null) {
            return;
         }

         Intrinsics.checkNotNullParameter(view, "view");
         TvGamesScreen screen = (TvGamesScreen) model.get();
         if (screen == null) {
            return;
         }

         // Both branches require the model's screen to be a TvGamesActivity; another type throws
         // ClassCastException.
         TvGamesActivity activity = (TvGamesActivity) screen;
         activity.showLoading();
         // Runs the follow-up task three seconds later.
         activity.getHandler().postDelayed(new ActivityTask(activity, 1), 3000L);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      GameViewModel model = this.viewModel;
      // Masks flags 1, 2 and 4. Example: after setVariable the flags are 2, and 2 & 7 is 2, so the
      // title is re-read, while 2 & 4 is 0 and the listeners stay as they are.
      long titleFlags = dirtyFlags & 7L;
      String title = null;
      if (titleFlags != 0L) {
         ObservableField<String> titleField;
         if (model != null) {
            titleField = model.title;
         } else {
            titleField = null;
         }

         // Points watch slot 0 at the current model's title field, dropping the old model's field;
         // with no model the slot is cleared and the title set to null.
         this.updateRegistration(0, titleField);
         if (titleField != null) {
            title = titleField.get();
         }
      }

      if (titleFlags != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
      }

      if ((dirtyFlags & 4L) != 0L) {
         this.contentLayout.setOnClickListener(this.layoutClickListener);
         this.actionButton.setOnClickListener(this.buttonClickListener);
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
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (BR.viewModel != variableId) {
          return false;
      }
      this.viewModel = (GameViewModel) value;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
      return true;
   }

   public final void setViewModel(GameViewModel value) {
      // Delegates to setVariable so both paths mark flag 2 and schedule a rebind.
      setVariable(BR.viewModel, value);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      }

      // A change reported with field id 0 on slot 0 sets flag 1 and returns true, which makes the
      // data binding library schedule a rebind that re-reads the title.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }
}
