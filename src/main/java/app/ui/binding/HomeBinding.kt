/*
 * Binds the home screen layout to a HomeViewModel and turns taps on its views into navigation. The
 * public constructor has ViewDataBinding.mapBindings collect fourteen views into an array. The
 * private constructor passes those views to GameListBindingBase and creates listeners for ids 1 to
 * 8, and executeBindings attaches the listeners. Each tap returns through onClick with its id.
 * onClick reads the view model at that moment and either calls it or opens a screen from the
 * HomeFragment it reports. mDirtyFlags is guarded by synchronized(this) and holds the work still
 * waiting for the next binding pass.
 */
package app.ui.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.HomeViewModel
import callback.ClickHandler
import callback.ClickListener
import com.google.android.material.card.MaterialCardView
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview
import androidx.databinding.ViewDataBinding
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import one.store.games.ui.guide.GuideActivity
import one.store.games.ui.home.HomeFragment
import one.store.games.ui.home.host.HomeActivity
import one.store.games.ui.plans.PlansActivity
import one.store.games.ui.profile.ProfileActivity
import one.store.games.BR
import one.store.games.R

class HomeBinding : GameListBindingBase, ClickHandler {

    // Bit 0: view model changed; bit 1: click listeners still have to be bound.
    var mDirtyFlags: Long = -1L
    /**
     * Each listener carries the id that onClick switches on. They are built once and reused, so a
     * rebind creates no new listeners.
     */
    val mCallback3: ClickListener
    val mCallback1: ClickListener
    val mCallback2: ClickListener
    val mCallback8: ClickListener
    val mCallback6: ClickListener
    val mCallback7: ClickListener
    val mCallback4: ClickListener
    val mCallback5: ClickListener

    /**
     * Slot 0 of the array is the root. Views listed in sViewsWithIds go to slots 9 to 13, and
     * mapBindings places the other views in their own slots.
     */
    constructor(root: View?) : this(
        root,
        ViewDataBinding.mapBindings(
            null,
            root,
            14,
            null,
            sViewsWithIds
        )
    ) {
    }

    /**
     * The casts decide which array slot becomes which base-class view. A slot that holds a view of
     * another type throws ClassCastException here.
     */
    private constructor(
        root: View?,
        bindings: Array<Any?>
    ) : super(
        root,
        bindings[13] as AppCompatTextView,
        bindings[11] as CarouselRecyclerview,
        bindings[5] as AppCompatTextView,
        bindings[4] as AppCompatImageView,
        bindings[8] as MaterialCardView,
        bindings[2] as AppCompatImageView,
        bindings[7] as MaterialCardView,
        bindings[1] as AppCompatImageView,
        bindings[3] as AppCompatImageView,
        bindings[6] as AppCompatImageView
    ) {
        // Clearing the tags removes the markers that mapBindings used to find these views.
        subtitleText.setTag(null)
        iconView.setTag(null)
        iconCard.setTag(null)
        thumbnailView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        thumbnailCard.setTag(null)
        badgeView.setTag(null)
        playView.setTag(null)
        overlayView.setTag(null)
        // setRootTag links this binding to the root view so the binding can be looked up from that
        // view.
        setRootTag(root)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        mCallback8 = ClickListener(this, 8)
        mCallback6 = ClickListener(this, 6)
        mCallback7 = ClickListener(this, 7)
        mCallback4 = ClickListener(this, 4)
        mCallback5 = ClickListener(this, 5)
        // Calling invalidateAll here sets bit 1, so the first pass attaches every listener.
        invalidateAll()
    }

    /**
     * The flags are overwritten rather than combined, so a pending bit 0 is dropped along with any
     * other state.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Any set bit counts as pending, including bit 0 alone, even though executeBindings acts only
     * on bit 1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. A value that is not a
     * HomeViewModel throws at the cast. A null value is stored, and every click branch that needs
     * the view model then returns early.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        viewModel = variable as HomeViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // notifyChange tells observers of this binding about the new view model before the rebind
        // is requested.
        notifyChange()
        requestRebind()
        return true
    }

    override fun setViewModel(viewModel: HomeViewModel?) {
        setVariable(BR.viewModel, viewModel)
    }

    /**
     * No observable fields are tracked, so a field change never makes the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, o: Any?, mode: Int): Boolean {
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during the pass is
     * kept for the next pass. Example: after the constructor the flags are 0x2 and the listeners
     * are attached. A later setVariable leaves 0x1, which skips the block, because the listeners
     * read viewModel only when clicked.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if (dirtyFlags and 0x2L != 0L) {
            subtitleText.setOnClickListener(mCallback5)
            iconView.setOnClickListener(mCallback4)
            iconCard.setOnClickListener(mCallback8)
            thumbnailView.setOnClickListener(mCallback2)
            thumbnailCard.setOnClickListener(mCallback7)
            badgeView.setOnClickListener(mCallback1)
            playView.setOnClickListener(mCallback3)
            overlayView.setOnClickListener(mCallback6)
        }
    }

    /**
     * Each branch reads viewModel and the current fragment at click time and returns without
     * action if either is null. The cast throws if the current fragment is not a HomeFragment, and
     * baseActivity!! throws if the fragment has no activity.
     */
    override fun onClick(view: View, listenerId: Int) {
        when (listenerId) {
            1 -> {
                val vm = viewModel ?: return
                // When connected, a busy activity opens PlansActivity and a non-busy one shows the
                // please-wait message. When offline, the please-sign-in message is shown and then
                // sign-in is opened.
                if (vm.connectionMonitor.isConnected()) {
                    val fragment = vm.currentFragment() as HomeFragment? ?: return
                    if (fragment.isActivityBusy()) {
                        val intent: android.content.Intent = Intent(
                            fragment.baseActivity!!,
                            PlansActivity::class.java
                        )
                        fragment.startActivity(intent)
                        return
                    }
                    fragment.notifyActivityWithCode(R.string.loading_please_wait)
                    return
                }
                // The fragment is fetched again for each step, and each step checks for null
                // separately.
                val fragment = vm.currentFragment() as HomeFragment?
                if (fragment != null) {
                    fragment.notifyActivityWithCode(R.string.please_sign_in)
                }
                val signInFragment = vm.currentFragment() as HomeFragment?
                if (signInFragment != null) {
                    signInFragment.openSignIn()
                }
            }
            2 -> {
                val vm = viewModel ?: return
                val fragment = vm.currentFragment() as HomeFragment? ?: return
                val intent: android.content.Intent = Intent(
                    fragment.baseActivity!!,
                    GuideActivity::class.java
                )
                fragment.startActivity(intent)
            }
            3 -> {
                val vm = viewModel ?: return
                // The keyboard is hidden before the connection check, so it is hidden on both
                // paths.
                util.DeviceUtils.hideKeyboard(view, vm.handler)
                if (vm.connectionMonitor.isConnected()) {
                    val fragment = vm.currentFragment() as HomeFragment? ?: return
                    val intent: android.content.Intent = Intent(
                        fragment.baseActivity!!,
                        ProfileActivity::class.java
                    )
                    fragment.startActivity(intent)
                    return
                }
                val fragment = vm.currentFragment() as HomeFragment?
                if (fragment != null) {
                    fragment.notifyActivityWithCode(R.string.please_sign_in)
                }
                val signInFragment = vm.currentFragment() as HomeFragment?
                if (signInFragment != null) {
                    signInFragment.openSignIn()
                }
            }
            // Ids 4 and 5 run the same call, so taps on the icon and on the subtitle behave alike.
            4 -> {
                val homeViewModel: HomeViewModel? = viewModel
                if (homeViewModel != null) {
                    homeViewModel.onFreeForUClicked(view)
                }
            }
            5 -> {
                val homeViewModel: HomeViewModel? = viewModel
                if (homeViewModel != null) {
                    homeViewModel.onFreeForUClicked(view)
                }
            }
            6 -> {
                val vm = viewModel ?: return
                val fragment = vm.currentFragment() as HomeFragment? ?: return
                // This cast requires the host activity to be a HomeActivity. Any other activity,
                // or a null one, throws.
                val activity: HomeActivity = fragment.baseActivity as HomeActivity
                activity.navController.navigate(R.id.downloadsFragment)
            }
            7 -> {
                val vm = viewModel ?: return
                val fragment = vm.currentFragment() as HomeFragment? ?: return
                // If an interstitial ad is loaded, it is shown instead of the games screen. The
                // games screen opens only when there is no ad.
                val interstitialAd = fragment.myGamesInterstitialAd
                if (interstitialAd != null) {
                    interstitialAd.show(fragment.baseActivity!!)
                    return
                }
                val intent: android.content.Intent = Intent(
                    fragment.baseActivity!!,
                    GamesActivity::class.java
                )
                // The extra tells GamesActivity which list to open. Id 8 sends "FAV" instead.
                intent.putExtra("one.store.games.To_Open_Key", "MY_GAMES")
                fragment.startActivity(intent)
            }
            8 -> {
                val vm = viewModel ?: return
                val fragment = vm.currentFragment() as HomeFragment? ?: return
                val interstitialAd = fragment.favouritesInterstitialAd
                if (interstitialAd != null) {
                    interstitialAd.show(fragment.baseActivity!!)
                    return
                }
                val intent: android.content.Intent = Intent(
                    fragment.baseActivity!!,
                    GamesActivity::class.java
                )
                intent.putExtra("one.store.games.To_Open_Key", "FAV")
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * The map is built once per class and shared by every instance through the public constructor.
     */
    companion object {
        // Ids of views that have an android:id, mapped to their index in the bindings array.
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131427842, 9)
            sViewsWithIds.put(2131427460, 10)
            sViewsWithIds.put(2131427551, 11)
            sViewsWithIds.put(2131427843, 12)
            sViewsWithIds.put(2131427505, 13)
        }
    }
}
