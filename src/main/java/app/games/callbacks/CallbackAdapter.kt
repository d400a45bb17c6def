package app.games.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.plans.billing.PlanActivityAction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import com.google.android.material.card.MaterialCardView

import home.HomeFragmentTask
import input.KeyEventHandler
import logging.ErrorReporter
import logging.Logger

import one.store.games.R
import one.store.games.ui.home.HomeFragment
import one.store.games.ui.plans.PlansActivity

/** The members of the merged WrapperAdapter (WrapperAdapter.kt, left out of the build) that the app calls. */
class CallbackAdapter(@JvmField val wrapped: Any?) : KeyEventHandler, BillingClientStateListener {

    /**
     * Kind 19 wraps the application context; any other kind wraps the ConnectivityManager. Each
     * member casts wrapped to the type it needs, so calling a member on an adapter of the wrong
     * kind throws ClassCastException.
     */
    constructor(context: Context, kind: Int) : this(
        if (kind == 19) {
            context.applicationContext
        } else {
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        },
    )

    /** Whether the device has a connected network (the connectivity kind, built on a ConnectivityManager). */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = (wrapped as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * Wrapped must be a PlansActivity. Each call spends one retry and posts PlanActivityAction
     * kind 7 after 1000 ms. For example, with connectionRetries at 3, three delayed attempts are
     * made, and the fourth failure hides loading, shows the message and finishes the activity.
     */
    fun retryPlayConnection() {
        val logs = Logger.tree
        logs.tag("startPlayConnection")
        ErrorReporter.debug()
        val activity = wrapped as PlansActivity
        var retries = activity.connectionRetries
        if (retries > 0) {
            retries--
            activity.connectionRetries = retries
            activity.retryHandler().postDelayed(PlanActivityAction(activity, 7), 1000L)
        } else {
            activity.hideLoading()
            activity.showMessage(2132017912)
            activity.finish()
            logs.tag("PlansActivity")
            ErrorReporter.info()
        }
    }

    /**
     * The target is the wrapped view itself if it is a text editor or in edit mode. Otherwise it
     * is the window's focused view, and failing that the content root. The keyboard is asked for
     * only when that view's window has focus, and the request is posted so it runs after the focus
     * change is handled.
     */
    fun showKeyboard() {
        val view = wrapped as View? ?: return
        val target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        val focused: View? = target ?: view.rootView.findViewById(android.R.id.content)
        if (focused != null && focused.hasWindowFocus()) {
            focused.post {
                (focused.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(focused, 0)
            }
        }
    }

    /**
     * Only ACTION_DOWN is handled. True means consumed; null leaves the event unhandled.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean? {
        if (event.action != KeyEvent.ACTION_DOWN) return null
        val fragment = wrapped as HomeFragment
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                return when {
                    // Если фокус находится внутри контента
                    fragment.binding.carouselList.focusedChild != null -> {
                        // While focus is inside the carousel, the move is posted to the view
                        // rather than done now. HomeFragmentTask kind 4 serves right and kind 0
                        // serves left.
                        fragment.requireView().post(HomeFragmentTask(fragment, 4))
                        true // Значит обработали событие
                    }

                    fragment.returnFocusRight -> {
                        // Scrolls first so the holder at currentPosition can be found. If it is
                        // still not laid out, the holder is null and focus does not move, but the
                        // event is still consumed.
                        fragment.binding.carouselList.scrollToPosition(fragment.currentPosition)
                        val holder =
                            fragment.binding.carouselList
                                .findViewHolderForAdapterPosition(fragment.currentPosition)
                        holder?.let { currentViewHolder ->
                            val imageView =
                                currentViewHolder.itemView?.findViewById<MaterialCardView>(R.id.carousel_current_item)
                            imageView?.requestFocus()
                        }
                        true
                    }

                    else -> null
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                return when {
                    fragment.binding.carouselList.focusedChild != null -> {
                        fragment.requireView().post(HomeFragmentTask(fragment, 0))
                        true
                    }

                    fragment.returnFocusLeft -> {
                        fragment.binding.carouselList.scrollToPosition(fragment.currentPosition)
                        val holder =
                            fragment.binding.carouselList
                                .findViewHolderForAdapterPosition(fragment.currentPosition)
                        holder?.let { currentViewHolder ->
                            val imageView =
                                currentViewHolder.itemView?.findViewById<MaterialCardView>(R.id.carousel_current_item)
                            imageView?.requestFocus()
                        }
                        true
                    }

                    else -> null
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up returns focus to the current carousel item when either return flag is set;
                // otherwise it is left unhandled.
                if (fragment.returnFocusLeft || fragment.returnFocusRight) {
                    fragment.binding.carouselList.scrollToPosition(fragment.currentPosition)
                    val holder =
                        fragment.binding.carouselList
                            .findViewHolderForAdapterPosition(fragment.currentPosition)
                    holder?.let { currentViewHolder ->
                        val imageView =
                            currentViewHolder.itemView?.findViewById<MaterialCardView>(R.id.carousel_current_item)
                        imageView?.requestFocus()
                    }
                    return true
                }
                null
            }

            else -> null
        }
    }

    /**
     * A null wrapped view returns without effect. The keyboard is hidden for the window holding
     * that view.
     */
    fun hideKeyboard() {
        val currentFocus = wrapped as View? ?: return
        val inputMethodManager =
            currentFocus
                .context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }

    /** Play billing connected: the plans are loaded once it is ready, otherwise connecting is tried again. */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Both outcomes run through runOnUiThread, so the retry counter and the activity are
        // touched from the main thread only.
        val activity = wrapped as PlansActivity
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            activity.runOnUiThread(PlanActivityAction(activity, 6))
        } else {
            activity.runOnUiThread { retryPlayConnection() }
        }
    }

    /**
     * A disconnect is treated like a failed setup and spends one retry.
     */
    override fun onBillingServiceDisconnected() {
        val activity = wrapped as PlansActivity
        activity.runOnUiThread { retryPlayConnection() }
    }
}
