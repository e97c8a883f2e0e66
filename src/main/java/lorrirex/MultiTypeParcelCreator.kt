/*
 * Rebuilds objects from an Android Parcel for one of 29 numbered types, 0 to 28, plus a fallback,
 * and sizes typed arrays for the same types. The type is fixed when the creator is constructed,
 * and both createFromParcel and newArray branch on it. Types 0 and 1 hand the parcel to library
 * constructors. The other branches use one of two formats: plain reads that must come back in
 * exactly the written order, or a tagged layout read through ParcelReader, where fields carry ids,
 * may come in any order, keep defaults when absent and are skipped when unknown. The companion
 * writer emits the tagged GetServiceRequest layout that the fallback branch reads.
 */
package lorrirex

import android.accounts.Account
import android.app.PendingIntent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.ui2.ParcelReader
import app.ui2.ParcelWriter
import com.facebook.GraphRequest
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzj
import com.google.android.gms.common.zzp
import com.google.android.gms.common.zzr
import com.google.android.gms.common.zzt
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.location.zzek
import com.google.android.gms.internal.location.zzem
import com.google.android.gms.internal.location.zzl
import com.google.android.gms.location.LocationRequest
import com.selnonex.dairyqueen.common.domain.cart.CartAppliedRedeemable
import com.selnonex.dairyqueen.common.domain.cart.CartFee
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType
import java.time.LocalDate
import java.util.ArrayList

/**
 * Parcelable.Creator shared by several types; [type] selects which one is created.
 */
class MultiTypeParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    /**
     * Reads one object from the parcel's current position. The branch depends only on type and
     * never on the data, so the caller must use the creator whose type matches how the bytes were
     * written. Reading with the wrong type misreads every field after the first.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // newArray below uses the same numbering. Adding or renumbering a type means changing both
        // whens together, and any number outside 0 to 28 lands in the else branch of each.
        when (type) {
            // Types 0 and 1 pass the whole parcel to the class's own Parcel constructor, which
            // does all the reading for these two types.
            0 -> return GraphRequest.ParcelableResourceWithMimeType<Parcelable>(parcel)
            1 -> return Profile(parcel)
            2 -> {
                // Plain sequential layout: two strings read in written order. No !! is applied, so
                // either string may be null here, unlike the later plain cases.
                val str1 = parcel.readString()
                val str2 = parcel.readString()
                return CartAppliedRedeemable(str1, str2)
            }
            3 -> {
                val str1 = parcel.readString()
                // The amount is read inline through its CREATOR, so no null marker or class name
                // comes before it. The writer must place the amount's own fields between the two
                // strings in exactly this position.
                val valueCurrency = CurrencyAmount.CREATOR.createFromParcel(parcel)
                val str3 = parcel.readString()
                return CartFee(str1, valueCurrency, str3)
            }
            4 -> {
                // Tagged layout: p is compared against dataPosition, so it is a position in the
                // parcel marking where this object's data ends, not a length. Each pass of the
                // loop consumes one field.
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1: IBinder? = null
                var value2: IBinder? = null
                var value3: PendingIntent? = null
                var value4: String? = null
                // A field that never appears keeps its initial value, so an absent field 1 leaves
                // 0 and absent references stay null.
                var value6 = 0
                while (parcel.dataPosition() < p) {
                    // v is the field header. It is passed whole to each ParcelReader call, while
                    // the when below looks only at part of it.
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value6 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value1 = ParcelReader.readBinder(parcel, v)
                        '\u0003' -> value2 = ParcelReader.readBinder(parcel, v)
                        '\u0004' -> value3 = ParcelReader.readParcelable<PendingIntent>(parcel, v, PendingIntent.CREATOR)
                        '\u0006' -> value4 = ParcelReader.readString(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                // This runs only after the loop has exited, when dataPosition is at or past p. It
                // receives the same p that readHeaderEnd returned.
                ParcelReader.checkEnd(parcel, p)
                // The constructor arguments follow field ids 1, 2, 3, 4, 6, not the numbering of
                // the variable names.
                return zzee(value6, value1, value2, value3, value4)
            }
            5 -> {
                // This case and every later tagged case repeat the header, loop and end-check
                // pattern. Only the field map, the defaults and the constructor differ.
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1: LocationRequest? = null
                var value2 = false
                var value3 = false
                var value5 = false
                var value6 = false
                var value8: ArrayList<ClientIdentity>? = null
                // An absent field 14 leaves Long.MAX_VALUE rather than 0.
                var value9 = Long.MAX_VALUE
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    // The ids are sparse: 1, 5, 8, 9, 11, 12, 13 and 14. Ids such as 2, 3, 4, 6, 7
                    // and 10 fall to skipField.
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readParcelable<LocationRequest>(parcel, v, LocationRequest.CREATOR)
                        '\u0005' -> value8 = ParcelReader.readTypedList(parcel, v, ClientIdentity.CREATOR)
                        '\b' -> value2 = ParcelReader.readBoolean(parcel, v)
                        '\t' -> value3 = ParcelReader.readBoolean(parcel, v)
                        '\u000b' -> value5 = ParcelReader.readBoolean(parcel, v)
                        '\u000c' -> value6 = ParcelReader.readBoolean(parcel, v)
                        // field 13 is read but not used
                        '\r' -> ParcelReader.readString(parcel, v)
                        '\u000e' -> value9 = ParcelReader.readLong(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The arguments run in id order 1, 5, 8, 9, 11, 12, 14. Field 13 contributes
                // nothing to the result.
                return zzeg(value1, value8, value2, value3, value5, value6, value9)
            }
            6 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                // An absent field 1 defaults to 1 here, unlike the 0 that most other int fields
                // start with.
                var value1 = 1
                // Field 2 nests a zzeg, which zzeg.CREATOR decodes in the middle of this loop.
                var value2: zzeg? = null
                var value3: IBinder? = null
                var value4: PendingIntent? = null
                var value5: IBinder? = null
                var value6: IBinder? = null
                var value7: String? = null
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readParcelable<zzeg>(parcel, v, zzeg.CREATOR)
                        '\u0003' -> value3 = ParcelReader.readBinder(parcel, v)
                        '\u0004' -> value4 = ParcelReader.readParcelable<PendingIntent>(parcel, v, PendingIntent.CREATOR)
                        '\u0005' -> value5 = ParcelReader.readBinder(parcel, v)
                        '\u0006' -> value6 = ParcelReader.readBinder(parcel, v)
                        '\b' -> value7 = ParcelReader.readString(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The constructor takes field 5's binder before field 4's PendingIntent. The other
                // arguments follow ids 1, 2, 3, 6 and 8. Keep this order in step with the
                // constructor if either side changes.
                return zzei(value1, value2, value3, value5, value4, value6, value7)
            }
            7 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                // Field 9 defaults to -1 when absent. The other numbers default to zero and field
                // 1 to null.
                var value0 = -1
                var value1: String? = null
                // Field 3 is kept as a Short, though it travels as a full int.
                var value2: Short = 0
                var value3 = 0
                var value4 = 0
                var value5 = 0.0
                var value6 = 0.0
                var value7 = 0f
                var value8: Long = 0
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readString(parcel, v)
                        '\u0002' -> value8 = ParcelReader.readLong(parcel, v)
                        '\u0003' -> {
                            // enforceSize is given 4, the byte size of the raw int read next.
                            // toShort then keeps only the low 16 bits, so 70000 becomes 4464
                            // (70000 minus 65536).
                            ParcelReader.enforceSize(parcel, v, 4)
                            value2 = parcel.readInt().toShort()
                        }
                        '\u0004' -> value5 = ParcelReader.readDouble(parcel, v)
                        '\u0005' -> value6 = ParcelReader.readDouble(parcel, v)
                        '\u0006' -> value7 = ParcelReader.readFloat(parcel, v)
                        '\u0007' -> value3 = ParcelReader.readInt(parcel, v)
                        '\b' -> value4 = ParcelReader.readInt(parcel, v)
                        '\t' -> value0 = ParcelReader.readInt(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The argument order is field 1, 7, 3, 4, 5, 6, 2, 8, 9. Field 2's long is
                // therefore seventh and field 9's int is last; the order is not the field-id
                // order.
                return zzek(value1, value3, value2, value5, value6, value7, value8, value4, value0)
            }
            8 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1: ArrayList<String>? = null
                var value2: PendingIntent? = null
                // When field 3 is absent, the constructor receives this initial string instead of
                // null.
                var value3 = ""
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    // Field 1 is a list of strings and field 2 a PendingIntent decoded by the
                    // platform's CREATOR.
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readStringList(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readParcelable<PendingIntent>(parcel, v, PendingIntent.CREATOR)
                        '\u0003' -> value3 = ParcelReader.readString(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The arguments follow ids 1, 2, 3.
                return zzem(value1, value2, value3)
            }
            9 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1 = 0
                var value2: String? = null
                var value3: String? = null
                var value5: String? = null
                var value6: ArrayList<Feature>? = null
                // Field 7 is read with zze.CREATOR, the same type this branch builds. A zze can
                // therefore hold another zze, nested as deep as the data goes.
                var value7: zze? = null
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    // Ids 2 and 5 have no branch and are skipped.
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readInt(parcel, v)
                        '\u0003' -> value2 = ParcelReader.readString(parcel, v)
                        '\u0004' -> value3 = ParcelReader.readString(parcel, v)
                        '\u0006' -> value5 = ParcelReader.readString(parcel, v)
                        '\u0007' -> value7 = ParcelReader.readParcelable<zze>(parcel, v, zze.CREATOR)
                        '\b' -> value6 = ParcelReader.readTypedList(parcel, v, Feature.CREATOR)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The constructor takes field 8's Feature list before field 7's nested zze. The
                // other arguments follow ids 1, 3, 4, 6.
                return zze(value1, value2, value3, value5, value6, value7)
            }
            10 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                // Only field 1 is kept and every other id is skipped. The result gets a Status, or
                // null when field 1 is absent.
                var value2: Status? = null
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value2 = ParcelReader.readParcelable<Status>(parcel, v, Status.CREATOR)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                return zzl(value2)
            }

            // Plain layout with no ids: two strings, a UserBillingCardType, four strings and two
            // booleans, in exactly the written order. Each !! throws NullPointerException on a
            // null, which aborts the whole read. The nested parcelable is looked up with
            // BillingAccount's class loader. The booleans use readInt() != 0, so any nonzero int,
            // such as 2, reads as true.
            11 -> return BillingAccount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<UserBillingCardType>(BillingAccount::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

            // Four strings in written order, none of which may be null.
            12 -> return ContactInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            // The third value is read by Java serialization and cast to LocalDate, so a null or
            // any other type makes the cast throw. The boolean sits fifth, between the fourth and
            // fifth strings, and is true for any nonzero int.
            13 -> return NewBillingAccount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            // Four non-null strings come first, then the country is read inline through
            // DqAppCountry.CREATOR with no null marker ahead of it.
            14 -> return NewGiftCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                DqAppCountry.CREATOR.createFromParcel(parcel)
            )

            15 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1: PendingIntent? = null
                var value2: String? = null
                var value3 = 0
                var value4 = 0
                // Field 5 is nullable and stays null when absent, while the int fields default to
                // 0.
                var value5: Int? = null
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value3 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value4 = ParcelReader.readInt(parcel, v)
                        '\u0003' -> value1 = ParcelReader.readParcelable<PendingIntent>(parcel, v, PendingIntent.CREATOR)
                        '\u0004' -> value2 = ParcelReader.readString(parcel, v)
                        '\u0005' -> value5 = ParcelReader.readIntObject(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The arguments follow ids 1, 2, 3, 4, 5, even though the variable names are
                // numbered differently.
                return ConnectionResult(value3, value4, value1, value2, value5)
            }
            16 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1: String? = null
                var value2 = 0
                // An absent field 3 leaves -1 rather than 0.
                var value3 = -1L
                var value4 = false
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readString(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readInt(parcel, v)
                        '\u0003' -> value3 = ParcelReader.readLong(parcel, v)
                        '\u0004' -> value4 = ParcelReader.readBoolean(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The arguments follow ids 1 to 4 in order.
                return Feature(value1, value2, value3, value4)
            }
            17 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value0: String? = null
                var value1 = false
                var value2 = false
                var value3 = false
                var value4: IBinder? = null
                // value5 and value6 hold fields 6 and 5 respectively. The constructor call puts
                // value6 first, so the arguments still run in id order 1, 2, 3, 4, 5, 6, 8.
                var value5 = false
                var value6 = false
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    // Id 7 has no branch, so a field 7 is skipped.
                    when (v.toChar()) {
                        '\u0001' -> value0 = ParcelReader.readString(parcel, v)
                        '\u0002' -> value1 = ParcelReader.readBoolean(parcel, v)
                        '\u0003' -> value2 = ParcelReader.readBoolean(parcel, v)
                        '\u0004' -> value4 = ParcelReader.readBinder(parcel, v)
                        '\u0005' -> value6 = ParcelReader.readBoolean(parcel, v)
                        '\u0006' -> value5 = ParcelReader.readBoolean(parcel, v)
                        '\b' -> value3 = ParcelReader.readBoolean(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                return zzp(value0, value1, value2, value4, value6, value5, value3)
            }
            18 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1 = false
                var value2: String? = null
                var value3 = 0
                var value4 = 0
                // Field 5 defaults to -1 when absent.
                var value5: Long = -1
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readBoolean(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readString(parcel, v)
                        '\u0003' -> value3 = ParcelReader.readInt(parcel, v)
                        '\u0004' -> value4 = ParcelReader.readInt(parcel, v)
                        '\u0005' -> value5 = ParcelReader.readLong(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The arguments follow ids 1 to 5 in order.
                return zzr(value1, value2, value3, value4, value5)
            }
            19 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1: String? = null
                var value2: IBinder? = null
                var value3 = false
                var value4 = false
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readString(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readBinder(parcel, v)
                        '\u0003' -> value3 = ParcelReader.readBoolean(parcel, v)
                        '\u0004' -> value4 = ParcelReader.readBoolean(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // Fields 1 to 4 map straight onto the four constructor arguments in order.
                return zzt(value1, value2, value3, value4)
            }

            // Six non-null strings in written order. A null in any slot throws before the object
            // is built.
            20 -> return AppForceUpgradeConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
                )

            21 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1 = 0
                var value2: String? = null
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readString(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // Field 1 becomes the first argument and field 2 the second.
                return ClientIdentity(value1, value2)
            }
            22 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1 = 0
                // Field 2 is a typed list whose elements are each decoded by
                // MethodInvocation.CREATOR.
                var value2: ArrayList<MethodInvocation>? = null
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readTypedList(parcel, v, MethodInvocation.CREATOR)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                return TelemetryData(value1, value2)
            }
            23 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1 = 0
                var value2 = 0
                var value3 = 0
                var value4: Long = 0
                var value5: Long = 0
                var value6: String? = null
                var value7: String? = null
                var value8 = 0
                // Field 9 defaults to -1. All other absent numbers default to zero and the strings
                // to null.
                var value9 = -1
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readInt(parcel, v)
                        '\u0003' -> value3 = ParcelReader.readInt(parcel, v)
                        '\u0004' -> value4 = ParcelReader.readLong(parcel, v)
                        '\u0005' -> value5 = ParcelReader.readLong(parcel, v)
                        '\u0006' -> value6 = ParcelReader.readString(parcel, v)
                        '\u0007' -> value7 = ParcelReader.readString(parcel, v)
                        '\b' -> value8 = ParcelReader.readInt(parcel, v)
                        '\t' -> value9 = ParcelReader.readInt(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // All nine arguments follow ids 1 to 9 in order.
                return MethodInvocation(value1, value2, value3, value4, value5, value6, value7, value8, value9)
            }
            24 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value0 = 0
                var value1: Account? = null
                var value2 = 0
                // Fields 2 and 4 nest an Account and a GoogleSignInAccount, each decoded by its
                // own CREATOR.
                var value3: GoogleSignInAccount? = null
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value0 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value1 = ParcelReader.readParcelable<Account>(parcel, v, Account.CREATOR)
                        '\u0003' -> value2 = ParcelReader.readInt(parcel, v)
                        '\u0004' -> value3 = ParcelReader.readParcelable<GoogleSignInAccount>(parcel, v, GoogleSignInAccount.CREATOR)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The arguments follow ids 1 to 4 in order.
                return zat(value0, value1, value2, value3)
            }
            25 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value0 = 0
                var value1: IBinder? = null
                // Field 3 nests a ConnectionResult, decoded by its own CREATOR.
                var value2: ConnectionResult? = null
                var value3 = false
                var value4 = false
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value0 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value1 = ParcelReader.readBinder(parcel, v)
                        '\u0003' -> value2 = ParcelReader.readParcelable<ConnectionResult>(parcel, v, ConnectionResult.CREATOR)
                        '\u0004' -> value3 = ParcelReader.readBoolean(parcel, v)
                        '\u0005' -> value4 = ParcelReader.readBoolean(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The arguments follow ids 1 to 5 in order.
                return zav(value0, value1, value2, value3, value4)
            }
            26 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value2 = false
                var value3 = 0
                var value4 = false
                var value5 = 0
                var value6 = 0
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value3 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readBoolean(parcel, v)
                        '\u0003' -> value4 = ParcelReader.readBoolean(parcel, v)
                        '\u0004' -> value5 = ParcelReader.readInt(parcel, v)
                        '\u0005' -> value6 = ParcelReader.readInt(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // value3 holds field 1 and value2 holds field 2, so the call still passes ids 1 to
                // 5 in order despite the names.
                return RootTelemetryConfiguration(value3, value2, value4, value5, value6)
            }
            27 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1: Bundle? = null
                // Field 2 is an array of Feature decoded with Feature.CREATOR.
                var value2: Array<Feature>? = null
                var value3 = 0
                var value4: ConnectionTelemetryConfiguration? = null
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readBundle(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readTypedArray(parcel, v, Feature.CREATOR)
                        '\u0003' -> value3 = ParcelReader.readInt(parcel, v)
                        '\u0004' -> value4 = ParcelReader.readParcelable<ConnectionTelemetryConfiguration>(parcel, v, ConnectionTelemetryConfiguration.CREATOR)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // Unlike the other tagged cases, zzj is built empty and its members are set after
                // checkEnd. Fields 1 to 4 go to a, b, c and d in turn, and an absent field leaves
                // null or 0 in its member.
                val newComer = zzj()
                newComer.a = value1
                newComer.b = value2
                newComer.c = value3
                newComer.d = value4
                return newComer
            }
            28 -> {
                val p = ParcelReader.readHeaderEnd(parcel)
                var value0: RootTelemetryConfiguration? = null
                var value1 = false
                var value2 = false
                var value3: IntArray? = null
                var value4 = 0
                var value5: IntArray? = null
                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    when (v.toChar()) {
                        '\u0001' -> value0 = ParcelReader.readParcelable<RootTelemetryConfiguration>(parcel, v, RootTelemetryConfiguration.CREATOR)
                        '\u0002' -> value1 = ParcelReader.readBoolean(parcel, v)
                        '\u0003' -> value2 = ParcelReader.readBoolean(parcel, v)
                        '\u0004' -> value3 = ParcelReader.readIntArray(parcel, v)
                        '\u0005' -> value4 = ParcelReader.readInt(parcel, v)
                        '\u0006' -> value5 = ParcelReader.readIntArray(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The arguments follow ids 1 to 6 in order, with the two int arrays at fields 4
                // and 6.
                return ConnectionTelemetryConfiguration(value0, value1, value2, value3, value4, value5)
            }

            else -> {
                // Every type outside 0 to 28, including negative numbers, reaches this branch. It
                // reads a GetServiceRequest in the tagged layout that writeGetServiceRequest below
                // produces.
                val p = ParcelReader.readHeaderEnd(parcel)
                var value1 = 0
                var value2 = 0
                // Fields 6 and 10 default to GetServiceRequest.o and GetServiceRequest.p when
                // absent.
                var value3 = GetServiceRequest.o
                var value4: Array<Feature> = GetServiceRequest.p
                // value5 copies value4's starting reference, not any later read. If field 10
                // arrives but field 11 does not, field 11 still gets GetServiceRequest.p rather
                // than field 10's array.
                var value5 = value4
                var value6 = false
                // A missing field 7 yields a fresh empty Bundle, never null.
                var value7: Bundle = Bundle()
                var value8 = 0
                var value9 = 0
                var value10: IBinder? = null
                var value11: String? = null
                var value12: Account? = null
                var value13: String? = null
                var value14 = false

                while (parcel.dataPosition() < p) {
                    val v = parcel.readInt()
                    // Id 9 has no branch, so any field 9 is skipped; the writer below never emits
                    // one.
                    when (v.toChar()) {
                        '\u0001' -> value1 = ParcelReader.readInt(parcel, v)
                        '\u0002' -> value2 = ParcelReader.readInt(parcel, v)
                        '\u0003' -> value9 = ParcelReader.readInt(parcel, v)
                        '\u0004' -> value13 = ParcelReader.readString(parcel, v)
                        '\u0005' -> value10 = ParcelReader.readBinder(parcel, v)
                        '\u0006' -> value3 = ParcelReader.readTypedArray(parcel, v, Scope.CREATOR)
                        '\u0007' -> value7 = ParcelReader.readBundle(parcel, v)
                        '\b' -> value12 = ParcelReader.readParcelable<Account>(parcel, v, Account.CREATOR)
                        '\n' -> value4 = ParcelReader.readTypedArray(parcel, v, Feature.CREATOR)
                        '\u000b' -> value5 = ParcelReader.readTypedArray(parcel, v, Feature.CREATOR)
                        '\u000c' -> value6 = ParcelReader.readBoolean(parcel, v)
                        '\r' -> value8 = ParcelReader.readInt(parcel, v)
                        '\u000e' -> value14 = ParcelReader.readBoolean(parcel, v)
                        '\u000f' -> value11 = ParcelReader.readString(parcel, v)
                        else -> ParcelReader.skipField(parcel, v)
                    }
                }
                ParcelReader.checkEnd(parcel, p)
                // The arguments run in field-id order 1 to 15 without 9. That is why value9, field
                // 3, comes third and value13, field 4, comes fourth.
                return GetServiceRequest(value1, value2, value9, value13, value10, value3, value7, value12, value4, value5, value6, value8, value14, value11)
            }
        }
    }

    /**
     * Returns an array of nulls whose element type matches the same number's createFromParcel
     * branch. size goes straight to arrayOfNulls, so a negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (type) {
            0 -> return arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            1 -> return arrayOfNulls<Profile>(size)
            2 -> return arrayOfNulls<CartAppliedRedeemable>(size)
            3 -> return arrayOfNulls<CartFee>(size)
            4 -> return arrayOfNulls<zzee>(size)
            5 -> return arrayOfNulls<zzeg>(size)
            6 -> return arrayOfNulls<zzei>(size)
            7 -> return arrayOfNulls<zzek>(size)
            8 -> return arrayOfNulls<zzem>(size)
            9 -> return arrayOfNulls<zze>(size)
            10 -> return arrayOfNulls<zzl>(size)
            11 -> return arrayOfNulls<BillingAccount>(size)
            12 -> return arrayOfNulls<ContactInfo>(size)
            13 -> return arrayOfNulls<NewBillingAccount>(size)
            14 -> return arrayOfNulls<NewGiftCard>(size)
            15 -> return arrayOfNulls<ConnectionResult>(size)
            16 -> return arrayOfNulls<Feature>(size)
            17 -> return arrayOfNulls<zzp>(size)
            18 -> return arrayOfNulls<zzr>(size)
            19 -> return arrayOfNulls<zzt>(size)
            20 -> return arrayOfNulls<AppForceUpgradeConfig>(size)
            21 -> return arrayOfNulls<ClientIdentity>(size)
            22 -> return arrayOfNulls<TelemetryData>(size)
            23 -> return arrayOfNulls<MethodInvocation>(size)
            24 -> return arrayOfNulls<zat>(size)
            25 -> return arrayOfNulls<zav>(size)
            26 -> return arrayOfNulls<RootTelemetryConfiguration>(size)
            27 -> return arrayOfNulls<zzj>(size)
            28 -> return arrayOfNulls<ConnectionTelemetryConfiguration>(size)
            else -> return arrayOfNulls<GetServiceRequest>(size)
        }
    }

    /**
     * Holds the writer for the layout that the fallback branch of createFromParcel reads back.
     */
    companion object {
        /** Writes [deviceInfo] to [parcel] in safe-parcel layout. */
        @JvmStatic
        fun writeGetServiceRequest(
            deviceInfo: GetServiceRequest,
            parcel: Parcel,
            flags: Int,
        ) {
            // The p returned here must be given to finishObjectHeader at the end, and every field
            // write must fall between those two calls. flags is passed only to the nested
            // parcelable and array writes.
            val p = ParcelWriter.beginObjectHeader(parcel, 20293)

            val pVersion = deviceInfo.a
            // Int fields are written as a small header for the id with size 4, which is the byte
            // count of the raw int written next.
            ParcelWriter.writeSmallHeader(parcel, 1, 4)
            parcel.writeInt(pVersion)

            val pServiceId = deviceInfo.b
            ParcelWriter.writeSmallHeader(parcel, 2, 4)
            parcel.writeInt(pServiceId)

            val pSessionId = deviceInfo.c
            ParcelWriter.writeSmallHeader(parcel, 3, 4)
            parcel.writeInt(pSessionId)

            // From here the ParcelWriter helpers write each field with its own id. Ids 4 to 8, 10
            // and 11 match branches in the reader, and id 9 is never written.
            ParcelWriter.writeString(parcel, 4, deviceInfo.d)
            ParcelWriter.writeBinder(parcel, 5, deviceInfo.e)
            ParcelWriter.writeParcelableArray(parcel, 6, deviceInfo.f, flags)
            ParcelWriter.writeBundle(parcel, 7, deviceInfo.g)
            ParcelWriter.writeParcelable(parcel, 8, deviceInfo.h, flags)
            ParcelWriter.writeParcelableArray(parcel, 10, deviceInfo.i, flags)
            ParcelWriter.writeParcelableArray(parcel, 11, deviceInfo.j, flags)

            // Booleans are written as an int, 1 or 0, under a size-4 header. The reader takes ids
            // 12 and 14 back with readBoolean.
            val pUseDefaultApiKey = if (deviceInfo.k) 1 else 0
            ParcelWriter.writeSmallHeader(parcel, 12, 4)
            parcel.writeInt(pUseDefaultApiKey)
            val pAndroidForWearDeviceApi = deviceInfo.l
            ParcelWriter.writeSmallHeader(parcel, 13, 4)
            parcel.writeInt(pAndroidForWearDeviceApi)
            val pDeviceSupportsWearAuth = if (deviceInfo.m) 1 else 0
            ParcelWriter.writeSmallHeader(parcel, 14, 4)
            parcel.writeInt(pDeviceSupportsWearAuth)
            ParcelWriter.writeString(parcel, 15, deviceInfo.n)
            // Closes the object opened with p. It comes after all fourteen field writes: ids 1 to
            // 8 and 10 to 15.
            ParcelWriter.finishObjectHeader(parcel, p)
        }
    }

}
