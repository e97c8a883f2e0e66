/*
 * Rebuilds objects of many unrelated Parcelable types from a Parcel, using one Parcelable.Creator
 * whose integer kind, fixed at construction, selects the type to read. createFromParcel dispatches
 * on kind to a branch that does one of three things: reads plain values in a fixed sequence and
 * passes them to a constructor or setters; hands the parcel to the type's own parcel constructor
 * or CREATOR; or walks a field-tagged block through ParcelReader until its end position. newArray
 * maps the same kind numbers to typed arrays, so each kind must name the same type in both
 * methods. Every branch reads the parcel sequentially, so its read order has to match the order
 * the writing side used.
 */
package app.errors

import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View

import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PointOfInterest
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.util.Timer
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.cart.CartFee
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.olo.OloImage
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.order.OrderDeliveryAddress
import com.selnonex.dairyqueen.common.domain.order.OrderDeliveryStatus
import com.selnonex.dairyqueen.common.domain.order.OrderDiscount
import com.selnonex.dairyqueen.common.domain.order.OrderItem
import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin

import receiver.ResultReceiverConstants
import receiver.ResultReceiverProxy
import receiver.ResultReceiverStub

import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import app.parcel.JobStatus

import java.time.LocalDateTime

import java.util.ArrayList
import java.util.HashMap

import compat.BackCallbackCompat

import app.cart3.DeliveryMode
import app.cart3.TimeMode

import app.ui2.ParcelReader
import app.ui2.BooleanConverter

import helpers.CommonHelpers

import icons.MarkerIcon

import wrappers.WrapperBinder

/**
 * One instance serves one type, chosen by kind. Kinds 0 to 28 each have a branch, and any other
 * value, negative ones included, falls to the OrderDeliveryStatus branch in both methods.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch returns the object it built, and only the MediaDescription branch returns null,
     * when the framework creator yields null. A failed cast, valueOf or !! throws instead of
     * returning null.
     */
    override fun createFromParcel(source: Parcel): Any? {
        when (kind) {
            // Enumerated fields travel as name strings and are turned back into values by matching
            // against the candidates from BackCallbackCompat.ordinals. Numeric fields travel as
            // serialized boxed objects, so a null survives the round trip.
            0 -> {
                val m = ContentMetadata()
                // A null or empty string skips the lookup, and a string that matches no candidate
                // makes find return null; both end at 0. For example "" gives 0 without calling
                // contentSchemaName. This lookup ignores case, while the currency lookup that
                // follows compares with ==, so case must match there.
                m.a = source.readString().takeIf { !TextUtils.isEmpty(it) }
                    ?.let { raw -> BackCallbackCompat.ordinals(24).find { HashCombiner.contentSchemaName(it).equals(raw, ignoreCase = true) } }
                    ?: 0
                // readSerializable yields a boxed Double or null, and the as Double? cast accepts
                // both; any other serialized type in this slot throws ClassCastException.
                m.b = source.readSerializable() as Double?
                m.c = source.readSerializable() as Double?
                m.d = source.readString().takeIf { !TextUtils.isEmpty(it) }
                    ?.let { raw -> BackCallbackCompat.ordinals(178).find { HashCombiner.currencyName(it) == raw } }
                    ?: 0
                m.e = source.readString()
                m.f = source.readString()
                m.g = source.readString()
                m.h = source.readString().takeIf { !TextUtils.isEmpty(it) }
                    ?.let { raw -> BackCallbackCompat.ordinals(21).find { HashCombiner.productCategoryName(it).equals(raw, ignoreCase = true) } }
                    ?: 0
                m.i = source.readString().takeIf { !TextUtils.isEmpty(it) }
                    ?.let { raw -> BackCallbackCompat.ordinals(8).find { HashCombiner.conditionName(it).equals(raw, ignoreCase = true) } }
                    ?: 0
                m.j = source.readString()
                m.k = source.readSerializable() as Double?
                m.l = source.readSerializable() as Double?
                m.m = source.readSerializable() as Int?
                m.n = source.readSerializable() as Double?
                m.o = source.readString()
                m.p = source.readString()
                m.q = source.readString()
                m.r = source.readString()
                m.s = source.readString()
                m.t = source.readSerializable() as Double?
                m.u = source.readSerializable() as Double?
                @Suppress("UNCHECKED_CAST")
                val im = source.readSerializable() as ArrayList<String>
                // The list is added into v and the map below is put into w. Both casts are to
                // non-null types, so a null written in either slot fails with NullPointerException
                // before anything is added.
                m.v.addAll(im)
                @Suppress("UNCHECKED_CAST")
                val md = source.readSerializable() as HashMap<String, String>
                m.w.putAll(md)
                return m
            }
            // Five strings and an int come first, then a serialized string list, then a count
            // followed by that many key and value string pairs.
            1 -> {
                val l = LinkProperties()
                l.b = source.readString()
                l.c = source.readString()
                l.d = source.readString()
                l.g = source.readString()
                l.h = source.readString()
                l.e = source.readInt()
                @Suppress("UNCHECKED_CAST")
                val tags = source.readSerializable() as ArrayList<String>
                l.a.addAll(tags)
                // A count of 0 or less runs the loop zero times and leaves f untouched. For
                // paramCount 2 the next four strings are read as key, value, key, value.
                val paramCount = source.readInt()
                for (i in 0 until paramCount) {
                    val key = source.readString()
                    val value = source.readString()
                    l.f[key] = value
                }
                return l
            }
            // The five ints are read in the order a, c, d, e, b. The wire order is what matters,
            // not the letter order, so swapping these lines would shift values into the wrong
            // fields.
            10 -> {
                val r = ParcelableVolumeInfo()
                r.a = source.readInt()
                r.c = source.readInt()
                r.d = source.readInt()
                r.e = source.readInt()
                r.b = source.readInt()
                return r
            }
            // The type's own parcel constructor consumes its fields from the current position.
            11 -> return PlaybackStateCompat(source)
            // Kotlin evaluates constructor arguments left to right, so the parcel is read in
            // exactly the order the arguments are written; moving an argument changes what is read
            // into it.
            12 -> return MenuProduct(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                CurrencyAmount.CREATOR.createFromParcel(source),
                source.readString(),
                source.readInt(),
                source.readInt(),
                if (source.readInt() != 0) {
                    // The int tested just before is a presence flag: 0 yields null with no further
                    // reads, and any other value is followed by an element count and the elements.
                    // A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    val imageCount = source.readInt()
                    val images = ArrayList<OloImage>(imageCount)
                    var i = 0
                    // addFromParcel receives the index and a step of 1, and its return value
                    // becomes the new index. The loop ends only when that value equals imageCount,
                    // and a count of 0 reads nothing.
                    while (i != imageCount) {
                        i = CommonHelpers.addFromParcel(OloImage.CREATOR, source, images, i, 1)
                    }
                    images
                } else {
                    null
                },
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) {
                    // Same presence flag, count and element layout as the image list, read with
                    // the OloMetaData creator.
                    val metaDataCount = source.readInt()
                    val metaData = ArrayList<OloMetaData>(metaDataCount)
                    var i = 0
                    while (i != metaDataCount) {
                        i = CommonHelpers.addFromParcel(OloMetaData.CREATOR, source, metaData, i, 1)
                    }
                    metaData
                } else {
                    null
                },
                if (source.readInt() != 0) {
                    // Delivery modes are written as enum names. valueOf throws
                    // IllegalArgumentException for a name that is not a DeliveryMode constant, and
                    // !! throws on a null string.
                    val orL = source.readInt()
                    ArrayList<DeliveryMode>(orL).apply {
                        for (i in 0 until orL) {
                            add(DeliveryMode.valueOf(source.readString()!!))
                        }
                    }
                } else {
                    null
                },
                source.readString(),
                source.readInt(),
                source.readInt() != 0,
            )
            13 -> {
                // Both longs are read in argument order, the first into the Timer's first
                // parameter.
                val t = Timer(source.readLong(), source.readLong())
                return t
            }
            // The two strings go left to right into the first and second constructor parameters;
            // the OloMetaData branch below reads the same way.
            14 -> return OloImage(source.readString(), source.readString())
            15 -> return OloMetaData(source.readString(), source.readString())
            // This branch and kinds 16 to 22 read a tagged block. Each entry starts with an int
            // header whose low 16 bits are the field id, and ids with no case go to skipField, so
            // entries may arrive in any order and extra ones are tolerated.
            2 -> {
                // st is the parcel position where the block ends; the loop below stops once
                // dataPosition reaches it.
                val st = ParcelReader.readHeaderEnd(source)
                val mo = GoogleMapOptions(0)
                var fid = 0
                var cameraPosition: CameraPosition? = null
                var minZoomPreference: Float? = null
                var maxZoomPreference: Float? = null
                var latLngBoundsForCameraTarget: LatLngBounds? = null
                var backgroundColor: Int? = null
                var mapId: String? = null
                var colorScheme = 0
                // The tri-state flags start at -1 and keep that value when their id never appears.
                // That byte, not a Boolean, is what BooleanConverter.fromByte later receives.
                var zOrderOnTop: Byte = -1
                var useViewLifecycleInFragment: Byte = -1
                var zoomControlsEnabled: Byte = -1
                var compassEnabled: Byte = -1
                var scrollGesturesEnabled: Byte = -1
                var zoomGesturesEnabled: Byte = -1
                var tiltGesturesEnabled: Byte = -1
                var rotateGesturesEnabled: Byte = -1
                var liteMode: Byte = -1
                var mapToolbarEnabled: Byte = -1
                var ambientEnabled: Byte = -1
                var scrollGesturesEnabledDuringRotateOrZoom: Byte = -1
                // Each reader call advances dataPosition past one entry, and the next header is
                // read from wherever the previous reader stopped.
                while (source.dataPosition() < st) {
                    val header = source.readInt()
                    // Example: a header of 0x00040007 masks to 7, so the entry goes to
                    // compassEnabled, and the full header is still passed on to
                    // ParcelReader.readByte.
                    val id = header and 65535
                    when (id) {
                        2 -> {
                            zOrderOnTop = ParcelReader.readByte(source, header)
                        }

                        3 -> {
                            useViewLifecycleInFragment = ParcelReader.readByte(source, header)
                        }

                        4 -> {
                            fid = ParcelReader.readInt(source, header)
                        }

                        5 -> {
                            cameraPosition =
                                ParcelReader.readParcelable(
                                    source,
                                    header,
                                    CameraPosition.CREATOR
                                ) as CameraPosition?
                        }

                        6 -> {
                            zoomControlsEnabled = ParcelReader.readByte(source, header)
                        }

                        7 -> {
                            compassEnabled = ParcelReader.readByte(source, header)
                        }

                        8 -> {
                            scrollGesturesEnabled = ParcelReader.readByte(source, header)
                        }

                        9 -> {
                            zoomGesturesEnabled = ParcelReader.readByte(source, header)
                        }

                        10 -> {
                            tiltGesturesEnabled = ParcelReader.readByte(source, header)
                        }

                        11 -> {
                            rotateGesturesEnabled = ParcelReader.readByte(source, header)
                        }

                        12 -> {
                            liteMode = ParcelReader.readByte(source, header)
                        }

                        14 -> {
                            mapToolbarEnabled = ParcelReader.readByte(source, header)
                        }

                        15 -> {
                            ambientEnabled = ParcelReader.readByte(source, header)
                        }

                        16 -> {
                            minZoomPreference = ParcelReader.readFloatObject(source, header)
                        }

                        17 -> {
                            maxZoomPreference = ParcelReader.readFloatObject(source, header)
                        }

                        18 -> {
                            latLngBoundsForCameraTarget =
                                ParcelReader.readParcelable(
                                    source,
                                    header,
                                    LatLngBounds.CREATOR
                                ) as LatLngBounds?
                        }

                        19 -> {
                            scrollGesturesEnabledDuringRotateOrZoom = ParcelReader.readByte(source, header)
                        }

                        20 -> {
                            backgroundColor = ParcelReader.readIntObject(source, header)
                        }

                        21 -> {
                            mapId = ParcelReader.readString(source, header)
                        }

                        23 -> {
                            colorScheme = ParcelReader.readInt(source, header)
                        }

                        else -> {
                            // Ids with no case here, such as 13 or 22, are skipped rather than
                            // rejected, which keeps the loop aligned for the entries after them.
                            ParcelReader.skipField(source, header)
                        }
                    }
                }
                // The end position is passed to checkEnd before any option is assigned.
                ParcelReader.checkEnd(source, st)
                mo.c = -1
                mo.n = null
                mo.o = null
                mo.p = null
                mo.r = null
                mo.s = null
                // Every decoded local is copied onto the options object, so an id absent from the
                // parcel leaves its local default: -1 for the flags, 0 for fid and colorScheme,
                // and null for the object values.
                mo.a = BooleanConverter.fromByte(zOrderOnTop)
                mo.b = BooleanConverter.fromByte(useViewLifecycleInFragment)
                mo.c = fid
                mo.d = cameraPosition
                mo.e = BooleanConverter.fromByte(zoomControlsEnabled)
                mo.f = BooleanConverter.fromByte(compassEnabled)
                mo.g = BooleanConverter.fromByte(scrollGesturesEnabled)
                mo.h = BooleanConverter.fromByte(zoomGesturesEnabled)
                mo.i = BooleanConverter.fromByte(tiltGesturesEnabled)
                mo.j = BooleanConverter.fromByte(rotateGesturesEnabled)
                mo.k = BooleanConverter.fromByte(liteMode)
                mo.l = BooleanConverter.fromByte(mapToolbarEnabled)
                mo.m = BooleanConverter.fromByte(ambientEnabled)
                mo.n = minZoomPreference
                mo.o = maxZoomPreference
                mo.p = latLngBoundsForCameraTarget
                mo.q = BooleanConverter.fromByte(scrollGesturesEnabledDuringRotateOrZoom)
                mo.r = backgroundColor
                mo.s = mapId
                mo.t = colorScheme
                return mo
            }

            // MediaItem, MediaMetadataCompat and QueueItem all consume the parcel through their
            // own parcel constructors.
            3 -> {
                val mi = MediaBrowserCompat.MediaItem(source)
                return mi
            }

            // The framework MediaDescription is read first and then converted to the compat form;
            // a null from its creator makes this branch return null.
            4 -> {
                val createFromParcel = MediaDescription.CREATOR.createFromParcel(source)
                    ?: return null
                val nativeMediaDescription = createFromParcel as MediaDescription
                val mediaId = nativeMediaDescription.mediaId
                val title = nativeMediaDescription.title
                val subtitle = nativeMediaDescription.subtitle
                val description = nativeMediaDescription.description
                val iconBitmap = nativeMediaDescription.iconBitmap
                val iconUri = nativeMediaDescription.iconUri
                var ext = nativeMediaDescription.extras
                var uri: Uri? = null
                // The class loader is set before getParcelable so the bundle can instantiate
                // parcelled classes when it unparcels. The loader used is the one of a_2's class.
                if (ext != null) {
                    ext.classLoader = android.support.v4.media.session.a_2::class.java.classLoader
                    uri =
                        ext.getParcelable<Parcelable>("android.support.v4.media.description.MEDIA_URI") as Uri?
                }
                // When extras carried a MEDIA_URI, that key and NULL_BUNDLE_FLAG are taken out
                // again. If the flag is present and the bundle holds exactly 2 entries, the extras
                // become null instead of an empty bundle.
                if (uri != null) {
                    if (
                        ext!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") &&
                        ext.size() == 2
                    ) {
                        ext = null
                    } else {
                        ext.remove("android.support.v4.media.description.MEDIA_URI")
                        ext.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // Example: extras holding a MEDIA_URI give that URI; with no extras, or no such
                // key, the framework description's own mediaUri is used.
                val mediaUri = uri ?: nativeMediaDescription.mediaUri
                val compat = MediaDescriptionCompat(
                    mediaId,
                    title,
                    subtitle,
                    description,
                    iconBitmap,
                    iconUri,
                    ext,
                    mediaUri
                )
                // The framework object read from the parcel is kept on the compat object's i field
                // alongside the converted values.
                compat.i = createFromParcel
                return compat
            }

            5 -> return MediaMetadataCompat(source)
            // An int then a float are read, matching the RatingCompat constructor's parameter
            // order.
            6 -> {
                val r =
                    RatingCompat(source.readInt(), source.readFloat())
                return r
            }

            7 -> return MediaSessionCompat.QueueItem(source)
            8 -> {
                val info = MediaSessionCompat.ResultReceiverWrapper()
                // The wrapper's a field receives a ResultReceiver read by the framework creator.
                info.a = ResultReceiver.CREATOR.createFromParcel(source)
                return info
            }

            9 -> {
                // A null class loader given to readParcelable selects the default class loader for
                // the inner parcelable, which the Token constructor then wraps.
                return MediaSessionCompat.Token(source.readParcelable<Parcelable>(null))
            }

            // Absent ids leave target null and zoom, tilt and bearing 0. Ids 2 to 5 map to target,
            // zoom, tilt and bearing, the same order the constructor takes.
            16 -> {
                val end = ParcelReader.readHeaderEnd(source)
                var tilt = 0.0f
                var bearing = 0.0f
                var zoom = 0.0f
                var target: LatLng? = null
                while (source.dataPosition() < end) {
                    // Example: header 0x00040003 has id 3 and is read as zoom, while header
                    // 0x00040009 has no case and is skipped.
                    val header = source.readInt()
                    when (header and 65535) {
                        2 -> target = ParcelReader.readParcelable(source, header, LatLng.CREATOR) as LatLng?
                        3 -> zoom = ParcelReader.readFloat(source, header)
                        4 -> tilt = ParcelReader.readFloat(source, header)
                        5 -> bearing = ParcelReader.readFloat(source, header)
                        else -> ParcelReader.skipField(source, header)
                    }
                }
                ParcelReader.checkEnd(source, end)
                return CameraPosition(target, zoom, tilt, bearing)
            }

            // Id 2 is southwest and id 3 is northeast, and the constructor takes southwest first;
            // a missing id passes null for that corner.
            17 -> {
                val end = ParcelReader.readHeaderEnd(source)
                var northeast: LatLng? = null
                var southwest: LatLng? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 65535) {
                        2 -> southwest = ParcelReader.readParcelable(source, header, LatLng.CREATOR) as LatLng?
                        3 -> northeast = ParcelReader.readParcelable(source, header, LatLng.CREATOR) as LatLng?
                        else -> ParcelReader.skipField(source, header)
                    }
                }
                ParcelReader.checkEnd(source, end)
                return LatLngBounds(southwest, northeast)
            }

            // Coordinates default to 0.0, so a block lacking id 2 or 3 yields latitude or
            // longitude 0.0 rather than failing.
            18 -> {
                val end = ParcelReader.readHeaderEnd(source)
                var latitude = 0.0
                var longitude = 0.0
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 65535) {
                        2 -> latitude = ParcelReader.readDouble(source, header)
                        3 -> longitude = ParcelReader.readDouble(source, header)
                        else -> ParcelReader.skipField(source, header)
                    }
                }
                ParcelReader.checkEnd(source, end)
                return LatLng(latitude, longitude)
            }

            // Only id 2 is kept. If it appears more than once the last string wins, and if it
            // never appears MapStyleOptions receives null.
            19 -> {
                val end = ParcelReader.readHeaderEnd(source)
                var json: String? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    if ((header and 65535) != 2) {
                        ParcelReader.skipField(source, header)
                        continue
                    }
                    json = ParcelReader.readString(source, header)
                }
                ParcelReader.checkEnd(source, end)
                return MapStyleOptions(json)
            }

            // Marker fields are plain values with concrete defaults: infoWindowAnchorU starts at
            // 0.5 and alpha at 1.0, so a parcel lacking id 12 or 14 still produces those values,
            // while missing booleans come out false.
            20 -> {
                val end = ParcelReader.readHeaderEnd(source)
                var infoWindowAnchorU = 0.5f
                var position: LatLng? = null
                var title: String? = null
                var snippet: String? = null
                var iconBinder: IBinder? = null
                var viewBinder: IBinder? = null
                var contentDescription: String? = null
                var anchorU = 0.0f
                var anchorV = 0.0f
                var draggable = false
                var visible = false
                var flat = false
                var rotation = 0.0f
                var infoWindowAnchorV = 0.0f
                var alpha = 1.0f
                var zIndex = 0.0f
                var collisionBehavior = 0
                var displayMode = 0
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 65535) {
                        2 -> position = ParcelReader.readParcelable(source, header, LatLng.CREATOR) as LatLng?
                        3 -> title = ParcelReader.readString(source, header)
                        4 -> snippet = ParcelReader.readString(source, header)
                        5 -> iconBinder = ParcelReader.readIBinder(source, header)
                        6 -> anchorU = ParcelReader.readFloat(source, header)
                        7 -> anchorV = ParcelReader.readFloat(source, header)
                        8 -> draggable = ParcelReader.readBoolean(source, header)
                        9 -> visible = ParcelReader.readBoolean(source, header)
                        10 -> flat = ParcelReader.readBoolean(source, header)
                        11 -> rotation = ParcelReader.readFloat(source, header)
                        12 -> infoWindowAnchorU = ParcelReader.readFloat(source, header)
                        13 -> infoWindowAnchorV = ParcelReader.readFloat(source, header)
                        14 -> alpha = ParcelReader.readFloat(source, header)
                        15 -> zIndex = ParcelReader.readFloat(source, header)
                        17 -> collisionBehavior = ParcelReader.readInt(source, header)
                        18 -> viewBinder = ParcelReader.readIBinder(source, header)
                        19 -> displayMode = ParcelReader.readInt(source, header)
                        20 -> contentDescription = ParcelReader.readString(source, header)
                        else -> ParcelReader.skipField(source, header)
                    }
                }
                ParcelReader.checkEnd(source, end)
                // The options fields are first given fixed values and then assigned the decoded
                // locals, so each field set in both places ends up with the parcel value or the
                // local default.
                val options = MarkerOptions(0)
                options.e = 0.5f
                options.f = 1.0f
                options.h = true
                options.i = false
                options.j = 0.0f
                options.k = 0.5f
                options.l = 0.0f
                options.m = 1.0f
                options.o = 0
                options.a = position
                options.b = title
                options.c = snippet
                // A null icon binder gives a null d; any other binder is passed through
                // WrapperBinder.asWrapped and handed to MarkerIcon.
                if (iconBinder == null) {
                    options.d = null
                } else {
                    options.d = MarkerIcon(WrapperBinder.asWrapped(iconBinder))
                }
                options.e = anchorU
                options.f = anchorV
                options.g = draggable
                options.h = visible
                options.i = flat
                options.j = rotation
                options.k = infoWindowAnchorU
                options.l = infoWindowAnchorV
                options.m = alpha
                options.n = zIndex
                options.q = displayMode
                options.o = collisionBehavior
                // The view binder goes through asWrapped and, when that is non-null, through
                // unwrap. The result is cast to View?, so an unwrapped object of another type
                // throws ClassCastException.
                val wrapped = WrapperBinder.asWrapped(viewBinder)
                options.p = if (wrapped == null) null else WrapperBinder.unwrap(wrapped) as View?
                options.r = contentDescription
                return options
            }

            // Ids 2, 3 and 4 are position, place id and name, and the constructor takes them in
            // that order; a missing id leaves null in its slot.
            21 -> {
                val end = ParcelReader.readHeaderEnd(source)
                var placeId: String? = null
                var name: String? = null
                var latLng: LatLng? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 65535) {
                        2 -> latLng = ParcelReader.readParcelable(source, header, LatLng.CREATOR) as LatLng?
                        3 -> placeId = ParcelReader.readString(source, header)
                        4 -> name = ParcelReader.readString(source, header)
                        else -> ParcelReader.skipField(source, header)
                    }
                }
                ParcelReader.checkEnd(source, end)
                return PointOfInterest(latLng, placeId, name)
            }

            // Only id 2, read as a Bundle, is kept. The RemoteMessage is built from that bundle,
            // or from null when the id is absent.
            22 -> {
                val end = ParcelReader.readHeaderEnd(source)
                var bundle: Bundle? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    if ((header and 65535) != 2) {
                        ParcelReader.skipField(source, header)
                        continue
                    }
                    bundle = ParcelReader.readBundle(source, header)
                }
                ParcelReader.checkEnd(source, end)
                return RemoteMessage(bundle)
            }

            // Enum values travel as their names: valueOf throws IllegalArgumentException for an
            // unknown name, and !! throws for null. SignUpMethod below is read the same way.
            23 -> return SearchOrigin.valueOf(source.readString()!!)

            // The binder becomes a callable interface in the usual Binder way: a same-process
            // object comes back from queryLocalInterface, and otherwise a proxy is created that
            // forwards to the remote binder.
            24 -> {
                val receiver = android.support.v4.os.ResultReceiver()
                val binder = source.readStrongBinder()
                // the value is not used; reading it only initializes the class
                @Suppress("UNUSED_VARIABLE")
                val code = ResultReceiverConstants.code
                val stub: ResultReceiverStub?
                if (binder == null) {
                    stub = null
                } else {
                    // queryLocalInterface with the stub's descriptor returns an object only when
                    // one is attached in this process, and the is check admits it only if it is a
                    // ResultReceiverStub.
                    val local = binder.queryLocalInterface(ResultReceiverStub.DESCRIPTOR)
                    if (local != null && local is ResultReceiverStub) {
                        stub = local
                    } else {
                        val proxy = ResultReceiverProxy()
                        stub = proxy
                        proxy.remote = binder
                    }
                }
                // A null binder leaves stub null; either way the result is stored on the
                // receiver's a field.
                receiver.a = stub
                return receiver
            }

            // ParcelImpl reads its own content from the parcel.
            25 -> return ParcelImpl(source)

            26 -> return SignUpMethod.valueOf(source.readString()!!)

            // The Order fields are read in this sequence: three strings, seven CurrencyAmount
            // values, an optional discount list, a nullable time, two flags as ints, another time,
            // two enum names, optional address and status, a job status name, a string, a required
            // item list, an optional fee list, two strings, a string list and a final string.
            27 -> {
                val id = source.readString()
                val s1 = source.readString()
                val s2 = source.readString()
                // The seven amounts are read one after another with the same creator, and amount
                // to amount6 become the fourth through tenth constructor arguments in that order.
                val creator = CurrencyAmount.CREATOR
                val amount = creator.createFromParcel(source)
                val amount1 = creator.createFromParcel(source)
                val amount2 = creator.createFromParcel(source)
                val amount3 = creator.createFromParcel(source)
                val amount4 = creator.createFromParcel(source)
                val amount5 = creator.createFromParcel(source)
                val amount6 = creator.createFromParcel(source)
                val discounts: ArrayList<OrderDiscount>?
                if (source.readInt() == 0) {
                    discounts = null
                } else {
                    val discountCount = source.readInt()
                    discounts = ArrayList(discountCount)
                    var i = 0
                    while (i != discountCount) {
                        i = CommonHelpers.addFromParcel(OrderDiscount.CREATOR, source, discounts, i, 1)
                    }
                }
                val time = source.readSerializable() as LocalDateTime?
                val z = source.readInt() != 0
                // As on the line before, any nonzero int becomes true, so 2 and -1 both read as
                // true.
                val z1 = source.readInt() != 0
                val time1 = source.readSerializable() as LocalDateTime?
                val timeMode = TimeMode.valueOf(source.readString()!!)
                val deliveryMode = DeliveryMode.valueOf(source.readString()!!)
                // Address and status each follow a presence int. The tests are written in opposite
                // forms, != 0 and == 0, but both read the object only when the int is nonzero.
                val address = if (source.readInt() != 0) OrderDeliveryAddress.CREATOR.createFromParcel(source) else null
                val status = if (source.readInt() == 0) null else OrderDeliveryStatus.CREATOR.createFromParcel(source)
                val jobStatus = JobStatus.valueOf(source.readString()!!)
                val s3 = source.readString()
                // Items have no presence flag: the count is read directly, and a count of 0 gives
                // an empty list, never null.
                val itemCount = source.readInt()
                val items = ArrayList<OrderItem>(itemCount)
                var i = 0
                while (i != itemCount) {
                    i = CommonHelpers.addFromParcel(OrderItem.CREATOR, source, items, i, 1)
                }
                // Fees do use a presence flag, so 0 yields null rather than an empty list.
                val fees: ArrayList<CartFee>?
                if (source.readInt() == 0) {
                    fees = null
                } else {
                    val feeCount = source.readInt()
                    fees = ArrayList(feeCount)
                    var j = 0
                    while (j != feeCount) {
                        j = CommonHelpers.addFromParcel(CartFee.CREATOR, source, fees, j, 1)
                    }
                }
                val s4 = source.readString()
                val s5 = source.readString()
                // createStringArrayList returns null when the written length is negative, so list3
                // can be null.
                val list3 = source.createStringArrayList()
                val s6 = source.readString()
                // The values are passed in the order they were read, which must match the Order
                // constructor's parameter order.
                return Order(
                    id, s1, s2, amount, amount1, amount2, amount3, amount4, amount5, amount6, discounts,
                    time, z, z1, time1, timeMode, deliveryMode, address, status, jobStatus, s3, items, fees,
                    s4, s5, list3, s6
                )
            }

            // Eight strings are read left to right into the constructor. The else branch below
            // reads five strings for OrderDeliveryStatus and is reached by every kind not listed
            // above.
            28 -> return OrderDeliveryAddress(
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString()
            )

            else -> return OrderDeliveryStatus(
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString()
            )
        }
    }

    /**
     * Returns an array of size nulls whose runtime element type matches what createFromParcel
     * builds for the same kind. The unchecked cast only changes the compile-time type, so storing
     * an object of another type in the array throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return (when (kind) {
            0 -> arrayOfNulls<ContentMetadata>(size)
            1 -> arrayOfNulls<LinkProperties>(size)
            2 -> arrayOfNulls<GoogleMapOptions>(size)
            3 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            4 -> arrayOfNulls<MediaDescriptionCompat>(size)
            5 -> arrayOfNulls<MediaMetadataCompat>(size)
            6 -> arrayOfNulls<RatingCompat>(size)
            7 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
            8 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
            9 -> arrayOfNulls<MediaSessionCompat.Token>(size)
            10 -> arrayOfNulls<ParcelableVolumeInfo>(size)
            11 -> arrayOfNulls<PlaybackStateCompat>(size)
            12 -> arrayOfNulls<MenuProduct>(size)
            13 -> arrayOfNulls<Timer>(size)
            14 -> arrayOfNulls<OloImage>(size)
            15 -> arrayOfNulls<OloMetaData>(size)
            16 -> arrayOfNulls<CameraPosition>(size)
            17 -> arrayOfNulls<LatLngBounds>(size)
            18 -> arrayOfNulls<LatLng>(size)
            19 -> arrayOfNulls<MapStyleOptions>(size)
            20 -> arrayOfNulls<MarkerOptions>(size)
            21 -> arrayOfNulls<PointOfInterest>(size)
            22 -> arrayOfNulls<RemoteMessage>(size)
            23 -> arrayOfNulls<SearchOrigin>(size)
            24 -> arrayOfNulls<android.support.v4.os.ResultReceiver>(size)
            25 -> arrayOfNulls<ParcelImpl>(size)
            26 -> arrayOfNulls<SignUpMethod>(size)
            27 -> arrayOfNulls<Order>(size)
            28 -> arrayOfNulls<OrderDeliveryAddress>(size)
            else -> arrayOfNulls<OrderDeliveryStatus>(size)
        }) as Array<Any?>
    }
}
