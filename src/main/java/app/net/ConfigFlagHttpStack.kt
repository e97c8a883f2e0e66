/*
 * One class, chosen by an integer kind, implements several callback interfaces at once; most
 * members ignore kind, while resolveFlagValue and toString branch on it. On the HTTP path,
 * performRequest sets connection options and headers, then calls applyRequestMethod to pick the
 * verb and, through writeRequestBody, send any body. It then reads the status code and uses
 * toHeaderList to turn the header fields into HttpHeader entries. The companion's flag instances
 * are fixed singletons whose kinds 10 to 23 select the branch resolveFlagValue reads, and no
 * instance holds mutable state.
 */
package app.net

import android.util.Log
import app.analytics.UserProfile
import app.bitmap.ViewModelLazy
import app.completion.CompletionListener
import app.config.ConfigFlagSource
import app.config.DependencyKey
import app.core2.FlagConstants
import app.core2.ModuleStatusListener
import app.factory.ResponseFactory
import app.headers.HeaderProvider
import app.hooks.ExecutionHook
import app.http.OpenConnectionResult
import app.lifecycle.ServiceHandle
import app.lifecycle.ServiceStartListener
import app.request.HttpHeader
import app.request.HttpRequestSpec
import app.sampling.SamplingDecision
import com.android.volley.toolbox.a_2
import com.android.volley.toolbox.e_2
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.q5
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.user.User
import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import viewmodel.ContentSource

/**
 * Shared implementation of several small callbacks, selected by [kind]: an HTTP stack built on
 * [HttpURLConnection], listener hooks, and suppliers for measurement flag values.
 */
class ConfigFlagHttpStack(@JvmField val kind: Int) :
    ServiceStartListener,
    HeaderProvider,
    ResponseFactory,
    ModuleStatusListener,
    OnFailureListener,
    CompletionListener,
    ExecutionHook,
    ContentSource {

    /**
     * Each field fixes one kind from 10 to 23; kind 23 has no branch of its own in
     * resolveFlagValue and is served by its else case.
     */
    companion object {
        @JvmField
        val measurementEnabledFlag = ConfigFlagHttpStack(10)

        @JvmField
        val maxPublicEventsPerDayFlag = ConfigFlagHttpStack(11)

        @JvmField
        val sgtmRetryIntervalFlag = ConfigFlagHttpStack(12)

        @JvmField
        val sgtmMinDelayFlag = ConfigFlagHttpStack(13)

        @JvmField
        val realtimeUploadIntervalFlag = ConfigFlagHttpStack(14)

        @JvmField
        val uploadRetryTimeFlag = ConfigFlagHttpStack(15)

        @JvmField
        val testBooleanFlag = ConfigFlagHttpStack(16)

        @JvmField
        val maxItemScopedParamsFlag = ConfigFlagHttpStack(17)

        @JvmField
        val attributionUriSchemeFlag = ConfigFlagHttpStack(18)

        @JvmField
        val maxBatchSizeFlag = ConfigFlagHttpStack(19)

        @JvmField
        val notifyAppDelayFlag = ConfigFlagHttpStack(20)

        @JvmField
        val attributionBooleanFlag = ConfigFlagHttpStack(21)

        @JvmField
        val attributionServiceFlag = ConfigFlagHttpStack(22)

        @JvmField
        val defaultBooleanFlag = ConfigFlagHttpStack(23)

        /**
         * Turns on output mode and adds the request's Content-Type only when none was set, so a
         * header from performRequest's map wins. It then writes the whole body and closes the
         * stream, and must run before the response is requested, since HttpURLConnection rejects
         * output after that.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeRequestBody(connection: HttpURLConnection, request: HttpRequestSpec, body: ByteArray) {
            connection.setDoOutput(true)
            if (!connection.getRequestProperties().containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType())
            }
            val outputStream: OutputStream = DataOutputStream(connection.getOutputStream())
            outputStream.write(body)
            outputStream.close()
        }

        /**
         * Flattens a multi-valued header map into one HttpHeader per value, so a key with values
         * [a, b] yields two entries with the same name. Null keys, which HttpURLConnection uses
         * for the status line, are skipped, and the capacity hint is only the key count.
         */
        @JvmStatic
        fun toHeaderList(map: Map<*, *>): ArrayList<HttpHeader> {
            val headerList = ArrayList<HttpHeader>(map.size)
            for (entry in map.entries) {
                if (entry.key == null) continue
                @Suppress("UNCHECKED_CAST")
                val headers = entry.value as List<String>
                for (headerValue in headers) {
                    headerList.add(HttpHeader(entry.key as String, headerValue))
                }
            }
            return headerList
        }

        /**
         * Opens a GET connection to the specified URL using Firebase Performance instrumentation.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(urlString: String): OpenConnectionResult {
            val url = URL(urlString)
            val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            val connection = urlConnection as HttpURLConnection
            connection.setRequestMethod("GET")
            // connect() opens the connection at once, so network errors surface here as
            // IOException; nothing in this method disconnects the returned connection.
            connection.connect()
            return OpenConnectionResult(connection)
        }

        /**
         * Copies user and store fields into a UserProfile in a fixed positional order. A null
         * externalId becomes an empty string, and when restaurant is null all four store fields do
         * too; names, email, phone and flag pass through unchanged.
         */
        @JvmStatic
        fun buildSubscriptionData(user: User, restaurant: Restaurant?, flag: Boolean): UserProfile {
            val externalId = user.externalId ?: ""
            val firstName = user.firstName
            val lastName = user.lastName
            val emailAddress = user.emailAddress
            val phoneNumber = user.phoneNumber
            val storeNo = restaurant?.storeNo ?: ""
            val postalCode = restaurant?.postalCode ?: ""
            val country = restaurant?.country ?: ""
            val stateProvince = restaurant?.stateProvince ?: ""
            // The marketing value is one of two fixed strings, chosen only by
            // subscribeToMarketingEmails.
            val marketingStatus = if (user.subscribeToMarketingEmails) "opted_in" else "unsubscribed"
            return UserProfile(
                externalId,
                firstName,
                lastName,
                emailAddress,
                phoneNumber,
                storeNo,
                postalCode,
                country,
                stateProvince,
                marketingStatus,
                flag
            )
        }

        /**
         * Maps the request's method code to an HTTP verb: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD,
         * 5 OPTIONS, 6 TRACE and 7 PATCH. Any code besides these and -1 throws
         * IllegalStateException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun applyRequestMethod(connection: HttpURLConnection, request: HttpRequestSpec) {
            when (request.getMethod()) {
                -1 -> {
                    // Code -1 is decided by the post body: with none it returns before setting a
                    // method, leaving HttpURLConnection's default GET; with one it sends POST with
                    // that body.
                    val postBody = request.getPostBody() ?: return
                    connection.setRequestMethod("POST")
                    writeRequestBody(connection, request, postBody)
                }
                0 -> connection.setRequestMethod("GET")
                1 -> {
                    // For POST, PUT and PATCH the verb is set first, so a null body still sends
                    // that verb with no body written.
                    connection.setRequestMethod("POST")
                    val body = request.getBody() ?: return
                    writeRequestBody(connection, request, body)
                }
                2 -> {
                    connection.setRequestMethod("PUT")
                    val body = request.getBody() ?: return
                    writeRequestBody(connection, request, body)
                }
                3 -> connection.setRequestMethod("DELETE")
                4 -> connection.setRequestMethod("HEAD")
                5 -> connection.setRequestMethod("OPTIONS")
                6 -> connection.setRequestMethod("TRACE")
                7 -> {
                    connection.setRequestMethod("PATCH")
                    val body = request.getBody() ?: return
                    writeRequestBody(connection, request, body)
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
        }
    }

    /**
     * Wall-clock time, so values jump if the device clock is changed.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Accepts every decision unconditionally, matching the kind 7 description in toString.
     */
    override fun shouldSample(samplingDecision: SamplingDecision): Boolean {
        return true
    }

    /**
     * Looks up DependencyKey on the lazy holder but returns a fresh ConfigFlagSource(0) on every
     * call, whatever the lookup yields.
     */
    override fun resolveDependency(viewModelLazy: ViewModelLazy): Any {
        viewModelLazy.get(DependencyKey::class.java)
        return ConfigFlagSource(0)
    }

    /**
     * Ignores the handle; startService is the variant that forwards to onStart.
     */
    override fun onStartNoOp(serviceHandle: ServiceHandle) {
    }

    override fun startService(serviceHandle: ServiceHandle) {
        serviceHandle.onStart()
    }

    /**
     * Each call returns a new mutable list, so callers never share one instance.
     */
    override fun createEmptyList(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Performs an HTTP request and returns a Volley-compatible response.
     */
    @Throws(IOException::class)
    fun performRequest(request: HttpRequestSpec, headerMap: Map<String, String>): a_2 {
        val url = request.getUrl()
        // Request headers are added after headerMap, so on a duplicate name the request's value
        // replaces the map's.
        val headers = HashMap<String, String>()
        headers.putAll(headerMap)
        headers.putAll(request.getHeaders())
        val parsedUrl = URL(url)
        val connection = FirebasePerfUrlConnection.instrument(parsedUrl.openConnection()) as HttpURLConnection
        // Redirect handling copies the process-wide HttpURLConnection default rather than a
        // per-request setting.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects())
        // One timeout bounds both connecting and reading, so a 5000 ms request may wait up to 5000
        // ms to connect and again up to 5000 ms on a read.
        val timeoutMs = request.getTimeoutMs()
        connection.setConnectTimeout(timeoutMs)
        connection.setReadTimeout(timeoutMs)
        // Records whether the connection was handed to the returned response; the catch block
        // relies on it to avoid closing a connection the caller still reads.
        var keepConnectionOpen = false
        connection.setUseCaches(false)
        connection.setDoInput(true)
        // Result unused: no SSL socket factory is applied for HTTPS.
        "https" == parsedUrl.protocol
        val response: a_2
        try {
            for (name in headers.keys) {
                connection.setRequestProperty(name, headers[name])
            }
            // Headers are set before applyRequestMethod because writing a body commits the
            // request, after which request properties can no longer change.
            applyRequestMethod(connection, request)
            val responseCode = connection.getResponseCode()
            // HttpURLConnection reports -1 when the reply is not valid HTTP; it becomes an
            // IOException here.
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // A body is read only when the method is not HEAD (code 4) and the status is not 1xx,
            // 204 or 304. For example, GET with 200 returns here with the content length and the
            // live connection, while GET with 204, or any HEAD, falls through to the bodiless
            // response.
            if (request.getMethod() != 4 && (100 > responseCode || responseCode >= 200) &&
                responseCode != 204 && responseCode != 304
            ) {
                // A body is expected; the stream keeps the connection open until it is read.
                keepConnectionOpen = true
                return a_2(
                    responseCode,
                    toHeaderList(connection.getHeaderFields()),
                    connection.getContentLength(),
                    e_2(connection)
                )
            }
            // Bodiless case: content length -1 and no body, after which the connection is
            // disconnected below.
            response = a_2(responseCode, toHeaderList(connection.getHeaderFields()), -1, null)
        } catch (e: Throwable) {
            // On any failure, including the -1 status, the connection is closed unless it was
            // already handed over, and the original throwable is rethrown unchanged.
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
            throw e
        }
        connection.disconnect()
        return response
    }

    /**
     * Only logs the failure under a fixed tag; nothing is retried or rethrown.
     */
    override fun onFailure(exception: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exception)
    }

    /**
     * Only kind 7 gets a custom description; every other kind uses the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> "AllSampler { sample=true }"
            else -> super.toString()
        }
    }

    /**
     * Reads the measurement flag selected by [kind]. Each branch first touches the flag registry
     * and holder classes, then returns the flag's current value.
     */
    override fun resolveFlagValue(): Any? {
        // Return types differ by kind: Boolean for 10, 16, 21, 22 and the else case, Long for 12
        // to 15, String for 18, and Int for 11, 17, 19 and 20. Callers must therefore cast to
        // match the kind they built.
        when (kind) {
            10 -> {
                e4_2.b.a.a as f4_2
                val booleanValue = g4_2.a.get_2() as Boolean
                return booleanValue
            }
            11 -> {
                FlagConstants.flags
                f3_2.b.get_2()
                // The Long read is narrowed with toInt(), which keeps only the low 32 bits; a
                // value above Int.MAX_VALUE would come back wrapped to a different number.
                return (h3_2.a.f("measurement.upload.max_public_events_per_day", 72, 50000L).get_2() as Long).toInt()
            }
            12 -> {
                FlagConstants.flags
                f3_2.b.get_2()
                // Returned as Long without narrowing, unlike kinds 11, 17, 19 and 20.
                return h3_2.a.f("measurement.sgtm.upload.retry_interval", 51, 600000L).get_2() as Long
            }
            13 -> {
                FlagConstants.flags
                f3_2.b.get_2()
                return h3_2.a.f("measurement.sgtm.upload.min_delay_after_startup", 50, 5000L).get_2() as Long
            }
            14 -> {
                FlagConstants.flags
                f3_2.b.get_2()
                return h3_2.a.f("measurement.upload.realtime_upload_interval", 33, 10000L).get_2() as Long
            }
            15 -> {
                FlagConstants.flags
                f3_2.b.get_2()
                return h3_2.a.f("measurement.upload.retry_time", 77, 1800000L).get_2() as Long
            }
            16 -> {
                FlagConstants.flags
                r4_2.b.get_2()
                return t4_2.a.b(0, "measurement.test.boolean_flag", false).get_2() as Boolean
            }
            17 -> {
                FlagConstants.flags
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.upload.max_item_scoped_custom_parameters", 23, 27L).get_2() as Long).toInt()
            }
            18 -> {
                FlagConstants.flags
                f3_2.b.get_2()
                // The only branch that returns a String, read as-is from the flag.
                return h3_2.a.h(60, "measurement.rb.attribution.uri_scheme", "https").get_2() as String
            }
            19 -> {
                FlagConstants.flags
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.upload.max_batch_size", 75, 65536L).get_2() as Long).toInt()
            }
            20 -> {
                FlagConstants.flags
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.rb.attribution.notify_app_delay_millis", 30, 3000L).get_2() as Long).toInt()
            }
            21 -> {
                FlagConstants.flags
                q5.b.a.a as r5_2
                return s5_2.a.get_2() as Boolean
            }
            22 -> {
                FlagConstants.flags
                u4_2.b.get_2()
                return w4_2.a.b(6, "measurement.rb.attribution.service", true).get_2() as Boolean
            }
            else -> {
                FlagConstants.flags
                a5_2.b.a.a as b5_2
                return c5_2.a.get_2() as Boolean
            }
        }
    }
}
