package app.delegate

// Split from DelegateAdapter.kt: the kinds the app never builds, left out of the build and moved verbatim.
// The shrinker merged into DelegateAdapter: Play services module-install request (accept) and connection
// callback (c), a "**" path-pattern matcher (apply_2), Glide's option cache-key updater over a shared
// ByteBuffer (d), Branch's ads-params callback, DataStore's internal state (state, updateState, kind 3), and
// Material's bottom-sheet insets callback. Also the app's own place lookup (fetchAddress) and Radar geocode
// result (onRadarResult), which nothing constructs: their callers are decompiled continuations.

import android.content.Context
import android.content.Intent
import app.featureflags.FeatureFlag2
import app.featureflags.FeatureFlagRepository
import app.featureflags.FeatureFlagRepository2
import app.savedstate.ComposeRegistry
import com.selnonex.dairyqueen.ComposeActivity
import com.selnonex.dairyqueen.MainActivity
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import a7.c0_2
import a7.t2_2
import android.os.Parcel
import android.view.View
import app.delivery.search.DeliveryAddressSearchError
import app.geofence2.AuthResult
import app.geofence2.StatusErrorHandler
import app.netstate.Insights
import app.util.ListUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.r_2
import com.google.android.gms.common.api.j_2
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import app.flow.j1_2
import kotlinx.coroutines.flow.MutableStateFlow
import places.AutocompleteResponse
import places.PlaceAddress
import places.PlaceLookup
import places.PlaceSource
import v7.e1_2
import v7.f1_2
import v7.i0_2
import v7.t0
import v7.u0_2
import java.nio.Buffer
import java.security.MessageDigest

class DelegateAdapterLibraryKinds(
    val delegate: Any,
) : c0_2,
    tk.c_2,
    kf.f_2,
    nh.a_2,
    r_2 {
    /**
     * Throws ClassCastException unless this adapter was built around a MutableStateFlow whose value is an
     * e1_2.
     */
    val state: e1_2 get() = (delegate as MutableStateFlow<*>).value as e1_2
    constructor(client: yk.f_2, request: ApiFeatureRequest) : this(request as Any)
    constructor(googleMapsAdapter: PlaceSource) : this(googleMapsAdapter as Any)
    constructor(kind: Int) : this(
        when (kind) {
            3 -> j1_2.c(f1_2.b)
            else -> kind
        },
    )
    override fun accept(
        o: Any?,
        o1: Any?,
    ) {
        val client = o as yk.g_2
        val source = o1 as TaskCompletionSource<*>
        val callback = yk.e_2(1, source)
        val service: k6_2 = client.t() as yk.d_2
        val request = delegate as ApiFeatureRequest
        // The parcel is written in a fixed order: interface token, callback binder, request, then
        // a null binder. Changing the order would shift every field after it.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        parcel.writeStrongBinder(callback)
        ml.a_2.c(parcel, request)
        parcel.writeStrongBinder(null)
        service.b(parcel, 2)
    }

    /**
     * Returns the mapped value of the first pattern that matches [o], where "**" in a pattern
     * spans any number of path segments; a value of "*" maps the path to itself.
     */
    override fun apply_2(o: Any?): Any? {
        val path = o as String?
        for (entry in (delegate as xh.b_2).a.entries) {
            val pattern = entry.key as String
            // A null path, or a path and pattern that differ in starting with "/", skip this
            // entry. With no entry left, the result is null.
            if (path != null && path.startsWith("/") == pattern.startsWith("/")) {
                val patternParts = xh.a_2.b(pattern)
                val pathParts = xh.a_2.b(path)
                // Both ends move inward as trailing segments match, so only the middle stays open
                // for "**" matching.
                var patternEnd = patternParts.size - 1
                var pathEnd = pathParts.size - 1
                var patternIndex = 0
                var pathIndex = 0
                matching@ while (true) {
                    // Leading segments up to the first "**"
                    if (patternIndex <= patternEnd && pathIndex <= pathEnd) {
                        val part = patternParts[patternIndex]
                        if ("**" != part) {
                            if (!xh.a_2.a(part, pathParts[pathIndex])) {
                                break@matching
                            }
                            patternIndex++
                            pathIndex++
                            continue@matching
                        }
                    }
                    // Path segments remain after the leading run, so the pattern has either run
                    // out or stopped at a "**".
                    if (pathIndex <= pathEnd) {
                        // The pattern ran out before the path with no "**" to absorb the rest, so
                        // this entry fails.
                        if (patternIndex > patternEnd) {
                            break@matching
                        }
                        // Trailing segments back to the last "**"
                        while (patternIndex <= patternEnd && pathIndex <= pathEnd) {
                            val part = patternParts[patternEnd]
                            if (part == "**") {
                                break
                            }
                            if (!xh.a_2.a(part, pathParts[pathEnd])) {
                                break@matching
                            }
                            patternEnd--
                            pathEnd--
                        }
                        // The trailing match used up the path, so the rest of the pattern may hold
                        // only "**" parts.
                        if (pathIndex > pathEnd) {
                            while (patternIndex <= patternEnd) {
                                if (patternParts[patternIndex] != "**") {
                                    break@matching
                                }
                                patternIndex++
                            }
                        } else {
                            // Segments between two "**" must appear in order somewhere in the path
                            while (patternIndex != patternEnd && pathIndex <= pathEnd) {
                                val nextIndex = patternIndex + 1
                                var nextWildcard = nextIndex
                                while (true) {
                                    if (nextWildcard > patternEnd) {
                                        nextWildcard = -1
                                        break
                                    }
                                    if (patternParts[nextWildcard] == "**") {
                                        break
                                    }
                                    nextWildcard++
                                }
                                // Two adjacent "**" parts add nothing and are stepped over.
                                if (nextWildcard == nextIndex) {
                                    patternIndex = nextIndex
                                } else {
                                    // Counts the parts strictly between the two wildcards. For
                                    // [**, x, y, **] with patternIndex 0 and nextWildcard 3, this
                                    // gives 2.
                                    val segmentLength = nextWildcard - patternIndex - 1
                                    val remaining = pathEnd - pathIndex + 1
                                    var offset = 0
                                    var found: Int
                                    search@ while (true) {
                                        // Tries each start in the unmatched path window, leftmost
                                        // first. The first hit is kept and there is no
                                        // backtracking.
                                        if (offset > remaining - segmentLength) {
                                            found = -1
                                            break
                                        }
                                        for (k in 0 until segmentLength) {
                                            if (!xh.a_2.a(
                                                    patternParts[patternIndex + k + 1],
                                                    pathParts[pathIndex + offset + k],
                                                )
                                            ) {
                                                offset++
                                                continue@search
                                            }
                                        }
                                        found = pathIndex + offset
                                        break
                                    }
                                    if (found == -1) {
                                        break@matching
                                    }
                                    // Later runs are searched only after this occurrence, which
                                    // keeps the runs in order.
                                    pathIndex = found + segmentLength
                                    patternIndex = nextWildcard
                                }
                            }
                            while (patternIndex <= patternEnd) {
                                if (patternParts[patternIndex] != "**") {
                                    break@matching
                                }
                                patternIndex++
                            }
                        }
                    } else if (patternIndex > patternEnd) {
                        // Pattern and path ran out together. A match also requires both to agree
                        // on ending in "/".
                        if (pattern.endsWith("/") != path.endsWith("/")) {
                            break@matching
                        }
                    } else if (patternIndex != patternEnd || patternParts[patternIndex] != "*" || !path.endsWith("/")) {
                        while (patternIndex <= patternEnd) {
                            if (patternParts[patternIndex] != "**") {
                                break@matching
                            }
                            patternIndex++
                        }
                    }
                    // The first matching entry in map iteration order wins. A value of "*" maps
                    // the path to itself.
                    if ("*" == entry.value) {
                        return path
                    }
                    return entry.value as String?
                }
            }
        }
        return null
    }


    override fun c(result: ConnectionResult) {
        (delegate as j_2).c(result)
    }

    override fun d(
        keyBytes: ByteArray,
        value: Any?,
        digest: MessageDigest,
    ) {
        val frame = value as Long
        digest.update(keyBytes)
        // The shared buffer is rewound under its own lock so that concurrent calls cannot
        // interleave putLong writes.
        synchronized(delegate as ByteBuffer) {
            (delegate as Buffer).position(0)

            digest.update(
                (delegate as ByteBuffer).putLong(frame).array(),
            )
        }
    }

    suspend fun fetchAddress(s: String): DispatchAddressModel? {
        val adapter = delegate as PlaceSource
        return try {
            val prediction = ListUtils.firstOrNull((adapter as PlaceLookup).autocomplete(s)) as AutocompleteResponse?
                ?: return null
            val place = (adapter as PlaceLookup).fetchPlace(prediction.responseId) as PlaceAddress?
            if (place != null && place.name != null && place.locality != null && place.adminAreaLevel1 != null &&
                place.postalCode != null && place.formattedAddress != null
            ) {
                // A null country throws here. The catch below then reports the error and returns
                // null.
                val country = place.country!!
                // A missing latitude or longitude becomes 0.0. Any country other than "United
                // States" is coded "CA".
                DispatchAddressModel(
                    place.name,
                    place.locality!!,
                    place.adminAreaLevel1!!,
                    place.postalCode!!,
                    place.formattedAddress,
                    place.latitude ?: 0.0,
                    place.longitude ?: 0.0,
                    if (country == "United States") "US" else "CA",
                )
            } else {
                null
            }
        } catch (e: Throwable) {
            Insights.reportThrowable(e, DeliveryAddressSearchError.instance)
            null
        }
    }

    fun onAdsParamsFetched() {
        val sdk = delegate as y00.d_2
        sdk.f.m(y00.l_2.GAID_FETCH_WAIT_LOCK)
        sdk.f.k("onAdsParamsFetchFinished")
    }

    fun onRadarResult(
        status: c10.k_2,
        addresses: Array<d10.b_2>?,
    ) {
        val continuation = delegate as a40.m<Any?>
        // On success, null addresses resume the continuation with null rather than an empty list.
        if (status == c10.k_2.SUCCESS) {
            continuation.resumeWith(
                Result.success(
                    if (addresses != null) kotlin.collections.c_2.b0(addresses) else null,
                ),
            )
            return
        }
        // A failure is reported before the continuation resumes with an exception that names the
        // status.
        Insights.reportClassification(AuthResult.FAILURE, StatusErrorHandler(status, 0))
        continuation.resumeWith(
            Result.failure(
                Exception("Radar " + status.name + ": Something went wrong"),
            ),
        )
    }

    /** Replaces the current state unless it already holds newer data or is final. */
    fun updateState(newState: e1_2) {
        val stateFlow = delegate as MutableStateFlow<Any?>
        // This is a compare-and-set loop. When another writer changed the value between the read
        // and g(), the loop rereads and recomputes.
        while (true) {
            val current = stateFlow.value
            val next: e1_2 =
                when (val currentState = current as e1_2) {
                    is u0_2, f1_2.b -> newState
                    is v7.d_2 -> if (newState.a > currentState.a) newState else currentState
                    is i0_2 -> currentState
                    is t0 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            // Succeeds only if the value is still current. Otherwise the merge is redone against
            // the new value.
            if (stateFlow.g(current, next)) {
                return
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: t2_2,
    ): t2_2 {
        val dialog = delegate as BottomSheetDialogAccess
        // The previous callback is removed first, so repeated inset passes never leave more than
        // one attached.
        dialog.insetsCallback?.let {
            dialog.behavior.removeBottomSheetCallback(it)
        }
        val created = FanReferralShareScreenState(dialog.container, insets)
        dialog.insetsCallback = created
        created.applyToWindow(dialog.window)
        dialog.behavior.addBottomSheetCallback(created)
        return insets
    }
}
