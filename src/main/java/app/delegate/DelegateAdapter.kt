package app.delegate

import android.content.Context
import android.content.Intent
import app.featureflags.FeatureFlag2
import app.featureflags.FeatureFlagRepository
import app.featureflags.FeatureFlagRepository2
import app.savedstate.ComposeRegistry
import com.selnonex.dairyqueen.MainActivity
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import mainscreen.MainIntentProvider

/**
 * A generic delegate adapter class that can adapt any delegate behavior to a specific interface.
 */
class DelegateAdapter(
    val delegate: Any,
) {

    constructor(featureFlagRepository: FeatureFlagRepository) : this(featureFlagRepository as Any)
    /**
     * Stores the registry behind a WeakReference, so this adapter does not keep it reachable;
     * createHomeIntent cannot be used with this delegate.
     */
    constructor(registry: ComposeRegistry) : this(WeakReference(registry))

    /**
     * Kind 4 yields a Regex, and any other value yields an empty 8-byte ByteBuffer.
     */
    constructor(kind: Int) : this(
        when (kind) {
            // The trailing $ anchors the match at the end of the text, so it finds a final run of
            // 15 to 26 digits.
            4 -> Regex("[0-9]{15,26}\$")
            else -> ByteBuffer.allocate(8)
        },
    )

    fun createHomeIntent(context: Context): Intent {
        // Throws ClassCastException unless the delegate is a FeatureFlagRepository, as the first
        // secondary constructor provides.
        val repository = delegate as FeatureFlagRepository
        val flag = FeatureFlag2.UseComposeNavigation
        return if ((
                repository
            )
                .isFlagEnabled(
                    flag,
                )
        ) {
            // The compose activity is named by a class-name string rather than a class reference.
            Intent().setClassName(context, MainIntentProvider.COMPOSE_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else {
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
