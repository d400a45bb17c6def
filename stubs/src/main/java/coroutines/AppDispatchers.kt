// The decompiled code's name for kotlinx.coroutines' Dispatchers: the member it reads, handing on.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
