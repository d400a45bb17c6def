/*
 * Binds one game detail layout to a GameDetailViewModel. setVariable stores the view model, and
 * onFieldChange reacts to its caption and game observable fields; each marks a bit in dirtyFlags
 * and asks for a rebind. executeBindings takes and clears the bits under the lock, reads only the
 * values behind the set bits, re-registers the observables, and writes the values to the text
 * views and rating bar. Click listeners are attached on a full rebind and call back into onClick,
 * which forwards each tap to a view model callback by id.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import one.store.games.data.remote.api.dto.Game;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.games.callbacks.GameDetailViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import callback.ClickHandler;
import callback.ClickListener;

public final class GameDetailBindingImpl extends GameDetailBindingBase implements ClickHandler {

  /**
   * Layout view ids that carry no data binding, keyed to their slots 10 through 26 in the array
   * that mapBindings returns.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  // bit 0: caption, bit 1: game, bit 2: view model, bit 3: click listeners
  public long dirtyFlags = -1L;
  public final ClickListener firstClickListener;
  public final ClickListener closeClickListener;
  public final ClickListener downloadClickListener;
  public final ClickListener actionClickListener;

  static {
    viewIdMap.put(R.id.top_bar, 10);
    viewIdMap.put(R.id.search_input, 11);
    viewIdMap.put(R.id.games_carousel, 12);
    viewIdMap.put(R.id.game_status, 13);
    viewIdMap.put(R.id.scroll_view, 14);
    viewIdMap.put(R.id.name_container, 15);
    viewIdMap.put(R.id.info_container, 16);
    viewIdMap.put(R.id.version_layout, 17);
    viewIdMap.put(R.id.details_container, 18);
    viewIdMap.put(R.id.button_secondary, 19);
    viewIdMap.put(R.id.button_primary, 20);
    viewIdMap.put(R.id.download_progress_bar, 21);
    viewIdMap.put(R.id.progress_text, 22);
    viewIdMap.put(R.id.guideline_start, 23);
    viewIdMap.put(R.id.row_layout, 24);
    viewIdMap.put(R.id.rating_layout, 25);
    viewIdMap.put(R.id.guideline_end, 26);
  }

  /**
   * mapBindings walks the view tree once and fills 27 slots. Slots 0 to 9 are exactly the views
   * whose tags the private constructor clears; slots 10 to 26 come from viewIdMap.
   */
  public GameDetailBindingImpl(final View root) {
    this(
        root,
        ViewDataBinding.mapBindings(
            null,
            root,
            27,
            null,
            viewIdMap
        )
    );
  }

  private GameDetailBindingImpl(
      final View root,
      final Object[] bindings) {
    // Arguments follow the base constructor's parameter order. containerLayout and bottomBar are
    // passed as null, so those base fields stay null in this binding.
    super(
        root,
        (AppCompatRatingBar) bindings[6],
        (AppCompatTextView) bindings[1],
        null,
        (AppCompatButton) bindings[20],
        (AppCompatButton) bindings[19],
        (ProgressBar) bindings[21],
        (AppCompatTextView) bindings[13],
        (CarouselRecyclerview) bindings[12],
        (View) bindings[8],
        (AppCompatImageView) bindings[7],
        null,
        (AppCompatTextView) bindings[22],
        (AppCompatButton) bindings[9],
        (LinearLayoutCompat) bindings[24],
        (NestedScrollView) bindings[14],
        (View) bindings[2],
        (AppCompatEditText) bindings[11],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[5]
    );
    // Clears the tags that mapBindings used to find these views, so no binding markers remain on
    // them.
    ratingBar.setTag(null);
    captionText.setTag(null);
    actionImage.setTag(null);
    iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    downloadButton.setTag(null);
    closeView.setTag(null);
    languageText.setTag(null);
    nameText.setTag(null);
    versionText.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view later.
    setRootTag(root);
    // Each id here matches a case in onClick: 3 is the action image, 1 the close view, 4 the
    // download button, and 2 the icon view.
    firstClickListener = new ClickListener(this, 3);
    closeClickListener = new ClickListener(this, 1);
    downloadClickListener = new ClickListener(this, 4);
    actionClickListener = new ClickListener(this, 2);
    // Replaces the initial -1 with 8, the listener bit. executeBindings treats 8 as touching every
    // group, so the first pass reads all values and attaches the listeners.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only bit 3 is set, yet it passes both the 0xd and 0xe masks. A full invalidation therefore
      // still refreshes both the caption and the game views.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is the caption and 1 is the game.
    // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
    switch (localFieldId) {
      case 0:
        return onChangeCaption(fieldId);
      case 1:
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        // Property-specific notifications return false, so no rebind is requested for them.
        return false;
      default:
    }
    return false;
  }

  /**
   * Sets bit 0 only. Since 0x1 & 0xe = 0, a caption change leaves the game views untouched.
   */
  public final boolean onChangeCaption(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any other id returns false so the caller knows this binding has no such variable. Otherwise
    // the value is cast without a check, so it must be a GameDetailViewModel or null.
    if (BR.viewModel != variableId) {
      return false;
    }
    this.viewModel = (GameDetailViewModel) variable;
    synchronized (this) {
      // Bit 2 belongs to both the 0xd and 0xe masks, because a new view model changes both
      // observables that are read from it.
      dirtyFlags |= 0x4L;
    }
    // notifyChange informs observers of this binding itself. requestRebind schedules
    // executeBindings rather than running it now.
    notifyChange();
    requestRebind();
    return true;
  }

  public final void setViewModel(GameDetailViewModel variable) {
    setVariable(BR.viewModel, variable);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a change arriving during the pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GameDetailViewModel viewModel = this.viewModel;
    ObservableField<Game> viewModelGame = null;
    Game viewModelGameGet = null;
    String viewModelGameName = null;
    float viewModelGameRating = 0.0f;
    String viewModelGameLanguage = null;
    String viewModelGameVersionName = null;
    String viewModelCaptionGet = null;
    ObservableField<String> viewModelCaption = null;

    // 0xf means any bit is set. 0xd covers caption, view model and listeners; 0xe covers game,
    // view model and listeners. Example: a game change alone gives 0x2, so 0x2 & 0xd = 0 skips the
    // caption and 0x2 & 0xe = 2 rereads the game.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.caption
          viewModelCaption = viewModel.caption;
          if (viewModelCaption != null) {
            // read viewModel.caption.get()
            viewModelCaptionGet = viewModelCaption.get();
          }
        }
        // Runs even when the view model or its caption is null. Registering null drops the
        // listener on a previous caption field, so stale changes stop arriving.
        updateRegistration(0, viewModelCaption);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.game
          viewModelGame = viewModel.game;
        }
        // Keeps slot 1 pointed at the current game field so its later set() calls reach
        // onFieldChange. A null value swaps out any old registration.
        updateRegistration(1, viewModelGame);

        if (viewModelGame != null) {
          // read viewModel.game.get()
          viewModelGameGet = viewModelGame.get();
        }

        // With no game, the name, language and version stay null and the rating stays 0.0f. The
        // views below are then cleared rather than left showing the previous game.
        if (viewModelGameGet != null) {
          // read viewModelGameGet.name
          viewModelGameName = viewModelGameGet.getName();
          // read viewModelGameGet.rating
          viewModelGameRating = viewModelGameGet.getRating();
          // read viewModelGameGet.versionName
          viewModelGameVersionName = viewModelGameGet.getVersionName();
          // read viewModelGameGet.language
          viewModelGameLanguage = viewModelGameGet.getLanguage();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // The rating is compared first so an unchanged value is not set again.
      // TextViewBindingAdapter.setText below likewise skips unchanged text.
      if (this.ratingBar.getRating() != viewModelGameRating) {
        this.ratingBar.setRating(viewModelGameRating);
      }
      TextViewBindingAdapter.setText(this.languageText, viewModelGameLanguage);
      TextViewBindingAdapter.setText(this.nameText, viewModelGameName);
      TextViewBindingAdapter.setText(this.versionText, viewModelGameVersionName);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.captionText, viewModelCaptionGet);
    }
    // Bit 3 comes only from the initial value and from invalidateAll. Listeners are therefore
    // attached on full rebinds, never on data changes alone.
    if ((dirtyFlags & 0x8L) != 0) {

      this.actionImage.setOnClickListener(this.firstClickListener);
      this.iconView.setOnClickListener(this.actionClickListener);
      this.downloadButton.setOnClickListener(this.downloadClickListener);
      this.closeView.setOnClickListener(this.closeClickListener);
    }
  }

  @Override
  public final void onClick(final View v, final int id) {
    // The view model is read once so every case sees the same object. A tap that arrives before a
    // view model is bound does nothing.
    final GameDetailViewModel viewModel = this.viewModel;
    switch (id) {
      case 3:
        if (viewModel != null) {
          viewModel.onActionClick(v);
        }
        break;
      case 1:
        if (viewModel != null) {
          viewModel.onCloseClick(v);
        }
        break;
      case 4:
        if (viewModel != null) {
          viewModel.onDownloadClick(v);
        }
        break;
      case 2:
        if (viewModel != null) {
          viewModel.onIconClick(v);
        }
        break;
    }
  }
}
