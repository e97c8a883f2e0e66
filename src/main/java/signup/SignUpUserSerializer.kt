// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are published but internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package signup

import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts SignUpUser to and from any kotlinx.serialization format by hand, in the same element
 * layout the serialization plugin would produce. Each of the 29 properties has a fixed index from
 * 0 to 28, and that index must agree in four places: the addElement order in init, the when
 * branches in deserialize, the encode calls in serialize and the position in childSerializers.
 * Reordering or inserting an element in only one of them shifts values into the wrong properties
 * without any error.
 */
public object SignUpUserSerializer : GeneratedSerializer<SignUpUser> {
    /**
     * Built once in init and reused by every call; deserialize and serialize each copy it into a
     * local before starting.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name is the fully qualified SignUpUser class name, and the count 29 must
        // equal the number of addElement calls below. Passing this lets the descriptor ask
        // childSerializers for each element's serializer when it needs element descriptors.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.selnonex.dairyqueen.features.signupv2.SignUpUser", this, 29)
        // Element indices follow call order, so bfcMember is 0 and refreshToken is 28. The false
        // argument marks each element as not optional.
        generatedDescriptor.addElement("bfcMember", false)
        generatedDescriptor.addElement("externalId", false)
        generatedDescriptor.addElement("userId", false)
        generatedDescriptor.addElement("isFacebookSignup", false)
        generatedDescriptor.addElement("isGoogleSignup", false)
        generatedDescriptor.addElement("isIncompleteUser", false)
        generatedDescriptor.addElement("signUpMethod", false)
        generatedDescriptor.addElement("firstName", false)
        generatedDescriptor.addElement("lastName", false)
        generatedDescriptor.addElement("referralCode", false)
        generatedDescriptor.addElement("email", false)
        generatedDescriptor.addElement("password", false)
        generatedDescriptor.addElement("phoneNumber", false)
        generatedDescriptor.addElement("birthday", false)
        generatedDescriptor.addElement("emailPromotionsAccepted", false)
        generatedDescriptor.addElement("termsConditionsAccepted", false)
        generatedDescriptor.addElement("favoriteLocationId", false)
        generatedDescriptor.addElement("favoriteLocationPostalCode", false)
        generatedDescriptor.addElement("favoriteLocationStoreNumber", false)
        generatedDescriptor.addElement("favoriteLocationStoreLocation", false)
        generatedDescriptor.addElement("favoriteLocationCountryCode", false)
        generatedDescriptor.addElement("favoriteLocationStateCode", false)
        generatedDescriptor.addElement("transactionalTextsAccepted", false)
        generatedDescriptor.addElement("promotionalTextsAccepted", false)
        generatedDescriptor.addElement("checkoutAccessToken", false)
        generatedDescriptor.addElement("loyaltyAuthToken", false)
        generatedDescriptor.addElement("loyaltyAccessToken", false)
        generatedDescriptor.addElement("bffToken", false)
        generatedDescriptor.addElement("refreshToken", false)
        // Assigned only after all 29 elements are added, so the property never holds a partly
        // built descriptor.
        descriptor = generatedDescriptor
    }

    /**
     * Reads elements in whatever order the decoder reports them, stores each in a local and
     * records which indices appeared in a bit mask; once the input ends it hands the mask and all
     * 29 values to the SignUpUser constructor. The unchecked-cast suppression covers the
     * serializer taken from delegates for element 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SignUpUser {
        // Read once into a local so every element call below uses the same descriptor instance.
        val descriptor = this.descriptor
        // Opens the structure that endStructure closes after the loop; both calls use the same
        // descriptor.
        val composite = decoder.beginStructure(descriptor)
        // Element 6 takes its serializer from SignUpUser.delegates rather than from a built-in
        // serializer.
        val delegates = SignUpUser.delegates
        val stringSerializer = String.serializer()
        // Every object local starts as null, including those for elements decoded as non-null
        // strings, so an element absent from the input reaches the constructor as null.
        var favoriteLocationId: String? = null
        var refreshToken: String? = null
        var bffToken: String? = null
        var loyaltyAccessToken: String? = null
        var favoriteLocationStoreNumber: String? = null
        var favoriteLocationStoreLocation: String? = null
        var favoriteLocationCountryCode: String? = null
        var externalId: String? = null
        var userId: String? = null
        var favoriteLocationStateCode: String? = null
        var checkoutAccessToken: String? = null
        var loyaltyAuthToken: String? = null
        var signUpMethod: SignUpMethod? = null
        var lastName: String? = null
        var referralCode: String? = null
        var email: String? = null
        var password: String? = null
        var phoneNumber: String? = null
        var birthday: String? = null
        var favoriteLocationPostalCode: String? = null
        var firstName: String? = null
        // Bit i is set when element i is read; for input holding only bfcMember, firstName and
        // email the mask ends as 1 + 128 + 1024 = 1153.
        var seen = 0
        var decoding = true
        // Boolean elements that never appear keep false.
        var bfcMember = false
        var isFacebookSignup = false
        var isGoogleSignup = false
        var isIncompleteUser = false
        var emailPromotionsAccepted = false
        var termsConditionsAccepted = false
        var transactionalTextsAccepted = false
        var promotionalTextsAccepted = false
        // Loops until the decoder signals the end; if the same index arrives twice, the later
        // value replaces the earlier one and its bit stays set.
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                // DECODE_DONE is the only way out of the loop besides an exception.
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    bfcMember = composite.decodeBooleanElement(descriptor, 0)
                    // Each branch ORs in 1 shifted left by its index, here 1 for index 0.
                    seen = seen or 1
                }
                1 -> {
                    // Nullable strings go through the nullable decode call, which accepts an
                    // explicit null and receives the current local as the previous value.
                    externalId = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, externalId)
                    seen = seen or 2
                }
                2 -> {
                    userId = composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, userId)
                    seen = seen or 4
                }
                3 -> {
                    isFacebookSignup = composite.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    isGoogleSignup = composite.decodeBooleanElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    isIncompleteUser = composite.decodeBooleanElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    // Uses the serializer held at delegates[6]; the cast is unchecked, so the
                    // compiler cannot confirm it produces a SignUpMethod.
                    signUpMethod = composite.decodeSerializableElement(descriptor, 6, delegates[6].value as KSerializer<SignUpMethod>, signUpMethod)
                    seen = seen or 64
                }
                7 -> {
                    // Elements 7 to 13 use decodeStringElement, matching their non-nullable String
                    // entries in childSerializers.
                    firstName = composite.decodeStringElement(descriptor, 7)
                    seen = seen or 128
                }
                8 -> {
                    lastName = composite.decodeStringElement(descriptor, 8)
                    seen = seen or 256
                }
                9 -> {
                    referralCode = composite.decodeStringElement(descriptor, 9)
                    seen = seen or 512
                }
                10 -> {
                    email = composite.decodeStringElement(descriptor, 10)
                    seen = seen or 1024
                }
                11 -> {
                    password = composite.decodeStringElement(descriptor, 11)
                    seen = seen or 2048
                }
                12 -> {
                    phoneNumber = composite.decodeStringElement(descriptor, 12)
                    seen = seen or 4096
                }
                13 -> {
                    birthday = composite.decodeStringElement(descriptor, 13)
                    seen = seen or 8192
                }
                14 -> {
                    emailPromotionsAccepted = composite.decodeBooleanElement(descriptor, 14)
                    // Bit values double with each index: 16384 is 2 to the 14th.
                    seen = seen or 16384
                }
                15 -> {
                    termsConditionsAccepted = composite.decodeBooleanElement(descriptor, 15)
                    seen = seen or 32768
                }
                16 -> {
                    favoriteLocationId = composite.decodeNullableSerializableElement(descriptor, 16, stringSerializer, favoriteLocationId)
                    seen = seen or 65536
                }
                17 -> {
                    // Element 17 is the one favorite-location field decoded as a plain string; its
                    // neighbours 16 and 18 to 21 are nullable.
                    favoriteLocationPostalCode = composite.decodeStringElement(descriptor, 17)
                    seen = seen or 131072
                }
                18 -> {
                    favoriteLocationStoreNumber = composite.decodeNullableSerializableElement(descriptor, 18, stringSerializer, favoriteLocationStoreNumber)
                    seen = seen or 262144
                }
                19 -> {
                    favoriteLocationStoreLocation = composite.decodeNullableSerializableElement(descriptor, 19, stringSerializer, favoriteLocationStoreLocation)
                    seen = seen or 524288
                }
                20 -> {
                    favoriteLocationCountryCode = composite.decodeNullableSerializableElement(descriptor, 20, stringSerializer, favoriteLocationCountryCode)
                    seen = seen or 1048576
                }
                21 -> {
                    favoriteLocationStateCode = composite.decodeNullableSerializableElement(descriptor, 21, stringSerializer, favoriteLocationStateCode)
                    seen = seen or 2097152
                }
                22 -> {
                    transactionalTextsAccepted = composite.decodeBooleanElement(descriptor, 22)
                    seen = seen or 4194304
                }
                23 -> {
                    promotionalTextsAccepted = composite.decodeBooleanElement(descriptor, 23)
                    seen = seen or 8388608
                }
                24 -> {
                    checkoutAccessToken = composite.decodeNullableSerializableElement(descriptor, 24, stringSerializer, checkoutAccessToken)
                    // Bits for indices 24 to 28 run from 16777216 up to 268435456.
                    seen = seen or 16777216
                }
                25 -> {
                    loyaltyAuthToken = composite.decodeNullableSerializableElement(descriptor, 25, stringSerializer, loyaltyAuthToken)
                    seen = seen or 33554432
                }
                26 -> {
                    loyaltyAccessToken = composite.decodeNullableSerializableElement(descriptor, 26, stringSerializer, loyaltyAccessToken)
                    seen = seen or 67108864
                }
                27 -> {
                    bffToken = composite.decodeNullableSerializableElement(descriptor, 27, stringSerializer, bffToken)
                    seen = seen or 134217728
                }
                28 -> {
                    refreshToken = composite.decodeNullableSerializableElement(descriptor, 28, stringSerializer, refreshToken)
                    // Index 28 sets bit 268435456, 2 to the 28th, the highest bit used; all 29
                    // bits fit in a positive Int.
                    seen = seen or 268435456
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened before the loop, after every reported element has been read.
        composite.endStructure(descriptor)
        // Passes the mask first, then the 29 values in index order, so the constructor can tell
        // which values came from the input.
        return SignUpUser(
            seen, bfcMember, externalId, userId, isFacebookSignup, isGoogleSignup, isIncompleteUser, signUpMethod,
            firstName, lastName, referralCode, email, password, phoneNumber, birthday, emailPromotionsAccepted,
            termsConditionsAccepted, favoriteLocationId, favoriteLocationPostalCode, favoriteLocationStoreNumber,
            favoriteLocationStoreLocation, favoriteLocationCountryCode, favoriteLocationStateCode,
            transactionalTextsAccepted, promotionalTextsAccepted, checkoutAccessToken, loyaltyAuthToken,
            loyaltyAccessToken, bffToken, refreshToken
        )
    }

    /**
     * Writes all 29 elements in index order with no check for default values, so every property is
     * written; null ones go through the nullable encode call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SignUpUser) {
        val descriptor = this.descriptor
        // Every element is written between beginStructure and endStructure on the same descriptor.
        val composite = encoder.beginStructure(descriptor)
        val delegates = SignUpUser.delegates
        composite.encodeBooleanElement(descriptor, 0, value.bfcMember)
        val stringSerializer = String.serializer()
        composite.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.externalId)
        composite.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.userId)
        composite.encodeBooleanElement(descriptor, 3, value.isFacebookSignup)
        composite.encodeBooleanElement(descriptor, 4, value.isGoogleSignup)
        composite.encodeBooleanElement(descriptor, 5, value.isIncompleteUser)
        // Uses the same delegates[6] serializer as deserialize, with the same unchecked cast.
        composite.encodeSerializableElement(descriptor, 6, delegates[6].value as KSerializer<SignUpMethod>, value.signUpMethod)
        composite.encodeStringElement(descriptor, 7, value.firstName)
        composite.encodeStringElement(descriptor, 8, value.lastName)
        composite.encodeStringElement(descriptor, 9, value.referralCode)
        composite.encodeStringElement(descriptor, 10, value.email)
        composite.encodeStringElement(descriptor, 11, value.password)
        composite.encodeStringElement(descriptor, 12, value.phoneNumber)
        composite.encodeStringElement(descriptor, 13, value.birthday)
        composite.encodeBooleanElement(descriptor, 14, value.emailPromotionsAccepted)
        composite.encodeBooleanElement(descriptor, 15, value.termsConditionsAccepted)
        composite.encodeNullableSerializableElement(descriptor, 16, stringSerializer, value.favoriteLocationId)
        // favoriteLocationPostalCode is encoded as non-null, matching its decodeStringElement
        // branch and its plain entry in childSerializers.
        composite.encodeStringElement(descriptor, 17, value.favoriteLocationPostalCode)
        composite.encodeNullableSerializableElement(descriptor, 18, stringSerializer, value.favoriteLocationStoreNumber)
        composite.encodeNullableSerializableElement(descriptor, 19, stringSerializer, value.favoriteLocationStoreLocation)
        composite.encodeNullableSerializableElement(descriptor, 20, stringSerializer, value.favoriteLocationCountryCode)
        composite.encodeNullableSerializableElement(descriptor, 21, stringSerializer, value.favoriteLocationStateCode)
        composite.encodeBooleanElement(descriptor, 22, value.transactionalTextsAccepted)
        composite.encodeBooleanElement(descriptor, 23, value.promotionalTextsAccepted)
        // Elements 24 to 28 are all nullable strings and are written even when null.
        composite.encodeNullableSerializableElement(descriptor, 24, stringSerializer, value.checkoutAccessToken)
        composite.encodeNullableSerializableElement(descriptor, 25, stringSerializer, value.loyaltyAuthToken)
        composite.encodeNullableSerializableElement(descriptor, 26, stringSerializer, value.loyaltyAccessToken)
        composite.encodeNullableSerializableElement(descriptor, 27, stringSerializer, value.bffToken)
        composite.encodeNullableSerializableElement(descriptor, 28, stringSerializer, value.refreshToken)
        composite.endStructure(descriptor)
    }

    /**
     * SignUpUser has no type parameters, so there are no type-argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Lists one serializer per element, position i for element i; nullable entries must line up
     * with the nullable decode and encode calls above, and element 6 repeats the delegate used by
     * both methods.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val delegates = SignUpUser.delegates
        // Built-in serializers are fetched once and reused across all entries.
        val booleanSerializer = Boolean.serializer()
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            booleanSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            delegates[6].value,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            booleanSerializer,
            booleanSerializer,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer,
            booleanSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }
}
