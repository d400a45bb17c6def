/*
 * Shows four subscription plans (1 month, 3 months, 6 months, 1 year), highlights the one the user
 * taps, and starts a Google Play subscription purchase for it. The tap handlers record
 * selectedPlanTag and, when an active subscription other than "1_day" exists, show or hide the
 * submit button by comparing against currentPlanTag. subscribeClick finds the Plan whose tagName
 * matches, builds a "subs" product request from its googlePlayId and calls
 * billingClient.queryProducts with a PlansBillingCallback. Returned products reach
 * applyProductDetails, which runs a PlanPurchaseLauncher on the UI thread. plans, subscription,
 * currentPlanTag and billingClient keep their defaults here, so they must be filled in before the
 * handlers rely on them.
 */
package one.store.games.ui.plans

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.y_2
import app.ui2.HostActivity
import app.ui.binding.ExpandableFormBinding
import billing.ProductInfo
import billing.ProductRequest
import billing.PurchaseClient
import util.DeviceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.game.coroutines.ActivityInjector
import kotlinx.coroutines.launch
import lists.ListFactory
import logging.ErrorReporter
import logging.Logger
import one.store.games.R
import one.store.games.data.remote.api.dto.Plan
import one.store.games.data.remote.api.dto.SubscriptionExtended
import app.plans.billing.ListItemModel
import app.plans.billing.PlanClickListener
import app.plans.billing.PlanPurchaseLauncher
import app.plans.billing.PlansBillingCallback
import app.plans.billing.PlansCompanion
import pricing.PlansLaunchBlock
import app.wrapper.WrapperHolder

@AndroidEntryPoint
class PlansActivity : HostActivity(),
    PlanClickListener {

    var defaultPlanIndex = 2
    /**
     * Tag of the highlighted plan; each tap handler overwrites it, and subscribeClick and
     * applyProductDetails look up the Plan with this tagName.
     */
    @JvmField
    var selectedPlanTag = "1_year"

    /**
     * The user's current subscription; null takes the same fresh-purchase path in subscribeClick
     * as a "1_day" plan.
     */
    @JvmField
    var subscription: SubscriptionExtended? = null
    /**
     * onDestroy checks isInitialized before using it, but subscribeClick does not, so it must be
     * assigned before the user can tap subscribe.
     */
    lateinit var billingClient: PurchaseClient
    /**
     * Searched by tagName; with no match, subscribeClick's first branch shows error_occurred,
     * while the later branches and applyProductDetails call first, which throws
     * NoSuchElementException.
     */
    @JvmField
    var plans: List<Plan> = emptyList()
    /**
     * Tag of the plan already held; the tap handlers compare it with the tapped plan to decide the
     * submit button's visibility.
     */
    var currentPlanTag = "1_year"
    @JvmField
    var isPending = false
    @JvmField
    var isSubscribed = false
    @JvmField
    var isInjected = false
    /**
     * The listener runs once the context is available, which happens inside super.onCreate, so the
     * injection it performs is done before the rest of onCreate.
     */
    init {
        addOnContextAvailableListener(ActivityInjector(this, 11))
    }

    /** Attempts left to connect to Google Play (see CallbackAdapter.retryPlayConnection). */
    var connectionRetries = 0

    /**
     * Casts the base binding on every access; a layout producing any other binding type would
     * throw ClassCastException here.
     */
    private val dataBinding get() = binding as ExpandableFormBinding
    /**
     * These extensions give plan names to the layout's views: headerLayout is 1 month,
     * actionsLayout 3 months, footerLayout 6 months, priceLayout 1 year, and submitButton is the
     * subscribe button.
     */
    private val ExpandableFormBinding.textView1_month get() = headerLayout
    private val ExpandableFormBinding.textView3_months get() = actionsLayout
    private val ExpandableFormBinding.textView6_months get() = footerLayout
    private val ExpandableFormBinding.textView1_year get() = priceLayout
    private val ExpandableFormBinding.textViewSubscribe get() = submitButton

    val viewModel: ListItemModel by viewModels()

    val purchaseListener =
        PlansBillingCallback(this, 0)

    override fun layoutId(): Int = R.layout.activity_plans

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The view model is bound and attached before executePendingBindings flushes it into the
        // views, so the layout shows its state before the launch block below starts.
        dataBinding.setViewModel(viewModel)
        viewModel.attach(this)

        dataBinding.executePendingBindings()

        val scope = lifecycleScope
        // Launched in lifecycleScope, so the work is cancelled when the activity is destroyed.
        scope.launch(block = y_2(scope, PlansLaunchBlock(this, null), null))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check keeps an activity destroyed before billingClient was set from
        // throwing UninitializedPropertyAccessException.
        if (::billingClient.isInitialized && billingClient.isReady()) {
            billingClient.disconnect()
        }
    }

    override fun subscribeClick(view: View) {
        DeviceUtils.hideKeyboard(view, handler)
        viewModel.selectedPlan.setValue(selectedPlanTag)
        val subscriptionExtended = subscription
        // An orderId equal to this string resource means the purchase is refused: the event is
        // logged and reported, a message is shown and nothing is queried.
        if (subscriptionExtended != null && subscriptionExtended.orderId == resources.getString(R.string.message_for_active_subscription)) {
            Logger.instance.tag("PlansActivity")
            ErrorReporter.report()
            showMessage(R.string.subscription_already_active)
            return
        }
        val current = subscription
        // No subscription, or only a "1_day" one, is treated as a new purchase and answered
        // through PlansBillingCallback(this, 2).
        if (current == null || current.plan.tagName == "1_day") {
            var builder = ListFactory.builder()

            var matchedPlan: Plan? = null
            for (plan in plans) {
                if (plan.tagName == selectedPlanTag) {
                    matchedPlan = plan
                    break
                }
            }

            if (matchedPlan == null) {
                plans.isEmpty()
                billingClient.isReady()
                showMessage(R.string.error_occurred)
                return
            }
            // The request holds a single product: the matched plan's googlePlayId with type
            // "subs"; the builder is frozen and its contents and size are copied into a list for
            // the query parameters.
            var detailsParams = ProductRequest()
            detailsParams.productId = matchedPlan.googlePlayId
            detailsParams.productType = "subs"
            builder.add(detailsParams.build())
            var params = WrapperHolder(9, false)
            builder.frozen = true
            var modifiedList = builder.contents as Array<Any?>
            params.setProducts(ListFactory.fromArray(builder.size, modifiedList))
            var purchaseParams = params.createBuilder()
            // Loading is shown before the asynchronous query; this method does not hide it again.
            showLoading()
            billingClient.queryProducts(purchaseParams, PlansBillingCallback(this, 2))
            return
        }
        // For an existing subscription only three statuses act, and only with a non-empty
        // googlePlayToken: expired or canceled use callback 3, active uses callback 4; any other
        // status or token does nothing and shows no loading.
        if (subscription != null) {
            if (subscription?.status == "SUBSCRIPTION_STATE_EXPIRED" || subscription?.status == "SUBSCRIPTION_STATE_CANCELED") {
                if (subscription?.googlePlayToken != null && !subscription?.googlePlayToken.isNullOrEmpty()) {
                    var builder = ListFactory.builder()
                    // Unlike the first branch, a missing plan here throws instead of showing an
                    // error message.
                    var plan = plans.first { it.tagName == selectedPlanTag }
                    var detail = ProductRequest()
                    detail.productId = plan.googlePlayId
                    detail.productType = "subs"
                    builder.add(detail.build())
                    var productDetailsParamsList = WrapperHolder(9, false)
                    builder.frozen = true
                    var modifiedList = builder.contents as Array<Any?>
                    productDetailsParamsList.setProducts(ListFactory.fromArray(builder.size, modifiedList))
                    var flowParams = productDetailsParamsList.createBuilder()
                    showLoading()
                    billingClient.queryProducts(flowParams, PlansBillingCallback(this, 3))
                }
            } else if (subscription?.status == "SUBSCRIPTION_STATE_ACTIVE") {
                if (subscription?.googlePlayToken != null && !subscription?.googlePlayToken.isNullOrEmpty()) {
                    var builder = ListFactory.builder()
                    var plan = plans.first { it.tagName == selectedPlanTag }
                    var detail = ProductRequest()
                    detail.productId = plan.googlePlayId
                    detail.productType = "subs"
                    builder.add(detail.build())
                    var productDetailsParamsList = WrapperHolder(9, false)
                    builder.frozen = true
                    var modifiedList = builder.contents as Array<Any?>
                    productDetailsParamsList.setProducts(ListFactory.fromArray(builder.size, modifiedList))
                    var flowParams = productDetailsParamsList.createBuilder()
                    showLoading()
                    billingClient.queryProducts(flowParams, PlansBillingCallback(this, 4))
                }
            }
        }
    }

    /**
     * With an active subscription other than "1_day", the submit button is hidden for the 1 month
     * plan whatever currentPlanTag is; the highlight is then moved to the 1 month card and the
     * other three are reset.
     */
    override fun oneMonthClick(view: View) {
        if (subscription != null && subscription?.plan?.tagName != "1_day" &&
            subscription?.status == "SUBSCRIPTION_STATE_ACTIVE"
        ) {
            dataBinding.textViewSubscribe.setVisibility(View.INVISIBLE)
        } else if (subscription != null && subscription?.plan?.tagName != "1_day" &&
            subscription?.status == "SUBSCRIPTION_STATE_ACTIVE" &&
            currentPlanTag == "1_month") {
            dataBinding.textViewSubscribe.setVisibility(View.INVISIBLE)
        }
        selectedPlanTag = "1_month"
        dataBinding.textView1_year.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView3_months.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView6_months.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView1_month.setBackground(getDrawable(R.drawable.selecetd_shadow_plan))
    }

    /**
     * Submit shows with the submit text only when the held plan is 1 month and hides when it is
     * already 3 months; for any other held plan the button keeps its previous state, e.g. held
     * "1_year" leaves it as the last tap set it.
     */
    override fun threeMonthsClick(view: View) {
        if (subscription != null && subscription?.status == "SUBSCRIPTION_STATE_ACTIVE" &&
            subscription?.plan?.tagName != "1_day" &&
            currentPlanTag == "1_month") {
            dataBinding.textViewSubscribe.setVisibility(View.VISIBLE)
            dataBinding.textViewSubscribe.setText(resources.getString(R.string.submit))
        } else if (subscription != null && subscription?.status == "SUBSCRIPTION_STATE_ACTIVE" &&
            subscription?.plan?.tagName != "1_day" &&
            currentPlanTag == "3_months") {
            dataBinding.textViewSubscribe.setVisibility(View.INVISIBLE)
        }

        selectedPlanTag = "3_months"
        dataBinding.textView1_year.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView1_month.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView6_months.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView3_months.setBackground(getDrawable(R.drawable.selecetd_shadow_plan))
    }


    /**
     * Submit shows when the held plan is shorter (1 or 3 months) and hides when it is already 6
     * months; other cases leave it unchanged.
     */
    override fun sixMonthsClick(view: View) {
        if (subscription != null && subscription?.status == "SUBSCRIPTION_STATE_ACTIVE" &&
            subscription?.plan?.tagName != "1_day" &&
            (currentPlanTag == "1_month" || currentPlanTag == "3_months")) {
            dataBinding.textViewSubscribe.setVisibility(View.VISIBLE)
            dataBinding.textViewSubscribe.setText(resources.getString(R.string.submit))
        } else if (subscription != null && subscription?.status == "SUBSCRIPTION_STATE_ACTIVE" &&
            subscription?.plan?.tagName != "1_day" &&
            currentPlanTag == "6_months") {
            dataBinding.textViewSubscribe.setVisibility(View.INVISIBLE)
        }

        selectedPlanTag = "6_months"
        dataBinding.textView1_year.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView1_month.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView3_months.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView6_months.setBackground(getDrawable(R.drawable.selecetd_shadow_plan))
    }

    /**
     * Submit shows when the held plan is any shorter one, e.g. currentPlanTag "3_months" makes it
     * visible with the submit text, and hides when "1_year" is already held.
     */
    override fun oneYearClick(view: View) {
        if (subscription != null && subscription?.status == "SUBSCRIPTION_STATE_ACTIVE" &&
            subscription?.plan?.tagName != "1_day" &&
            (currentPlanTag == "1_month" || currentPlanTag == "6_months" || currentPlanTag == "3_months")) {
            dataBinding.textViewSubscribe.setVisibility(View.VISIBLE)
            dataBinding.textViewSubscribe.setText(resources.getString(R.string.submit))
        } else if (subscription != null && subscription?.status == "SUBSCRIPTION_STATE_ACTIVE" &&
            subscription?.plan?.tagName != "1_day" &&
            currentPlanTag == "1_year") {
            dataBinding.textViewSubscribe.setVisibility(View.INVISIBLE)
        }

        selectedPlanTag = "1_year"

        dataBinding.textView1_month.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView3_months.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView6_months.setBackground(getDrawable(R.drawable.corners_background))
        dataBinding.textView1_year.setBackground(getDrawable(R.drawable.selecetd_shadow_plan))
    }


    /**
     * Each product is checked against the selected plan's googlePlayId; runOnUiThread runs the
     * launcher at once on the main thread or posts it there otherwise, so results can arrive on
     * any thread.
     */
    fun applyProductDetails(list: List<ProductInfo>) {
        for (detail in list) {
            // The lookup repeats for each product and throws if no plan has the selected tag, even
            // for an empty-tag mismatch.
            val plan1 = plans.first { it.tagName?.equals(selectedPlanTag) ?: false }
            if (detail.productId == plan1.googlePlayId) {
                runOnUiThread(PlanPurchaseLauncher(this, detail, plan1, 0))
            }
        }
    }

    /**
     * Only sets the highlight for the given tag and clears none of the others; an unknown tag
     * changes nothing.
     */
    fun updatePlanBackground(tag: String) {
        when (tag) {
            "1_month" -> dataBinding.textView1_month.setBackground(getDrawable(R.drawable.selecetd_shadow_plan))
            "3_months" -> dataBinding.textView3_months.setBackground(getDrawable(R.drawable.selecetd_shadow_plan))
            "6_months" -> dataBinding.textView6_months.setBackground(getDrawable(R.drawable.selecetd_shadow_plan))
            "1_year" -> dataBinding.textView1_year.setBackground(getDrawable(R.drawable.selecetd_shadow_plan))
        }
    }

    /**
     * Exposes the host's handler so code outside this class can schedule retries on it, such as
     * the Play connection retries counted by connectionRetries.
     */
    fun retryHandler(): Handler = handler

    fun showToast(messageId: Int) = showMessage(messageId)

    /**
     * The companion adds no members of its own; everything comes from PlansCompanion.
     */
    companion object : PlansCompanion {
    }
}
