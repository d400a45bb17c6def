/*
 * Asks the view model's auth use cases to ensure a login for the given Android context, suspending
 * until that call returns.
 */
package tvhome

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class TvHomeContextWorker(
    private val viewModel: TvHomeViewModel,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.authUseCases.ensureLoggedIn(context)
    }
}
