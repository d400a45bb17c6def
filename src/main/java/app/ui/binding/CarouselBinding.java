package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import app.favourites.ui.MyGamesViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class CarouselBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final CarouselRecyclerview carousel;
    public final LinearLayoutCompat container;
    public final View placeholderView;
    public final AppCompatEditText searchInput;

    public MyGamesViewModel viewModel;

    public CarouselBinding(View _root, AppCompatButton actionButtonAppCompatButton, CarouselRecyclerview carouselCarouselRecyclerview, LinearLayoutCompat containerLinearLayoutCompat, View placeholderViewView, AppCompatEditText searchInputAppCompatEditText) {
        super(null, _root, 0);
        this.actionButton = actionButtonAppCompatButton;
        this.carousel = carouselCarouselRecyclerview;
        this.container = containerLinearLayoutCompat;
        this.placeholderView = placeholderViewView;
        this.searchInput = searchInputAppCompatEditText;
    }

    public abstract void setViewModel(MyGamesViewModel viewModel);
}
