/*
 * Routes each emitted value through one branch chosen by kind and casts source and target to
 * whatever that branch needs, so a wrong pairing of kind and objects throws ClassCastException.
 * Some branches act on the fragment or game launcher, and some wrap a call with error handling.
 * Others reshape the value and forward it to source as a FlowCollector, and the rest treat values
 * as subscriber counts.
 */
package app.games.callbacks

import logging.ErrorReporter
import logging.Logger
import android.app.Activity
import android.os.Build
import android.view.InputDevice
import app.welravo.FindSelectedCoreCoroutine
import app.welravo.model.CoreState
import app.flows.InputDeviceState
import app.ui2.BaseBindingFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.withContext
import one.store.games.data.remote.api.dto.Game
import one.store.games.R
import one.store.games.ui.games.mobile.feature.games.GamesFragment
import one.store.games.ui.games.shared.library.CoreUpdateWork

/**
 * Flow collector whose behaviour is selected by [kind].
 */
class SwitchingFlowCollector(
    val source: Any?,
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {

    // Sends START once, on the first positive subscriber count.
    suspend fun onSubscriptionCount(count: Int) {
        if (count > 0) {
            // The shared BooleanRef is set before START is emitted, so a later positive count
            // sends nothing more; counts of zero or below are ignored.
            val started = source as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only true triggers an update, using the game's isFavourite flag; false, or no
                // attached GamesFragment, does nothing.
                if (value as Boolean) {
                    val gamesFragment = (source as GameDetailViewModel).fragment() as GamesFragment?
                    if (gamesFragment != null) {
                        gamesFragment.updateFavourite((target as Game).isFavourite)
                    }
                }
            }
            1 -> {
                val item = value as games.Item?
                val vm = source as GameDetailViewModel
                // A null item shows the generic error through the fragment, if one is present, and
                // logs under the GamesViewModel tag.
                if (item != null) {
                    val activity = target as Activity
                    vm.gameLauncher.launch(activity, item, util.DeviceUtils.isTv(activity.applicationContext))
                } else {
                    val fragment = vm.fragment() as GamesFragment?
                    if (fragment != null) {
                        (fragment as BaseBindingFragment<*>).notifyActivityWithCode(R.string.something_went_wrong)
                    }
                    Logger.tag("GamesViewModel")
                    ErrorReporter.log()
                }
            }
            4 -> {
                // source handles the value and target receives any throwable it raises, which is
                // then not rethrown.
                try {
                    (source as suspend (Any?) -> Any?)(value)
                } catch (e: Throwable) {
                    (target as suspend (Throwable) -> Any?)(e)
                }
            }
            5 -> {
                val connected = value as Boolean
                (source as FlowCollector<Any?>).emit(InputDeviceState(target as InputDevice, connected))
            }
            6 -> {
                val state = value as CoreState
                val selection = (target as CoreUpdateWork).coresSelection
                val collector = source as FlowCollector<Any?>
                // The selected core is found on the IO dispatcher and then emitted in the caller's
                // context.
                collector.emit(withContext(Dispatchers.IO, FindSelectedCoreCoroutine(selection, state, null) as suspend CoroutineScope.() -> Any?))
            }
            9 -> {
                val set = value as Set<String>
                val names = target as Array<String>
                // Keeps each name in target that the incoming set contains, so names [a, b] and
                // set {b, c} give {b}.
                val matched = buildSet {
                    for (name in names) {
                        for (changed in set) {
                            if (name == changed) {
                                add(name)
                            }
                        }
                    }
                }
                val nonEmpty = if (matched.isEmpty()) null else matched
                // An empty match is dropped, so source receives only non-empty sets.
                if (nonEmpty != null) {
                    (source as FlowCollector<Any?>).emit(nonEmpty)
                }
            }
            10 -> {
                try {
                    (source as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (target as Ref.ObjectRef<Throwable?>).element = e
                    // The throwable from source's emit is stored in target and then rethrown, so
                    // collection still fails.
                    throw e
                }
            }
            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}
