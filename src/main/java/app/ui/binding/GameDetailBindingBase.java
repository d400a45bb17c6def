/*
 * Declares the shared shape of the game detail bindings: twenty view references fixed by the
 * constructor, and a mutable view model slot that subclasses fill through setViewModel. The
 * constructor tells ViewDataBinding there are two observable slots. Subclasses use those slots for
 * the view model's caption and game fields. Subclasses may pass null for views their layout lacks,
 * so code that reaches containerLayout or bottomBar through this base must allow for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import app.games.callbacks.GameDetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class GameDetailBindingBase extends ViewDataBinding {

  /**
   * Stays null until a subclass stores a view model through setVariable. Every click and binding
   * path in the subclasses checks it for null before use.
   */
  public GameDetailViewModel viewModel;

  public final AppCompatRatingBar ratingBar;
  public final AppCompatTextView captionText;
  public final LinearLayout containerLayout;
  public final AppCompatButton primaryButton;
  public final AppCompatButton secondaryButton;
  public final ProgressBar progressBar;
  public final AppCompatTextView statusText;
  public final CarouselRecyclerview carouselList;
  public final View actionImage;
  public final AppCompatImageView iconView;
  public final LinearLayoutCompat bottomBar;
  public final AppCompatTextView subtitleText;
  public final AppCompatButton downloadButton;
  public final LinearLayoutCompat infoLayout;
  public final NestedScrollView scrollView;
  public final View closeView;
  public final AppCompatEditText commentInput;
  public final AppCompatTextView languageText;
  public final AppCompatTextView nameText;
  public final AppCompatTextView versionText;

  public GameDetailBindingBase(
      final View root,
      final AppCompatRatingBar ratingBar,
      final AppCompatTextView captionText,
      final LinearLayout containerLayout,
      final AppCompatButton primaryButton,
      final AppCompatButton secondaryButton,
      final ProgressBar progressBar,
      final AppCompatTextView statusText,
      final CarouselRecyclerview carouselList,
      final View actionImage,
      final AppCompatImageView iconView,
      final LinearLayoutCompat bottomBar,
      final AppCompatTextView subtitleText,
      final AppCompatButton downloadButton,
      final LinearLayoutCompat infoLayout,
      final NestedScrollView scrollView,
      final View closeView,
      final AppCompatEditText commentInput,
      final AppCompatTextView languageText,
      final AppCompatTextView nameText,
      final AppCompatTextView versionText) {
    // Uses no binding component and two local observable slots: 0 for the caption field and 1 for
    // the game field. The subclasses' updateRegistration calls use exactly these two indexes, so
    // the count must stay at least 2.
    super(null, root, 2);
    this.ratingBar = ratingBar;
    this.captionText = captionText;
    this.containerLayout = containerLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.carouselList = carouselList;
    this.actionImage = actionImage;
    this.iconView = iconView;
    this.bottomBar = bottomBar;
    this.subtitleText = subtitleText;
    this.downloadButton = downloadButton;
    this.infoLayout = infoLayout;
    this.scrollView = scrollView;
    this.closeView = closeView;
    this.commentInput = commentInput;
    this.languageText = languageText;
    this.nameText = nameText;
    this.versionText = versionText;
  }

  /**
   * Subclasses route this through setVariable with BR.viewModel. That way the dirty bit, the
   * change notification and the rebind request happen in one place.
   */
  public abstract void setViewModel(GameDetailViewModel viewModel);
}
