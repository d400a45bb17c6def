/*
 * Maps inflated layout resources to their data binding objects, using two keys: the layout
 * resource id, and the string tag written on each layout root. The static layoutIds table turns a
 * resource id into a local case number from 1 to 28. getDataBinder switches on that number, then
 * picks the binding class by whether the root's tag names the default "layout/" variant or the
 * "layout-television/" variant. getLayoutId works the other way, turning a root tag back into a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a bindable property id
 * into its name through InnerBrLookup. All three tables are static and filled once, and
 * getDataBinder needs the root view to still carry its layout tag when it is called.
 */
package one.store.games;

import android.util.SparseArray;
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

import app.ui.binding.FrameContentBindingImpl;
import app.ui.binding.LinearLayoutBinding;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.TabPagerAltBinding;
import app.ui.binding.SingleLayoutBindingImpl;
import app.ui.binding.PlansBinding;
import app.ui.binding.GameDetailBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ProfileFragmentBindingImpl;
import app.ui.binding.SignInBinding2;
import app.ui.binding.LottieBinding;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.TvGamesMenuBinding;
import app.ui.binding.HomeProfileBinding;
import app.ui.binding.SignInScreenBinding;
import app.ui.binding.SignInSimpleBinding;
import app.ui.binding.GameBindingImpl;
import app.ui.binding.GameActionsBinding;
import app.databinding.FragmentHomeDialogBinding;
import app.ui.binding.GameOptionsBinding;
import app.ui.binding.SignInBinding;
import app.ui.binding.SecondaryItemBinding;
import app.ui.binding.TitledItemBinding;
import app.ui.binding.TvHomeBinding;
import app.ui.binding.ListHeaderWithButtonsBinding;
import app.ui.binding.ListHeaderWithFooterBinding;
import app.ui.binding.CarouselWithSearchBinding;
import app.ui.binding.CarouselWithSearchAltBinding;
import app.ui.binding.GameDetailFragmentBindingImpl;
import app.ui.binding.GameDetailBindingImpl;
import app.ui.binding.HomeBinding;
import app.ui.binding.GamesFormBinding;
import app.ui.binding.GamesFormAltBinding;
import app.ui.binding.GameCardBinding;
import app.ui.binding.GameCardSmallBinding;
import app.ui.binding.MyGamesItemBinding;
import app.ui.binding.MyGamesItemBinding2;
import app.ui.binding.TwoTextBinding;
import app.ui.binding.TwoTextAltBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.CardButtonBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.SimpleBindingBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers lookups only for the 28 layouts listed in layoutIds. For any other layout it returns
 * null or 0, and collectDependencies supplies a further mapper for those lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a resource id to a case number in getDataBinder. SparseIntArray.get returns 0 for a key
     * that is absent, so 0 means "not one of these layouts" and real case numbers start at 1.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 28 equals the number of entries put below, so the array never has to
        // grow while the class initialises.
        SparseIntArray sparseIntArray = new SparseIntArray(28);
        layoutIds = sparseIntArray;
        // Numbers follow the alphabetical order of the layout names and must match the case labels
        // in getDataBinder. For example, game_item is stored as 24, and case 24 builds
        // GameCardBinding or GameCardSmallBinding.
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

    /**
     * Declares one other mapper whose layouts and property ids this class does not cover itself.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root. It converts the resource id to a case number,
     * requires a tag on the root, and then compares that tag with the one or two variant strings
     * the layout has. A known layout with an unexpected tag throws IllegalArgumentException, while
     * an unknown layout id returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_games gives 2, and an id that is not in the table gives 0,
        // which skips the whole block and reaches the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once and reused for every string comparison in the chosen case.
            final Object tag = view.getTag();
            if (tag == null) {
                // This check runs before the switch, so every known layout fails in the same way
                // when its root is untagged, whatever variant it would have matched.
                throw new RuntimeException("view must have a tag");
            }
            // Each case returns a binding or throws, so control never falls through from one case
            // to the next.
            switch (localizedLayoutId) {
                case 1: {
                    // Putting the literal on the left side of equals keeps the comparison free of
                    // a null check, although the tag was already checked for null above.
                    if ("layout/activity_game_0".equals(tag)) {
                        // mapBindings returns an array of 11 slots, addressed by the indices cast
                        // below. Slot 0 holds the root ConstraintLayout, and each cast has to
                        // match the view type at that position in the layout.
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 11, FrameContentBindingImpl.viewIdMap);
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
                        // The constructor receives the root view first, followed by ten of the
                        // eleven mapped slots. The ProgressBar and the MaterialTextView are cast
                        // but are not passed in.
                        FrameContentBindingImpl binding = new FrameContentBindingImpl(view, view3, frame2, view8, frame5, view9, layout0, frame4, view10, view1);
                        // With -1L every bit is set, so every tracked expression counts as changed
                        // and is evaluated on the first binding pass.
                        binding.dirtyFlags = -1L;
                        // The root's layout tag is cleared only after the tag dispatch and
                        // mapBindings have both run, since both of them happen while the tag is
                        // still in place.
                        binding.rootLayout.setTag(null);
                        // tags the root view with its binding
                        view.setTag(R.id.dataBinding, binding);
                        // This runs last, after the flags and tags are set, so the first pass
                        // starts from a fully initialised binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the tag is present but matches neither variant string for this
                    // layout.
                    throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
                }
                // Example: a root inflated from layout-television carries
                // "layout-television/activity_games_0" and gets LinearLayoutBinding(view, 1). The
                // default layout gets the same class with 0.
                case 2: {
                    if ("layout-television/activity_games_0".equals(tag)) {
                        return new LinearLayoutBinding(view, 1);
                    }
                    if ("layout/activity_games_0".equals(tag)) {
                        return new LinearLayoutBinding(view, 0);
                    }
                    throw new IllegalArgumentException("The tag for activity_games is invalid. Received: " + tag);
                }
                // The two tags are different strings, so the order of the checks does not change
                // which branch is taken.
                case 3: {
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new TabPagerBinding(view);
                    }
                    if ("layout-television/activity_guide_0".equals(tag)) {
                        return new TabPagerAltBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                // The same scheme as case 2 applies here: 0 for the default variant and 1 for the
                // television variant, both with SingleLayoutBindingImpl.
                case 4: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new SingleLayoutBindingImpl(view, 0);
                    }
                    if ("layout-television/activity_home_0".equals(tag)) {
                        return new SingleLayoutBindingImpl(view, 1);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                // The variants get unrelated classes: GameDetailBinding for television and
                // PlansBinding for the default layout.
                case 5: {
                    if ("layout-television/activity_plans_0".equals(tag)) {
                        return new GameDetailBinding(view);
                    }
                    if ("layout/activity_plans_0".equals(tag)) {
                        return new PlansBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_plans is invalid. Received: " + tag);
                }
                // The default variant gets ProfileBinding and the television variant gets
                // ProfileFragmentBindingImpl.
                case 6: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ProfileBinding(view);
                    }
                    if ("layout-television/activity_profile_0".equals(tag)) {
                        return new ProfileFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                // Only the default tag is accepted here, matching the single key that
                // InnerLayoutIdLookup registers for activity_sign_in.
                case 7: {
                    if ("layout/activity_sign_in_0".equals(tag)) {
                        return new SignInBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
                }
                // Both variants map three slots with the same view types, but each uses its own
                // class and that class's sViewsWithIds table.
                case 8: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 3, LottieBinding.sViewsWithIds);
                        AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
                        LottieAnimationView animationView2 = (LottieAnimationView) bindings[2];
                        LottieBinding binding = new LottieBinding(view, imageView1, animationView2);
                        // Sets all bits, as in case 1, so the first pass evaluates everything.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // setRootTag takes the root view here in place of the explicit
                        // setTag(R.id.dataBinding, ...) call used in cases 1 and 27.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-television/activity_splash_0".equals(tag)) {
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 3, LoadingAnimationBinding.sViewsWithIds);
                        AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
                        LottieAnimationView animationView2 = (LottieAnimationView) bindings[2];
                        LoadingAnimationBinding binding = new LoadingAnimationBinding(view, imageView1, animationView2);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                // This layout exists only as a television variant, so a root tagged with the
                // default variant throws.
                case 9: {
                    if ("layout-television/activity_tv_games_0".equals(tag)) {
                        return new TvGamesMenuBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tv_games is invalid. Received: " + tag);
                }
                // This layout is also television-only, matching the single "layout-television/"
                // key in InnerLayoutIdLookup.
                case 10: {
                    if ("layout-television/activity_tv_home_0".equals(tag)) {
                        return new HomeProfileBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tv_home is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_tv_sign_in_0".equals(tag)) {
                        return new SignInScreenBinding(view);
                    }
                    if ("layout-television/activity_tv_sign_in_0".equals(tag)) {
                        return new SignInSimpleBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tv_sign_in is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/console_item_0".equals(tag)) {
                        return new GameBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for console_item is invalid. Received: " + tag);
                }
                // Both branches of this case run the same code with the same id table. The tag
                // test still rejects any root whose tag names neither variant.
                case 13: {
                    if ("layout-television/dialog_give_review_0".equals(tag)) {
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 6, GameActionsBinding.sViewsWithIds);
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatButton button5 = (AppCompatButton) bindings[5];
                        LottieAnimationView animationView3 = (LottieAnimationView) bindings[3];
                        View view2 = (View) bindings[2];
                        // The constructor takes the root plus three of the six slots, the two
                        // buttons at 4 and 5 and the view at 2. The text view and the animation
                        // view are cast but not passed in.
                        GameActionsBinding binding = new GameActionsBinding(view, button4, button5, view2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout/dialog_give_review_0".equals(tag)) {
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 6, GameActionsBinding.sViewsWithIds);
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatButton button5 = (AppCompatButton) bindings[5];
                        LottieAnimationView animationView3 = (LottieAnimationView) bindings[3];
                        View view2 = (View) bindings[2];
                        GameActionsBinding binding = new GameActionsBinding(view, button4, button5, view2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_give_review is invalid. Received: " + tag);
                }
                // The variants differ in shape here. The default variant maps 3 slots with
                // sViewsWithIds, and the television variant maps 5 slots with
                // sViewsWithIdsTelevision.
                case 14: {
                    if ("layout/dialog_no_internet_0".equals(tag)) {
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 3, FragmentHomeDialogBinding.sViewsWithIds);
                        LottieAnimationView animationView1 = (LottieAnimationView) bindings[1];
                        AppCompatButton button2 = (AppCompatButton) bindings[2];
                        // The default variant has one button, at slot 2. It goes in the second
                        // button parameter, and the first is passed as null.
                        FragmentHomeDialogBinding binding = new FragmentHomeDialogBinding(view, null, button2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-television/dialog_no_internet_0".equals(tag)) {
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 5, FragmentHomeDialogBinding.sViewsWithIdsTelevision);
                        LinearLayoutCompat layout2 = (LinearLayoutCompat) bindings[2];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        LottieAnimationView animationView1 = (LottieAnimationView) bindings[1];
                        AppCompatButton button3 = (AppCompatButton) bindings[3];
                        // The television variant fills both button parameters: slot 4 goes first
                        // and slot 3 goes second.
                        FragmentHomeDialogBinding binding = new FragmentHomeDialogBinding(view, button4, button3);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_no_internet is invalid. Received: " + tag);
                }
                // As in case 13, both variants run identical code and build GameOptionsBinding
                // from a five-slot map.
                case 15: {
                    if ("layout/dialog_see_ad_0".equals(tag)) {
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 5, GameOptionsBinding.sViewsWithIds);
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatButton button3 = (AppCompatButton) bindings[3];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        View view2 = (View) bindings[2];
                        // The constructor takes the root, the buttons at slots 3 and 4, and the
                        // view at slot 2.
                        GameOptionsBinding binding = new GameOptionsBinding(view, button3, button4, view2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-television/dialog_see_ad_0".equals(tag)) {
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 5, GameOptionsBinding.sViewsWithIds);
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatButton button3 = (AppCompatButton) bindings[3];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        View view2 = (View) bindings[2];
                        GameOptionsBinding binding = new GameOptionsBinding(view, button3, button4, view2);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_see_ad is invalid. Received: " + tag);
                }
                // Both variants construct the same class, so only the tag check separates them
                // from an invalid tag.
                case 16: {
                    if ("layout-television/dialog_verification_sent_0".equals(tag)) {
                        return new SignInBinding(view);
                    }
                    if ("layout/dialog_verification_sent_0".equals(tag)) {
                        return new SignInBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_verification_sent is invalid. Received: " + tag);
                }
                // The television variant gets TitledItemBinding and the default variant gets
                // SecondaryItemBinding.
                case 17: {
                    if ("layout-television/favourite_game_item_0".equals(tag)) {
                        return new TitledItemBinding(view);
                    }
                    if ("layout/favourite_game_item_0".equals(tag)) {
                        return new SecondaryItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for favourite_game_item is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout-television/fragmen_tv_home_0".equals(tag)) {
                        return new TvHomeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragmen_tv_home is invalid. Received: " + tag);
                }
                // The television variant gets ListHeaderWithFooterBinding and the default variant
                // gets ListHeaderWithButtonsBinding.
                case 19: {
                    if ("layout-television/fragment_downloads_0".equals(tag)) {
                        return new ListHeaderWithFooterBinding(view);
                    }
                    if ("layout/fragment_downloads_0".equals(tag)) {
                        return new ListHeaderWithButtonsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
                }
                // The default variant gets CarouselWithSearchBinding and the television variant
                // gets CarouselWithSearchAltBinding.
                case 20: {
                    if ("layout/fragment_favourites_0".equals(tag)) {
                        return new CarouselWithSearchBinding(view);
                    }
                    if ("layout-television/fragment_favourites_0".equals(tag)) {
                        return new CarouselWithSearchAltBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
                }
                // The television variant gets GameDetailBindingImpl and the default variant gets
                // GameDetailFragmentBindingImpl.
                case 21: {
                    if ("layout-television/fragment_games_0".equals(tag)) {
                        return new GameDetailBindingImpl(view);
                    }
                    if ("layout/fragment_games_0".equals(tag)) {
                        return new GameDetailFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // The default variant gets GamesFormBinding and the television variant gets
                // GamesFormAltBinding.
                case 23: {
                    if ("layout/fragment_my_games_0".equals(tag)) {
                        return new GamesFormBinding(view);
                    }
                    if ("layout-television/fragment_my_games_0".equals(tag)) {
                        return new GamesFormAltBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_games is invalid. Received: " + tag);
                }
                // The default variant gets GameCardBinding and the television variant gets
                // GameCardSmallBinding.
                case 24: {
                    if ("layout/game_item_0".equals(tag)) {
                        return new GameCardBinding(view);
                    }
                    if ("layout-television/game_item_0".equals(tag)) {
                        return new GameCardSmallBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for game_item is invalid. Received: " + tag);
                }
                // The television variant gets MyGamesItemBinding2 and the default variant gets
                // MyGamesItemBinding.
                case 25: {
                    if ("layout-television/my_game_item_0".equals(tag)) {
                        return new MyGamesItemBinding2(view);
                    }
                    if ("layout/my_game_item_0".equals(tag)) {
                        return new MyGamesItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for my_game_item is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/pending_download_item_0".equals(tag)) {
                        // This maps seven slots, with the RelativeLayout root at slot 0 and child
                        // views at slots 1 to 6.
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 7, TwoTextBinding.sViewsWithIds);
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        ProgressBar progressBar6 = (ProgressBar) bindings[6];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        LinearLayout layout4 = (LinearLayout) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        // Only two text views are passed in, slot 2 first and then slot 1.
                        // Swapping them would swap which view each binding field refers to.
                        TwoTextBinding binding = new TwoTextBinding(view, textView2, textView1);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-television/pending_download_item_0".equals(tag)) {
                        // This is the same seven-slot shape as the default branch, but it uses
                        // TwoTextAltBinding's own id table and class.
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 7, TwoTextAltBinding.sViewsWithIds);
                        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                        ProgressBar progressBar6 = (ProgressBar) bindings[6];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        LinearLayout layout4 = (LinearLayout) bindings[4];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        TwoTextAltBinding binding = new TwoTextAltBinding(view, textView2, textView1);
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
                        // This maps four slots, and the RelativeLayout at slot 0 is passed to the
                        // constructor as its last argument.
                        Object[] bindings = SimpleBindingBase.mapBindings(view, 4, CardBinding.sViewsWithIds);
                        AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                        MaterialCardView cardView2 = (MaterialCardView) bindings[2];
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        RelativeLayout layout0 = (RelativeLayout) bindings[0];
                        CardBinding binding = new CardBinding(view, imageView3, cardView2, textView1, layout0);
                        binding.mDirtyFlags = -1L;
                        // Tags are cleared on two of the views the binding holds before the
                        // binding attaches itself to the root.
                        binding.mContainer.setTag(null);
                        binding.mTitleView.setTag(null);
                        // tags the root view with its binding
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for tv_console_item is invalid. Received: " + tag);
                }
                // This layout is television-only and builds CardButtonBinding directly from the
                // root.
                case 28: {
                    if ("layout-television/tv_dialog_verification_sent_0".equals(tag)) {
                        return new CardButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for tv_dialog_verification_sent is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for the id, because every known case either
        // returns or throws.
        return null;
    }

    /**
     * Handles layouts that have several root views. An empty array gives null. A known layout
     * whose first view has no tag throws, and every other input also gives null, so this class
     * builds no binding from a view array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only when the layout id is one of the 28
        // registered here.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Turns a root tag back into its resource id. A null tag or an unregistered tag gives 0, the
     * same "not found" value that layoutIds uses.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout-television/game_item_0" and "layout/game_item_0" both map to
        // R.layout.game_item, because game_item is registered with the television flag set.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        // The map stores boxed Integer values, so the null check has to come before unboxing.
        return id == null ? 0 : id;
    }

    /**
     * Returns the name of a bindable property id, or null from SparseArray.get when the id is not
     * one of the six registered.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * This nested holder class is only initialised the first time sKeys is read, so the table is
     * not built until convertBrIdToString runs.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 6 equals the number of property ids put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.presenter, "presenter");
            sKeys.put(BR.textRenderer, "textRenderer");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * This nested holder class is only initialised on the first getLayoutId call that gets past
     * the null check.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The capacity of 47 equals the number of keys added below: four layouts registered with
         * one key, nineteen with two, and five added directly.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

        static {
            // The false flag registers only "layout/activity_game_0". This matches case 1, which
            // accepts only that tag.
            put("activity_game", R.layout.activity_game, false);
            // The true flag registers both the default key and the television key, so either tag
            // resolves to R.layout.activity_games.
            put("activity_games", R.layout.activity_games, true);
            put("activity_guide", R.layout.activity_guide, true);
            put("activity_home", R.layout.activity_home, true);
            put("activity_plans", R.layout.activity_plans, true);
            put("activity_profile", R.layout.activity_profile, true);
            put("activity_sign_in", R.layout.activity_sign_in, false);
            put("activity_splash", R.layout.activity_splash, true);
            // Television-only layouts are added directly, because put always adds the "layout/"
            // key, and these layouts have no default tag in getDataBinder.
            sKeys.put("layout-television/activity_tv_games_0", R.layout.activity_tv_games);
            sKeys.put("layout-television/activity_tv_home_0", R.layout.activity_tv_home);
            put("activity_tv_sign_in", R.layout.activity_tv_sign_in, true);
            put("console_item", R.layout.console_item, false);
            put("dialog_give_review", R.layout.dialog_give_review, true);
            put("dialog_no_internet", R.layout.dialog_no_internet, true);
            put("dialog_see_ad", R.layout.dialog_see_ad, true);
            put("dialog_verification_sent", R.layout.dialog_verification_sent, true);
            put("favourite_game_item", R.layout.favourite_game_item, true);
            sKeys.put("layout-television/fragmen_tv_home_0", R.layout.fragmen_tv_home);
            put("fragment_downloads", R.layout.fragment_downloads, true);
            put("fragment_favourites", R.layout.fragment_favourites, true);
            put("fragment_games", R.layout.fragment_games, true);
            put("fragment_home", R.layout.fragment_home, false);
            put("fragment_my_games", R.layout.fragment_my_games, true);
            put("game_item", R.layout.game_item, true);
            put("my_game_item", R.layout.my_game_item, true);
            put("pending_download_item", R.layout.pending_download_item, true);
            // Like the other direct entries, this registers only the television tag that case 27
            // accepts.
            sKeys.put("layout-television/tv_console_item_0", R.layout.tv_console_item);
            sKeys.put("layout-television/tv_dialog_verification_sent_0", R.layout.tv_dialog_verification_sent);
        }

        /**
         * Builds each key as folder prefix, layout name and "_0". That is the same form as the
         * tags that getDataBinder compares against.
         */
        private static void put(String name, int layoutId, boolean television) {
            sKeys.put("layout/" + name + "_0", layoutId);
            // When the flag is set, the television key maps to the same resource id as the default
            // key, because both variants share one R.layout value.
            if (television) {
                sKeys.put("layout-television/" + name + "_0", layoutId);
            }
        }
    }
}
