/*
 * Rebuilds objects from an android.os.Parcel, with one creator class serving many result types.
 * The integer type given at construction picks a branch in createFromParcel and the matching
 * element type in newArray, so both methods of one instance agree. Cases 0–5 and 18–25 read values
 * by position in a fixed order, and cases 6 and 26 turn one string into a value. The other cases
 * read tagged fields up to an end position through ParcelReader and skip ids they do not know. The
 * companion writers emit that tagged layout with the field ids that cases 11 and 16 read, and type
 * is the only state.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.api.common.Attachment
import com.google.android.gms.fido.fido2.api.common.zzab
import com.google.android.gms.fido.fido2.api.common.zzad
import com.google.android.gms.fido.fido2.api.common.zzz
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzah
import com.google.android.gms.measurement.internal.zzao
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.zzbh
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.gms.measurement.internal.zzom
import com.google.android.gms.measurement.internal.zzoo
import com.google.android.gms.measurement.internal.zzoq
import com.google.android.gms.measurement.internal.zzpl
import com.google.android.gms.measurement.internal.zzr
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.olo.OloImage
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import com.selnonex.dairyqueen.common.domain.order.OrderDiscount
import com.selnonex.dairyqueen.common.domain.order.OrderItem
import com.selnonex.dairyqueen.common.domain.order.OrderItemOption
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantAmenity
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantCalendar
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantSpecial
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblink
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus

import app.storetime.AvailabilityStatus
import app.storetime.CalendarDayType

import app.cart3.TimeMode

import transport.UnsupportedTransportException
import creators.UnsupportedAttachmentException

import app.ui2.ParcelReader
import app.ui2.ParcelWriter

import parcelutil.ParcelLists

import java.time.DayOfWeek
import java.time.LocalDateTime

/**
 * Parcelable creator shared by several types; [type] selects the type that is created.
 */
class MultiParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
    /**
     * Decodes one object starting at the parcel's current data position and moves the position
     * past what it consumed. That matters when this call is one item inside an outer list or
     * field, because the next read starts where this one stops.
     */
    override fun createFromParcel(parcel: android.os.Parcel): Any {
        // The type numbers here must match those in newArray so that arrays hold the same type
        // this branch decodes; any value outside 0 to 28, negatives included, reaches the last
        // branch.
        when (type) {
            // Positional layout: a nullable string, then a CurrencyAmount decoded in place by its
            // CREATOR. No presence flag precedes the amount, so the stream must contain one every
            // time.
            0 -> return OrderDiscount(parcel.readString(), com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount.CREATOR.createFromParcel(
        parcel
    )
            )


            // Kotlin evaluates arguments left to right, so their order is the read order and must
            // mirror the written order exactly; swapping two would shift every later read. The
            // option list here has no presence flag, only a count.
            1 -> return OrderItem(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount.CREATOR.createFromParcel(
        parcel
    ),
                run {
                    // The count doubles as the initial capacity; a single 0 yields an empty,
                    // non-null list.
                    val count = parcel.readInt()
                    val list = ArrayList<OrderItemOption>(count)
                    var i = 0
                    // readInto is handed the current index and returns the next one, and the loop
                    // stops only when the returned index equals count; with count 2 the calls
                    // receive 0 and then 1, and the loop ends on 2.
                    while (i != count) i = ParcelLists.readInto(OrderItemOption.CREATOR, parcel, list, i, 1)
                    list
                }
            )


            // Two values, a nullable string then an int, read in that order.
            2 -> return OrderItemOption(
                parcel.readString(),
                parcel.readInt()
            )


            // Same two-value layout as case 2, string then int, for a different result type.
            3 -> return OptionChoicePair(
                parcel.readString(),
                parcel.readInt()
            )


            // Mixes plain fields with nullable lists: a boolean is stored as an int where any
            // non-zero value means true, and each nullable list is preceded by its own presence
            // int.
            4 -> return ProductOption(
                parcel.readString(),
                parcel.readString(),
                com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount.CREATOR.createFromParcel(
        parcel
    ),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else run {
                    // Presence flag: 0 yields null and consumes nothing more, while any other
                    // value means a count follows, then that many items. For example the ints 1, 0
                    // give an empty list, while a lone 0 gives null.
                    val count = parcel.readInt()
                    val list = ArrayList<OloMetaData>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(OloMetaData.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    // Read only after the metadata list above is fully consumed, because every
                    // argument shares one stream position.
                    val count = parcel.readInt()
                    val list = ArrayList<ProductOptionGroup>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(ProductOptionGroup.CREATOR, parcel, list, i, 1)
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<OloImage>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(OloImage.CREATOR, parcel, list, i, 1)
                    list
                },
                parcel.readInt(),
                parcel.readInt() != 0
            )


            // Several Int arguments are nullable: each reads a presence int and, only when it is
            // non-zero, a second int with the value. For example 1, 7 gives 7 and consumes two
            // ints, while 0 gives null and consumes one.
            5 -> return ProductOptionGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else run {
                    // Same count-then-items list form as in case 4, guarded by its own presence
                    // int.
                    val count = parcel.readInt()
                    val list = ArrayList<OloMetaData>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(OloMetaData.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<ProductOption>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(ProductOption.CREATOR, parcel, list, i, 1)
                    list
                })


            6 -> {
                try {
                    // Transport.a receives the raw string, which may be null. An
                    // UnsupportedTransportException is rethrown wrapped in RuntimeException, so
                    // the caller sees the original as the cause.
                    return Transport.a(parcel.readString())
                } catch (ute: UnsupportedTransportException) {
                    throw RuntimeException(ute)
                }
            }


            7 -> {
                // readHeaderEnd yields the end position of this object's fields, and the loop
                // reads one field per pass until the data position reaches it. Fields are matched
                // by id, so their order in the stream does not matter. A missing id leaves the
                // initial value, here 0, and a repeated id keeps the last value read.
                val validate = ParcelReader.readHeaderEnd(parcel)
                var versionCode = 0
                var getid = 0L
                var lastMillis = 0L
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    // The field id is the low 16 bits of the header
                    when (readHeader and 0xFFFF) {
                        // Field 1 feeds getid, 2 feeds versionCode and 3 feeds lastMillis; each
                        // reader receives the header it belongs to.
                        1 ->
                            getid = ParcelReader.readLong(parcel, readHeader)

                        2 ->
                            versionCode = ParcelReader.readInt(parcel, readHeader)

                        3 ->
                            lastMillis = ParcelReader.readLong(parcel, readHeader)

                        else ->
                            ParcelReader.skipField(parcel, readHeader)
                    }
                }
                // checkEnd receives the same bound that readHeaderEnd returned, after the loop;
                // every tagged branch pairs the two calls this way.
                ParcelReader.checkEnd(parcel, validate)
                // The constructor takes the values in field-id order 1, 2, 3, which differs from
                // the order the locals were declared.
                return zzaf(getid, versionCode, lastMillis)
            }


            8 -> {
                // Field ids 2 to 12 are recognised, and id 1 or any id above 12 goes to skipField.
                // Strings and parcelables start as null, and the longs and the boolean start at 0
                // or false, which is what the result carries when an id is absent.
                val validate = ParcelReader.readHeaderEnd(parcel)
                var jsonSchemaUri: String? = null
                var trigger: String? = null
                var firebasePushId: zzpl? = null
                var realmName: String? = null
                var timedOutEventName: zzbh? = null
                var timedOutEventParams: zzbh? = null
                var lastEvent: zzbh? = null
                var ttl = 0L
                var originTimestampMillis = 0L
                var triggerTimestampMillis = 0L
                var contextScopeId = false
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    when (readHeader and 0xFFFF) {
                        2 ->
                            jsonSchemaUri = ParcelReader.readString(parcel, readHeader)

                        3 ->
                            trigger = ParcelReader.readString(parcel, readHeader)

                        // Nested objects are decoded by the CREATOR handed in, not by this
                        // creator.
                        4 ->
                            firebasePushId = ParcelReader.readParcelable(
                                parcel,
                                readHeader,
                                zzpl.CREATOR
                            )

                        5 ->
                            originTimestampMillis = ParcelReader.readLong(parcel, readHeader)

                        6 ->
                            contextScopeId = ParcelReader.readBoolean(parcel, readHeader)

                        7 ->
                            realmName = ParcelReader.readString(parcel, readHeader)

                        // Fields 8, 10 and 12 use the same zzbh creator; only the id decides which
                        // local receives the result.
                        8 ->
                            timedOutEventName = ParcelReader.readParcelable(
                                parcel,
                                readHeader,
                                zzbh.CREATOR
                            )

                        9 ->
                            triggerTimestampMillis = ParcelReader.readLong(parcel, readHeader)

                        10 ->
                            timedOutEventParams = ParcelReader.readParcelable(
                                parcel,
                                readHeader,
                                zzbh.CREATOR
                            )

                        11 ->
                            ttl = ParcelReader.readLong(parcel, readHeader)

                        12 ->
                            lastEvent = ParcelReader.readParcelable(
                                parcel,
                                readHeader,
                                zzbh.CREATOR
                            )

                        else ->
                            ParcelReader.skipField(parcel, readHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, validate)
                // Arguments follow ascending field ids 2 through 12, not the order in which the
                // locals were declared.
                return zzah(
                    jsonSchemaUri,
                    trigger,
                    firebasePushId,
                    originTimestampMillis,
                    contextScopeId,
                    realmName,
                    timedOutEventName,
                    triggerTimestampMillis,
                    timedOutEventParams,
                    ttl,
                    lastEvent
                )
            }


            9 -> {
                val validate = ParcelReader.readHeaderEnd(parcel)
                var params: Bundle? = null
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    // Only field 1 is kept; when it is absent params stays null and zzao receives
                    // null.
                    if ((readHeader and 0xFFFF) == 1)
                        params = ParcelReader.readBundle(parcel, readHeader)
                    else
                        ParcelReader.skipField(parcel, readHeader)
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzao(params)
            }


            10 -> {
                val validate = ParcelReader.readHeaderEnd(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    // This branch looks for field 2, not 1, so a field 1 in the stream is skipped.
                    if ((readHeader and 0xFFFF) == 2)
                        bundle = ParcelReader.readBundle(parcel, readHeader)
                    else
                        ParcelReader.skipField(parcel, readHeader)
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzbf(bundle)
            }


            // Reads the layout written by writeMeasurementEvent below: field 2 a string, 3 a
            // nested zzbf, 4 a string, and 5 and 6 longs. Field 1 has no match and is skipped.
            11 -> {
                val validate = ParcelReader.readHeaderEnd(parcel)
                var name: String? = null
                var params: zzbf? = null
                var origin: String? = null
                var currentTimeMillis = 0L
                var serverTimeStamp = 0L
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    when (readHeader and 0xFFFF) {
                        2 ->
                            name = ParcelReader.readString(parcel, readHeader)

                        // The nested value is read through zzbf.CREATOR, the same type that case
                        // 10 builds.
                        3 ->
                            params =
                                ParcelReader.readParcelable(
                                    parcel,
                                    readHeader,
                                    zzbf.CREATOR
                                )

                        4 ->
                            origin = ParcelReader.readString(parcel, readHeader)

                        5 ->
                            currentTimeMillis = ParcelReader.readLong(parcel, readHeader)

                        6 ->
                            serverTimeStamp = ParcelReader.readLong(parcel, readHeader)

                        else ->
                            ParcelReader.skipField(parcel, readHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzbh(
                    name,
                    params,
                    origin,
                    currentTimeMillis,
                    serverTimeStamp
                )
            }


            // Three fields with ids 1 to 3; an absent name stays null, and an absent timestamp or
            // count stays 0.
            12 -> {
                val validate = ParcelReader.readHeaderEnd(parcel)
                var name: String? = null
                var timestamp = 0L
                var count = 0
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    when (readHeader and 0xFFFF) {
                        1 ->
                            name = ParcelReader.readString(parcel, readHeader)

                        2 ->
                            timestamp = ParcelReader.readLong(parcel, readHeader)

                        3 ->
                            count = ParcelReader.readInt(parcel, readHeader)

                        else ->
                            ParcelReader.skipField(parcel, readHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzoh(
                    name,
                    timestamp,
                    count
                )
            }


            // Ids 1 to 7 map to the constructor in ascending order; the byte array, strings and
            // bundle stay null when absent.
            13 -> {
                val validate = ParcelReader.readHeaderEnd(parcel)
                var timestampMillis = 0L
                var value: ByteArray? = null
                var origin: String? = null
                var extras: Bundle? = null
                var sdk: String? = null
                var trigger = 0
                var versionCode = 0L
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    when (readHeader and 0xFFFF) {
                        1 ->
                            timestampMillis = ParcelReader.readLong(parcel, readHeader)

                        // Field 2 is taken as a raw byte array.
                        2 ->
                            value = ParcelReader.readByteArray(parcel, readHeader)

                        3 ->
                            origin = ParcelReader.readString(parcel, readHeader)

                        4 ->
                            extras = ParcelReader.readBundle(parcel, readHeader)

                        5 ->
                            trigger = ParcelReader.readInt(parcel, readHeader)

                        6 ->
                            versionCode = ParcelReader.readLong(parcel, readHeader)

                        7 ->
                            sdk = ParcelReader.readString(parcel, readHeader)

                        else ->
                            ParcelReader.skipField(parcel, readHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzom(
                    timestampMillis,
                    value,
                    origin,
                    extras,
                    trigger,
                    versionCode,
                    sdk
                )
            }


            // Reads a list of Ints by hand. The field's declared byte size is kept so the position
            // can be moved to the field end, however many ints were consumed.
            14 -> {
                val validate = ParcelReader.readHeaderEnd(parcel)
                var categories: ArrayList<Int>? = null
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    if ((readHeader and 0xFFFF) == 1) {
                        // readSize gives the payload length in bytes, and post is where that
                        // payload starts.
                        val get = ParcelReader.readSize(parcel, readHeader)
                        val post = parcel.dataPosition()
                        // An empty field leaves no list
                        if (get == 0) {
                            // A zero size means there is no payload, so the position is already
                            // past the field and nothing has to be skipped; a list from an earlier
                            // id 1 is dropped.
                            categories = null
                            continue
                        }
                        // A fresh list replaces any list left by an earlier occurrence of id 1.
                        categories = ArrayList()
                        // The payload begins with the element count, followed by one int per
                        // element.
                        val len = parcel.readInt()
                        var i = 0
                        while (i < len) {
                            categories.add(parcel.readInt())
                            i++
                        }
                        // Jumps to the end of the field. For size 12 and a count of 2, the reads
                        // consume 4 + 8 bytes and post + 12 lands on the same spot; a larger size
                        // would skip the surplus bytes.
                        parcel.setDataPosition(post + get)
                    } else {
                        ParcelReader.skipField(parcel, readHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzoo(
                    categories
                )
            }


            15 -> {
                val validate = ParcelReader.readHeaderEnd(parcel)
                var entries: ArrayList<zzom>? = null
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    if ((readHeader and 0xFFFF) == 1)
                        // readTypedList decodes each element with zzom.CREATOR; when field 1 is
                        // absent the list stays null.
                        entries = ParcelReader.readTypedList(
                            parcel,
                            readHeader,
                            zzom.CREATOR
                        )
                    else
                        ParcelReader.skipField(parcel, readHeader)
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzoq(entries)
            }


            // Reads the layout written by writeUserProperty below. Fields 4, 5 and 8 are nullable
            // numbers: an absent field leaves null, and a present one yields a value.
            16 -> {
                val validate = ParcelReader.readHeaderEnd(parcel)
                var origin: String? = null
                var double: Double? = null
                var long: Long? = null
                var first: Float? = null
                var last: String? = null
                var size: String? = null
                var result = 0
                var created: Long = 0
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    when (readHeader and 0xFFFF) {
                        1 ->
                            result = ParcelReader.readInt(parcel, readHeader)

                        2 ->
                            origin = ParcelReader.readString(parcel, readHeader)

                        3 ->
                            created = ParcelReader.readLong(parcel, readHeader)

                        4 -> {
                            // A zero-sized field 4 is an explicit null. Otherwise the expected
                            // width of 8 bytes is passed to enforceSizeValue before the long is
                            // read.
                            val length = ParcelReader.readSize(parcel, readHeader)
                            if (length == 0) {
                                long = null
                            } else {
                                ParcelReader.enforceSizeValue(parcel, length, 8)
                                long = java.lang.Long.valueOf(parcel.readLong())
                            }
                        }
                        // writeUserProperty never writes field 5, so objects it produced come back
                        // with first set to null.
                        5 ->
                            first = ParcelReader.readFloatObject(parcel, readHeader)

                        6 ->
                            last = ParcelReader.readString(parcel, readHeader)

                        7 ->
                            size = ParcelReader.readString(parcel, readHeader)

                        // Same handling as field 4, with the 8 bytes read as a double.
                        8 -> {
                            val length = ParcelReader.readSize(parcel, readHeader)
                            if (length == 0) {
                                double = null
                            } else {
                                ParcelReader.enforceSizeValue(parcel, length, 8)
                                double = java.lang.Double.valueOf(parcel.readDouble())
                            }
                        }
                        else ->
                            ParcelReader.skipField(parcel, readHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, validate)
                // The constructor receives fields 1 through 8 in id order.
                return zzpl(
                    result,
                    origin,
                    created,
                    long,
                    first,
                    last,
                    size,
                    double
                )
            }


            17 -> {
                // Recognises 32 ids between 2 and 39; ids 13, 17, 19, 20, 24 and 33 fall to
                // skipField. Defaults differ: absent fields 25, 26, 31 and 36 give empty strings,
                // field 30 gives 100, fields 9 and 16 give true and field 11 gives -2147483648.
                // The rest give null, false or 0.
                val validate = ParcelReader.readHeaderEnd(parcel)
                // Locals are named after the field id they are read from
                var field6 = 0L
                var field7 = 0L
                var field14 = 0L
                var field22 = 0L
                var field29 = 0L
                var field34 = 0L
                var field37 = 0L
                var field39 = 0L
                var field10 = false
                var field15 = 0
                var field18 = false
                var field28 = false
                var field32 = 0
                var field38 = 0
                var field25: String? = ""
                var field26: String? = ""
                var field31: String? = ""
                var field36: String? = ""
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5: String? = null
                var field8: String? = null
                var field12: String? = null
                var field21: Boolean? = null
                var field23: ArrayList<String>? = null
                var field27: String? = null
                var field35: String? = null
                var field30 = 100
                var field9 = true
                var field16 = true
                var field11 = -2147483648L
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    when (readHeader and 0xFFFF) {
                        2 ->
                            field2 = ParcelReader.readString(parcel, readHeader)

                        3 ->
                            field3 = ParcelReader.readString(parcel, readHeader)

                        4 ->
                            field4 = ParcelReader.readString(parcel, readHeader)

                        5 ->
                            field5 = ParcelReader.readString(parcel, readHeader)

                        6 ->
                            field6 = ParcelReader.readLong(parcel, readHeader)

                        7 ->
                            field7 = ParcelReader.readLong(parcel, readHeader)

                        8 ->
                            field8 = ParcelReader.readString(parcel, readHeader)

                        9 ->
                            field9 = ParcelReader.readBoolean(parcel, readHeader)

                        10 ->
                            field10 = ParcelReader.readBoolean(parcel, readHeader)

                        11 ->
                            field11 = ParcelReader.readLong(parcel, readHeader)

                        12 ->
                            field12 = ParcelReader.readString(parcel, readHeader)

                        14 ->
                            field14 = ParcelReader.readLong(parcel, readHeader)

                        15 ->
                            field15 = ParcelReader.readInt(parcel, readHeader)

                        16 ->
                            field16 = ParcelReader.readBoolean(parcel, readHeader)

                        18 ->
                            field18 = ParcelReader.readBoolean(parcel, readHeader)

                        21 -> {
                            // Field 21 has three states. A zero-sized field gives null, and a
                            // 4-byte int gives false for 0 and true for any other value; an absent
                            // id also leaves null.
                            val length = ParcelReader.readSize(parcel, readHeader)
                            if (length == 0) {
                                field21 = null
                            } else {
                                ParcelReader.enforceSizeValue(parcel, length, 4)
                                field21 = parcel.readInt() != 0
                            }
                        }
                        22 ->
                            field22 = ParcelReader.readLong(parcel, readHeader)

                        // An absent field 23 leaves the string list null rather than empty.
                        23 ->
                            field23 = ParcelReader.readStringList(parcel, readHeader)

                        25 ->
                            field25 = ParcelReader.readString(parcel, readHeader)

                        26 ->
                            field26 = ParcelReader.readString(parcel, readHeader)

                        27 ->
                            field27 = ParcelReader.readString(parcel, readHeader)

                        28 ->
                            field28 = ParcelReader.readBoolean(parcel, readHeader)

                        29 ->
                            field29 = ParcelReader.readLong(parcel, readHeader)

                        30 ->
                            field30 = ParcelReader.readInt(parcel, readHeader)

                        31 ->
                            field31 = ParcelReader.readString(parcel, readHeader)

                        32 ->
                            field32 = ParcelReader.readInt(parcel, readHeader)

                        34 ->
                            field34 = ParcelReader.readLong(parcel, readHeader)

                        35 ->
                            field35 = ParcelReader.readString(parcel, readHeader)

                        36 ->
                            field36 = ParcelReader.readString(parcel, readHeader)

                        37 ->
                            field37 = ParcelReader.readLong(parcel, readHeader)

                        38 ->
                            field38 = ParcelReader.readInt(parcel, readHeader)

                        39 ->
                            field39 = ParcelReader.readLong(parcel, readHeader)

                        else ->
                            ParcelReader.skipField(parcel, readHeader)
                    }
                }
                ParcelReader.checkEnd(parcel, validate)
                // All 32 values go to zzr in ascending id order, so a new field has to be inserted
                // at its id position in this list.
                return zzr(
                    field2,
                    field3,
                    field4,
                    field5,
                    field6,
                    field7,
                    field8,
                    field9,
                    field10,
                    field11,
                    field12,
                    field14,
                    field15,
                    field16,
                    field18,
                    field21,
                    field22,
                    field23,
                    field25,
                    field26,
                    field27,
                    field28,
                    field29,
                    field30,
                    field31,
                    field32,
                    field34,
                    field35,
                    field36,
                    field37,
                    field38,
                    field39
                )
            }


            // Positional layout. The AmenityType is read as a parcelable with Amenity's class
            // loader and then cast, so a null or a different stored type makes the cast throw.
            18 -> return Amenity(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readParcelable(Amenity::class.java.classLoader) as AmenityType,
                parcel.readString()
            )


            // The longest positional layout: a run of strings, a LatLng, and later three
            // StoreStatus parcelables and a run of boolean ints. Each of the three nullable
            // booleans takes a presence int and then a value int, so it costs one or two ints.
            // AvailabilityStatus is stored by name, and a null name throws at the !!.
            19 -> return Restaurant(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Restaurant::class.java.classLoader) as LatLng,
                parcel.readInt(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readInt(),
                AvailabilityStatus.valueOf(parcel.readString()!!),
                parcel.readParcelable(Restaurant::class.java.classLoader) as StoreStatus,
                parcel.readParcelable(Restaurant::class.java.classLoader) as StoreStatus,
                parcel.readParcelable(Restaurant::class.java.classLoader) as StoreStatus,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else run {
                    // Seven nullable lists close the layout, each with its own presence int. The
                    // two RestaurantCalendar lists use the same creator one after the other, so
                    // only their position tells them apart.
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantCalendar>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantCalendar.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantCalendar>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantCalendar.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantAmenity>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantAmenity.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantWeblink>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantWeblink.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<TimeMode>(count)
                    var i = 0
                    // TimeMode items have no creator: each element is a name string turned into a
                    // constant with valueOf, and a null element makes the !! throw.
                    while (i != count) {
                        list.add(TimeMode.valueOf(parcel.readString()!!))
                        i++
                    }
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<OloMetaData>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(OloMetaData.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantSpecial>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantSpecial.CREATOR, parcel, list, i, 1)
                    list
                }
            )


            // A single nullable string.
            20 -> return RestaurantAmenity(
                parcel.readString()
            )


            // The day type is stored by name. It precedes a required list of hours that has a
            // count but no presence flag.
            21 -> return RestaurantCalendar(
                CalendarDayType.valueOf(parcel.readString()!!),
                run {
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantHour>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantHour.CREATOR, parcel, list, i, 1)
                    list
                })


            // Both times are Java-serialized LocalDateTime values, read with readSerializable and
            // cast. The day name that follows goes to DayOfWeek.valueOf, which throws on a name
            // that is not a day.
            22 -> return RestaurantHour(
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                DayOfWeek.valueOf(parcel.readString()!!)
            )


            // Here the day comes first and the string second, the reverse of case 22, where the
            // day comes last.
            23 -> return RestaurantSpecial(
                DayOfWeek.valueOf(parcel.readString()!!),
                parcel.readString()
            )


            // A description parcelable read with RestaurantWeblink's class loader, then a boolean
            // int, then a string.
            24 -> return RestaurantWeblink(
                parcel.readParcelable(RestaurantWeblink::class.java.classLoader) as RestaurantWeblinkDescription,
                parcel.readInt() != 0,
                parcel.readString()
            )


            // The LatLng and the AnalyticsLocationSearchMethod are both read as parcelables with
            // SearchLocation's class loader and cast; the int comes last.
            25 -> return SearchLocation(
                parcel.readParcelable(SearchLocation::class.java.classLoader) as LatLng,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SearchLocation::class.java.classLoader) as AnalyticsLocationSearchMethod,
                parcel.readInt()
            )


            26 -> {
                try {
                    // Same wrapping as case 6: an UnsupportedAttachmentException from Attachment.a
                    // reaches the caller as the cause of a RuntimeException.
                    return Attachment.a(parcel.readString())
                } catch (uae: UnsupportedAttachmentException) {
                    throw RuntimeException(uae)
                }
            }


            27 -> {
                // A single boolean at field id 1, false when absent; case 28 and the final branch
                // follow the same single-field pattern, with a long and a boolean.
                var accept = false
                val validate = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    if ((readHeader and 0xFFFF) == 1)
                        accept = ParcelReader.readBoolean(parcel, readHeader)
                    else
                        ParcelReader.skipField(parcel, readHeader)
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzz(accept)
            }


            28 -> {
                // Stays 0 when field 1 is absent.
                var infinityValue: Long = 0
                val validate = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    if ((readHeader and 0xFFFF) == 1)
                        infinityValue = ParcelReader.readLong(parcel, readHeader)
                    else
                        ParcelReader.skipField(parcel, readHeader)
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzab(infinityValue)
            }


            else -> {
                // Reached for any type not listed above, so a creator built with an unexpected
                // number still decodes a zzad instead of failing.
                var flag = false
                val validate = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < validate) {
                    val readHeader = parcel.readInt()
                    if ((readHeader and 0xFFFF) == 1)
                        flag = ParcelReader.readBoolean(parcel, readHeader)
                    else
                        ParcelReader.skipField(parcel, readHeader)
                }
                ParcelReader.checkEnd(parcel, validate)
                return zzad(flag)
            }
        }
    }

    /**
     * Returns an array whose runtime element type matches what createFromParcel builds for the
     * same type. The cast to Array<Any?> only changes the static type, and storing another type in
     * the array throws ArrayStoreException at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<OrderDiscount>(size)

            1 -> arrayOfNulls<OrderItem>(size)

            2 -> arrayOfNulls<OrderItemOption>(size)

            3 -> arrayOfNulls<OptionChoicePair>(size)

            4 -> arrayOfNulls<ProductOption>(size)

            5 -> arrayOfNulls<ProductOptionGroup>(size)

            6 -> arrayOfNulls<Transport>(size)

            7 -> arrayOfNulls<zzaf>(size)

            8 -> arrayOfNulls<zzah>(size)

            9 -> arrayOfNulls<zzao>(size)

            10 -> arrayOfNulls<zzbf>(size)

            11 -> arrayOfNulls<zzbh>(size)

            12 -> arrayOfNulls<zzoh>(size)

            13 -> arrayOfNulls<zzom>(size)

            14 -> arrayOfNulls<zzoo>(size)

            15 -> arrayOfNulls<zzoq>(size)

            16 -> arrayOfNulls<zzpl>(size)

            17 -> arrayOfNulls<zzr>(size)

            18 -> arrayOfNulls<Amenity>(size)

            19 -> arrayOfNulls<Restaurant>(size)

            20 -> arrayOfNulls<RestaurantAmenity>(size)

            21 -> arrayOfNulls<RestaurantCalendar>(size)

            22 -> arrayOfNulls<RestaurantHour>(size)

            23 -> arrayOfNulls<RestaurantSpecial>(size)

            24 -> arrayOfNulls<RestaurantWeblink>(size)

            25 -> arrayOfNulls<SearchLocation>(size)

            26 -> arrayOfNulls<Attachment>(size)

            27 -> arrayOfNulls<zzz>(size)

            28 -> arrayOfNulls<zzab>(size)

            else -> arrayOfNulls<zzad>(size)
        } as Array<Any?>
    }

    /**
     * Writers for the tagged layout, marked JvmStatic so Java callers can reach them without going
     * through the companion instance.
     */
    companion object {
        /**
         * Writes a zzbh with the ids that case 11 reads: 2 for a, 3 for b as a nested parcelable,
         * 4 for c, and 5 and 6 for the longs d and e. flags is passed on only to the nested write.
         */
        @JvmStatic
        fun writeMeasurementEvent(event: zzbh, dest: Parcel, flags: Int) {
            val name = event.a
            // The value returned by beginObjectHeader must be handed to finishObjectHeader after
            // the last field, so every field write has to stay between these two calls.
            val beginObjectHeader = ParcelWriter.beginObjectHeader(dest, 20293)
            ParcelWriter.writeString(dest, 2, name)
            ParcelWriter.writeParcelable(
                dest,
                3,
                event.b,
                flags
            )
            ParcelWriter.writeString(dest, 4, event.c)
            val d = event.d
            // A fixed-width field gets a small header with its id and byte size, 8 for a long, and
            // the raw value follows directly.
            ParcelWriter.writeSmallHeader(dest, 5, 8)
            dest.writeLong(d)
            val e = event.e
            ParcelWriter.writeSmallHeader(dest, 6, 8)
            dest.writeLong(e)
            ParcelWriter.finishObjectHeader(dest, beginObjectHeader)
        }

        /**
         * Writes a zzpl with the ids that case 16 reads: 1 as a 4-byte int, 2 as a string, 3 as a
         * long, 4 as an optional long, 6 and 7 as strings and 8 as an optional double. Field 5 is
         * not written.
         */
        @JvmStatic
        fun writeUserProperty(property: zzpl, dest: Parcel) {
            val a = property.a
            val beginObjectHeader = ParcelWriter.beginObjectHeader(dest, 20293)
            // A 4-byte header for the int, matching the readInt on field 1 in case 16.
            ParcelWriter.writeSmallHeader(dest, 1, 4)
            dest.writeInt(a)
            ParcelWriter.writeString(dest, 2, property.b)
            val long = property.c
            ParcelWriter.writeSmallHeader(dest, 3, 8)
            dest.writeLong(long)
            val d = property.d
            // A null d writes nothing, so the reader never sees id 4 and keeps its null default.
            // An empty field 4 would also decode as null.
            if (d != null) {
                ParcelWriter.writeSmallHeader(dest, 4, 8)
                dest.writeLong(d)
            }
            ParcelWriter.writeString(dest, 6, property.e)
            ParcelWriter.writeString(dest, 7, property.f)
            val g = property.g
            // The same omission rule applies to g and field 8.
            if (g != null) {
                ParcelWriter.writeSmallHeader(dest, 8, 8)
                dest.writeDouble(g)
            }
            ParcelWriter.finishObjectHeader(dest, beginObjectHeader)
        }
    }
}
