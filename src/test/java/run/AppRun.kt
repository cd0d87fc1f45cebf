package run

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import app.core.AppPreferences
import com.fenleno.coding.education.activities.StartActivity
import com.selnodex.ui.SelnodexPaywallView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import testing.TestContent

/**
 * Runs the app under Robolectric, its host, from its launcher with the content server's stand-in
 * running: a first session, then a later one, following each screen the app opens. What each
 * screen shows is saved under target/run/ (a PNG, and the view tree as text).
 * Start: mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    private val out = File("target/run").apply { mkdirs() }
    private var shot = 0

    @Test
    fun run() {
        val content = TestContent()
        try {
            follow(Robolectric.buildActivity(StartActivity::class.java).setup().get())
            AppPreferences(RuntimeEnvironment.getApplication()).markNotFirstSession()
            follow(Robolectric.buildActivity(StartActivity::class.java).setup().get())
        } finally {
            content.stop()
        }
    }

    /** Saves this screen, then each screen the app opens from it, until it opens no other. */
    private fun follow(first: Activity) {
        var activity = first
        while (true) {
            settle()
            save(activity.javaClass.simpleName, activity.window.decorView)
            // The paywall is a window over its screen: saved too, then left by its Close, as a user does.
            (Shadow.extract(activity.windowManager) as ShadowWindowManagerImpl).views.filterIsInstance<SelnodexPaywallView>().forEach { paywall ->
                save("${activity.javaClass.simpleName}-paywall", paywall)
                paywall.descendants.first { it is TextView && it.text == "Close" }.performClick()
                settle()
            }
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
            val controller = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).create()
            // A screen that finishes while it is created goes no further, as on a device.
            if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
            activity = controller.get()
        }
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(25)
        }
    }

    private fun save(screen: String, root: View) {
        val name = "%02d-%s".format(++shot, screen)
        File(out, "$name.txt").writeText(tree(root, ""))
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Saved ${out.path}/$name")
    }

    private fun tree(view: View, indent: String): String {
        if (view.visibility != View.VISIBLE) return ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        val id = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()?.let { " #$it" } ?: ""
        val line = "$indent${view.javaClass.simpleName}$id$text ${view.width}x${view.height}\n"
        return line + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { tree(g.getChildAt(it), "$indent  ") } } ?: "")
    }
}
