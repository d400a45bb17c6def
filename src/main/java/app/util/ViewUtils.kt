package app.util

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /** Takes the soft keyboard away from [view]'s window, on [handler]'s thread. */
    @JvmStatic
    fun hideKeyboard(view: View, handler: Handler) {
        handler.post {
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
