/*
 * Flow that collects its upstream through a FlowTransformCollector, so each value is transformed
 * before it reaches the caller's collector.
 */
package app.game.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InputFlow(
    private val code: Int,
    private val upstream: Flow<Any?>,
    private val transform: Any?,
    private val action: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Code 0 picks the long-press branch. Any other code builds the collector with code 3,
        // which FlowTransformCollector handles in its storage branch.
        when (code) {
            0 -> upstream.collect(
                FlowTransformCollector(
                    0,
                    collector,
                    transform,
                    action
                )
            )

            else -> {
                upstream.collect(
                    FlowTransformCollector(
                        3,
                        collector,
                        transform,
                        action
                    )
                )
            }
        }
    }
}
