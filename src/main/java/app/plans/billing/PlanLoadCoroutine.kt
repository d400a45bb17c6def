package app.plans.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun ListItemModel.loadPlans() {
    combine(
        useCases.subscriptions(),
        gateway.plans(),
    ) { subscriptions, plans -> subscriptions to plans }
        .onStart { loadPlanTags() }
        .flowOn(Dispatchers.IO)
        .collect { plans -> collectPlans(plans) }
}
