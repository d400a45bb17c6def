/*
 * Collects the owner repository's observed state through a LoginFlowJob and passes each result to
 * a SignInCallback bound to the owner.
 */
package tvsignin

import callback.SignInCallback
import flow.StateTransform
import loginflow.LoginFlowJob

class TvStateCollector(private val owner: SignInViewModel) {

    suspend fun collect() {
        LoginFlowJob(
            owner.repository.observeState(),
            5,
            StateTransform(owner, null, 6),
        ).collect(SignInCallback(owner, 13))
    }
}
