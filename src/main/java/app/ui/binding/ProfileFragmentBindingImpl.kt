/*
 * Binds a ProfileViewModel's six observable text fields to the profile layout's text views and
 * wires two click listeners back into this binding. Field-change callbacks and setVariable only
 * set bits in dirtyFlags under the object lock and request a rebind. executeBindings later
 * snapshots and clears those bits, then re-registers and reads just the fields whose own bit, the
 * view-model bit or the full-rebind bit is set. It then pushes those values into the views. Clicks
 * come back through onClick with id 1 (copy credentials) or 2 (logout) and read the current view
 * model at click time.
 */
package app.ui.binding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ClickHandler
import callback.ClickListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import one.store.games.ui.profile.ProfileActivity
import androidx.databinding.adapters.TextViewBindingAdapter
import one.store.games.BR
import one.store.games.R
import app.profile.ProfileViewModel

/**
 * The base class takes six views from fixed slots of the mapped array, in order 2, 7, 1, 4, 3 and
 * 8; slots 5 and 6 are read in init and slot 0 is the root layout.
 */
class ProfileFragmentBindingImpl private constructor(
    view: View,
    os: Array<Any?>
) : BaseDetailBinding(view, 6, null,
  os[2] as AppCompatTextView,
  os[7] as AppCompatTextView,
  os[1] as AppCompatTextView,
  os[4] as AppCompatTextView,
  os[3] as AppCompatTextView,
  os[8] as AppCompatButton), ClickHandler {
    // Bits 0x01-0x20 track the observable fields, 0x40 the view model, 0x80 a full rebind
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Calls onClick with id 2, which hands the click to the view model's onLogoutClick; it is
     * attached to actionButton only on a full rebind.
     */
    @JvmField
    val dismissClickListener: ClickListener
    /**
     * Calls onClick with id 1, which copies the games credentials to the clipboard; it is attached
     * to copyCredentialsButton.
     */
    @JvmField
    val copyClickListener: ClickListener
    @JvmField
    val copyCredentialsButton: AppCompatImageView
    /**
     * Shows the view model's planText, not the user name.
     */
    @JvmField
    val gamesUserNameView: AppCompatTextView

    /**
     * A field is re-read when its own bit, 0x40 or 0x80 is set. For example, a planText change
     * sets 0x02, and 0x02 and 194 (0x80|0x40|0x02) is non-zero, so only planText is read and only
     * gamesUserNameView is written.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        // Snapshot and clear under the lock, so a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item: ProfileViewModel? = item
        var emailTextGet: String? = null
        var gamesPasswordTextGet: String? = null
        var planTextGet: String? = null
        var gamesUserNameTextGet: String? = null
        var subscriptionTextGet: String? = null
        var nameTextGet: String? = null
        // 255 covers every bit, so when nothing is dirty no field is read or registered.
        if ((dirtyFlags and 255L) != 0L) {
            if ((dirtyFlags and 193L) != 0L) {
                val gamesPasswordText = item?.run { gamesPasswordText }
                // Re-registering slot 0 moves the change listener to the current view model's
                // field. With a null item the field is null, so no field is observed in that slot.
                updateRegistration(0, gamesPasswordText)
                gamesPasswordTextGet = gamesPasswordText?.get()
            }
            if ((dirtyFlags and 194L) != 0L) {
                val planText = item?.run { planText }
                updateRegistration(1, planText)
                planTextGet = planText?.get()
            }
            if ((dirtyFlags and 196L) != 0L) {
                val gamesUserNameText = item?.run { gamesUserNameText }
                updateRegistration(2, gamesUserNameText)
                if (gamesUserNameText != null) {
                    gamesUserNameTextGet = gamesUserNameText.get()
                }
            }
            if ((dirtyFlags and 200L) != 0L) {
                val emailText = item?.run { emailText }
                updateRegistration(3, emailText)
                emailTextGet = emailText?.get()
            }
            if ((dirtyFlags and 208L) != 0L) {
                val subscriptionText = item?.run { subscriptionText }
                updateRegistration(4, subscriptionText)
                subscriptionTextGet = subscriptionText?.get()
            }
            if ((dirtyFlags and 224L) != 0L) {
                val nameText: ObservableField<String>? = item?.run { nameText }
                updateRegistration(5, nameText)
                nameTextGet = nameText?.get()
            }
        }
        // Each view update uses the same mask as its read, so a view is written only in the pass
        // where its value was just fetched. With a null item the text is set to null.
        if ((dirtyFlags and 200L) != 0L) {
            TextViewBindingAdapter.setText(titleView, emailTextGet)
        }
        if ((dirtyFlags and 208L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subscriptionTextGet)
        }
        if ((dirtyFlags and 224L) != 0L) {
            TextViewBindingAdapter.setText(descriptionView, nameTextGet)
        }
        if (dirtyFlags and 193L != 0L) {
            TextViewBindingAdapter.setText(priceView, gamesPasswordTextGet)
        }
        if (dirtyFlags and 196L != 0L) {
            TextViewBindingAdapter.setText(sizeView, gamesUserNameTextGet)
        }
        // The listeners do not depend on the view model, so they are attached only on a full
        // rebind (0x80), which init triggers once.
        if (dirtyFlags and 128L != 0L) {
            copyCredentialsButton.setOnClickListener(copyClickListener)
            actionButton.setOnClickListener(dismissClickListener)
        }
        if (dirtyFlags and 194L != 0L) {
            TextViewBindingAdapter.setText(gamesUserNameView, planTextGet)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets only 0x80, which every mask includes, so the next pass reads all six fields and
     * attaches both listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128
        }
        requestRebind()
    }

    /**
     * Maps the registration slot used in executeBindings to that field's dirty bit. Only index 0
     * is handled; any other index returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, index: Int): Boolean {
        return when (localFieldId) {
            0 -> onGamesPasswordTextChanged(index)
            1 -> onPlanTextChanged(index)
            2 -> onGamesUserNameTextChanged(index)
            3 -> onEmailTextChanged(index)
            4 -> onSubscriptionTextChanged(index)
            // Slot 5 (nameText) is handled inline instead of by a helper, but it behaves the same
            // way and sets 0x20.
            5 -> {
                if (index != 0) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32
                }
                true
            }
            else -> false
        }
    }

    fun onEmailTextChanged(index: Int): Boolean {
        if (index != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        return true
    }

    fun onSubscriptionTextChanged(index: Int): Boolean {
        if (index != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        return true
    }

    fun onGamesPasswordTextChanged(index: Int): Boolean {
        if (index != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        return true
    }

    fun onGamesUserNameTextChanged(index: Int): Boolean {
        if (index != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        return true
    }

    fun onPlanTextChanged(index: Int): Boolean {
        if (index != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        return true
    }

    /**
     * Reads item at click time, so a view model set after binding is the one used.
     */
    override fun onClick(view: View, id: Int) {
        if (id == 1) {
            val vm: ProfileViewModel? = item
            if (vm != null) {
                util.DeviceUtils.hideKeyboard(view, vm.handler)
                vm.user?.run {
                    // Both credentials must be non-null; otherwise the click only hides the
                    // keyboard.
                    if (getGamesPassword() == null || vm.user?.getGamesUserName() == null) {
                        return
                    }
                    vm.navigation?.run {
                        val username = vm.user?.getGamesUserName()!!
                        val password = vm.user?.getGamesPassword()!!
                        (this as ProfileActivity).run {
                            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The clip joins the two values with two dollar signs, so user name
                            // "player" and password "secret" give "player$$secret".
                            val clip = ClipData.newPlainText("Games Credentials", "$username\$\$$password")
                            clipboard.setPrimaryClip(clip)
                            showMessage(R.string.credentials_copied)
                        }
                    }
                }
            }
        } else if (id == 2) {
            val vm: ProfileViewModel? = item
            if (vm != null) {
                vm.onLogoutClick(view)
            }
        }
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows it was not
     * handled. Setting 0x40 makes the next pass re-read and re-register all six fields of the new
     * view model.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        item = value as ProfileViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
        return true
    }

    override fun setViewModel(viewModel: ProfileViewModel?) {
        setVariable(BR.viewModel, viewModel)
    }

    /**
     * Clears each bound view's tag, tags the root, builds the listeners and then calls
     * invalidateAll so the first pass binds everything.
     */
    init {
        titleView.setTag(null)
        subtitleView.setTag(null)
        descriptionView.setTag(null)
        priceView.setTag(null)
        sizeView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        copyCredentialsButton = os[5] as AppCompatImageView
        copyCredentialsButton.setTag(null)
        gamesUserNameView = os[6] as AppCompatTextView
        gamesUserNameView.setTag(null)
        actionButton.setTag(null)
        setRootTag(view)
        // The ints 2 and 1 are the ids that onClick switches on.
        dismissClickListener = ClickListener(this, 2)
        copyClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    companion object {
        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

        /**
         * Puts view ids into slots 9 through 18 of the 19-slot array that mapBindings fills.
         */
        init {
            VIEWS_WITH_IDS.put(2131428050, 9)
            VIEWS_WITH_IDS.put(2131427448, 10)
            VIEWS_WITH_IDS.put(2131427453, 11)
            VIEWS_WITH_IDS.put(2131427454, 12)
            VIEWS_WITH_IDS.put(2131427455, 13)
            VIEWS_WITH_IDS.put(2131427839, 14)
            VIEWS_WITH_IDS.put(2131427456, 15)
            VIEWS_WITH_IDS.put(2131428176, 16)
            VIEWS_WITH_IDS.put(2131427457, 17)
            VIEWS_WITH_IDS.put(2131427738, 18)
        }
    }

    /**
     * mapBindings fills a 19-slot array from the view tree, using VIEWS_WITH_IDS to place views in
     * slots 9 to 18; the private constructor then picks views from it by index.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 19, null, VIEWS_WITH_IDS))
}
