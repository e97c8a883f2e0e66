/*
 * Bundles several unrelated roles into one class whose integer kind, fixed at construction,
 * selects its behaviour: component creation, measurement flag reads, provider lookups passed to
 * ProviderRegistry, text chunking and a location restart. The companion holds preset instances for
 * kinds 10 to 23, 25 and 26. getFlagValue maps each flag kind to one named flag with a default
 * value; most branches first call get_2 on f3_2.b or u4_2.b, but kind 21 reads k3_2.a instead. The
 * companion also builds ViewModelProvider instances and checks whether the caller is on the main
 * thread.
 */
package analytics.flags

import android.content.Context
import android.os.Looper
import app.bitmap.ViewModelLazy
import app.braze.dispatch.TaskRunnable
import app.config.ConfigProvider
import app.core2.FlagConstants
import app.core2.ModuleStatusListener
import app.flags.FlagValues
import app.image.CacheKeyUpdater
import app.location.LocationCallbacks
import app.location.LocationPriority
import app.location.LocationType
import app.location.LoggerFactory
import app.location.ResultStatus
import app.session2.ResponseState
import chunks.ChunkSpec
import collections.ListUtils
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.ComponentFactory
import di.ProviderHolder
import factories.ViewModelFactories
import fragments.FragmentOwner
import headers.HeaderProvider
import lifecycle.ComponentHost
import lifecycle.StoreOwner
import lifecycle.ViewModelFactory
import lifecycle.ViewModelProvider
import locationrequests.LocationRequestOptions
import providers.ProviderRegistry
import providers.ProviderResolver
import strings.StringUtils3
import textformat.FormatResult
import textformat.TextFormatter
import textmodel.AnnotatedString
import viewmodel.CreationExtras2
import viewmodel.EmptyCreationExtras
import java.security.MessageDigest

public open class MeasurementFlags(kind: Int) : FragmentOwner<ViewModelLazy?>, HeaderProvider, TextFormatter, ProviderResolver, ModuleStatusListener, ComponentFactory<ViewModelLazy?>, CacheKeyUpdater {
    /**
     * Selects the branch taken in createComponent and getFlagValue; a value that matches no branch
     * falls through to that method's else branch.
     */
    @JvmField
    val kind: Int

    init {
        this.kind = kind
    }

    /**
     * Both resolve methods forward their arguments unchanged to ProviderRegistry and keep no state
     * of their own.
     */
    override fun resolveProvider(context: Context?, moduleId: String?, remote: Boolean): Int {
        return ProviderRegistry.resolve(context, moduleId, remote)
    }

    override fun resolveProviderName(context: Context?, moduleId: String?): Int {
        return ProviderRegistry.resolveName(context, moduleId)
    }

    /**
     * Kind 6 builds a ProviderHolder from a required FlagValues, and kind 24 builds a
     * ConfigProvider from the container's Context; every other kind, including the presets 25 and
     * 26 and all flag kinds, goes to AnalyticsConnectorRegistrar.zza.
     */
    override fun createComponent(container: ViewModelLazy): Any? {
        return when (this.kind) {
            6 -> ProviderHolder(container.require(FlagValues::class.java))
            24 -> ConfigProvider(container.get(Context::class.java))
            else -> AnalyticsConnectorRegistrar.zza(container)
        }
    }

    // Nothing is added to the digest.
    override fun update(bytes: ByteArray?, key: Any?, digest: MessageDigest?) {}

    /**
     * Passes the plain text to StringUtils3.chunked with a size of 4, joins the pieces with a
     * single space through ListUtils.joinChunks and pairs the result with ChunkSpec(7); the
     * trailing nulls and 62 are forwarded as they are.
     */
    override fun chunkText(text: AnnotatedString): FormatResult {
        val content = text.text
        return FormatResult(AnnotatedString(ListUtils.joinChunks(StringUtils3.chunked(content, 4), " ", null, null, null, 62)), ChunkSpec(7))
    }

    fun startLocationRequest(status: ResultStatus?, response: ResponseState?, str: Array<LocationRequestOptions?>?) {
        // Only SUCCESS and ERROR_NOT_FOUND reinitialize logging and restart the location manager
        // at MEDIUM priority; any other status, including null, goes straight to posting the task.
        if (status == ResultStatus.SUCCESS || status == ResultStatus.ERROR_NOT_FOUND) {
            LoggerFactory.initialize(LocationCallbacks.context, null)
            LoggerFactory.attach(LocationCallbacks.context, null)
            LocationCallbacks.locationManager.stop()
            val priority = LocationPriority.MEDIUM
            val type = LocationType.FOREGROUND_LOCATION
            LocationCallbacks.locationManager.start(priority, null)
        }
        // Runs for every status: the status, response and options are wrapped in a TaskRunnable
        // and posted to the shared handler, which runs it later on the handler's thread.
        LocationCallbacks.handler.post(TaskRunnable(status, response, str))
    }

    /**
     * Each branch reads one named flag with its default value and returns its get_2 value cast to
     * the expected type. Kinds 11, 17, 19 and 21 narrow a Long to Int, kinds 10, 16 and 18 return
     * a String, kind 22 returns a Boolean and the rest return a Long.
     */
    override fun getFlagValue(): Any? {
        when (this.kind) {
            10 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                // The default value is a comma-separated list of three parameter names: gclid,
                // gbraid and gad_campaignid.
                return h3_2.a.h(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get_2() as String?
            }
            11 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                // toInt keeps only the low 32 bits, so a stored value above Int.MAX_VALUE would
                // wrap; the default of 10 converts to 10.
                return (h3_2.a.f("measurement.upload.max_realtime_events_per_day", 74, 10L).get_2() as Long).toInt()
            }
            12 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                return h3_2.a.f("measurement.sgtm.upload.retry_max_wait", 52, 21600000L).get_2() as Long?
            }
            13 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                return h3_2.a.f("measurement.sgtm.upload.min_delay_after_background", 48, 600000L).get_2() as Long?
            }
            14 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                return h3_2.a.f("measurement.upload.minimum_delay", 28, 500L).get_2() as Long?
            }
            15 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                return h3_2.a.f("measurement.upload.max_queue_time", 73, 518400000L).get_2() as Long?
            }
            16 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                return h3_2.a.h(7, "measurement.config.url_authority", "app-measurement.com").get_2() as String?
            }
            17 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.max_bundles_per_iteration", 3, 100L).get_2() as Long).toInt()
            }
            18 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                return h3_2.a.h(58, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get_2() as String?
            }
            19 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.rb.attribution.max_retry_delay_seconds", 54, 16L).get_2() as Long).toInt()
            }
            20 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                // Unlike the other branches, this flag is keyed by a numeric string rather than by
                // a dotted measurement name.
                return h3_2.a.f("45769094", 11, 3600000L).get_2() as Long?
            }
            21 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                // Kind 21 skips the f3_2.b call: the j3_2 cast runs first and throws
                // ClassCastException on any other type, then k3_2.a is returned converted to Int.
                val cached = i3_2.b.a.a as j3_2
                return (k3_2.a.get_2() as Long).toInt()
            }
            22 -> {
                val flagNames = FlagConstants.FLAG_NAMES
                // The Boolean flag uses u4_2.b and w4_2.a in place of f3_2.b and h3_2.a, and its
                // default is true.
                u4_2.b.get_2()
                return w4_2.a.b(8, "measurement.rb.attribution.uuid_generation", true).get_2() as Boolean?
            }
            else -> {
                // Reached by kind 23 and by any kind not listed above, so an instance of kind 6,
                // 24, 25 or 26 also returns the ad_id_cache_time value here.
                val flagNames = FlagConstants.FLAG_NAMES
                f3_2.b.get_2()
                return h3_2.a.f("measurement.ad_id_cache_time", 0, 10000L).get_2() as Long?
            }
        }
    }

    /**
     * Each preset is a single instance created when the companion initializes, and presets share
     * no state beyond their kind; kinds 6 and 24, which createComponent handles, have no preset
     * here.
     */
    companion object {
        @JvmField
        val GBRAID_PARAMS_FLAG = MeasurementFlags(10)

        @JvmField
        val MAX_REALTIME_EVENTS_FLAG = MeasurementFlags(11)

        @JvmField
        val SGTM_RETRY_MAX_WAIT_FLAG = MeasurementFlags(12)

        @JvmField
        val SGTM_MIN_DELAY_FLAG = MeasurementFlags(13)

        @JvmField
        val MIN_UPLOAD_DELAY_FLAG = MeasurementFlags(14)

        @JvmField
        val MAX_QUEUE_TIME_FLAG = MeasurementFlags(15)

        @JvmField
        val CONFIG_URL_AUTHORITY_FLAG = MeasurementFlags(16)

        @JvmField
        val MAX_BUNDLES_FLAG = MeasurementFlags(17)

        @JvmField
        val ATTRIBUTION_URI_PATH_FLAG = MeasurementFlags(18)

        @JvmField
        val ATTRIBUTION_RETRY_DELAY_FLAG = MeasurementFlags(19)

        @JvmField
        val ONE_HOUR_FLAG = MeasurementFlags(20)

        @JvmField
        val INTEGER_FLAG = MeasurementFlags(21)

        @JvmField
        val UUID_GENERATION_FLAG = MeasurementFlags(22)

        @JvmField
        val AD_ID_CACHE_TIME_FLAG = MeasurementFlags(23)

        @JvmField
        val CONNECTOR_FACTORY = MeasurementFlags(25)

        @JvmField
        val REGISTRAR_FACTORY = MeasurementFlags(26)

        // Bit 1 of mask replaces the given factory with the owner's default one.
        @JvmStatic
        fun obtainViewModel(storeOwner: StoreOwner, factory: ViewModelFactory?, mask: Int): ViewModelProvider {
            // With bit 1 clear the caller's factory is kept. For example, mask 1 keeps it, while
            // mask 2 or 3 swaps in the owner's default, or ViewModelFactories when the owner is
            // not a ComponentHost.
            var resolvedFactory = factory
            if ((mask and 2) != 0) {
                resolvedFactory = if (storeOwner is ComponentHost) {
                    storeOwner.getDefaultViewModelProviderFactory()
                } else {
                    ViewModelFactories
                }
            }
            // Creation extras come from the owner whenever it is a ComponentHost, whatever the
            // mask; otherwise EmptyCreationExtras is used.
            val extras: CreationExtras2 = if (storeOwner is ComponentHost) {
                storeOwner.getDefaultViewModelCreationExtras()
            } else {
                EmptyCreationExtras
            }
            // The !! needs a non-null factory, so a caller passing null must set bit 1 of mask,
            // otherwise this throws NullPointerException.
            return ViewModelProvider(storeOwner.getViewModelStore(), resolvedFactory!!, extras)
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares the two loopers by identity; on a thread without a Looper, myLooper returns
            // null, so the result is false.
            return Looper.myLooper() === Looper.getMainLooper()
        }
    }
}
