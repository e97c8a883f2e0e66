package mainscreen

import android.content.Context
import android.content.Intent
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepository

/**
 * The intent of the home screen: ComposeActivity when the UseComposeNavigation flag is on, else
 * MainActivity (both declared in the manifest). CLEAR_TOP finishes activities above an existing
 * instance instead of stacking another one.
 */
class MainIntentProvider(private val featureFlagRepository: FeatureFlagRepository) {

    fun getIntent(context: Context): Intent {
        val home = if (featureFlagRepository.isFlagEnabled(FeatureFlag.UseComposeNavigation)) {
            COMPOSE_ACTIVITY
        } else {
            MAIN_ACTIVITY
        }
        return Intent().setClassName(context, home).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    companion object {
        const val MAIN_ACTIVITY = "com.selnonex.dairyqueen.MainActivity"
        const val COMPOSE_ACTIVITY = "com.selnonex.dairyqueen.ComposeActivity"
    }
}
