/*
 * Wraps a remote config client so callers can fetch and activate values, then read a force-upgrade
 * config and a list of radar-eligible restaurant IDs. awaitFetch turns the client's task callbacks
 * into one suspending call. A task failure is reported through Insights and thrown from
 * awaitFetch. The two getters read the client's values at the moment they are called, so they
 * reflect a fetch only after awaitFetch has returned. getRadarStores never throws; it turns every
 * parse failure into an empty list.
 */
package app.config3

import android.util.Log
import app.callbacks.RadarLocationCallback
import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
import com.selnonex.dairyqueen.common.remoteConfig.RadarStoreResponse
import com.selnonex.dairyqueen.common.remoteConfig.RadarWrapperResponse
import com.squareup.moshi.Moshi
import java.io.EOFException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.netstate.Insights
import app.netstate.NetworkStateProvider
import remoteconfig.RemoteConfigClient

public class RemoteConfigRepository(
    val remoteConfig: RemoteConfigClient,
    public val networkStateProvider: NetworkStateProvider,
) {

    /**
     * Asynchronously fetches the Remote Config parameters from the server.
     */
    public suspend fun awaitFetch(): Unit =
        suspendCancellableCoroutine { continuation ->
            remoteConfig.fetchAndActivate().addOnSuccessListener {
                // The caller resumes only once this second activate succeeds. Its cancel and
                // failure are handled by the same listeners as the fetchAndActivate task.
                remoteConfig.activate().addOnSuccessListener {
                    // This is the only place that resumes normally, so awaitFetch returns Unit
                    // only after both tasks succeed.
                    continuation.resume(Unit)
                }
                    .addOnCanceledListener(RadarLocationCallback(continuation))
                    .addOnFailureListener(RemoteConfigFailureListener(continuation = continuation, repository = this))
            }
                .addOnCanceledListener(RadarLocationCallback(continuation))
                .addOnFailureListener(RemoteConfigFailureListener(continuation = continuation, repository = this))
        }

    /**
     * Gets the [AppForceUpgradeConfig] configuration.
     */
    public fun getForceUpgradeConfig(): AppForceUpgradeConfig =
        AppForceUpgradeConfig(
            minimumVersion = remoteConfig.getString("force_upgrade_minimum_version_android"),
            forceUpgradeImage = remoteConfig.getString("force_upgrade_image"),
            forceUpgradeTitle = remoteConfig.getString("force_upgrade_title"),
            forceUpgradeDescription = remoteConfig.getString("force_upgrade_description"),
            forceUpgradeButtonText = remoteConfig.getString("force_upgrade_button_text"),
            forceUpgradeButtonUrl = remoteConfig.getString("force_upgrade_button_url_android"),
        )

    /**
     * Returns a list of restaurant IDs which are eligible for radar reporting.
     */
    public fun getRadarStores(): List<String> =
        try {
            // Moshi builds an adapter for the wrapper type on each call. A null parse result or a
            // null stores list becomes an empty list through orEmpty.
            remoteConfig.getString("radar_stores").let { radarStoresJson ->
                Moshi.Builder()
                    .build()
                    .adapter(RadarWrapperResponse::class.java)
                    .fromJson(radarStoresJson)
                    ?.stores
                    ?.map(RadarStoreResponse::restaurantId)
                    .orEmpty()
            }
        } catch (eofException: EOFException) {
            // Moshi throws EOFException when the input is empty, so an empty string is only logged
            // as "no stores" and is not reported as an error.
            Insights.logAuth(Log.ERROR, "No radar stores found in remote config")
            listOf()
        } catch (throwable: Throwable) {
            // Any other failure, such as malformed JSON or a field type mismatch, is reported
            // under the radar-eligible IDs key. It also yields an empty list, so no exception
            // escapes this getter.
            Insights.reportThrowable(
                t = throwable,
                collector = RadarEligibleRestaurantIdsKey.INSTANCE
            )
            listOf()
        }
}
