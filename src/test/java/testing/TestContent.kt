package testing

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadHelper
import contentserver.ContentServer
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The content server's stand-in on a free port, with the app's setting pointed at it. */
class TestContent {
    val data = Files.createTempDirectory("content")!!
    val server: ContentServer

    init {
        File("stubs/content").copyRecursively(data.toFile())
        server = ContentServer(0, data)
        System.setProperty("content.server.url", server.url())
    }

    /** Runs the app's download as it starts it and waits for the contents. */
    fun load(activity: Activity) {
        DownloadHelper.init(activity)
        awaitTrue { DownloadHelper.contentsLoaded.value == true }
    }

    fun stop() {
        server.stop()
        System.clearProperty("content.server.url")
    }
}

fun idle() {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
}

fun awaitTrue(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) idle()
    assertEquals(true, condition())
}

/** Observes this LiveData as a screen would and returns its value once the main thread is idle. */
fun <T> LiveData<T>.observed(): T? {
    observeForever { }
    idle()
    return value
}

/** Scrolls the row into view, lets the frames that lay it out pass, and taps it. */
fun RecyclerView.clickRow(position: Int) {
    scrollToPosition(position)
    awaitTrue {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        findViewHolderForAdapterPosition(position) != null
    }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}
