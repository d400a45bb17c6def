package app.game.coroutines

import flow.ComparingCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InputFlow(
    private val code: Int,
    private val upstream: Flow<Any?>,
    private val transform: Any?,
    private val action: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (code) {
            0 -> upstream.collect(
                FlowTransformCollector(
                    0,
                    collector,
                    transform,
                    action
                )
            )

            1 -> {
                val subscriptionState = Ref.ObjectRef<Any?>()
                subscriptionState.element = transform
                collector.emit(transform)

                upstream.collect(
                    ComparingCollector(
                        subscriptionState,
                        action,
                        collector,
                        2
                    )
                )
            }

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
