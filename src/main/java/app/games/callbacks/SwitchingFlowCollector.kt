package app.games.callbacks

import H0.K_2
import H0.N0_2
import H0.X0_2
import H0.X_2
import H0.e_2
import H0.g1_2
import H0.i0_2
import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.InputDevice
import app.welravo.FindSelectedCoreCoroutine
import app.cores.state.CoreState
import app.flows.InputDeviceState
import app.games.model.GameEntry
import app.lists.ListConverter
import app.paint.PaintSet
import app.ui2.BaseBindingFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.withContext
import one.store.games.data.remote.api.dto.Game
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
                if (value as Boolean) {
                    val gamesFragment = (source as GameDetailViewModel).fragment() as GamesFragment?
                    if (gamesFragment != null) {
                        gamesFragment.updateFavourite((target as Game).isFavourite)
                    }
                }
            }
            1 -> {
                val item = value as GameEntry?
                val vm = source as GameDetailViewModel
                if (item != null) {
                    val activity = target as Activity
                    o0.a.q(vm.dialogs, activity, item, com.bumptech.glide.e_2.A(activity.applicationContext))
                } else {
                    val fragment = vm.fragment() as GamesFragment?
                    if (fragment != null) {
                        (fragment as BaseBindingFragment).notifyActivityWithCode(2132017911)
                    }
                    I9.b_2.a.h("GamesViewModel")
                    I9.a.d()
                }
            }
            2 -> {
                val event = value as K_2
                N0_2.b(source as N0_2, target as X_2, event)
            }
            3 -> {
                val event = value as i0_2
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val pager = source as e_2
                withContext(pager.a_2, g1_2(event, pager, target as X0_2, null))
            }
            4 -> {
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
                collector.emit(withContext(Dispatchers.IO, FindSelectedCoreCoroutine(selection, state, null)))
            }
            7 -> {
                val list = value as List<*>
                val collector = source as FlowCollector<Any?>
                val result = ListConverter.convert(target as ListConverter, list)
                collector.emit(result)
            }
            8 -> {
                val entry = value as GameEntry
                val collector = source as FlowCollector<Any?>
                collector.emit(PaintSet.resolve(target as PaintSet, entry))
            }
            9 -> {
                val set = value as Set<String>
                val names = target as Array<String>
                val matched = buildSet {
                    for (name in names) {
                        for (changed in set) {
                            if (X6.r_2.A(name, changed)) {
                                add(name)
                            }
                        }
                    }
                }
                val nonEmpty = if (matched.isEmpty()) null else matched
                if (nonEmpty != null) {
                    (source as FlowCollector<Any?>).emit(nonEmpty)
                }
            }
            10 -> {
                try {
                    (source as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (target as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}
