package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle as repeatWhile

/** Runs [block] each time the fragment's view lifecycle reaches [state], cancelling it when it falls below. */
fun Fragment.launchOnViewLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatWhile(state, block) }

/** Runs [block] each time the fragment's view lifecycle reaches [state] (same as [launchOnViewLifecycle]). */
fun Fragment.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    launchOnViewLifecycle(state, block)
