package pricing

import app.plans.billing.PlanActivityAction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import one.store.games.ui.plans.PlansActivity

/** Start of the plans screen: creates the Play Billing client and connects it (then the plans load). */
class PlansLaunchBlock(private val activity: PlansActivity) {

    operator fun invoke() {
        activity.billingClient = BillingClient.newBuilder(activity)
            .setListener(activity.purchaseListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        activity.connectionRetries = CONNECTION_RETRIES
        activity.showLoading()
        PlanActivityAction(activity, 7).run()
    }

    private companion object {
        const val CONNECTION_RETRIES = 3
    }
}
