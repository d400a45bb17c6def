/*
 * Exposes plan-screen state and forwards four plan-duration clicks to the view, passing the
 * clicked View along. UiData holds the plan list and current subscription in LiveData, starting
 * with no plans and no subscription. A query string is kept in a state flow that starts empty.
 */
package one.store.games.ui.plans

import android.view.View

import androidx.lifecycle.MutableLiveData

import account.GetSubscriptionUseCase
import account.PurchaseUseCase

import billing.GetPlansUseCase

import base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import one.store.games.data.remote.api.dto.Plan
import one.store.games.data.remote.api.dto.SubscriptionExtended

import plansview.PlansView

class PlansViewModel(
    private val getPlansUseCase: GetPlansUseCase,
    private val getSubscriptionUseCase: GetSubscriptionUseCase,
    private val purchaseUseCase: PurchaseUseCase
) : BaseViewModel<PlansView>() {

    /**
     * The fields are var, so changing a held UiData in place does not notify LiveData observers;
     * only setting a new value does.
     */
    data class UiData(
        var plans: List<Plan> = emptyList(),
        var currentSubscription: SubscriptionExtended? = null
    )

    var query = MutableStateFlow("")
    var uiData = MutableLiveData(UiData())

    fun onOneMonthClick(view: View) {
        getView()?.oneMonthClick(view)
    }

    fun onThreeMonthsClick(view: View) {
        getView()?.threeMonthsClick(view)
    }

    fun onSixMonthsClick(view: View) {
        getView()?.sixMonthsClick(view)
    }

    fun onOneYearClick(view: View) {
        getView()?.oneYearClick(view)
    }

    companion object

}
