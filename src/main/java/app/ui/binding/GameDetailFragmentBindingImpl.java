/*
 * Binds the fragment variant of the game detail layout to a GameDetailViewModel. It uses the same
 * dirty bits as the other detail binding: bit 0 caption, bit 1 game, bit 2 view model, bit 3
 * listeners. Field changes and setVariable mark bits and request a rebind; executeBindings takes
 * the bits under the lock and rewrites only the views whose group was marked. Five click listeners
 * route taps through onClick by id. Four of them reach view model callbacks, while id 1 goes
 * through the view model's fragment to the hosting activity and calls its back handling.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
import one.store.games.ui.games.mobile.feature.games.GamesFragment;

import app.ui2.HostActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.games.callbacks.GameDetailViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import callback.ClickHandler;
import callback.ClickListener;
import app.ui2.BaseBindingFragment;
import app.ui2.FragmentHolder;

public final class GameDetailFragmentBindingImpl extends GameDetailBindingBase implements ClickHandler {

  /**
   * Layout ids with no data binding, keyed to slots 11 through 27. icon_badge at slot 24 becomes
   * iconView.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  // bit 0: caption, bit 1: game, bit 2: view model, bit 3: click listeners
  public long dirtyFlags = -1L;
  public final ClickListener firstClickListener;
  public final ClickListener closeClickListener;
  public final ClickListener downloadClickListener;
  public final ClickListener actionClickListener;
  public final ClickListener backClickListener;

  static {
    viewIdMap.put(R.id.top_bar, 11);
    viewIdMap.put(R.id.search_input, 12);
    viewIdMap.put(R.id.games_carousel, 13);
    viewIdMap.put(R.id.game_status, 14);
    viewIdMap.put(R.id.scroll_view, 15);
    viewIdMap.put(R.id.name_container, 16);
    viewIdMap.put(R.id.info_container, 17);
    viewIdMap.put(R.id.version_layout, 18);
    viewIdMap.put(R.id.details_container, 19);
    viewIdMap.put(R.id.button_secondary, 20);
    viewIdMap.put(R.id.button_primary, 21);
    viewIdMap.put(R.id.download_progress_bar, 22);
    viewIdMap.put(R.id.progress_text, 23);
    viewIdMap.put(R.id.icon_badge, 24);
    viewIdMap.put(R.id.guideline_start, 25);
    viewIdMap.put(R.id.row_layout, 26);
    viewIdMap.put(R.id.guideline_end, 27);
  }

  /**
   * Allocates 28 slots. Slots 0 to 10 are the views whose tags the private constructor clears;
   * slots 11 to 27 come from viewIdMap.
   */
  public GameDetailFragmentBindingImpl(final View root) {
    this(
        root,
        ViewDataBinding.mapBindings(
            null,
            root,
            28,
            null,
            viewIdMap
        )
    );
  }

  private GameDetailFragmentBindingImpl(
      final View root,
      final Object[] bindings) {
    // Unlike the other detail binding, this layout supplies views for containerLayout and
    // bottomBar, and both receive click listeners in executeBindings.
    super(
        root,
        (AppCompatRatingBar) bindings[7],
        (AppCompatTextView) bindings[2],
        (LinearLayout) bindings[1],
        (AppCompatButton) bindings[21],
        (AppCompatButton) bindings[20],
        (ProgressBar) bindings[22],
        (AppCompatTextView) bindings[14],
        (CarouselRecyclerview) bindings[13],
        (View) bindings[9],
        (AppCompatImageView) bindings[24],
        (LinearLayoutCompat) bindings[8],
        (AppCompatTextView) bindings[23],
        (AppCompatButton) bindings[10],
        (LinearLayoutCompat) bindings[26],
        (NestedScrollView) bindings[15],
        (View) bindings[3],
        (AppCompatEditText) bindings[12],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[6]
    );
    // Clears the marker tags that mapBindings used to locate each bound view.
    ratingBar.setTag(null);
    captionText.setTag(null);
    containerLayout.setTag(null);
    actionImage.setTag(null);
    bottomBar.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    downloadButton.setTag(null);
    closeView.setTag(null);
    languageText.setTag(null);
    nameText.setTag(null);
    versionText.setTag(null);
    // Tags the root with this binding so the binding can be found from the view.
    setRootTag(root);
    // Each id here matches a case in onClick: 3 is the bottom bar, 1 the container layout, 5 the
    // download button, 4 the action image, and 2 the close view.
    firstClickListener = new ClickListener(this, 3);
    closeClickListener = new ClickListener(this, 1);
    downloadClickListener = new ClickListener(this, 5);
    actionClickListener = new ClickListener(this, 4);
    backClickListener = new ClickListener(this, 2);
    // Overwrites the initial -1 with 8 and schedules the first pass, which binds the data and
    // attaches the listeners.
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
      // Bit 3 alone passes the 0xd, 0xe and 0x8 masks, so the whole layout is rebound.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slot 0 is the caption and slot 1 the game, as registered in executeBindings. fieldId 0
    // signals that the whole value was replaced.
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
        // Notifications for a specific property return false and request no rebind.
        return false;
      default:
    }
    return false;
  }

  /**
   * Marks bit 0 only. Because 0x1 & 0xe = 0, the rating and game texts are not rewritten.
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
    // Rejects every id except BR.viewModel. An accepted value is cast unchecked, so it must be a
    // GameDetailViewModel or null.
    if (BR.viewModel != variableId) {
      return false;
    }
    this.viewModel = (GameDetailViewModel) variable;
    synchronized (this) {
      // Bit 2 lies in both the 0xd and 0xe masks, so both the caption and the game are reread from
      // the new object.
      dirtyFlags |= 0x4L;
    }
    // Notifies observers of this binding, then schedules executeBindings for a later pass.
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
      // The bits are taken and cleared together under the lock, so updates made during the pass
      // mark fresh bits instead of being wiped.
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

    // Example: flags 0x5 (a caption change plus a new view model) give 0x5 & 0xd = 5 and 0x5 & 0xe
    // = 4, so both the caption group and the game group are read.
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
        // Registering even a null caption unhooks the field of a replaced view model.
        updateRegistration(0, viewModelCaption);

      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.game
          viewModelGame = viewModel.game;
        }
        // Registers the current game field in slot 1, or clears the slot when it is null, before
        // the value is read.
        updateRegistration(1, viewModelGame);

        if (viewModelGame != null) {
          // read viewModel.game.get()
          viewModelGameGet = viewModelGame.get();
        }

        // A null game leaves the strings null and the rating 0.0f, which clears the views below.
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

      // Compared first so an unchanged rating is not set again. The following setText calls skip
      // unchanged text in the same way.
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
    // Note the wiring: containerLayout leads to back navigation (id 1), while closeView leads to
    // the view model's onCloseClick (id 2).
    if ((dirtyFlags & 0x8L) != 0) {

      this.containerLayout.setOnClickListener(this.closeClickListener);
      this.actionImage.setOnClickListener(this.actionClickListener);
      this.bottomBar.setOnClickListener(this.firstClickListener);
      this.downloadButton.setOnClickListener(this.downloadClickListener);
      this.closeView.setOnClickListener(this.backClickListener);
    }
  }

  @Override
  public final void onClick(final View v, final int id) {
    // Each case reads the view model for itself; with no view model bound, the tap is a no-op.
    final GameDetailViewModel viewModel;
    switch (id) {
      case 3:
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onIconClick(v);
        }
        break;
      case 1:
        // leaves the screen through the hosting activity's back handling
        final FragmentHolder holder = this.viewModel;
        if (holder != null) {
          final BaseBindingFragment fragment = (GamesFragment) holder.getFragment();
          // A null fragment or a null baseActivity ends the tap without navigating.
          if (fragment != null) {
            final HostActivity activity = fragment.baseActivity;
            if (activity != null) {
              activity.onBackPressed();
            }
          }
        }
        break;
      case 5:
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onDownloadClick(v);
        }
        break;
      case 4:
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onActionClick(v);
        }
        break;
      case 2:
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onCloseClick(v);
        }
        break;
    }
  }
}
