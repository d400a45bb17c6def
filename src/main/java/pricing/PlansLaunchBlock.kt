package pricing

import app.plans.billing.PlanActivityAction
import billing.PurchaseClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import one.store.games.ui.plans.PlansActivity

/** Start of the plans screen: creates the Play Billing client and connects it (then the plans load). */
class PlansLaunchBlock(private val activity: PlansActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.billingClient = PurchaseClient(activity, activity.purchaseListener)
        activity.connectionRetries = CONNECTION_RETRIES
        activity.showLoading()
        PlanActivityAction(activity, 7).run()
    }

    private companion object {
        const val CONNECTION_RETRIES = 3
    }
}
