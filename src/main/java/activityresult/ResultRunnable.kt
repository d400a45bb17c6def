/*
 * Defers one of four deliveries into a Runnable: the integer type picks how target and extra are
 * cast and where requestCode and extra go when run() executes. If type and the argument kinds
 * disagree, the casts throw ClassCastException at run time.
 */
package activityresult

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

internal class ResultRunnable(
    private val target: Any,
    private val requestCode: Int,
    private val type: Int,
    private val extra: Any?,
) : Runnable {
    /**
     * Fixes type at 3, so run() takes the else branch and the id travels in requestCode.
     */
    constructor(target: EventTarget, event: DownEvent, id: Int) :
            this(target, id, 3, event)

    override fun run() {
        when(type) {
            0 -> { // ResultDelegate
                val delegate = target as ResultDelegate<Any?>
                delegate.callback.dispatch(requestCode, extra)
            }
            1 -> { // ActivityResultRegistry
                val result = extra as ActivityResultContract.SynchronousResult<*>
                val registry = target as ActivityResultRegistry
                registry.dispatchResult(requestCode, result.value)
            }
            2 -> { // IntentSender.SendIntentException
                val registry = target as ActivityResultRegistry
                val e = extra as IntentSender.SendIntentException
                // Reports a failed IntentSender launch as a cancelled result whose Intent carries
                // the exception under the contract's extra key.
                val data = Intent().apply {
                    action = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                    putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                }
                registry.dispatchResult(
                    requestCode,
                    Activity.RESULT_CANCELED,
                    data
                )
            }
            else -> {
                val this_ = target as EventTarget
                val event = extra as DownEvent
                val id = requestCode
                // The last flag is true only when the dispatched id equals the target's own id.
                this_.listener.onEvent(
                    event.x, event.y, id, id == this_.id
                )
            }
        }
    }
}
