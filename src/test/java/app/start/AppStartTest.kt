package app.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServers
import java.time.Duration

/**
 * The main app's start as Android does it: the manifest's Application, then its launcher activity,
 * against the stub servers (the app reads their addresses from the server.NAME.url settings). On
 * a first run the loading screen goes to onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content", "consent", "spreedly", "radar"))
            for ((name, url) in servers.urls()) {
                System.setProperty("server.$name.url", url)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @Test
    fun firstRunGoesFromTheLoadingScreenToOnboarding() {
        val app: Application = RuntimeEnvironment.getApplication()
        assertEquals(com.selnonex.dairyqueen.DairyQueenApplication::class.java.name, app.javaClass.name)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names no launcher activity", launch)
        assertEquals(
            "com.selnonex.dairyqueen.features.initialization.LoadingActivity",
            launch!!.component!!.className
        )
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(launcher, launch).setup()

        // The loading screen decides after its start work (settings, network); wait for it.
        val started = waitForStartedActivity(app, Duration.ofSeconds(30))
        assertEquals("com.selnonex.dairyqueen.OnboardingActivity", started?.component?.className)
    }

    @Test
    fun theApplicationFillsItsInjectedMembersFromTheGraph() {
        val app = RuntimeEnvironment.getApplication() as com.selnonex.dairyqueen.DairyQueenApplication
        // Robolectric ran the Application's onCreate: the graph filled its members and a session
        // id was set for this process.
        assertTrue(app.sessionIdProvider.sessionId.isNotEmpty())
        assertSame(app.sessionIdProvider, app.appComponent.sessionIdProviderProvider.get())
        assertSame(app.appComponent, app.generatedComponent())
    }

    private fun waitForStartedActivity(app: Application, timeout: Duration): Intent? {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) return next
            Thread.sleep(50)
        }
        return null
    }
}
