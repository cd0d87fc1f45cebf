package com.fenleno.coding.education.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.core.AppPreferences
import app.core.RemoteConfig
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.ui.onboarding.premium.OnboardingPremiumActivity
import com.sun.net.httpserver.HttpServer
import com.fenleno.coding.education.ui.onboarding.othersessions.OnboardingNextActivity
import dalsadex.remoteconfig.DefaultValues
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingFirstActivity
import com.fenleno.coding.education.ui.subscription.selnodex.SelnodexPaywallActivity
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestContent
import testing.setPaid

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val content = TestContent()
    private val app: Application = RuntimeEnvironment.getApplication()

    private var late: HttpServer? = null

    @After
    fun stop() {
        setPaid(app, false)
        late?.stop(0)
        content.stop()
    }

    /** Puts a server in front of the content server's stand-in that answers all_contents [millis] late. */
    private fun answerContentsLate(millis: Long) {
        val upstream = content.server.url()
        late = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { exchange ->
                if (exchange.requestURI.path == "/all_contents") Thread.sleep(millis)
                val body = URL(upstream + exchange.requestURI.path.drop(1)).readBytes()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
            System.setProperty("content.server.url", "http://127.0.0.1:${address.port}/")
        }
    }

    /** Starts the launcher as the system does and returns the screen it opens. */
    private fun launch(): Intent {
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aFirstSessionOpensTheFirstSessionOnboardingAndALaterOneThePaywall() {
        assertEquals(OnboardingFirstActivity::class.java.name, launch().component!!.className)
        AppPreferences(app).markNotFirstSession()
        assertEquals(SelnodexPaywallActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun withTheNextSessionFlagOnALaterSessionOpensTheNextSessionOnboarding() {
        AppPreferences(app).markNotFirstSession()
        DefaultValues.Builder(RemoteConfig.Defaults + ("enable_onboarding_next_session" to true)).build()
        assertEquals(OnboardingNextActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun aSubscriberWithNoOnboardingQuizGoesToTheMainScreen() {
        setPaid(app, true)
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun aSubscriberWhoseLastSectionHasAQuizReachesItWhenTheContentsComeLate() {
        answerContentsLate(2_000)
        // The served English quiz is for section 1.
        AppPreferences(app).setSectionId(1, LessonType.TEXT)
        setPaid(app, true)
        assertEquals(OnboardingPremiumActivity::class.java.name, launch().component!!.className)
    }
}
