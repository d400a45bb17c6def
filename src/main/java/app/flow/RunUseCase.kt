/*
 * Runs the holder's use case with the fixed params and returns its result unchanged.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import app.usecase.RunParams

class RunUseCase(
    private val holder: UseCaseHolder,
    private val params: RunParams
) {
    suspend fun run(scope: CoroutineScope): Any? {
        val useCase = holder.useCase
        return useCase.run(params)
    }
}
