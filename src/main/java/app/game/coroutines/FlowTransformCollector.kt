/*
 * Collector whose code picks how each value is handled before it goes downstream. Code 0 waits for
 * a long press and forwards the result. Any other code turns a StorageRequest into a storage file.
 * InputFlow wraps its caller's collector in one of these.
 */
package app.game.coroutines

import app.storage.BaseStorageFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.R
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
                // The incoming value is not used here. owner must be a GameActivity and
                // actionTaker a Flow<Boolean>, or the casts throw.
                val result = GameUiHelper.awaitLongPress(
                    owner as GameActivity,
                    R.drawable.ic_menu,
                    actionTaker as Flow<Boolean>
                )
                upstream.emit(result)
            }

            else -> {
                val request = value as StorageRequest
                val provider = actionTaker as StorageProvider
                owner as BaseStorageFile
                // If createStorageFile throws or returns null, nothing is emitted, so that value
                // is dropped and the flow keeps running.
                runCatching {
                    provider.createStorageFile(request)
                }.getOrNull()?.let {
                    upstream.emit(it)
                }
            }
        }

    }
}
