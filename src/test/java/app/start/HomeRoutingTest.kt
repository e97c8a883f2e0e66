package app.start

import android.app.Application
import android.content.Intent
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepositoryImpl
import mainscreen.MainIntentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Where the loading screen sends a returning user: MainActivity, or ComposeActivity when the
 * UseComposeNavigation flag is on (the flag is read from the app.flag.KEY setting).
 */
// Only the routing is under test here, so no Application of the app is needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRoutingTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    private fun homeIntent(composeNavigation: Boolean?): Intent {
        val flags = FeatureFlagRepositoryImpl { key ->
            if (key == FeatureFlag.UseComposeNavigation.key) composeNavigation else null
        }
        return MainIntentProvider(flags).getIntent(context)
    }

    @Test
    fun theViewShellIsHomeByDefault() {
        val intent = homeIntent(null)
        assertEquals("com.selnonex.dairyqueen.MainActivity", intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun theComposeShellIsHomeWhenTheFlagIsOn() {
        assertEquals("com.selnonex.dairyqueen.ComposeActivity", homeIntent(true).component!!.className)
        assertEquals("com.selnonex.dairyqueen.MainActivity", homeIntent(false).component!!.className)
    }
}
