/*
 * Abstract data-binding base for a games screen built from an action button, a carousel, a
 * container layout, an overlay view and a search field, all fixed by the constructor; subclasses
 * implement setViewModel to supply the MyGamesViewModel kept in presenter.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import home.games.coroutines.MyGamesViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class CarouselFormBinding extends ViewDataBinding {

    /**
     * Null until assigned, so readers must check it first; the click handlers in the subclasses
     * do.
     */
    public MyGamesViewModel presenter;

    public final AppCompatButton actionButton;
    public final CarouselRecyclerview carousel;
    public final LinearLayoutCompat container;
    public final View overlayView;
    public final AppCompatEditText searchInput;

    public CarouselFormBinding(View root,
                               AppCompatButton actionButton,
                               CarouselRecyclerview carousel,
                               LinearLayoutCompat container,
                               View overlayView,
                               AppCompatEditText searchInput) {
        super(null, root, 0);
        this.actionButton = actionButton;
        this.carousel = carousel;
        this.container = container;
        this.overlayView = overlayView;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(MyGamesViewModel viewModel);
}
