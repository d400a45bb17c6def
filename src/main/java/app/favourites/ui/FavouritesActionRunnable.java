package app.favourites.ui;

import app.ui.binding.CarouselBinding;

import one.store.games.ui.home.favourites.FragmentFavourites;

/** UI step of the Favourites screen, posted on its view: kind 0 scrolls the list back to its top. */
public final class FavouritesActionRunnable implements Runnable {
    public final FragmentFavourites fragment;
    public final int kind;

    public FavouritesActionRunnable(FragmentFavourites fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ((CarouselBinding) fragment.getBinding()).carousel.scrollToPosition(0);
        }
    }
}
