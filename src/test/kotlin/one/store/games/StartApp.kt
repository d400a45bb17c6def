package one.store.games

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

/**
 * The start command's host (README): Robolectric creates the Application from the manifest, the launcher
 * activity is resolved and launched as Android does, the main looper runs through the splash's timeline, and
 * each activity the app starts is launched in turn. Prints the activity on top and what its views show, and
 * writes a PNG of its window. Run with: mvn -q test -Dtest=StartApp
 * (-Dstart.seconds=N runs the looper N seconds, default 10; -Dstart.offline=true turns the network off;
 * -Dstart.tv=true makes the device a television).
 * It starts the backend replacement (stubs/backend) first, where the app's base URL setting points, and creates the
 * manifest's content providers as Android does (the startup initializers schedule their works); it prints those works.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Started before any activity exists, so the splash's first calls reach the backend
        // replacement.
        println("Backend replacement on ${BackendServer.start().baseUrl()}")
        val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()
        println("Application: ${app.javaClass.name}")
        if (System.getProperty("start.offline") == "true") {
            // With no active network info, connectivity checks see no network. This is set before
            // the providers and the launcher run, so startup sees it from the first check.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            println("Network: off")
        }
        if (System.getProperty("start.tv") == "true") {
            // "+" adds television to the current qualifiers instead of replacing them. It is set
            // before any activity inflates a layout.
            RuntimeEnvironment.setQualifiers("+television")
            app.asTelevision()
            println("Device: television")
        }
        startProviders(app)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if the manifest declares no launcher activity. If several match, the
        // first one is taken.
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        var top: Activity = launch(Intent(launcher).setClassName(app, info.name))
        val seconds = System.getProperty("start.seconds", "10").toLong()
        // Each step is 100 ms of looper time, so there are 10 steps per second. The default of 10
        // gives 100 steps. The 20 ms sleeps add about 2 s of wall time.
        repeat(seconds.toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // the backend answers on its own threads
            // Starts from the application context are checked before starts from the top activity.
            // At most one start is taken per step.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(top).nextStartedActivity
            if (next != null) top = launch(next)
        }
        for (work in listOf("SaveSyncWorkPeriodic", "CoreUpdateWork")) {
            // An empty list means nothing scheduled that unique work.
            val states = WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().map { it.state }
            println("Work $work: $states")
        }
        println("Activity on top: ${top.javaClass.name}${if (top.isFinishing) " (finishing)" else ""}")
        show(top.window.decorView, "  ")
        (top as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach {
            println("Dialog on top: ${it.tag} (${it.javaClass.name})")
            it.view?.let { view -> show(view, "  ") }
        }
        screenshot(top)
    }

    private fun launch(intent: Intent): Activity {
        println("Launching ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible. The previous top
        // activity is left as it was.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun show(view: View, indent: String) {
        // A hidden view's children are skipped with it.
        if (view.visibility != View.VISIBLE) return
        // Ids made at runtime have no resource entry, and getResourceEntryName throws for them.
        // Those views print without an id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView.rootView
        // The size is fixed in portrait whatever the qualifiers say. measure and layout must run
        // before draw, or the views have no size to draw into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshots.dir", "target/screenshots"), "start.png")
        out.parentFile.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window drawn to ${out.absolutePath}")
    }
}
