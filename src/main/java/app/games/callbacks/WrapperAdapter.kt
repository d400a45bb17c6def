/*
 * Wraps a single object and implements many unrelated callback interfaces, most of them by casting
 * that object to the type the method needs. An instance therefore works only through the methods
 * that match what it was built with. The secondary constructors pick the wrapped object, which can
 * be a collection, a byte buffer, a connection pool, a context or system service, a frozen
 * registry map, a database helper, a copied bundle or an atomic int-array state. Bundle-backed
 * instances serve the notification readers, where getParam resolves keys and the typed getters and
 * getLocalizedBody build on it. Other groups forward recycler changes, resume coroutines from
 * network responses, route D-pad keys and post log events.
 */
package app.games.callbacks

import actionbar.ToolbarActionBar
import analytics.ConnectorImpl

import android.content.Context
import android.content.res.Resources
import android.graphics.Path
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.room.g0_2
import androidx.work.impl.WorkDatabase

import animation.TrimPathContent
import app.carousel.OnPositionChangedListener
import cache.KeyUpdater

import com.google.android.material.card.MaterialCardView

import concurrent.TaskRunner
import connection.ConnectionPool
import crash.AppExceptionLogger
import databinding.FragmentHomeBinding
import db.OpenHelper
import driver.OpenHelperConnection
import emoji.MetadataLoader
import emoji.NamedThreadFactory
import flow.AtomicState
import flow.States
import graphics.PathUtils
import home.HomeFragmentTask

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.HashMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation

import listeners.ItemListener
import loading.LoadCallback
import logging.LogTree
import logging.Logs
import measurement.EventLogger
import measurement.LogEventTask
import measurement.MeasurementRuntime
import measurement.MeasurementService
import menu.MenuCallback
import menu.MenuModel
import network.ApiCall
import network.ApiResponse
import network.ExecutorTask
import network.HttpException
import network.Invocation
import network.ResponseCallback

import one.store.games.R
import one.store.games.ui.games.mobile.feature.games.GamesFragment
import one.store.games.ui.home.HomeFragment
import one.store.games.ui.plans.PlansActivity

import org.json.JSONArray
import org.json.JSONException

import pipeline.Stage
import plans.PlansActivityTask
import presenter.PresenterCallback
import recycler.BoundsCallback
import recycler.ItemLayoutParams
import recycler.LayoutManager
import recycler.RecyclerAdapter
import recycler.UpdateCallback
import registry.RegistryBuilder
import sqlite.Connection
import sqlite.ConnectionOpener
import views.ViewTask

class WrapperAdapter(@JvmField val wrapped: Any?) : OnPositionChangedListener,
    ResponseCallback,
    EventLogger, UpdateCallback, BoundsCallback, ConnectionOpener, AppExceptionLogger, KeyUpdater,
    androidx.leanback.widget.z_2, ItemListener, MenuCallback,
    MetadataLoader, PresenterCallback {

    /**
     * The kind code selects the wrapped object, and marker plays no part in that choice.
     */
    constructor(kind: Int, marker: Boolean) : this(
        when (kind) {
            6 -> ConcurrentHashMap<Any, Any>().also { AtomicInteger(0) }
            // The 4-byte buffer holds exactly one Int, which is what update writes into it.
            13 -> ByteBuffer.allocate(4)
            22 -> ConnectionPool(TaskRunner.shared, TimeUnit.MINUTES)
            else -> ArrayList<Any>()
        },
    )

    constructor(context: Context, kind: Int) : this(
        if (kind == 19) {
            context.applicationContext
        } else {
            context.getSystemService("connectivity") as ConnectivityManager
        },
    )

    /**
     * Copying into a new HashMap means later changes to the builder do not show through, and the
     * unmodifiable view blocks writes made through this wrapper.
     */
    constructor(builder: RegistryBuilder) : this(Collections.unmodifiableMap(HashMap(builder.items)))

    constructor(openHelper: OpenHelper) : this(openHelper as Any)

    constructor(workDatabase: WorkDatabase) : this(workDatabase as Any)

    /**
     * Wraps a copy of the bundle, so later removals or additions on the caller's bundle do not
     * change the params these readers see.
     */
    constructor(bundle: Bundle) : this(Bundle(bundle) as Any)

    /**
     * Starts with one zeroed counter per slot, and incrementVersions later bumps these counters.
     */
    constructor(size: Int) : this(States.create(IntArray(size)))

    /**
     * Adds one to the counter of each listed index, using a copy-then-compare-and-set loop so
     * concurrent callers never lose an increment. For example, counts [0, 2, 5] with tableIds {1}
     * become [0, 3, 5].
     */
    fun incrementVersions(tableIds: Set<Int>) {
        // An empty set would change nothing, so the method returns before allocating a copy.
        if (tableIds.isEmpty()) {
            return
        }
        do {
            val state = wrapped as AtomicState
            val current = state.value
            val counts = current as IntArray
            // A fresh array is built because the array inside the state must not be changed in
            // place, since other readers may hold it.
            val updated = IntArray(counts.size)
            for (i in counts.indices) {
                updated[i] = if (tableIds.contains(i)) counts[i] + 1 else counts[i]
            }
        } while (!state.compareAndSet(current, updated))
    }

    fun notifyDelegate() {
        (wrapped as Stage).next.update()
    }

    /**
     * Retries the connection through a counter stored on the activity. Each pass uses up one retry
     * and schedules task 7 one second later, and once the retries reach zero the activity gives up
     * and closes.
     */
    fun retryPlayConnection() {
        val logs = Logs.tree
        logs.tag("startPlayConnection")
        LogTree.debug()
        val activity = wrapped as PlansActivity
        var retries = activity.connectionRetries
        // With 3 retries left, the count drops to 2 and task 7 is posted for 1000 ms later; at 0
        // the else branch runs instead.
        if (retries > 0) {
            retries--
            activity.connectionRetries = retries
            activity.retryHandler().postDelayed(PlansActivityTask(activity, 7), 1000L)
        } else {
            // When out of retries, the loading indicator is hidden and the message is shown before
            // finish, so the user sees why the screen closes.
            activity.hideLoading()
            activity.showMessage(2132017912)
            activity.finish()
            logs.tag("PlansActivity")
            LogTree.info()
        }
    }

    /**
     * Returns a copy of the params keeping only the analytics keys and "from".
     */
    fun getAnalyticsExtras(): Bundle {
        // The copy is edited while the loop walks the original's key set, so removals never
        // disturb the iteration.
        val bundle = wrapped as Bundle
        val extras = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                extras.remove(key)
            }
        }
        return extras
    }

    /**
     * Picks the view that should receive keyboard focus and, if its window has focus, posts
     * ViewTask 1 to it. A null wrapped view does nothing.
     */
    fun showKeyboard() {
        val view = wrapped as View? ?: return
        val target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        // If nothing in the hierarchy is focused, the window's content view is used as the target.
        val focused: View? = target ?: view.rootView.findViewById(android.R.id.content)
        // Posting only when the window has focus avoids acting on a window that is not in front.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(ViewTask(focused, 1))
        }
    }

    /**
     * The file name is ignored, and every call wraps the helper's writable database.
     */
    override fun open(fileName: String): Connection =
        OpenHelperConnection((wrapped as OpenHelper).writableDatabase)

    /**
     * These recycler callbacks forward list-diff results unchanged to the adapter's observers so
     * the matching item animations run.
     */
    override fun onInserted(position: Int, count: Int) {
        (wrapped as RecyclerAdapter).observable.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        (wrapped as RecyclerAdapter).observable.notifyItemRangeRemoved(position, count)
    }

    /**
     * The 10 ms delay lets the current layout pass finish before the position task runs on the
     * fragment's view.
     */
    override fun onPositionChanged(position: Int) {
        val fragment = wrapped as GamesFragment
        fragment.requireView().postDelayed(
            GamesFragmentPositionTask(fragment, position, 1),
            10L,
        )
    }

    /**
     * Returns true when the key is consumed and null to leave it to default handling. Only
     * key-down events are handled, since Android's ACTION_DOWN is 0, so every key-up gets null.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean? {
        if (event == null || event.action != 0) return null
        val fragment = wrapped as HomeFragment
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                return when {
                    // Если фокус находится внутри контента
                    (fragment.binding as FragmentHomeBinding).carouselList.focusedChild != null -> {
                        fragment.requireView().post(HomeFragmentTask(fragment, 4))
                        true // Значит обработали событие
                    }

                    // When focus is returning from outside, the carousel scrolls to the current
                    // item and its card asks for focus.
                    fragment.returnFocusRight -> {
                        (fragment.binding as FragmentHomeBinding).carouselList.scrollToPosition(fragment.currentPosition)
                        val holder =
                            (fragment.binding as FragmentHomeBinding).carouselList
                                .findViewHolderForAdapterPosition(fragment.currentPosition)
                        // The holder is null when that item is not laid out yet; the card then
                        // gets no focus request, but the key still counts as handled.
                        holder?.let { currentViewHolder ->
                            val imageView =
                                currentViewHolder.itemView?.findViewById<MaterialCardView>(R.id.carousel_current_item)
                            imageView?.requestFocus()
                        }
                        true
                    }

                    else -> null
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                return when {
                    (fragment.binding as FragmentHomeBinding).carouselList.focusedChild != null -> {
                        fragment.requireView().post(HomeFragmentTask(fragment, 0))
                        true
                    }

                    fragment.returnFocusLeft -> {
                        (fragment.binding as FragmentHomeBinding).carouselList.scrollToPosition(fragment.currentPosition)
                        val holder =
                            (fragment.binding as FragmentHomeBinding).carouselList
                                .findViewHolderForAdapterPosition(fragment.currentPosition)
                        holder?.let { currentViewHolder ->
                            val imageView =
                                currentViewHolder.itemView?.findViewById<MaterialCardView>(R.id.carousel_current_item)
                            imageView?.requestFocus()
                        }
                        true
                    }

                    else -> null
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up only restores carousel focus when focus is due to come back from either side;
                // otherwise it falls through with null.
                if (fragment.returnFocusLeft || fragment.returnFocusRight) {
                    (fragment.binding as FragmentHomeBinding).carouselList.scrollToPosition(fragment.currentPosition)
                    val holder =
                        (fragment.binding as FragmentHomeBinding).carouselList
                            .findViewHolderForAdapterPosition(fragment.currentPosition)
                    holder?.let { currentViewHolder ->
                        val imageView =
                            currentViewHolder.itemView?.findViewById<MaterialCardView>(R.id.carousel_current_item)
                        imageView?.requestFocus()
                    }
                    return true
                }
                null
            }

            else -> null
        }
    }

    /**
     * Runs the load on a single named worker thread that ends after 15 s idle. ExecutorTask 4 gets
     * this wrapper, the callback and the executor so that it can work with all three.
     */
    override fun load(callback: LoadCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // With zero core threads and an unbounded queue, extra tasks wait in the queue instead of
        // starting more threads.
        val executor = ThreadPoolExecutor(
            0, // We want at most one thread
            1,
            15L, // Threads will last for 15s
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            threadFactory,
        )
        executor.allowCoreThreadTimeOut(true)
        executor.execute(ExecutorTask(this, callback, executor, 4))
    }

    /**
     * Feeds the key bytes and then the Int as 4 big-endian bytes into the digest. A null value
     * leaves the digest untouched; for example, 1 adds 00 00 00 01.
     */
    override fun update(bs: ByteArray, any: Any?, digest: MessageDigest) {
        val temp: Int = any as Int? ?: return
        digest.update(bs)
        val buffer = wrapped as ByteBuffer
        // The buffer is shared across calls, so the lock keeps one caller from overwriting it
        // while another reads it.
        synchronized(buffer) {
            // Rewinding to 0 lets putInt fill the same 4 bytes each time instead of overflowing
            // after the first write.
            buffer.position(0)
            digest.update(buffer.putInt(temp).array())
        }
    }

    override fun onMoved(position: Int, itemCount: Int) {
        (wrapped as RecyclerAdapter).observable.notifyItemMoved(position, itemCount)
    }

    override fun onChanged(oldPosition: Int, newPosition: Int, payload: Any?) {
        (wrapped as RecyclerAdapter).observable.notifyItemRangeChanged(oldPosition, newPosition, payload)
    }

    /**
     * Gives the usable bottom edge; for example, height 1000 with bottom padding 40 gives 960.
     */
    override fun getParentEnd(): Int {
        val manager = wrapped as LayoutManager
        return manager.height - manager.getPaddingBottom()
    }

    /**
     * Turns a finished network call into the outcome of the waiting coroutine. A successful
     * response with a body resumes with that body. A successful response with a null body fails
     * with an error naming the called service and method, and a failed status resumes with an
     * HttpException.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val continuation = wrapped as Continuation<Any?>
        if (response.raw.isSuccessful) {
            val body = response.body
            if (body == null) {
                val request = call.request()
                // The !! means the request must carry an Invocation tag; without one this path
                // throws instead of resuming.
                val invocation = Invocation::class.java.cast(request.tags[Invocation::class.java])!!
                continuation.resumeWith(
                    Result.failure(
                        KotlinNullPointerException(
                            "Response from " +
                                    invocation.service.name +
                                    '.' +
                                    invocation.method.name +
                                    " was null but response body type was declared as non-null",
                        ),
                    ),
                )
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun getChildStart(view: View): Int {
        // Start is measured outside the top margin, so decorations and margins count as part of
        // the child's extent.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return (wrapped as LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }

    /**
     * Transport failures are passed straight to the coroutine as its exception.
     */
    override fun onFailure(call: ApiCall, t: Throwable) {
        (wrapped as Continuation<Any?>).resumeWith(Result.failure(t))
    }

    /**
     * Applies every visible trim-path entry to the path, walking the list from last to first.
     * Start and end are percentages and become fractions, and the offset in degrees becomes a
     * fraction of a full turn. For example, start 25 gives 0.25 and offset 90 gives 0.25.
     */
    fun appendToPath(path: Path) {
        val contents = wrapped as ArrayList<*>
        for (i in contents.size - 1 downTo 0) {
            val content = contents[i] as TrimPathContent?
            if (content != null && !content.hidden) {
                PathUtils.applyTrimPath(
                    path,
                    content.start.floatValue() / 100.0f,
                    content.end.floatValue() / 100.0f,
                    content.offset.floatValue() / 360.0f,
                )
            }
        }
    }

    /**
     * Collecting the state never completes normally, hence the Nothing return type; this ends only
     * by cancellation or an exception.
     */
    suspend fun suspendAndRun(collector: g0_2): Nothing {
        (wrapped as AtomicState).collect(collector)
    }

    fun getBooleanParam(key: String): Boolean {
        val v1 = getParam(key)
        // The value counts as true for "1" or a case-insensitive "true"; a missing value is false.
        return "1" == v1 || java.lang.Boolean.parseBoolean(v1)
    }

    override fun getChildAt(position: Int): View? = (wrapped as LayoutManager).getChildAt(position)

    /**
     * Returning false leaves every menu item unhandled by this callback.
     */
    override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean = false

    override fun getParentStart(): Int = (wrapped as LayoutManager).getPaddingTop()

    override fun getChildEnd(view: View): Int {
        // The end edge adds the bottom margin, mirroring getChildStart.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return (wrapped as LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
    }

    /**
     * Parses a param as an Int; for example, "12" gives 12. A missing or empty value gives null
     * without logging, and "abc" logs a warning and also gives null.
     */
    fun getIntegerParam(key: String): Int? {
        val value = getParam(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return value!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripNotificationPrefix(key)}($value) into an int",
                )
            }
        }
        return null
    }

    /**
     * App exceptions are logged as event "_ae" with origin "clx", carrying the given bundle.
     */
    override fun logAppException(bundle: Bundle?) {
        (wrapped as ConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Returns a notification param's value parsed as a JSON array, or null if it is
     * missing or malformed.
     */
    fun getJsonArrayParam(key: String): JSONArray? {
        val value = getParam(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key ${stripNotificationPrefix(key)}: $value, falling" +
                            " back to default",
                )
            }
        }
        return null
    }

    /**
     * Returns a notification param's value, falling back to its localized string resource.
     */
    fun getLocalizedBody(resources: Resources, packageName: String?, key: String): String? {
        // A literal value always wins over the localized lookup.
        val body = getParam(key)
        if (!TextUtils.isEmpty(body)) {
            return body
        }
        // For a key such as "gcm.n.body", the resource name comes from "gcm.n.body_loc_key".
        val locKey = getParam("${key}_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // getIdentifier returns 0 when the named string does not exist in the given package, so 0
        // means not found.
        val resourceId: Int = resources.getIdentifier(locKey, "string", packageName)
        if (resourceId == 0) {
            Log.w(
                "NotificationParams",
                "${stripNotificationPrefix("${key}_loc_key")} resource not found: $key " +
                        "Default value will be used.",
            )
            return null
        }
        // Format arguments come from "<key>_loc_args" as a JSON array; a missing or malformed
        // array means the string is used unformatted.
        var locKeyArray = getJsonArrayParam("${key}_loc_args")
        val strings: Array<String?>? = if (locKeyArray == null) {
            null
        } else {
            val count = locKeyArray.length()
            val strings = arrayOfNulls<String>(count)
            for (i in 0 until count) {
                strings[i] = locKeyArray.optString(i)
            }
            strings
        }
        return if (strings == null) {
            resources.getString(resourceId)
        } else {
            try {
                // With the args ["5"] and a resource containing "%1$s", the result has 5 in place
                // of that placeholder; too few args throw, and the catch below turns that into
                // null.
                resources.getString(resourceId, *strings)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    "NotificationParams",
                    "Missing format argument for ${stripNotificationPrefix(key)}:" +
                            " ${strings.contentToString()} Default value will be used.", e,
                )
                null
            }
        }
    }

    /**
     * Keeps the window's panel callback in step with the toolbar menu. If the overflow is showing,
     * the panel is reported closed. Otherwise it is reported opened, but only when prepare agrees.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val actionBar = wrapped as ToolbarActionBar
        val overflowShowing = actionBar.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback: Window.Callback = actionBar.windowCallback
        if (overflowShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Looks up a notification param and falls back from the short "gcm.n." prefix to
     * "gcm.notification.". For example, "gcm.n.title" missing from the bundle resolves to
     * "gcm.notification.title" if that key is present.
     */
    fun getParam(key: String): String? {
        val bundle = wrapped as Bundle
        var userKey = key
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val fallbackKey = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            // If neither key exists, the original key is kept and getString returns null.
            if (bundle.containsKey(fallbackKey)) {
                userKey = fallbackKey
            }
        }
        return bundle.getString(userKey)
    }

    /**
     * Events are posted to the service's scheduler as LogEventTask 10. Without an app id the event
     * is dropped, with an error logged only when a runtime exists.
     */
    override fun logEvent(appId: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val service = wrapped as MeasurementService
        if (empty) {
            val runtime = service.runtime
            if (runtime != null) {
                val logger = runtime.logger
                // The logger must be initialized before its error log is used.
                MeasurementRuntime.checkInitialized(logger)
                logger.errorLog.log("_err", "AppId not known when logging event")
            }
            return
        }
        service.getScheduler().post(LogEventTask(this, appId, params, 10))
    }

    /**
     * Hides the soft keyboard for the wrapped view's window with flags 0; a null view does
     * nothing.
     */
    fun hideKeyboard() {
        val currentFocus = wrapped as View? ?: return
        val inputMethodManager =
            currentFocus
                .context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }

    companion object {
        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            // The flag counts as set when either spelling of the "e" key, short or long prefix,
            // holds exactly "1".
            val gcmParamString = "1" == bundle.getString("gcm.n.e")
            val fcmParamString =
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
            return gcmParamString || fcmParamString
        }

        /**
         * Strips the "gcm.n." prefix from the key if it is present.
         */
        @JvmStatic
        fun stripNotificationPrefix(key: String): String =
            if (key.startsWith("gcm.n.")) key.substring(6) else key
    }
}
