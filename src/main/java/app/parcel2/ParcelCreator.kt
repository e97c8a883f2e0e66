/*
 * Rebuilds objects from Android Parcels for a fixed set of types, with one creator instance per
 * type chosen by the integer kind given to the constructor. newArray and createFromParcel both
 * switch on that same kind, and each final else branch catches every kind other than 0 through 28,
 * so any unlisted kind yields ActivityTransitionEvent arrays and objects. Kinds 0 to 9 and 13 to
 * 19 read plain sequential values or hand the parcel to a type's own constructor, so their reads
 * must follow the writer's order exactly. Kinds 10 to 12, 20 to 28 and the else branch read a
 * tagged layout: ParcelReader supplies an end position, each field header is read and dispatched
 * by its id, unknown ids are skipped, and checkEnd receives the same end afterwards.
 */
package app.parcel2

import android.app.PendingIntent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import app.compat.BackCallbackCompat
import app.ui2.ParcelReader
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.internal.location.zze
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.zzal
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteItem
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteItemOption
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrderMetadata
import com.selnonex.dairyqueen.common.domain.locale.BigDecimalCurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.loyalty.CustomDealTag
import com.selnonex.dairyqueen.common.domain.loyalty.DisplayExpirationDate
import com.selnonex.dairyqueen.common.domain.loyalty.LoyaltyAccountWithRedeemables
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import java.math.BigDecimal

/**
 * Parcelable creator shared by several types; [__KIND] selects the type that is built.
 */
class ParcelCreator(
    val __KIND: Int,
) : Parcelable.Creator<Any?> {
    /**
     * Creates an array of the given size, with every slot null, whose element class is picked by
     * the kind. The cast to Array<Any?> only changes the static type. The runtime array keeps its
     * element class, so storing an object of any other class into it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(__SIZE: Int): Array<Any?> =
        when (__KIND) {
        // Kind numbers here pair with the same numbers in createFromParcel. Renumbering one branch
        // without the other gives arrays whose element class differs from the objects that are
        // built.
        0 -> arrayOfNulls<SecondaryPromo>(__SIZE)
        1 -> arrayOfNulls<Counter>(__SIZE)
        2 -> arrayOfNulls<Trace>(__SIZE)
        3 -> arrayOfNulls<DispatchAddressModel>(__SIZE)
        4 -> arrayOfNulls<UserDispatchAddressModel>(__SIZE)
        5 -> arrayOfNulls<FavoriteItem>(__SIZE)
        6 -> arrayOfNulls<FavoriteItemOption>(__SIZE)
        7 -> arrayOfNulls<FavoriteOrder>(__SIZE)
        8 -> arrayOfNulls<FavoriteOrderMetadata>(__SIZE)
        9 -> arrayOfNulls<BranchUniversalObject>(__SIZE)
        10 -> arrayOfNulls<ModuleAvailabilityResponse>(__SIZE)
        11 -> arrayOfNulls<ModuleInstallIntentResponse>(__SIZE)
        12 -> arrayOfNulls<ModuleInstallResponse>(__SIZE)
        13 -> arrayOfNulls<BigDecimalCurrencyAmount>(__SIZE)
        14 -> arrayOfNulls<CurrencyAmount>(__SIZE)
        15 -> arrayOfNulls<DqAppCountry>(__SIZE)
        16 -> arrayOfNulls<PerfSession>(__SIZE)
        17 -> arrayOfNulls<CustomDealTag>(__SIZE)
        18 -> arrayOfNulls<DisplayExpirationDate>(__SIZE)
        19 -> arrayOfNulls<LoyaltyAccountWithRedeemables>(__SIZE)
        20 -> arrayOfNulls<LastLocationRequest>(__SIZE)
        21 -> arrayOfNulls<LocationAvailability>(__SIZE)
        22 -> arrayOfNulls<LocationRequest>(__SIZE)
        23 -> arrayOfNulls<LocationResult>(__SIZE)
        24 -> arrayOfNulls<LocationSettingsRequest>(__SIZE)
        25 -> arrayOfNulls<LocationSettingsResult>(__SIZE)
        26 -> arrayOfNulls<LocationSettingsStates>(__SIZE)
        27 -> arrayOfNulls<zzal>(__SIZE)
        // Kind 28 is the last explicit case. Kind 29 and every other value, negative ones
        // included, reach the else branch below.
        28 -> arrayOfNulls<ActivityTransition>(__SIZE)
        else -> arrayOfNulls<ActivityTransitionEvent>(__SIZE)
    } as Array<Any?>

    /**
     * Decodes one object of the kind's type, starting at the parcel's current position and leaving
     * the position just past it. Callers that read several values in a row depend on each branch
     * consuming exactly what was written. The suppression covers the Serializable-to-ArrayList
     * cast in kind 9.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(__P: Parcel): Any? = 
        when (__KIND) {
        // Three strings, read in the order the constructor takes them. Any of them may be null,
        // because readString returns null for an entry written as null.
        0 -> SecondaryPromo(
        __P.readString(),
        __P.readString(),
        __P.readString(),
        )
        // Counter reads its own fields from the parcel, so its layout is defined by that
        // constructor and not here.
        1 -> Counter(__P)
        // The parcel layout is whatever Trace's two-argument constructor reads; false is passed as
        // its second argument.
        2 -> Trace(__P, false)
        // Five strings, then two doubles, then one more string. Kotlin evaluates arguments left to
        // right, so this textual order is the parcel order and must match the writer's.
        3 -> DispatchAddressModel(
        __P.readString(),
        __P.readString(),
        __P.readString(),
        __P.readString(),
        __P.readString(),
        __P.readDouble(),
        __P.readDouble(),
        __P.readString(),
        )
        // Five strings in a row. Because all the fields have the same type, a writer using a
        // different order would not fail here; it would silently put values into the wrong
        // parameters.
        4 -> UserDispatchAddressModel(
        __P.readString(),
        __P.readString(),
        __P.readString(),
        __P.readString(),
        __P.readString(),
        )
        // Three strings, an int and another string, then an optional nested list. Each list
        // element is decoded inline through FavoriteItemOption.CREATOR, so the elements consume
        // their bytes one after another.
        5 -> FavoriteItem(
        __P.readString(),
        __P.readString(),
        __P.readString(),
        __P.readInt(),
        __P.readString(),
        run {
                // A zero marker means the list was written as null.
                if (__P.readInt() == 0) null else {
                        // The count follows a non-zero marker. For marker 1 and count 2, two
                        // options are decoded back to back and the list has size 2. A count of 0
                        // gives an empty list, which is distinct from the null produced by a zero
                        // marker.
                        val __COUNT = __P.readInt()
                        // A negative count makes the ArrayList capacity constructor throw
                        // IllegalArgumentException, so a corrupt count fails at this point.
                        ArrayList<FavoriteItemOption>(__COUNT).apply { repeat(__COUNT) { add(FavoriteItemOption.CREATOR.createFromParcel(__P)) } }
                         }
             }
        ,
        )
        // Two strings and an int, in the constructor's parameter order.
        6 -> FavoriteItemOption(
        __P.readString(),
        __P.readString(),
        __P.readInt(),
        )
        // The parcel stores fields in a different order from the constructor's parameters. Values
        // that come early in the parcel but late in the argument list are therefore read into
        // locals before the constructor call.
        7 -> {
                                    // Booleans travel as ints. Any non-zero value counts as true,
                                    // so 2 reads as true just as 1 does.
                                    val __FIRST_FLAG = __P.readInt() != 0
                                    val __FIRST_TEXT = __P.readString()
                                    val __SECOND_FLAG = __P.readInt() != 0
                                    // Uses the same null-marker scheme as kind 5. A zero int means
                                    // null; otherwise a count follows, then that many entries
                                    // decoded through FavoriteItem.CREATOR.
                                    val __ITEMS = if (__P.readInt() == 0) null else {
                                        val __COUNT = __P.readInt()
                                        ArrayList<FavoriteItem>(__COUNT).apply { repeat(__COUNT) { add(FavoriteItem.CREATOR.createFromParcel(__P)) } }
                                    }
                                    // The remaining three strings come after the list in the
                                    // parcel and are read inline as arguments two to four. The
                                    // locals fill the first, fifth, sixth and seventh parameters.
                                    FavoriteOrder(
                                    __FIRST_TEXT,
                                    __P.readString(),
                                    __P.readString(),
                                    __P.readString(),
                                    __ITEMS,
                                    __FIRST_FLAG,
                                    __SECOND_FLAG,
                                    )
                                }
        // Same leading layout as kind 7 but with no item list: flag, string, flag, then three
        // strings.
        8 -> {
                                    val __FIRST_FLAG = __P.readInt() != 0
                                    val __FIRST_TEXT = __P.readString()
                                    val __SECOND_FLAG = __P.readInt() != 0
                                    // The parcel order is int, string, int, string, string,
                                    // string, while the constructor takes all four strings before
                                    // both flags.
                                    FavoriteOrderMetadata(
                                    __FIRST_TEXT,
                                    __P.readString(),
                                    __P.readString(),
                                    __P.readString(),
                                    __FIRST_FLAG,
                                    __SECOND_FLAG,
                                    )
                                }
        // Built with the no-argument constructor and then filled property by property. The reads
        // are positional, so the sequence (long, five strings, long, int, serializable list,
        // parcelable, int) must match the writer exactly.
        9 -> BranchUniversalObject().also {
        it.k = __P.readLong()
        it.a = __P.readString()
        it.b = __P.readString()
        it.c = __P.readString()
        it.d = __P.readString()
        it.e = __P.readString()
        it.i = __P.readLong()
        // The int read here is used as an index into the array returned by
        // BackCallbackCompat.enumOrdinals(2). An index outside that array throws
        // ArrayIndexOutOfBoundsException.
        it.g = BackCallbackCompat.enumOrdinals(2)[__P.readInt()]
        (__P.readSerializable() as ArrayList<String>?)?.let { list -> it.h.addAll(list) }
        // Read with ContentMetadata's class loader so the nested parcelable's class can be
        // resolved. readParcelable returns null for an entry written as null. If the serializable
        // read just above yields null, the addAll step is skipped.
        it.f = __P.readParcelable(ContentMetadata::class.java.classLoader)
        // Same indexed lookup as the earlier int, applied to the last value in this parcel layout.
        it.j = BackCallbackCompat.enumOrdinals(2)[__P.readInt()]
        }
        // Tagged layout: readHeaderEnd supplies an end position, and headers are read until
        // dataPosition reaches it. Fields that are absent keep the initial values declared just
        // below.
        10 -> {
                                    val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                    var __REPORT_FIELD = false
                                    var __AVAILABILITY = 0
                                    while (__P.dataPosition() < ___HEADER) {
                                        // Each pass reads one header int, and the matching reader
                                        // consumes that field's body, so the position advances
                                        // every time. A header whose id is 3 has no branch here
                                        // and goes to skipField.
                                        val __HEAD = __P.readInt()
                                        // The field id sits in the low 16 bits of the header.
                                        when (__HEAD.toChar()) {
                                            // Field 1 is the boolean and field 2 the int, matching
                                            // the constructor's argument order. A header whose low
                                            // 16 bits equal 2 selects field 2 even when its upper
                                            // bits are set, because toChar keeps only those 16
                                            // bits.
                                            1.toChar() -> __REPORT_FIELD = ParcelReader.readBoolean(__P, __HEAD)
                                            2.toChar() -> __AVAILABILITY = ParcelReader.readInt(__P, __HEAD)
                                            else -> ParcelReader.skipField(__P, __HEAD)
                                        }
                                    }
                                    // Receives the same end value once the loop stops, that is,
                                    // once dataPosition is no longer below it.
                                    ParcelReader.checkEnd(__P, ___HEADER)
                                    ModuleAvailabilityResponse(__REPORT_FIELD, __AVAILABILITY)
                                }
        // Only one field is handled: id 1 carries a PendingIntent read through
        // PendingIntent.CREATOR. If the parcel lacks it, the response is built with null.
        11 -> {
                                val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                var __ZZ_PARCEL_INTENT_FIELD: PendingIntent? = null
                                while (__P.dataPosition() < ___HEADER) {
                                    val __HEAD = __P.readInt()
                                    when (__HEAD.toChar()) {
                                        1.toChar() -> __ZZ_PARCEL_INTENT_FIELD = ParcelReader.readParcelable(__P, __HEAD, PendingIntent.CREATOR)
                                        else -> ParcelReader.skipField(__P, __HEAD)
                                    }
                                }
                                ParcelReader.checkEnd(__P, ___HEADER)
                                ModuleInstallIntentResponse(__ZZ_PARCEL_INTENT_FIELD)
                            }
        // Here field 1 is the int and field 2 the boolean, the reverse of kind 10. When either is
        // absent, the response gets 0 or false.
        12 -> {
                                    val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                    var __TASK_ID = 0
                                    var __ALREADY_INSTALLED = false
                                    while (__P.dataPosition() < ___HEADER) {
                                        val __HEAD = __P.readInt()
                                        when (__HEAD.toChar()) {
                                            1.toChar() -> __TASK_ID = ParcelReader.readInt(__P, __HEAD)
                                            2.toChar() -> __ALREADY_INSTALLED = ParcelReader.readBoolean(__P, __HEAD)
                                            else -> ParcelReader.skipField(__P, __HEAD)
                                        }
                                    }
                                    ParcelReader.checkEnd(__P, ___HEADER)
                                    ModuleInstallResponse(__TASK_ID, __ALREADY_INSTALLED)
                                }
        // A Serializable BigDecimal followed by a nested country. The cast throws
        // NullPointerException for a null entry and ClassCastException for any other class,
        // because the target type is non-null BigDecimal.
        13 -> BigDecimalCurrencyAmount(
        __P.readSerializable() as BigDecimal,
        DqAppCountry.CREATOR.createFromParcel(__P),
        )
        // A float amount, then the same nested country encoding as kind 13.
        14 -> CurrencyAmount(
        __P.readFloat(),
        DqAppCountry.CREATOR.createFromParcel(__P),
        )
        // The value is looked up by its name through valueOf. A null string fails at the !! with
        // NullPointerException before valueOf runs.
        15 -> DqAppCountry.valueOf(__P.readString()!!)
        // PerfSession reads its own fields from the parcel, starting at the current position.
        16 -> PerfSession(__P)
        // Five strings in constructor order; any of them may be null.
        17 -> CustomDealTag(
        __P.readString(),
        __P.readString(),
        __P.readString(),
        __P.readString(),
        __P.readString(),
        )
        // Three strings in constructor order; any of them may be null.
        18 -> DisplayExpirationDate(
        __P.readString(),
        __P.readString(),
        __P.readString(),
        )
        // A float and a string, then two lists of Redeemable with no null marker. Each list is a
        // bare count followed by that many entries, so both lists always come back non-null,
        // possibly empty.
        19 -> LoyaltyAccountWithRedeemables(
        __P.readFloat(),
        __P.readString(),
        run {
                // For counts 2 and 1, the two blocks decode three Redeemable entries in total: the
                // first list has size 2 and the second size 1.
                val __COUNT = __P.readInt()
                ArrayList<Redeemable>(__COUNT).apply { repeat(__COUNT) { add(Redeemable.CREATOR.createFromParcel(__P)) } }
             }
        ,
        run {
                // The second count is read right where the first list's last entry ended, so a
                // miscounted first list shifts every later read.
                val __COUNT = __P.readInt()
                ArrayList<Redeemable>(__COUNT).apply { repeat(__COUNT) { add(Redeemable.CREATOR.createFromParcel(__P)) } }
             }
        ,
        )
        // Each local starts at the value the request gets when its id is missing. With an empty
        // body the request has a duration of Long.MAX_VALUE, trigger type 0, no bypass and a null
        // client identity. Id 4 has no branch and is skipped.
        20 -> {
                                val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                var __DURATION_MILLIS = Long.MAX_VALUE
                                var __QUOTA_TRIGGER_TYPE = 0
                                var __IS_BYPASS = false
                                var __CLIENT_IDENTITY: zze? = null
                                while (__P.dataPosition() < ___HEADER) {
                                    val __HEAD = __P.readInt()
                                    when (__HEAD.toChar()) {
                                        1.toChar() -> __DURATION_MILLIS = ParcelReader.readLong(__P, __HEAD)
                                        2.toChar() -> __QUOTA_TRIGGER_TYPE = ParcelReader.readInt(__P, __HEAD)
                                        3.toChar() -> __IS_BYPASS = ParcelReader.readBoolean(__P, __HEAD)
                                        5.toChar() -> __CLIENT_IDENTITY = ParcelReader.readParcelable(__P, __HEAD, zze.CREATOR)
                                        else -> ParcelReader.skipField(__P, __HEAD)
                                    }
                                }
                                ParcelReader.checkEnd(__P, ___HEADER)
                                LastLocationRequest(__DURATION_MILLIS, __QUOTA_TRIGGER_TYPE, __IS_BYPASS, __CLIENT_IDENTITY)
                            }
        // Cell and Wi-Fi status start at 1, the timestamp at 0 and accuracy at 1000 whenever their
        // ids are absent.
        21 -> {
                                val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                var __CELL_STATUS = 1
                                var __WIFI_STATUS = 1
                                var __ELAPSED_REALTIME_NS = 0L
                                var __ACCURACY = 1000
                                var __LOCATION_EVENTS: Array<zzal>? = null
                                while (__P.dataPosition() < ___HEADER) {
                                    val __HEAD = __P.readInt()
                                    when (__HEAD.toChar()) {
                                        1.toChar() -> __CELL_STATUS = ParcelReader.readInt(__P, __HEAD)
                                        2.toChar() -> __WIFI_STATUS = ParcelReader.readInt(__P, __HEAD)
                                        3.toChar() -> __ELAPSED_REALTIME_NS = ParcelReader.readLong(__P, __HEAD)
                                        4.toChar() -> __ACCURACY = ParcelReader.readInt(__P, __HEAD)
                                        // Id 5 is an array of entries built with zzal.CREATOR
                                        // through readTypedArray. If the id is absent, the array
                                        // stays null.
                                        5.toChar() -> __LOCATION_EVENTS = ParcelReader.readTypedArray(__P, __HEAD, zzal.CREATOR)
                                        6.toChar() -> ParcelReader.readBoolean(__P, __HEAD)
                                        else -> ParcelReader.skipField(__P, __HEAD)
                                    }
                                }
                                ParcelReader.checkEnd(__P, ___HEADER)
                                // The constructor takes accuracy (id 4) first, then ids 1, 2, 3
                                // and 5, so parcel id order and argument order differ here.
                                LocationAvailability(
                                __ACCURACY,
                                __CELL_STATUS,
                                __WIFI_STATUS,
                                __ELAPSED_REALTIME_NS,
                                __LOCATION_EVENTS,
                                )
                            }
        // Handles fifteen fields with ids from 1 to 17; ids 4 and 14 have no branch and go to
        // skipField. Every local starts at the value used when its id is missing. A parcel
        // carrying only id 1 still yields an interval of 3600000, a fastest interval of 600000 and
        // an empty WorkSource.
        22 -> {
                                val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                var __JITTER = false
                                var __INTERVAL = 3600000L
                                var __FASTEST_INTERVAL = 600000L
                                var __NUM_UPDATES = Int.MAX_VALUE
                                var __SMALLEST_DISPLACEMENT = 0.0f
                                var __EXPIRE_AT = Long.MAX_VALUE
                                var __MAX_WAIT_TIME = 0L
                                var __PRIORITY = 102
                                var __MAX_UPDATE_AGE = Long.MAX_VALUE
                                var __EXPIRE_IN = -1L
                                var __NUM_LOW_ACCURACY_UPDATES = 0
                                var __NUM_HIGH_ACCURACY_UPDATES = 0
                                var ___SAMPLES = false
                                // A new WorkSource is created on each call, so requests decoded
                                // without id 16 do not share one instance. When id 16 is present,
                                // the value read from the parcel replaces it.
                                var __WORK_SOURCE: WorkSource? = WorkSource()
                                var __CLIENT_IDENTITY: zze? = null
                                while (__P.dataPosition() < ___HEADER) {
                                    val __HEAD = __P.readInt()
                                    when (__HEAD.toChar()) {
                                        1.toChar() -> __PRIORITY = ParcelReader.readInt(__P, __HEAD)
                                        2.toChar() -> __INTERVAL = ParcelReader.readLong(__P, __HEAD)
                                        3.toChar() -> __FASTEST_INTERVAL = ParcelReader.readLong(__P, __HEAD)
                                        5.toChar() -> __EXPIRE_AT = ParcelReader.readLong(__P, __HEAD)
                                        6.toChar() -> __NUM_UPDATES = ParcelReader.readInt(__P, __HEAD)
                                        7.toChar() -> __SMALLEST_DISPLACEMENT = ParcelReader.readFloat(__P, __HEAD)
                                        8.toChar() -> __MAX_WAIT_TIME = ParcelReader.readLong(__P, __HEAD)
                                        9.toChar() -> __JITTER = ParcelReader.readBoolean(__P, __HEAD)
                                        10.toChar() -> __MAX_UPDATE_AGE = ParcelReader.readLong(__P, __HEAD)
                                        11.toChar() -> __EXPIRE_IN = ParcelReader.readLong(__P, __HEAD)
                                        12.toChar() -> __NUM_LOW_ACCURACY_UPDATES = ParcelReader.readInt(__P, __HEAD)
                                        13.toChar() -> __NUM_HIGH_ACCURACY_UPDATES = ParcelReader.readInt(__P, __HEAD)
                                        15.toChar() -> ___SAMPLES = ParcelReader.readBoolean(__P, __HEAD)
                                        16.toChar() -> __WORK_SOURCE = ParcelReader.readParcelable(__P, __HEAD, WorkSource.CREATOR)
                                        17.toChar() -> __CLIENT_IDENTITY = ParcelReader.readParcelable(__P, __HEAD, zze.CREATOR)
                                        else -> ParcelReader.skipField(__P, __HEAD)
                                    }
                                }
                                ParcelReader.checkEnd(__P, ___HEADER)
                                // Argument order differs from id order. Priority and both
                                // intervals (ids 1 to 3) come first, but max wait time (id 8)
                                // precedes expiry (id 5), and max update age (id 10) precedes the
                                // update count (id 6). When editing, match parameters by meaning,
                                // not by id.
                                LocationRequest(
                                __PRIORITY,
                                __INTERVAL,
                                __FASTEST_INTERVAL,
                                __MAX_WAIT_TIME,
                                __EXPIRE_AT,
                                __MAX_UPDATE_AGE,
                                __NUM_UPDATES,
                                __SMALLEST_DISPLACEMENT,
                                __JITTER,
                                __EXPIRE_IN,
                                __NUM_LOW_ACCURACY_UPDATES,
                                __NUM_HIGH_ACCURACY_UPDATES,
                                ___SAMPLES,
                                __WORK_SOURCE,
                                __CLIENT_IDENTITY,
                                )
                            }
        // The locations start from LocationResult.b and are replaced only when id 1 is present,
        // using readTypedList with Location.CREATOR.
        23 -> {
                                    val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                    var __LOCATIONS: List<Location>? = LocationResult.b
                                    while (__P.dataPosition() < ___HEADER) {
                                        val __HEAD = __P.readInt()
                                        when (__HEAD.toChar()) {
                                            1.toChar() -> __LOCATIONS = ParcelReader.readTypedList(__P, __HEAD, Location.CREATOR)
                                            else -> ParcelReader.skipField(__P, __HEAD)
                                        }
                                    }
                                    ParcelReader.checkEnd(__P, ___HEADER)
                                    LocationResult(
                                    __LOCATIONS,
                                    )
                                }
        // Id 1 is a list of LocationRequest entries, each decoded by LocationRequest.CREATOR, and
        // ids 2 and 3 are booleans. A parcel without id 1 gives a null list.
        24 -> {
                                    val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                    var __LOCATION_REQUESTS: List<LocationRequest>? = null
                                    var __ALWAYS_SHOW = false
                                    var __NEED_BLE = false
                                    while (__P.dataPosition() < ___HEADER) {
                                        val __HEAD = __P.readInt()
                                        when (__HEAD.toChar()) {
                                            1.toChar() -> __LOCATION_REQUESTS = ParcelReader.readTypedList(__P, __HEAD, LocationRequest.CREATOR)
                                            2.toChar() -> __ALWAYS_SHOW = ParcelReader.readBoolean(__P, __HEAD)
                                            3.toChar() -> __NEED_BLE = ParcelReader.readBoolean(__P, __HEAD)
                                            else -> ParcelReader.skipField(__P, __HEAD)
                                        }
                                    }
                                    ParcelReader.checkEnd(__P, ___HEADER)
                                    LocationSettingsRequest(
                                    __LOCATION_REQUESTS,
                                    __ALWAYS_SHOW,
                                    __NEED_BLE,
                                    )
                                }
        // Both fields are nested parcelables, read through their own CREATORs, and they stay null
        // when absent.
        25 -> {
                                    val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                    var __STATUS: Status? = null
                                    var __LOCATION_SETTINGS_STATES: LocationSettingsStates? = null
                                    while (__P.dataPosition() < ___HEADER) {
                                        val __HEAD = __P.readInt()
                                        when (__HEAD.toChar()) {
                                            1.toChar() -> __STATUS = ParcelReader.readParcelable(__P, __HEAD, Status.CREATOR)
                                            2.toChar() -> __LOCATION_SETTINGS_STATES = ParcelReader.readParcelable(__P, __HEAD, LocationSettingsStates.CREATOR)
                                            else -> ParcelReader.skipField(__P, __HEAD)
                                        }
                                    }
                                    ParcelReader.checkEnd(__P, ___HEADER)
                                    LocationSettingsResult(
                                    __STATUS,
                                    __LOCATION_SETTINGS_STATES,
                                    )
                                }
        // Six booleans, all false by default. Ids 1 to 6 map to gps present, gps usable, network
        // present, network usable, ble present and ble usable. The constructor takes them in that
        // id order, not in the order the locals are declared.
        26 -> {
                                    val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                    var __ZZ_PARCEL_BLE_USABLE_FIELD = false
                                    var __ZZ_PARCEL_BLE_PRESENT_FIELD = false
                                    var __ZZ_PARCEL_NETWORK_USABLE_FIELD = false
                                    var __ZZ_PARCEL_NETWORK_PRESENT_FIELD = false
                                    var __ZZ_PARCEL_GPS_USABLE_FIELD = false
                                    var __ZZ_PARCEL_GPS_PRESENT_FIELD = false
                                    while (__P.dataPosition() < ___HEADER) {
                                        val __HEAD = __P.readInt()
                                        when (__HEAD.toChar()) {
                                            1.toChar() -> __ZZ_PARCEL_GPS_PRESENT_FIELD = ParcelReader.readBoolean(__P, __HEAD)
                                            2.toChar() -> __ZZ_PARCEL_GPS_USABLE_FIELD = ParcelReader.readBoolean(__P, __HEAD)
                                            3.toChar() -> __ZZ_PARCEL_NETWORK_PRESENT_FIELD = ParcelReader.readBoolean(__P, __HEAD)
                                            4.toChar() -> __ZZ_PARCEL_NETWORK_USABLE_FIELD = ParcelReader.readBoolean(__P, __HEAD)
                                            5.toChar() -> __ZZ_PARCEL_BLE_PRESENT_FIELD = ParcelReader.readBoolean(__P, __HEAD)
                                            6.toChar() -> __ZZ_PARCEL_BLE_USABLE_FIELD = ParcelReader.readBoolean(__P, __HEAD)
                                            else -> ParcelReader.skipField(__P, __HEAD)
                                        }
                                    }
                                    ParcelReader.checkEnd(__P, ___HEADER)
                                    LocationSettingsStates(
                                    __ZZ_PARCEL_GPS_PRESENT_FIELD,
                                    __ZZ_PARCEL_GPS_USABLE_FIELD,
                                    __ZZ_PARCEL_NETWORK_PRESENT_FIELD,
                                    __ZZ_PARCEL_NETWORK_USABLE_FIELD,
                                    __ZZ_PARCEL_BLE_PRESENT_FIELD,
                                    __ZZ_PARCEL_BLE_USABLE_FIELD,
                                    )
                                }
        // Both types start at 1 and both timestamps at -1 when their ids are absent. Ids 1 to 4
        // map straight onto the four constructor arguments, in order.
        27 -> {
                                val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                var __TRANSITION_TYPE = 1
                                var __ACTIVITY_TYPE = 1
                                var __TIME_SINCE_BOOT_NANOS = -1L
                                var __ELAPSED_TIME_NANOS = -1L
                                while (__P.dataPosition() < ___HEADER) {
                                    val __HEAD = __P.readInt()
                                    when (__HEAD.toChar()) {
                                        1.toChar() -> __TRANSITION_TYPE = ParcelReader.readInt(__P, __HEAD)
                                        2.toChar() -> __ACTIVITY_TYPE = ParcelReader.readInt(__P, __HEAD)
                                        3.toChar() -> __TIME_SINCE_BOOT_NANOS = ParcelReader.readLong(__P, __HEAD)
                                        4.toChar() -> __ELAPSED_TIME_NANOS = ParcelReader.readLong(__P, __HEAD)
                                        else -> ParcelReader.skipField(__P, __HEAD)
                                    }
                                }
                                ParcelReader.checkEnd(__P, ___HEADER)
                                zzal(
                                __TRANSITION_TYPE,
                                __ACTIVITY_TYPE,
                                __TIME_SINCE_BOOT_NANOS,
                                __ELAPSED_TIME_NANOS,
                                )
                            }
        // Two int fields under ids 1 and 2, both 0 when absent and passed to the constructor in id
        // order.
        28 -> {
                                val ___HEADER = ParcelReader.readHeaderEnd(__P)
                                var __TRANSITION_TYPE = 0
                                var __ACTIVITY_TYPE = 0
                                while (__P.dataPosition() < ___HEADER) {
                                    val __HEAD = __P.readInt()
                                    when (__HEAD.toChar()) {
                                        1.toChar() -> __TRANSITION_TYPE = ParcelReader.readInt(__P, __HEAD)
                                        2.toChar() -> __ACTIVITY_TYPE = ParcelReader.readInt(__P, __HEAD)
                                        else -> ParcelReader.skipField(__P, __HEAD)
                                    }
                                }
                                ParcelReader.checkEnd(__P, ___HEADER)
                                ActivityTransition(
                                __TRANSITION_TYPE,
                                __ACTIVITY_TYPE,
                                )
                            }
        else -> {
                            // Reached for kind 29 and for any kind not listed above, so an
                            // out-of-range kind decodes this layout instead of failing. Ids 1 and
                            // 2 are ints and id 3 is a long, all 0 when missing.
                            val ___HEADER = ParcelReader.readHeaderEnd(__P)
                            var __TRANSITION_TYPE = 0
                            var __ACTIVITY_TYPE = 0
                            var __ELAPSED_REAL_TIME_NANOS = 0L
                            while (__P.dataPosition() < ___HEADER) {
                                val __HEAD = __P.readInt()
                                when (__HEAD.toChar()) {
                                    1.toChar() -> __TRANSITION_TYPE = ParcelReader.readInt(__P, __HEAD)
                                    2.toChar() -> __ACTIVITY_TYPE = ParcelReader.readInt(__P, __HEAD)
                                    3.toChar() -> __ELAPSED_REAL_TIME_NANOS = ParcelReader.readLong(__P, __HEAD)
                                    else -> ParcelReader.skipField(__P, __HEAD)
                                }
                            }
                            ParcelReader.checkEnd(__P, ___HEADER)
                            ActivityTransitionEvent(
                            __TRANSITION_TYPE,
                            __ACTIVITY_TYPE,
                            __ELAPSED_REAL_TIME_NANOS,
                            )
                        }
        }
}
