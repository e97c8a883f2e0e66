package app.start

import android.os.Looper
import app.config3.RemoteConfigRepository
import app.netstate.AndroidNetworkStateProvider
import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigClient

/**
 * The force upgrade the launch screen routes on (M3): the remote config's force_upgrade_* values
 * (settings app.remoteconfig.KEY here) against the running version 4.10.0. Versions compare part by
 * part as numbers, and a malformed minimum version never forces an upgrade.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForceUpgradeRuleTest {

    private val keys = listOf("force_upgrade_minimum_version_android", "force_upgrade_title", "radar_stores")

    @After
    fun clearSettings() = keys.forEach { System.clearProperty("app.remoteconfig.$it") }

    private fun config(minimumVersion: String) =
        AppForceUpgradeConfig(minimumVersion, "", "", "", "", "")

    @Test
    fun theFetchedMinimumVersionForcesTheUpgrade() {
        System.setProperty("app.remoteconfig.force_upgrade_minimum_version_android", "4.10.1")
        System.setProperty("app.remoteconfig.force_upgrade_title", "Time to update")
        val repository = RemoteConfigRepository(
            RemoteConfigClient(),
            AndroidNetworkStateProvider(RuntimeEnvironment.getApplication()),
        )
        // The fetch completes through the tasks' main-thread listeners.
        val fetch = CoroutineScope(Dispatchers.Unconfined).async { repository.awaitFetch() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fetch.isCompleted)

        val upgrade = repository.getForceUpgradeConfig()
        assertEquals("Time to update", upgrade.forceUpgradeTitle)
        assertTrue(upgrade.isUpgradeRequired())
        // No radar_stores value is an empty list, not a failure.
        assertEquals(emptyList<String>(), repository.getRadarStores())
    }

    @Test
    fun anOlderOrEqualMinimumDoesNotForceTheUpgrade() {
        assertTrue(config("5").isUpgradeRequired())
        // "4.9.9" is older than "4.10.0" part by part, though later as text.
        assertFalse(config("4.9.9").isUpgradeRequired())
        // Missing trailing parts count as 0: "4.10" is the running version itself.
        assertFalse(config("4.10").isUpgradeRequired())
    }

    @Test
    fun aMalformedMinimumVersionDoesNotForceTheUpgrade() {
        assertFalse(config("").isUpgradeRequired())
        assertFalse(config("4.11-beta").isUpgradeRequired())
    }
}
