package one.store.games;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ActivityGameBindingImpl;
import binding.ActivityGamesBindingImpl;
import binding.ActivityGuideBindingImpl;
import binding.ActivityGuideBindingTelevisionImpl;
import binding.ActivityHomeBindingImpl;
import binding.ActivityPlansBindingImpl;
import binding.ActivityPlansBindingTelevisionImpl;
import binding.ActivityProfileBindingImpl;
import binding.ActivityProfileBindingTelevisionImpl;
import binding.ActivitySignInBindingImpl;
import binding.ActivitySplashBindingImpl;
import binding.ActivitySplashBindingTelevisionImpl;
import binding.ActivityTvGamesBindingImpl;
import binding.ActivityTvHomeBindingImpl;
import binding.ActivityTvSignInBindingImpl;
import binding.ActivityTvSignInBindingTelevisionImpl;
import binding.ConsoleItemBindingImpl;
import binding.DialogGiveReviewBindingImpl;
import binding.DialogGiveReviewBindingTelevisionImpl;
import binding.DialogNoInternetBindingImpl;
import binding.DialogNoInternetBindingTelevisionImpl;
import binding.DialogSeeAdBindingImpl;
import binding.DialogSeeAdBindingTelevisionImpl;
import binding.DialogVerificationSentBindingImpl;
import binding.DialogVerificationSentBindingTelevisionImpl;
import binding.FavouriteGameItemBindingImpl;
import binding.FavouriteGameItemBindingTelevisionImpl;
import binding.FragmenTvHomeBindingImpl;
import binding.FragmentDownloadsBindingImpl;
import binding.FragmentDownloadsBindingTelevisionImpl;
import binding.FragmentFavouritesBindingImpl;
import binding.FragmentFavouritesBindingTelevisionImpl;
import binding.FragmentGamesBindingImpl;
import binding.FragmentGamesBindingTelevisionImpl;
import binding.FragmentHomeBindingImpl;
import binding.FragmentMyGamesBindingImpl;
import binding.FragmentMyGamesBindingTelevisionImpl;
import binding.GameItemBindingImpl;
import binding.GameItemBindingTelevisionImpl;
import binding.MyGameItemBindingImpl;
import binding.MyGameItemBindingTelevisionImpl;
import binding.PendingDownloadItemBindingImpl;
import binding.PendingDownloadItemBindingTelevisionImpl;
import binding.TvConsoleItemBindingImpl;
import binding.TvDialogVerificationSentBindingImpl;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(28);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_game, 1);
        layoutIds.put(R.layout.activity_games, 2);
        layoutIds.put(R.layout.activity_guide, 3);
        layoutIds.put(R.layout.activity_home, 4);
        layoutIds.put(R.layout.activity_plans, 5);
        layoutIds.put(R.layout.activity_profile, 6);
        layoutIds.put(R.layout.activity_sign_in, 7);
        layoutIds.put(R.layout.activity_splash, 8);
        layoutIds.put(R.layout.activity_tv_games, 9);
        layoutIds.put(R.layout.activity_tv_home, 10);
        layoutIds.put(R.layout.activity_tv_sign_in, 11);
        layoutIds.put(R.layout.console_item, 12);
        layoutIds.put(R.layout.dialog_give_review, 13);
        layoutIds.put(R.layout.dialog_no_internet, 14);
        layoutIds.put(R.layout.dialog_see_ad, 15);
        layoutIds.put(R.layout.dialog_verification_sent, 16);
        layoutIds.put(R.layout.favourite_game_item, 17);
        layoutIds.put(R.layout.fragmen_tv_home, 18);
        layoutIds.put(R.layout.fragment_downloads, 19);
        layoutIds.put(R.layout.fragment_favourites, 20);
        layoutIds.put(R.layout.fragment_games, 21);
        layoutIds.put(R.layout.fragment_home, 22);
        layoutIds.put(R.layout.fragment_my_games, 23);
        layoutIds.put(R.layout.game_item, 24);
        layoutIds.put(R.layout.my_game_item, 25);
        layoutIds.put(R.layout.pending_download_item, 26);
        layoutIds.put(R.layout.tv_console_item, 27);
        layoutIds.put(R.layout.tv_dialog_verification_sent, 28);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_game_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 11, ActivityGameBindingImpl.sViewsWithIds);
                        View view3 = (View) bindings[3];
                        FrameLayout frame2 = (FrameLayout) bindings[2];
                        View view8 = (View) bindings[8];
                        FrameLayout frame5 = (FrameLayout) bindings[5];
                        View view9 = (View) bindings[9];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        ProgressBar progressBar6 = (ProgressBar) bindings[6];
                        MaterialTextView textView7 = (MaterialTextView) bindings[7];
                        FrameLayout frame4 = (FrameLayout) bindings[4];
                        View view10 = (View) bindings[10];
                        View view1 = (View) bindings[1];
                        ActivityGameBindingImpl binding = new ActivityGameBindingImpl(view, view3, frame2, view8, frame5, view9, layout0, frame4, view10, view1);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // tags the root view with its binding
                        view.setTag(2131427579, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout-television/activity_games_0".equals(tag)) {
                        return new ActivityGamesBindingImpl(view, 1);
                    }
                    if ("layout/activity_games_0".equals(tag)) {
                        return new ActivityGamesBindingImpl(view, 0);
                    }
                    throw new IllegalArgumentException("The tag for activity_games is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBindingImpl(view);
                    }
                    if ("layout-television/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBindingTelevisionImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(view, 0);
                    }
                    if ("layout-television/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(view, 1);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout-television/activity_plans_0".equals(tag)) {
                        return new ActivityPlansBindingTelevisionImpl(view);
                    }
                    if ("layout/activity_plans_0".equals(tag)) {
                        return new ActivityPlansBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_plans is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBindingImpl(view);
                    }
                    if ("layout-television/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBindingTelevisionImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_sign_in_0".equals(tag)) {
                        return new ActivitySignInBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, ActivitySplashBindingImpl.sViewsWithIds);
                        AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
                        LottieAnimationView animationView2 = (LottieAnimationView) bindings[2];
                        ActivitySplashBindingImpl binding = new ActivitySplashBindingImpl(view, imageView1, animationView2);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-television/activity_splash_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, ActivitySplashBindingTelevisionImpl.sViewsWithIds);
                        AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
                        LottieAnimationView animationView2 = (LottieAnimationView) bindings[2];
                        ActivitySplashBindingTelevisionImpl binding = new ActivitySplashBindingTelevisionImpl(view, imageView1, animationView2);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout-television/activity_tv_games_0".equals(tag)) {
                        return new ActivityTvGamesBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tv_games is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout-television/activity_tv_home_0".equals(tag)) {
                        return new ActivityTvHomeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tv_home is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_tv_sign_in_0".equals(tag)) {
                        return new ActivityTvSignInBindingImpl(view);
                    }
                    if ("layout-television/activity_tv_sign_in_0".equals(tag)) {
                        return new ActivityTvSignInBindingTelevisionImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tv_sign_in is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/console_item_0".equals(tag)) {
                        return new ConsoleItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for console_item is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout-television/dialog_give_review_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, DialogGiveReviewBindingTelevisionImpl.sViewsWithIds);
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatButton button5 = (AppCompatButton) bindings[5];
                        LottieAnimationView animationView3 = (LottieAnimationView) bindings[3];
                        View view2 = (View) bindings[2];
                        DialogGiveReviewBindingTelevisionImpl binding = new DialogGiveReviewBindingTelevisionImpl(view, button4, button5, view2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout/dialog_give_review_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, DialogGiveReviewBindingImpl.sViewsWithIds);
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatButton button5 = (AppCompatButton) bindings[5];
                        LottieAnimationView animationView3 = (LottieAnimationView) bindings[3];
                        View view2 = (View) bindings[2];
                        DialogGiveReviewBindingImpl binding = new DialogGiveReviewBindingImpl(view, button4, button5, view2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_give_review is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/dialog_no_internet_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, DialogNoInternetBindingImpl.sViewsWithIds);
                        LottieAnimationView animationView1 = (LottieAnimationView) bindings[1];
                        AppCompatButton button2 = (AppCompatButton) bindings[2];
                        DialogNoInternetBindingImpl binding = new DialogNoInternetBindingImpl(view, null, button2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-television/dialog_no_internet_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, DialogNoInternetBindingTelevisionImpl.sViewsWithIds);
                        LinearLayoutCompat layout2 = (LinearLayoutCompat) bindings[2];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        LottieAnimationView animationView1 = (LottieAnimationView) bindings[1];
                        AppCompatButton button3 = (AppCompatButton) bindings[3];
                        DialogNoInternetBindingTelevisionImpl binding = new DialogNoInternetBindingTelevisionImpl(view, button4, button3);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_no_internet is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/dialog_see_ad_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, DialogSeeAdBindingImpl.sViewsWithIds);
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatButton button3 = (AppCompatButton) bindings[3];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        View view2 = (View) bindings[2];
                        DialogSeeAdBindingImpl binding = new DialogSeeAdBindingImpl(view, button3, button4, view2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-television/dialog_see_ad_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, DialogSeeAdBindingTelevisionImpl.sViewsWithIds);
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatButton button3 = (AppCompatButton) bindings[3];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        View view2 = (View) bindings[2];
                        DialogSeeAdBindingTelevisionImpl binding = new DialogSeeAdBindingTelevisionImpl(view, button3, button4, view2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_see_ad is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout-television/dialog_verification_sent_0".equals(tag)) {
                        return new DialogVerificationSentBindingTelevisionImpl(view);
                    }
                    if ("layout/dialog_verification_sent_0".equals(tag)) {
                        return new DialogVerificationSentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_verification_sent is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout-television/favourite_game_item_0".equals(tag)) {
                        return new FavouriteGameItemBindingTelevisionImpl(view);
                    }
                    if ("layout/favourite_game_item_0".equals(tag)) {
                        return new FavouriteGameItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for favourite_game_item is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout-television/fragmen_tv_home_0".equals(tag)) {
                        return new FragmenTvHomeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragmen_tv_home is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout-television/fragment_downloads_0".equals(tag)) {
                        return new FragmentDownloadsBindingTelevisionImpl(view);
                    }
                    if ("layout/fragment_downloads_0".equals(tag)) {
                        return new FragmentDownloadsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/fragment_favourites_0".equals(tag)) {
                        return new FragmentFavouritesBindingImpl(view);
                    }
                    if ("layout-television/fragment_favourites_0".equals(tag)) {
                        return new FragmentFavouritesBindingTelevisionImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout-television/fragment_games_0".equals(tag)) {
                        return new FragmentGamesBindingTelevisionImpl(view);
                    }
                    if ("layout/fragment_games_0".equals(tag)) {
                        return new FragmentGamesBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/fragment_my_games_0".equals(tag)) {
                        return new FragmentMyGamesBindingImpl(view);
                    }
                    if ("layout-television/fragment_my_games_0".equals(tag)) {
                        return new FragmentMyGamesBindingTelevisionImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_games is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/game_item_0".equals(tag)) {
                        return new GameItemBindingImpl(view);
                    }
                    if ("layout-television/game_item_0".equals(tag)) {
                        return new GameItemBindingTelevisionImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for game_item is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout-television/my_game_item_0".equals(tag)) {
                        return new MyGameItemBindingTelevisionImpl(view);
                    }
                    if ("layout/my_game_item_0".equals(tag)) {
                        return new MyGameItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for my_game_item is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/pending_download_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, PendingDownloadItemBindingImpl.sViewsWithIds);
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        ProgressBar progressBar6 = (ProgressBar) bindings[6];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        LinearLayout layout4 = (LinearLayout) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        PendingDownloadItemBindingImpl binding = new PendingDownloadItemBindingImpl(view, textView2, textView1);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-television/pending_download_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, PendingDownloadItemBindingTelevisionImpl.sViewsWithIds);
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        ProgressBar progressBar6 = (ProgressBar) bindings[6];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        LinearLayout layout4 = (LinearLayout) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        PendingDownloadItemBindingTelevisionImpl binding = new PendingDownloadItemBindingTelevisionImpl(view, textView2, textView1);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_download_item is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout-television/tv_console_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, TvConsoleItemBindingImpl.sViewsWithIds);
                        AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                        MaterialCardView cardView2 = (MaterialCardView) bindings[2];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        RelativeLayout layout0 = (RelativeLayout) bindings[0];
                        TvConsoleItemBindingImpl binding = new TvConsoleItemBindingImpl(view, imageView3, cardView2, textView1, layout0);
                        binding.mDirtyFlags = -1L;
                        binding.boundLayout.setTag(null);
                        binding.boundText.setTag(null);
                        // tags the root view with its binding
                        view.setTag(2131427579, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for tv_console_item is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout-television/tv_dialog_verification_sent_0".equals(tag)) {
                        return new TvDialogVerificationSentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for tv_dialog_verification_sent is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
