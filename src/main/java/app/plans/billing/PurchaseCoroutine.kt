/*
 * Runs a plan purchase: the consoles purchase flow, which calls showLoading when collection
 * starts, is passed with a status handler to r0_2.h. Each status then leads to a success alert, an
 * error message or a loading dialog.
 */
package app.plans.billing

import b7.r0_2
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.onStart
import one.store.games.R
import one.store.games.ui.plans.PlansActivity

suspend fun PlansViewModel.purchasePlan(purchase: Purchase) {
    val activity = activity() as PlansActivity?
    val packageName = util.DeviceUtils.getAndroidId(activity!!)
    val tagName = planTagName.value
    r0_2.h(
        consoles.purchase(tagName, purchase, packageName)
            .onStart { showLoading() },
    ) { result ->
        when (result.status) {
            PurchaseFlow.PurchaseStatus.SUCCESS -> {
                val prodInfo = result.data
                // A SUCCESS without data shows no alert and reports nothing.
                if (prodInfo != null) {
                    // An empty uuid shows the in-process message instead of the success one, and
                    // both branches pass the same map on.
                    if (prodInfo.uuid.isNotEmpty()) {
                        showAlert(R.string.purchase_success, false)
                        dependencies.onPurchaseSuccess(prodInfo.toBpmnMap())
                    } else {
                        showAlert(R.string.purchase_process, false)
                        dependencies.onPurchaseSuccess(prodInfo.toBpmnMap())
                    }
                }
            }

            PurchaseFlow.PurchaseStatus.ERROR -> {
                // The formatted error is stored in the meta before the alert shows.
                updateMeta {
                    errorMessage = ErrorPresenter.formatError(result.exception)
                }
                showAlert(R.string.failed_to_purchase)
            }

            PurchaseFlow.PurchaseStatus.LOADING -> {
                loadingManager.showLoading(
                    target = activity(),
                    identifier = LoadingIdentifier(TAG),
                    message = R.string.purchase_progress,
                    isCancellable = true,
                )
            }

            PurchaseFlow.PurchaseStatus.IDLE -> {
                // No action needed for idle state
            }
        }
    }
}
