package app.plans.billing

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.remote.AuthUseCases
import api.remote.ServiceGateway
import api.remote.SubscriptionSync
import app.console.ConsoleRepository
import api.state.DownloadResult
import app.ui.binding.ExpandableFormBinding
import app.ui2.FragmentHolder
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import logging.Logger
import one.store.games.R
import one.store.games.data.remote.api.dto.Plan
import one.store.games.data.remote.api.dto.SubscriptionExtended
import one.store.games.ui.plans.PlansActivity

/** The plans screen: loads the plans and the user's subscription, passes the card clicks to the screen. */
class ListItemModel(
    @JvmField val gateway: ServiceGateway,
    @JvmField val useCases: AuthUseCases,
    @JvmField val consoles: ConsoleRepository,
) : FragmentHolder() {

    /** The plan tag the user last asked to subscribe to. */
    val selectedPlan = MutableLiveData<String>()

    fun onPlanClick(view: View) {
        (getNavigator() as PlanClickListener?)?.threeMonthsClick(view)
    }

    fun onExpandClick(view: View) {
        (getNavigator() as PlanClickListener?)?.oneMonthClick(view)
    }

    fun onFooterClick(view: View) {
        (getNavigator() as PlanClickListener?)?.sixMonthsClick(view)
    }

    fun onBackClick(view: View) {
        (getNavigator() as PlanClickListener?)?.oneYearClick(view)
    }

    fun onCountClick(view: View) {
        (getNavigator() as PlanClickListener?)?.subscribeClick(view)
    }

    /** Before the backend answers: the plan of the signed-in user as stored at sign-in. */
    fun loadPlanTags() {
        val activity = getNavigator() as PlansActivity? ?: return
        val storedTag = gateway.authDataSource.tokenStore.planTagName
        if (storedTag.isNotEmpty()) {
            activity.currentPlanTag = storedTag
        }
    }

    /** The backend's answer: the user's subscription (null when none) and all plans; then the store prices. */
    fun collectPlans(result: Pair<DownloadResult?, List<Plan>>) {
        val activity = getNavigator() as PlansActivity? ?: return
        val subscription = result.first?.data as SubscriptionExtended?
        activity.subscription = subscription
        activity.plans = result.second
        activity.runOnUiThread {
            if (subscription != null && subscription.plan.tagName != "1_day" &&
                subscription.status == "SUBSCRIPTION_STATE_ACTIVE"
            ) {
                activity.currentPlanTag = subscription.plan.tagName
                activity.selectedPlanTag = subscription.plan.tagName
                (activity.binding as ExpandableFormBinding).submitButton.visibility = View.INVISIBLE
            }
            activity.updatePlanBackground(activity.selectedPlanTag)
        }
        activity.runOnUiThread(PlanDetailsRenderer(result.second, activity, 1))
    }

    /**
     * A purchase the store has acknowledged: registered with the backend as the subscription to the selected plan,
     * the stored plan brought up to date, then the plans and the current subscription shown again.
     */
    fun purchasePlan(purchase: Purchase) {
        val activity = getNavigator() as PlansActivity? ?: return
        val tagName = selectedPlan.value ?: activity.selectedPlanTag
        viewModelScope.launch {
            val registered = try {
                withContext(Dispatchers.IO) {
                    gateway.purchase(tagName, purchase, activity.packageName)
                    SubscriptionSync(gateway).sync(this)
                }
                true
            } catch (e: Exception) {
                Logger.tag("PlansActivity")
                ErrorReporter.logError(e.message)
                false
            }
            activity.showMessage(if (registered) R.string.purchase_success else R.string.failed_to_purchase)
            PlanActivityAction(activity, 6).run()
        }
    }
}
