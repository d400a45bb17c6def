/*
 * Binds the TV home layout to a TvHomeViewModel in the same way as HomeBinding. mapBindings
 * gathers fourteen views, the private constructor passes them to ListSectionBinding and builds
 * listeners 1 to 7, and executeBindings attaches the listeners on the first pass. onClick maps
 * each id to an action on the TvHomeFragment that the view model currently reports: plans, guide,
 * profile, search, downloads, or the games screen on its my-games or favourites list. Unlike
 * HomeBinding, this binding shows no interstitial ads, and being offline leads straight to
 * navigateToSignIn without a message.
 */
package app.ui.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import callback.ClickListener
import com.google.android.material.card.MaterialCardView
import androidx.databinding.ViewDataBinding
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import one.store.games.ui.guide.GuideActivity
import one.store.games.ui.home.host.HomeActivity
import one.store.games.ui.home.tv.TvHomeFragment
import one.store.games.ui.plans.PlansActivity
import one.store.games.ui.profile.ProfileActivity
import tvhome.TvHomeViewModel
import one.store.games.BR
import one.store.games.R

class TvHomeBinding : ListSectionBinding, ClickHandler {

    // Bit 0: view model changed; bit 1: click listeners still have to be bound.
    var mDirtyFlags: Long = -1L
    /**
     * Each listener's id selects its branch in onClick. The listeners are created once and
     * reattached only when bit 1 is set.
     */
    val mCallback2: ClickListener
    val mCallback3: ClickListener
    val mCallback1: ClickListener
    val mCallback7: ClickListener
    val mCallback4: ClickListener
    val mCallback5: ClickListener
    val mCallback6: ClickListener

    /**
     * Views listed in sViewsWithIds fill slots 8 to 13, and slot 0 is the root.
     */
    constructor(root: View?) : this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds))

    /**
     * Each cast must match the view type in its slot, or construction throws ClassCastException.
     */
    private constructor(
        root: View?,
        bindings: Array<Any?>
    ) : super(
        root,
        bindings[13] as AppCompatTextView,
        bindings[11] as RecyclerView,
        bindings[4] as LinearLayoutCompat,
        bindings[9] as AppCompatImageView,
        bindings[7] as MaterialCardView,
        bindings[2] as LinearLayoutCompat,
        bindings[12] as LinearLayoutCompat,
        bindings[6] as MaterialCardView,
        bindings[1] as LinearLayoutCompat,
        bindings[3] as LinearLayoutCompat,
        bindings[5] as LinearLayoutCompat
    ) {
        // Only the seven clickable views and the root have their tags cleared. The views in slots
        // 9 and 12 are found by id.
        headerContainer.setTag(null)
        rootCard.setTag(null)
        footerContainer.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        detailCard.setTag(null)
        leftColumn.setTag(null)
        rightColumn.setTag(null)
        bottomBar.setTag(null)
        setRootTag(root)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        mCallback7 = ClickListener(this, 7)
        mCallback4 = ClickListener(this, 4)
        mCallback5 = ClickListener(this, 5)
        mCallback6 = ClickListener(this, 6)
        // The first call sets bit 1 so the listeners are attached on the first pass.
        invalidateAll()
    }

    /**
     * Overwriting the flags drops any pending bit 0 and leaves only the listener bit set.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * A view model change alone also reports pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Ids other than BR.viewModel return false. A wrong type throws at the cast, and a null value
     * makes the click branches return early.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        viewModel = variable as TvHomeViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
        return true
    }

    override fun setViewModel(viewModel: TvHomeViewModel?) {
        setVariable(BR.viewModel, viewModel)
    }

    override fun onFieldChange(localFieldId: Int, o: Any?, mode: Int): Boolean {
        return false
    }

    /**
     * The flags are taken and reset under the lock, and only bit 1 leads to work, because the
     * clicks read viewModel when they happen.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if (dirtyFlags and 0x2L != 0L) {
            headerContainer.setOnClickListener(mCallback4)
            rootCard.setOnClickListener(mCallback7)
            footerContainer.setOnClickListener(mCallback2)
            detailCard.setOnClickListener(mCallback6)
            leftColumn.setOnClickListener(mCallback1)
            rightColumn.setOnClickListener(mCallback3)
            bottomBar.setOnClickListener(mCallback5)
        }
    }

    /**
     * Every branch gives up without action if the view model or the fragment is null. A current
     * fragment that is not a TvHomeFragment, or a missing baseActivity, throws.
     */
    override fun onClick(view: View, listenerId: Int) {
        when (listenerId) {
            1 -> {
                val vm = viewModel ?: return
                // When connected, a busy activity opens PlansActivity and a non-busy one shows the
                // please-wait message. When offline, sign-in is opened.
                if (vm.connectionMonitor.isConnected()) {
                    val fragment = vm.currentFragment() as TvHomeFragment? ?: return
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
                val fragment = vm.currentFragment() as TvHomeFragment?
                if (fragment != null) {
                    fragment.navigateToSignIn()
                }
            }
            2 -> {
                val vm = viewModel ?: return
                val fragment = vm.currentFragment() as TvHomeFragment? ?: return
                val intent: android.content.Intent = Intent(
                    fragment.baseActivity!!,
                    GuideActivity::class.java
                )
                fragment.startActivity(intent)
            }
            3 -> {
                val vm = viewModel ?: return
                // The keyboard is hidden first, so it is closed whether the profile or sign-in
                // follows.
                util.DeviceUtils.hideKeyboard(view, vm.handler)
                if (vm.connectionMonitor.isConnected()) {
                    val fragment = vm.currentFragment() as TvHomeFragment? ?: return
                    val intent: android.content.Intent = Intent(
                        fragment.baseActivity!!,
                        ProfileActivity::class.java
                    )
                    fragment.startActivity(intent)
                    return
                }
                val fragment = vm.currentFragment() as TvHomeFragment?
                if (fragment != null) {
                    fragment.navigateToSignIn()
                }
            }
            4 -> {
                val vm = viewModel ?: return
                // The keyboard is hidden before any null check on the fragment, so it closes even
                // when navigation does not happen.
                util.DeviceUtils.hideKeyboard(view, vm.handler)
                val fragment = vm.currentFragment() as TvHomeFragment? ?: return
                // Navigation goes through the host's navController, so the host activity must be a
                // HomeActivity.
                val activity: HomeActivity = fragment.baseActivity as HomeActivity
                activity.navController.navigate(R.id.search)
            }
            5 -> {
                val vm = viewModel ?: return
                val fragment = vm.currentFragment() as TvHomeFragment? ?: return
                val activity: HomeActivity = fragment.baseActivity as HomeActivity
                activity.navController.navigate(R.id.downloadsFragment)
            }
            6 -> {
                val vm = viewModel ?: return
                val fragment = vm.currentFragment() as TvHomeFragment? ?: return
                val intent: android.content.Intent = Intent(
                    fragment.baseActivity!!,
                    GamesActivity::class.java
                )
                // The extra selects the games list, and id 7 sends "FAV" instead.
                intent.putExtra("one.store.games.To_Open_Key", "MY_GAMES")
                fragment.startActivity(intent)
            }
            7 -> {
                val vm = viewModel ?: return
                val fragment = vm.currentFragment() as TvHomeFragment? ?: return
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
     * Shared by all instances, and built once when the class loads.
     */
    companion object {
        // Ids of views that have an android:id, mapped to their index in the bindings array.
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131427842, 8)
            sViewsWithIds.put(2131427621, 9)
            sViewsWithIds.put(2131427460, 10)
            sViewsWithIds.put(2131427551, 11)
            sViewsWithIds.put(2131427843, 12)
            sViewsWithIds.put(2131427505, 13)
        }
    }
}
