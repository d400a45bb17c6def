package app.game.coroutines

import app.storage.BaseStorageFile
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import one.store.games.ui.games.mobile.feature.game.GameActivity
import app.storage.StorageProvider
import storage.StorageRequest

internal class FlowTransformCollector(
    val code: Int,
    val upstream: FlowCollector<Any?>,
    val owner: Any?,
    val actionTaker: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (code) {
            0 -> {
                val result = GameDialogs.showDialogAndAwait(
                    owner as GameActivity,
                    R.string.save_storex,
                    actionTaker as Flow<Boolean>
                )
                upstream.emit(result)
            }

            1 -> {
                val led = (owner as DistinctFlowImpl<Any?>)
                val state = (actionTaker as Ref.ObjectRef<Any?>)

                //compare that value changed
                val transformed = led.keySelector(value)
                val previous = state.element
                if (previous === NULL || !led.areEquivalent(previous, transformed)) {
                    state.element = transformed
                    upstream.emit(value)
                }

            }

            2 -> {
                withContextUndispatched(
                    upstream as CoroutineContext,
                    value,
                    owner as Any,
                    actionTaker as suspend (Any?) -> Unit
                )
            }

            else -> {
                val request = value as StorageRequest
                val provider = actionTaker as StorageProvider
                owner as BaseStorageFile
                runCatching {
                    provider.createStorageFile(request)
                }.getOrNull()?.let {
                    upstream.emit(it)
                }
            }
        }

    }
}
