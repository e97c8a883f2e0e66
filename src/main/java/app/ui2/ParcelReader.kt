package app.ui2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/**
 * Static helpers for a length-prefixed parcel layout. Each field starts with an int header whose
 * upper 16 bits hold the payload size, and each reader consumes exactly one field's payload per
 * call.
 */
abstract class ParcelReader
{
    companion object
    {
        // Read fields
        /**
         * @param parcel The parcel to skip a field from.
         * @param header The header of the field to skip.
         */
        @JvmStatic
        fun skipField(parcel: Parcel, header: Int)
        {
            // For an extended header this first consumes the length int. The position taken next
            // is therefore the start of the payload, and skipping by size lands on the following
            // header.
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            parcel.setDataPosition(position + size)
        }

        /**
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @return The size in bytes of the field. When the upper 16 bits of the header
         * are all set, the size is read from the parcel instead.
         */
        @JvmStatic
        fun readSize(parcel: Parcel, header: Int): Int
        {
            // Upper 16 bits all set marks an extended header. For example, header 0x00080003 gives
            // a size of 8 with nothing read, while 0xFFFF0003 makes the size come from the next
            // int in the parcel.
            val mask = 0xFFFF0000.toInt()
            return if ((header and mask) != mask)
                // The mask with 0xFFFF drops the sign extension of the arithmetic shift, so an
                // inline size is always between 0 and 0xFFFE.
                header shr 16 and 0xFFFF
            else
                parcel.readInt()
        }

        /**
         * Read boolean value.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @throws uk.a_2, if the size of the block is invalid.
         * @return the boolean
         */
        @JvmStatic
        fun readBoolean(parcel: Parcel, header: Int): Boolean
        {
            // Booleans occupy a full 4-byte int, and any other size throws before anything is
            // read.
            enforceSize(parcel, header, 4)
            // Any non-zero int reads as true, not only 1.
            return parcel.readInt() != 0
        }

        /**
         * Read a byte value.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @throws uk.a_2, if the size of the block is invalid.
         * @return the byte
         */
        @JvmStatic
        fun readByte(parcel: Parcel, header: Int): Byte
        {
            enforceSize(parcel, header, 4)
            // Only the low 8 bits survive, so a stored 0x1FF reads back as -1.
            return parcel.readInt().toByte()
        }

        /**
         * Read a double value.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @throws uk.a_2, if the size of the block is invalid.
         * @return the double
         */
        @JvmStatic
        fun readDouble(parcel: Parcel, header: Int): Double
        {
            enforceSize(parcel, header, 8)
            return parcel.readDouble()
        }

        /**
         * Read a float value.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @throws uk.a_2, if the size of the block is invalid.
         * @return the float
         */
        @JvmStatic
        fun readFloat(parcel: Parcel, header: Int): Float
        {
            enforceSize(parcel, header, 4)
            return parcel.readFloat()
        }

        /**
         * Read a nullable float value.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @throws uk.a_2, if the size of the block is neither 0 nor 4.
         * @return the float, or null for an empty block
         */
        @JvmStatic
        fun readFloatObject(parcel: Parcel, header: Int): Float?
        {
            val size = readSize(parcel, header)
            // A zero-size field encodes null. No payload follows, so nothing more is read.
            if (size == 0) return null
            // A non-empty field must be exactly 4 bytes, and 8 or any other size throws.
            enforceSizeValue(parcel, size, 4)
            return parcel.readFloat()
        }

        /**
         * Read a nullable int value.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @throws uk.a_2, if the size of the block is neither 0 nor 4.
         * @return the int, or null for an empty block
         */
        @JvmStatic
        fun readIntObject(parcel: Parcel, header: Int): Int?
        {
            val size = readSize(parcel, header)
            if (size == 0) return null
            enforceSizeValue(parcel, size, 4)
            return parcel.readInt()
        }

        /**
         * Read a int value.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @throws uk.a_2, if the size of the block is invalid.
         * @return the int
         */
        @JvmStatic
        fun readInt(parcel: Parcel, header: Int): Int
        {
            enforceSize(parcel, header, 4)
            return parcel.readInt()
        }

        /**
         * Read a long value.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @throws uk.a_2, if the size of the block is invalid.
         * @return the long
         */
        @JvmStatic
        fun readLong(parcel: Parcel, header: Int): Long
        {
            enforceSize(parcel, header, 8)
            return parcel.readLong()
        }

        /**
         * Read binder object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @return the [IBinder]
         */
        @JvmStatic
        fun readBinder(parcel: Parcel, header: Int): IBinder?
        {
            // This must run before dataPosition, so the payload start is measured after any
            // extended length int.
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            val binder = parcel.readStrongBinder()
            // Jumping by the declared size, rather than relying on how far readStrongBinder moved,
            // keeps later fields aligned even when the payload holds more bytes than were
            // consumed.
            parcel.setDataPosition(position + size)
            return binder
        }

        /**
         * Read string object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @return the [String]
         */
        @JvmStatic
        fun readString(parcel: Parcel, header: Int): String?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            val string = parcel.readString()
            parcel.setDataPosition(position + size)
            return string
        }

        /**
         * Read stringList object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @return the [ArrayList] of strings
         */
        @JvmStatic
        fun readStringList(parcel: Parcel, header: Int): ArrayList<String>?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            val string = parcel.createStringArrayList()
            parcel.setDataPosition(position + size)
            return string
        }

        /**
         * Read Bundle object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @return the [Bundle]
         */
        @JvmStatic
        fun readBundle(parcel: Parcel, header: Int): Bundle?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            val bundle = parcel.readBundle()
            parcel.setDataPosition(position + size)
            return bundle
        }

        /**
         * Read IntArray object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @return the [IntArray]
         */
        @JvmStatic
        fun readIntArray(parcel: Parcel, header: Int): IntArray?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            val intArray = parcel.createIntArray()
            parcel.setDataPosition(position + size)
            return intArray
        }

        /**
         * Read StringArray object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @return the [Array]
         */
        @JvmStatic
        fun readStringArray(parcel: Parcel, header: Int): Array<String>?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            val strings = parcel.createStringArray()
            parcel.setDataPosition(position + size)
            return strings
        }

        /**
         * Read ByteArray object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @return the [ByteArray]
         */
        @JvmStatic
        fun readByteArray(parcel: Parcel, header: Int): ByteArray?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            val bytes = parcel.createByteArray()
            parcel.setDataPosition(position + size)
            return bytes
        }

        /**
         * Read 2-dimensional byte array object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @return a two dimensional byte array of type [Array]
         */
        @JvmStatic
        fun readByteArrayArray(parcel: Parcel, header: Int): Array<ByteArray?>?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            // The payload starts with an element count, followed by that many byte arrays, each
            // carrying its own length.
            val elements = parcel.readInt()
            val buff = arrayOfNulls<ByteArray>(elements)
            for (i in 0 until elements)
            {
                // createByteArray returns null for a negative stored length, so entries of the
                // result may be null.
                buff[i] = parcel.createByteArray()
            }
            parcel.setDataPosition(position + size)
            return buff
        }

        /**
         * Read parcelable array object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @param creator The Parcelable.Creator to use.
         * @return an array of parcelables of type [Array]
         */
        @JvmStatic
        fun <T : Parcelable?> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            val parcels = parcel.createTypedArray(creator)
            parcel.setDataPosition(position + size)
            return parcels
        }

        /**
         * Read parcelable list object.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @param creator The Parcelable.Creator to use.
         * @return the [ArrayList]
         */
        @JvmStatic
        fun <T : Parcelable?> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            val parcelable = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(position + size)
            return parcelable
        }

        /**
         * Read a parcelable.
         *
         * @param parcel The parcel to read from.
         * @param header The header of the current block containing type and size.
         * @param creator The Parcelable.Creator to use.
         * @return the parcelable
         */
        @JvmStatic
        fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T?
        {
            val size = readSize(parcel, header)
            val position = parcel.dataPosition()
            if (size == 0) return null
            // The creator reads straight from the shared parcel. The cursor is then moved to the
            // declared end whatever the creator consumed.
            val parcelable = creator.createFromParcel(parcel)
            parcel.setDataPosition(position + size)
            return parcelable
        }

        /**
         * Reads a credential from a Bundle
         * @param data The bundle holding the credential
         * @param type The type of credential
         *
         * @return the [c2.e2_2]
         */
        @JvmStatic
        fun credentialFromBundle(data: Bundle, type: String): c2.e2_2
        {
            // Every l7.a_2 raised inside a branch ends in the generic fallback below, while other
            // exceptions reach the caller.
            return try
            {
                when (type)
                {
                    "android.credentials.TYPE_PASSWORD_CREDENTIAL" ->
                    {
                        try
                        {
                            // A missing id or password makes the !! throw, which is rethrown as
                            // l7.a_2 and turned into the fallback credential.
                            val id = data.getString("androidx.credentials.BUNDLE_KEY_ID")
                            val password = data.getString("androidx.credentials.BUNDLE_KEY_PASSWORD")
                            // The id is required, but only the password is kept.
                            id!!
                            g7.s_2(2, data, password!!)
                        }
                        catch (e: Exception)
                        {
                            throw l7.a_2()
                        }
                    }

                    "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" ->
                    {
                        try
                        {
                            // A missing response JSON fails the same way and gives the fallback
                            // instead of an error.
                            val authenticationResponseJson = data.getString(
                                "androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON"
                            )!!
                            g7.s_2(3, data, authenticationResponseJson)
                        }
                        catch (e: Exception)
                        {
                            throw l7.a_2()
                        }
                    }

                    "androidx.credentials.TYPE_DIGITAL_CREDENTIAL" ->
                    {
                        try
                        {
                            // A missing key or any value type other than String or ByteArray also
                            // leads to the fallback.
                            val raw = data.get("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")!!
                            // The request JSON may be stored either as a String or as UTF-8 bytes.
                            val rawAsString = when (raw)
                            {
                                is String -> raw
                                is ByteArray -> raw.toString(Charsets.UTF_8)
                                else -> throw l7.a_2()
                            }
                            g7.s_2(1, data, rawAsString)
                        }
                        catch (e: Exception)
                        {
                            throw l7.a_2()
                        }
                    }

                    "androidx.credentials.TYPE_RESTORE_CREDENTIAL" ->
                    {
                        // A missing response throws h7.h_2 before any credential is built.
                        val responseJson = data.getString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE")
                            ?: throw h7.h_2("The device does not contain a restore credential.")
                        // The credential is built before validation but is returned only if the
                        // JSON check passes.
                        val credential = g7.s_2(data, "androidx.credentials.TYPE_RESTORE_CREDENTIAL")
                        // The response must be non-empty and parse as JSON.
                        val isValidJson = responseJson.isNotEmpty() &&
                            try
                            {
                                // Only whether the parse succeeds matters, and its result is
                                // discarded.
                                h50.c_2(responseJson)
                                true
                            }
                            catch (e: Exception)
                            {
                                false
                            }
                        // IllegalArgumentException is not an l7.a_2, so this failure reaches the
                        // caller instead of producing the fallback credential.
                        if (!isValidJson)
                        {
                            throw IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON")
                        }
                        credential
                    }

                    else ->
                    {
                        // Unknown types raise l7.a_2 so that the outer catch builds the generic
                        // credential that keeps the raw type.
                        throw l7.a_2()
                    }
                }
            }
            catch (e: l7.a_2)
            {
                // Unknown or unreadable credentials fall back to a generic one keeping the raw type.
                g7.s_2(0, data, type)
            }
        }

        // Read outer object sizes
        /**
         * Read object header.
         *
         * @param parcel The parcel to read from.
         * @throws uk.a_2, if the header is not an object header or the size is invalid.
         * @return end position of object.
         */
        @JvmStatic
        fun readHeaderEnd(parcel: Parcel): Int
        {
            // The object header is an ordinary field header whose low 16 bits must equal the fixed
            // object marker checked below.
            val header = parcel.readInt()
            // The size is read first so that start lies after any extended length int. A wrong
            // marker is still rejected after this read.
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (header.toChar() != '\u4F45')
            {
                throw uk.a_2(
                    "Expected object header. Got 0x${Integer.toHexString(header)}", parcel
                )
            }
            val end = size + start
            // start > end catches a size that is negative or overflows the int sum, and end past
            // dataSize catches a size running beyond the parcel. For example, start 8 with size 16
            // gives end 24, which needs a dataSize of at least 24.
            if (start > end || end > parcel.dataSize())
            {
                throw uk.a_2(
                    "Size read is invalid start=$start end=$end"
                    , parcel
                )
            }
            return end
        }

        /**
         * Verifies proper parsing at end.
         *
         * @param parcel The parcel to check.
         * @param end The endpoint.
         * @throws uk.a_2, if the parcel is not positioned at the endpoint.
         */
        @JvmStatic
        fun checkEnd(parcel: Parcel, end: Int)
        {
            val position = parcel.dataPosition()
            // Any position other than end throws, whether fields were left unread or reading went
            // past the end.
            if (position != end)
            {
                throw uk.a_2("Overread allowed size end=$end", parcel)
            }
        }

        // Check sizes
        @JvmStatic
        fun enforceSize(parcel: Parcel, header: Int, expected_size: Int)
        {
            // This is shared by the fixed-width readers. It consumes the extended length int when
            // present, so the value read next is the payload.
            val size = readSize(parcel, header)
            enforceSizeValue(parcel, size, expected_size)
        }

        @JvmStatic
        fun enforceSizeValue(parcel: Parcel, size_value: Int, expected_size_value: Int)
        {
            // Sizes must match exactly, so a larger field carrying padding is also rejected.
            if (size_value != expected_size_value)
            {
                throw uk.a_2(
                    "Expected size $expected_size_value got $size_value (0x${Integer.toHexString(size_value)})",
                    parcel
                )
            }
        }
    }
}
