/*
 * Loads billing plans by pairing the subscriptions and plans streams and handing each pair to
 * collectPlans. PlanLoadCoroutine exposes that load as a scope-taking suspend function.
 */
package app.plans.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun ListItemModel.loadPlans() {
    // combine emits only once both flows have produced a value, then re-pairs on each later
    // emission. flowOn puts loadPlanTags and both upstreams on IO.
    combine(
        useCases.subscriptions(),
        gateway.plans(),
    ) { subscriptions, plans -> subscriptions to plans }
        .onStart { loadPlanTags() }
        .flowOn(Dispatchers.IO)
        .collect { plans -> collectPlans(plans) }
}

/** The plans' load, as the coroutine that PlanActivityAction launches in the view model's scope. */
class PlanLoadCoroutine(private val viewModel: ListItemModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPlans()
}
