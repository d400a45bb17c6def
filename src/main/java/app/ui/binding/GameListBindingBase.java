/*
 * Holds the views of a game list layout together with a HomeViewModel slot that subclasses fill
 * through setViewModel. The constructor stores the ten view references once. It tells
 * ViewDataBinding that there are no local observable slots, so any rebinding must be driven by the
 * subclass's own dirty state.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import androidx.databinding.ViewDataBinding;
import app.home.HomeViewModel;

public abstract class GameListBindingBase extends ViewDataBinding {

  /**
   * Stays null until the subclass's setViewModel stores a value.
   */
  public HomeViewModel viewModel;

  public final AppCompatTextView titleText;
  public final CarouselRecyclerview carouselList;
  public final AppCompatTextView subtitleText;
  public final AppCompatImageView iconView;
  public final MaterialCardView iconCard;
  public final AppCompatImageView thumbnailView;
  public final MaterialCardView thumbnailCard;
  public final AppCompatImageView badgeView;
  public final AppCompatImageView playView;
  public final AppCompatImageView overlayView;

  public GameListBindingBase(
      final View root,
      final AppCompatTextView titleText,
      final CarouselRecyclerview carouselList,
      final AppCompatTextView subtitleText,
      final AppCompatImageView iconView,
      final MaterialCardView iconCard,
      final AppCompatImageView thumbnailView,
      final MaterialCardView thumbnailCard,
      final AppCompatImageView badgeView,
      final AppCompatImageView playView,
      final AppCompatImageView overlayView) {
    // Passes no binding component and zero local observable slots.
    super(null, root, 0);
    this.titleText = titleText;
    this.carouselList = carouselList;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.iconCard = iconCard;
    this.thumbnailView = thumbnailView;
    this.thumbnailCard = thumbnailCard;
    this.badgeView = badgeView;
    this.playView = playView;
    this.overlayView = overlayView;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
