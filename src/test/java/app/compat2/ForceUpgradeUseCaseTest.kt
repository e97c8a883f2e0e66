/*
 * Checks that MultiAdapter.checkForceUpgrade, over a RemoteConfigRepository, reports an upgrade
 * when the configured minimum version is newer. It also checks that the result carries the
 * configured button URL. Values reach the config client through system properties, which are
 * cleared after each test.
 */
package app.compat2

import android.os.Looper
import app.config3.RemoteConfigRepository
import app.di2.ForceUpgradeState
import app.netstate.AndroidNetworkStateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigClient

/**
 * The launch screen's force-upgrade use case (M3, MultiAdapter.checkForceUpgrade as SplashViewModel's
 * ForceUpgradeChecker runs it): it fetches the remote config, then types the result; the config it
 * hands on is the fetched one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForceUpgradeUseCaseTest {

    /**
     * Remote-config keys this test sets, each read from a property named "app.remoteconfig." plus
     * the key.
     */
    private val keys = listOf("force_upgrade_minimum_version_android", "force_upgrade_button_url_android")

    /**
     * Clears each property after every test, so values do not leak into other tests.
     */
    @After
    fun clearSettings() = keys.forEach { System.clearProperty("app.remoteconfig.$it") }

    @Test
    fun aNewerMinimumVersionGivesTheUpgradeWithTheFetchedConfig() {
        // A minimum version of 5.0.0, which the test expects the running app to be below.
        System.setProperty("app.remoteconfig.force_upgrade_minimum_version_android", "5.0.0")
        System.setProperty("app.remoteconfig.force_upgrade_button_url_android", "market://details?id=app")
        val useCase = MultiAdapter(
            RemoteConfigRepository(RemoteConfigClient(), AndroidNetworkStateProvider(RuntimeEnvironment.getApplication())),
        )

        // Unconfined runs the coroutine on this thread until its first suspension.
        val result = CoroutineScope(Dispatchers.Unconfined).async { useCase.checkForceUpgrade() }
        // Runs work posted to the main looper, so the suspended check can finish before
        // isCompleted is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(result.isCompleted)
        // The cast throws if the check answers any other result type.
        val upgrade = result.getCompleted() as ForceUpgradeState
        assertEquals("market://details?id=app", upgrade.appForceUpgradeConfig.forceUpgradeButtonUrl)
    }
}
