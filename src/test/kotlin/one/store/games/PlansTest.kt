package one.store.games

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ExpandableFormBinding
import app.ui.binding.GameDetailBinding
import billing.BillingConnector
import one.store.games.data.remote.api.dto.SubscriptionExtended
import one.store.games.ui.plans.PlansActivity
import one.store.games.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.SessionStore

/** The plans screen over the billing stand-in: the store's prices, a purchase, an upgrade and a purchase left unpaid. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    @Before
    fun startBackendWithAnAppToken() = startBackendWithAnAppToken(app)

    /** The plans screen once the store's prices show. */
    private fun plans(): PlansActivity {
        val activity = Robolectric.buildActivity(PlansActivity::class.java).setup().get()
        // countView, the yearly price, stays empty until the store's prices arrive.
        runUntil(10) { activity.form.countView.text.takeIf { it.isNotEmpty() } }
        return activity
    }

    private val PlansActivity.form get() = binding as ExpandableFormBinding

    /** Subscribes to the selected plan; [pays]: the test's own call that makes the store's purchase go through. */
    private fun PlansActivity.subscribe(pays: Boolean) {
        // Must come before the click: without it the store leaves the purchase unpaid.
        if (pays) BillingConnector.payNextPurchase()
        form.submitButton.performClick()
    }

    /** Picks the plan of this card and subscribes, paying in the store; the subscription the backend then answers. */
    private fun PlansActivity.buy(card: View, tagName: String): SubscriptionExtended {
        card.performClick()
        subscribe(pays = true)
        // Matches the plan tag because after an upgrade the earlier subscription is answered
        // first.
        return runUntil(10) { subscription?.takeIf { it.plan.tagName == tagName } }!!
    }

    @Test
    fun thePlansShowTheStoresPrices() {
        signInNewUser("prices@onestore.games")
        val form = plans().form
        // Card order: subtitle is one month, secondaryLabel three months, footer six months,
        // countView the year.
        assertEquals("$3.99 / month", form.subtitleView.text.toString())
        assertEquals("$9.99 / 3 months", form.secondaryLabel.text.toString())
        assertEquals("$17.99 / 6 months", form.footerSubtitle.text.toString())
        assertEquals("$29.99 / year", form.countView.text.toString())
        assertEquals(View.GONE, form.ratingView.visibility)
    }

    @Test
    @Config(qualifiers = "television")
    fun onATelevisionAPlanIsChosenWithTheDpad() {
        signInNewUser("tv-plans@onestore.games")
        // Window focus is needed for requestFocus and the D-pad presses to take effect.
        val plans = Robolectric.buildActivity(PlansActivity::class.java).setup().windowFocusChanged(true).get()
        runUntil(10) { plans.form.countView.text.takeIf { it.isNotEmpty() } }
        assertTrue(plans.form is GameDetailBinding)
        assertTrue(plans.form.headerLayout.requestFocus())
        // Right moves from the one-month card to the three-month card, and center selects it.
        plans.press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(plans.form.actionsLayout.isFocused)
        assertEquals("3_months", plans.selectedPlanTag)
        // Down moves from the selected card to the submit button.
        plans.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(plans.form.submitButton.isFocused)
    }

    @Test
    fun aPurchaseThatGoesThroughIsAcknowledgedAndBecomesTheSubscriptionAndTheProfilesPlan() {
        signInNewUser("buyer@onestore.games")
        val plans = plans()
        // actionsLayout is the three-month card.
        val subscription = plans.buy(plans.form.actionsLayout, "3_months")
        assertTrue(BillingConnector.isAcknowledged(subscription.googlePlayToken!!))
        assertEquals(app.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast())
        assertEquals("3_months", SessionStore(app).planTagName)
        // The submit button is hidden while the current plan is selected.
        assertEquals(View.INVISIBLE, plans.form.submitButton.visibility)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val plan = profile.findViewById<TextView>(R.id.plan_text)
        assertEquals("Three months", runUntil(10) { plan.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun anUpgradeReplacesTheStoresSubscriptionWithTheLongerPlan() {
        signInNewUser("upgrade@onestore.games")
        val plans = plans()
        val monthly = plans.buy(plans.form.headerLayout, "1_month")
        // Picking a different plan than the current one shows the submit button again.
        plans.form.priceLayout.performClick()
        assertEquals(View.VISIBLE, plans.form.submitButton.visibility)
        val yearly = plans.buy(plans.form.priceLayout, "1_year")
        assertTrue(BillingConnector.isAcknowledged(yearly.googlePlayToken!!))
        // After the upgrade, only the yearly purchase counts as acknowledged in BillingConnector.
        assertFalse(BillingConnector.isAcknowledged(monthly.googlePlayToken!!))
        assertEquals("1_year", SessionStore(app).planTagName)
    }

    @Test
    fun aPurchaseTheUserLeavesUnpaidChangesNothing() {
        signInNewUser("leaver@onestore.games")
        val plans = plans()
        val storedPlan = SessionStore(app).planTagName
        // Clears earlier toasts so the null check below covers only this purchase.
        ShadowToast.reset()
        plans.subscribe(pays = false)
        runUntil(3) { null }
        // A dialog must have been shown during the purchase and closed again; latest dialog null
        // would throw here.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(storedPlan, SessionStore(app).planTagName)
        // A fresh plans screen also has no subscription.
        assertNull(plans().subscription)
    }
}
