/*
 * Holds a title, a subtitle, a tab layout and a view pager, along with an ActionPresenter slot
 * that subclasses fill through setPresenter. The constructor stores the four views and declares no
 * local observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import guide.ActionPresenter;

public abstract class TabbedPagerBindingBase extends ViewDataBinding {

  /**
   * Stays null until a subclass's setPresenter stores a value.
   */
  public ActionPresenter presenter;

  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  public TabbedPagerBindingBase(
      final View root,
      final AppCompatTextView titleText,
      final AppCompatTextView subtitleText,
      final TabLayout tabLayout,
      final ViewPager viewPager) {
    super(null, root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPresenter(ActionPresenter presenter);
}
