package app.plans.billing

import Z6.L_2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun ListItemModel.loadPlans() {
    combine(
        useCases.subscriptions(),
        gateway.plans(),
    ) { subscriptions, plans -> subscriptions to plans }
        .onStart { loadPlanTags() }
        .flowOn(L_2.b)
        .collect { plans -> collectPlans(plans) }
}
