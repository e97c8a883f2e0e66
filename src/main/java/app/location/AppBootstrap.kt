/*
 * Acts as a bootstrap object that holds an optional Context and uses it for several jobs: loading
 * typefaces from a Google Fonts style query or from a font resource, wiring a ComponentBuilder out
 * of context-based modules, running a token request, reacting to location status updates and
 * creating workers. Every method except buildComponent reads the context with a non-null
 * assertion, so the secondary constructor, or an assignment to context, must run before any of
 * them is called. Only resource fonts can be loaded synchronously.
 */
package app.location

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import app.client.TokenClientFactory
import app.client.TokenClientImpl
import app.client.TokenUtils
import app.component.ComponentBuilder
import app.component.ComponentModule
import app.dispatch.ContextModule
import app.dispatch.SingleFactory
import app.fonts.FontResultAdapter
import app.googlefonts.GoogleFontCallback
import app.googlefonts.GoogleFontRequest
import app.inject.ProviderFactory
import app.json.JsonReader
import app.model.LocationResult2
import app.os.AsyncHandlers
import app.provider.FontQuery
import app.repository.RepositoryModule
import app.imageloader.TokenRequestBuilder
import app.res.ResourceFonts
import app.scheduler.ClientModule
import app.scheduler.ClockModule
import app.scheduler.ServiceModule
import app.storage.CacheModule
import app.storage.StorageModule
import app.text.CacheKeySource
import app.text.FontFamily2
import app.text.FontVariationApplier
import app.text.ProviderFontRequest
import app.ui.deals.FontRequestLoader
import app.ui2.ConfigParser
import app.work.ComponentFactory
import app.work.Worker
import app.work.WorkerImpl
import app.work.WorkerParams
import kotlinx.coroutines.suspendCancellableCoroutine

class AppBootstrap() : DealsDetailViewState, ComponentFactory {

    /**
     * Only the secondary constructor sets this. While it is null, buildComponent throws
     * IllegalStateException and the other methods throw NullPointerException.
     */
    var context: Context? = null

    constructor(context: Context, flag: Boolean) : this() {
        this.context = context
    }

    /**
     * Suspends until the platform callback delivers a typeface. Google font requests go through a
     * font provider query and provider requests through resource font loading. Any other
     * CacheKeySource is rejected with IllegalArgumentException.
     */
    suspend fun loadFont(type: CacheKeySource): Typeface? {
        val context = context
        return when (type) {
            is GoogleFontRequest -> {
                if (type !is GoogleFontRequest) {
                    throw IllegalArgumentException("Only GoogleFontImpl supported (actual $type)")
                }
                val weight = type.weight
                // Builds the provider query with italic always 0. For name Sans, weight value 700
                // and bestEffort true, the query is name=Sans&weight=700&italic=0&besteffort=true.
                val fontRequest = buildString {
                    append("name=")
                    append(type.name)
                    append("&weight=")
                    append(weight.value)
                    append("&italic=")
                    append(0)
                    append("&besteffort=")
                    append(if (type.bestEffort) "true" else "false")
                }
                val query = FontQuery(fontRequest)
                // Typeface style: 1 (bold) from the bold weight upwards, else 0 (normal)
                val isBold = weight.compareTo(FontFamily2.bold) >= 0
                suspendCancellableCoroutine<Typeface> { continuation ->
                    val callback = GoogleFontCallback(continuation, type)
                    // Callbacks come back on the calling thread's looper if it has one, otherwise
                    // on the main looper. From API 28 the handler is built through AsyncHandlers
                    // rather than as a plain Handler.
                    val looper = Looper.myLooper() ?: Looper.getMainLooper()
                    val handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.create(looper) else Handler(looper)
                    FontRequestLoader.requestFont(context!!, listOf(query), if (isBold) 1 else 0, false, 0, handler, callback)
                }
            }
            is ProviderFontRequest -> {
                val typeface = suspendCancellableCoroutine<Typeface?> { continuation ->
                    val request = type.resId
                    val callback = FontResultAdapter(continuation, type)
                    // A restricted context skips resource loading and passes the failure code -4
                    // straight to the adapter.
                    if (context!!.isRestricted) {
                        callback.onFailure(-4)
                    } else {
                        ResourceFonts.loadFont(context, request, TypedValue(), 0, callback, false, false)
                    }
                }
                // Variation settings are applied only on API 26 and above. Older devices get the
                // typeface as loaded.
                if (Build.VERSION.SDK_INT >= 26) {
                    FontVariationApplier.apply(typeface, type.variationSettings, context!!)
                } else {
                    typeface
                }
            }
            else -> throw IllegalArgumentException("Unknown font type: $type")
        }
    }

    /**
     * Builds the graph in a fixed order, because later steps read component fields that earlier
     * steps just assigned: contextModule, repositoryModule, moduleProvider and contextProvider.
     * Reordering the steps would feed unassigned fields into later modules. Every provider stored
     * on the component is wrapped by ProviderFactory.memoize, and the one singleProvider is shared
     * by several modules.
     */
    fun buildComponent(): ComponentBuilder {
        val context = context
        if (context == null) {
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val component = ComponentBuilder()
        component.moduleProvider = ProviderFactory.memoize(ComponentModule.instance)
        val contextModule = ContextModule(context, 1)
        component.contextModule = contextModule
        val childModule = ContextModule(contextModule, 0)
        component.contextProvider = ProviderFactory.memoize(SingleFactory(contextModule, childModule, 0))
        val registeredModule = component.contextModule
        component.repositoryModule = RepositoryModule(registeredModule, 1)
        val repositoryProvider = ProviderFactory.memoize(RepositoryModule(registeredModule, 0))
        val repositoryModule = component.repositoryModule
        val singleProvider = ProviderFactory.memoize(SingleFactory(repositoryModule, repositoryProvider, 1))
        component.singleProvider = singleProvider
        val clock = ClockModule(0)
        val storedModule = component.contextModule
        val service = ServiceModule(storedModule, singleProvider, clock, 0)
        val moduleProvider = component.moduleProvider
        val contextProvider = component.contextProvider
        val client = ClientModule(moduleProvider, contextProvider, service, singleProvider, singleProvider)
        val storage = StorageModule(storedModule, contextProvider, singleProvider, service, moduleProvider, singleProvider, singleProvider)
        val cache = CacheModule(moduleProvider, singleProvider, service, singleProvider)
        component.serviceProvider = ProviderFactory.memoize(ServiceModule(client, storage, cache, 1))
        return component
    }

    /**
     * Builds a request whose data is the given content and executes it through the client from
     * TokenClientFactory, cast to TokenClientImpl. Returns the converted request result, or null
     * when there is none.
     */
    suspend fun fetchToken(content: String): Any? {
        val context = context
        val builder = TokenRequestBuilder(context = context!!)
        val request = builder.apply { data = content }.build()
        val client = TokenClientFactory.get(context)
        val result = (client as TokenClientImpl).execute(request)
        val requestResult = result.getRequestResult()
        if (requestResult != null) {
            return TokenUtils.convert(requestResult)
        }
        return null
    }

    /**
     * Blocking counterpart of loadFont. Google font requests fail with IllegalStateException
     * through error(), and resource fonts throw if ResourceFonts.getFont returns null. Unknown
     * types yield null instead of an exception.
     */
    fun loadFontSync(type: CacheKeySource): Typeface? {
        val context = context
        return when (type) {
            is GoogleFontRequest -> error("GoogleFont only support async loading: $type")
            is ProviderFontRequest -> {
                val request = type.resId
                val typeface = ResourceFonts.getFont(context!!, request)!!
                if (Build.VERSION.SDK_INT >= 26) {
                    FontVariationApplier.apply(typeface, type.variationSettings, context)
                } else {
                    typeface
                }
            }
            else -> null
        }
    }

    /**
     * A null result returns at once. A SUCCESS status updates the location manager and saves
     * settings from the result's meta. After that, whatever the status, the stored configuration
     * decides whether to start tracking or to track once.
     */
    override fun onStatusChanged(status: ResultStatus, result: LocationResult2?) {
        val context = context
        val callback = result ?: return
        val location = callback.meta
        if (status == ResultStatus.SUCCESS) {
            IdleState.locationManager.updateFromMeta(location)
            LocationPreferences.saveSettings(context!!, location.settings)
        }
        // The stored configuration string is wrapped in a JsonReader only when present, but the
        // parse step runs even when nothing is stored.
        context!!.getSharedPreferences("RadarSDK", 0).getString("sdk_configuration", null)?.let(::JsonReader).let(ConfigParser::parse).apply {
            // Tracking starts only if the configuration asks for it on init and background
            // tracking is not already flagged in the same preferences file.
            if (startTrackingOnInit && !context.getSharedPreferences("RadarSDK", 0).getBoolean("background_tracking", false)) {
                IdleState.startTracking(IdleState.trackingOptions())
            }
            if (trackOnceOnInit) {
                IdleState.trackOnce(null)
            }
        }
    }

    override fun createWorker(params: WorkerParams): Worker = WorkerImpl(context!!, 1)
}
