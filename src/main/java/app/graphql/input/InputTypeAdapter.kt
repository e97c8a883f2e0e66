/*
 * Serializes GraphQL input objects and enum values into JSON variables through one adapter class
 * whose integer kind, fixed at construction, selects a branch of the when in toJson. Object
 * branches cast the value to their input class and write one name/value pair per field, skipping
 * optional fields that are not ApolloPresent. Nested objects and lists are handed back to
 * companion instances of other kinds: kind 6 uses kind 0, and kind 11 uses kinds 3 and 9. Enum
 * branches write the enum's wire string, and only those enum kinds can be parsed back by fromJson.
 * The companion holds one shared instance per kind plus two aliases, so callers choose an adapter
 * by field name while the behaviour follows from the number alone.
 */
package app.graphql.input

import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.ApolloPresent
import app.graphql.runtime.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.json.writeName
import app.json.writeString

/**
 * Writes GraphQL input objects and enums as variables; [kind] picks the type.
 * Only the enum kinds can be read back, matching the wire value or falling back
 * to `UNKNOWN__`; the other kinds throw when read.
 */
class InputTypeAdapter(val kind: Int) : Adapter<Any> {
    /**
     * Only names and values are written here, never object braces, so for object kinds the writer
     * must already be inside an open object when this runs; enum kinds 1, 4 and 7 write a single
     * string value instead. The cast in each branch happens before any output, so a value of the
     * wrong class throws ClassCastException with nothing written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        when (kind) {
            0 -> with(value as app.cart.input.AddressInput) {
                // Each optional field is written only when it is ApolloPresent; an absent field
                // emits neither its name nor a value, because every writeName must be followed by
                // exactly one value. The same guard repeats for every optional field in the
                // branches below.
                if (streetAddress is ApolloPresent) {
                    writer.writeName("streetAddress")
                    // The field is passed still wrapped, so the value reaches Adapters.string
                    // through Adapters.optional rather than directly; every optional string field
                    // below uses this same pairing.
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, streetAddress)
                }
                if (building is ApolloPresent) {
                    writer.writeName("building")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, building)
                }
                if (city is ApolloPresent) {
                    writer.writeName("city")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, city)
                }
                if (state is ApolloPresent) {
                    writer.writeName("state")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, state)
                }
                if (zipCode is ApolloPresent) {
                    writer.writeName("zipCode")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, zipCode)
                }
                if (country is ApolloPresent) {
                    writer.writeName("country")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, country)
                }
                if (specialInstructions is ApolloPresent) {
                    writer.writeName("specialInstructions")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, specialInstructions)
                }
                if (phoneNumber is ApolloPresent) {
                    writer.writeName("phoneNumber")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, phoneNumber)
                }
            }
            // Enum kind: the output is a bare JSON string, not an object, so this adapter can only
            // be used where a value is expected.
            1 -> with(value as app.cart.input.HandoffMethod) {
                // Inside with, the bare name value would still mean the toJson parameter, because
                // a parameter shadows members of the implicit receiver; the explicit this. selects
                // the enum's own wire string.
                writer.writeString(this.value)
            }
            // Unlike most object kinds, all three fields here are written with no presence check,
            // so they always appear in the output even though cartId is still passed through
            // Adapters.optional.
            2 -> with(value as app.cart.input.ChangeCartHandoffMethodInput) {
                writer.writeName("cartId")
                Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, cartId)
                // The key differs from the property name targetHandoffMethod. The enum is written
                // inline as its wire string, which is the same output the kind-1 adapter would
                // produce for it.
                writer.writeName("targetHandoffMethodEnum")
                writer.writeString(targetHandoffMethod.value)
                writer.writeName("canUseManualFire")
                // A plain Boolean goes through the non-null Adapters.boolean, so this field always
                // carries true or false and never null.
                Adapters.boolean.toJson(writer, customScalarAdapters, canUseManualFire)
            }
            // choiceId is optional, but quantity is always written via Adapters.int. This kind is
            // the element adapter for the choices list in kind 11, so its output appears nested
            // inside that list.
            3 -> with(value as app.cart.input.ChoiceRequestInput) {
                if (choiceId is ApolloPresent) {
                    writer.writeName("choiceId")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, choiceId)
                }
                writer.writeName("quantity")
                Adapters.int.toJson(writer, customScalarAdapters, quantity)
            }
            4 -> with(value as app.cart.input.ChoiceStatus) {
                writer.writeString(this.value)
            }
            // Every field in this kind is optional, so a value with nothing present writes no
            // pairs at all and leaves the surrounding object empty. amount and tip go out as
            // strings, not numbers.
            5 -> with(value as app.cart.input.CreditCardPaymentInput) {
                if (paymentToken is ApolloPresent) {
                    writer.writeName("paymentToken")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, paymentToken)
                }
                if (zipCode is ApolloPresent) {
                    writer.writeName("zipCode")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, zipCode)
                }
                if (saveOnFile is ApolloPresent) {
                    writer.writeName("saveOnFile")
                    // saveOnFile uses Adapters.nullableBoolean, so a present value may hold a null
                    // Boolean as well as true or false; the other flag fields below that use this
                    // adapter follow the same rule.
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, saveOnFile)
                }
                if (amount is ApolloPresent) {
                    writer.writeName("amount")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, amount)
                }
                if (tip is ApolloPresent) {
                    writer.writeName("tip")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, tip)
                }
            }
            // All fields of this kind are optional, and their order in the JSON follows the order
            // of these statements. Reordering them changes only the key order, not which keys
            // appear.
            6 -> with(value as app.cart.input.CustomerInput) {
                if (country is ApolloPresent) {
                    writer.writeName("country")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, country)
                }
                if (address is ApolloPresent) {
                    writer.writeName("address")
                    // The nested address is written by ADDRESS_INPUT, the kind-0 branch above,
                    // wrapped so that a null address is allowed. Any change to how kind 0 writes
                    // its fields also changes this nested object.
                    Adapters.optional(Adapters.nullable(Adapters.obj(ADDRESS_INPUT, false))).toJson(writer, customScalarAdapters, address)
                }
                if (birthday is ApolloPresent) {
                    writer.writeName("birthday")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, birthday)
                }
                if (emailAddress is ApolloPresent) {
                    writer.writeName("emailAddress")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, emailAddress)
                }
                if (firstName is ApolloPresent) {
                    writer.writeName("firstName")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, firstName)
                }
                if (lastName is ApolloPresent) {
                    writer.writeName("lastName")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, lastName)
                }
                if (id is ApolloPresent) {
                    writer.writeName("id")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, id)
                }
                if (marketingPnSubscription is ApolloPresent) {
                    writer.writeName("marketingPnSubscription")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, marketingPnSubscription)
                }
                if (termsConditions is ApolloPresent) {
                    writer.writeName("termsConditions")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, termsConditions)
                }
                if (subscribeToMarketingEmails is ApolloPresent) {
                    writer.writeName("subscribeToMarketingEmails")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, subscribeToMarketingEmails)
                }
                if (favoriteLocations is ApolloPresent) {
                    writer.writeName("favoriteLocations")
                    // favoriteLocations is sent as a single string through Adapters.string, not as
                    // a list; favoriteStoreNumbers below is written the same way.
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, favoriteLocations)
                }
                if (favoriteStoreNumbers is ApolloPresent) {
                    writer.writeName("favoriteStoreNumbers")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, favoriteStoreNumbers)
                }
                if (userAsQRCode is ApolloPresent) {
                    writer.writeName("userAsQRCode")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, userAsQRCode)
                }
                if (userAsBarcode is ApolloPresent) {
                    writer.writeName("userAsBarcode")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, userAsBarcode)
                }
                if (userCode is ApolloPresent) {
                    writer.writeName("userCode")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, userCode)
                }
                if (apnToken is ApolloPresent) {
                    writer.writeName("apnToken")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, apnToken)
                }
                if (gcmToken is ApolloPresent) {
                    writer.writeName("gcmToken")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, gcmToken)
                }
                if (externalId is ApolloPresent) {
                    writer.writeName("externalId")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, externalId)
                }
                if (bfcMember is ApolloPresent) {
                    writer.writeName("bfcMember")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, bfcMember)
                }
                if (accessToken is ApolloPresent) {
                    writer.writeName("accessToken")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, accessToken)
                }
                if (secondaryEmailAddress is ApolloPresent) {
                    writer.writeName("secondaryEmailAddress")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, secondaryEmailAddress)
                }
                if (fbUid is ApolloPresent) {
                    writer.writeName("fbUid")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, fbUid)
                }
                if (appleUid is ApolloPresent) {
                    writer.writeName("appleUid")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, appleUid)
                }
                if (subscribeToPromotionalSms is ApolloPresent) {
                    writer.writeName("subscribeToPromotionalSms")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, subscribeToPromotionalSms)
                }
                if (subscribeToTransactionalSms is ApolloPresent) {
                    writer.writeName("subscribeToTransactionalSms")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, subscribeToTransactionalSms)
                }
                if (referralCode is ApolloPresent) {
                    writer.writeName("referralCode")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, referralCode)
                }
                if (referralPath is ApolloPresent) {
                    writer.writeName("referralPath")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, referralPath)
                }
            }
            7 -> with(value as app.cart.input.DeliveryMode) {
                writer.writeString(this.value)
            }
            // Every field of this kind is optional, and the saveOnFile, amount and tip handling
            // matches kind 5 above: nullable boolean for saveOnFile, strings for amount and tip.
            8 -> with(value as app.cart.input.GiftCardPaymentInput) {
                if (saveOnFile is ApolloPresent) {
                    writer.writeName("saveOnFile")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, saveOnFile)
                }
                if (billingSchemeId is ApolloPresent) {
                    writer.writeName("billingSchemeId")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, billingSchemeId)
                }
                if (cardNumber is ApolloPresent) {
                    writer.writeName("cardNumber")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, cardNumber)
                }
                if (pin is ApolloPresent) {
                    writer.writeName("pin")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, pin)
                }
                if (amount is ApolloPresent) {
                    writer.writeName("amount")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, amount)
                }
                if (tip is ApolloPresent) {
                    writer.writeName("tip")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, tip)
                }
            }
            // The input type of this kind is never built, so any value fails the cast.
            9 -> throw ClassCastException()
            // Both fields are written unconditionally. status is a non-null Boolean, so it is
            // always true or false in the output.
            10 -> with(value as app.cart.input.PreferenceUpdateInput) {
                writer.writeName("subscriptionGroupId")
                Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, subscriptionGroupId)
                writer.writeName("status")
                Adapters.boolean.toJson(writer, customScalarAdapters, status)
            }
            // productId and the three trailing fields are optional, while quantity between them is
            // always written. Writing starts with productId when it is present.
            11 -> with(value as app.cart.input.ProductToBasketRequestInput) {
                if (productId is ApolloPresent) {
                    writer.writeName("productId")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, productId)
                }
                writer.writeName("quantity")
                Adapters.int.toJson(writer, customScalarAdapters, quantity)
                if (customData is ApolloPresent) {
                    writer.writeName("customData")
                    // The outer Adapters.nullable lets the list itself be null. Each element goes
                    // through SUBSCRIPTION_INPUT, which is the kind-9 branch above.
                    Adapters.optional(Adapters.nullable(Adapters.list(Adapters.obj(SUBSCRIPTION_INPUT, false)))).toJson(writer, customScalarAdapters, customData)
                }
                if (isUpsell is ApolloPresent) {
                    writer.writeName("isUpsell")
                    // isUpsell is wrapped around the non-null Adapters.boolean, unlike the
                    // nullableBoolean flags elsewhere, so a present value has to be a real
                    // Boolean.
                    Adapters.optional(Adapters.boolean).toJson(writer, customScalarAdapters, isUpsell)
                }
                if (choices is ApolloPresent) {
                    writer.writeName("choices")
                    // Nullable is applied at two levels: the list may be null and so may each
                    // element. Each non-null element is written by CHOICE_INPUT, which is kind 3.
                    Adapters.optional(Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CHOICE_INPUT, false))))).toJson(writer, customScalarAdapters, choices)
                }
            }
            // billingAccountId is required and always written first, using Adapters.identifier
            // rather than Adapters.string. Only the fields after it are skipped when absent.
            12 -> with(value as app.cart.input.SavedCardPaymentInput) {
                writer.writeName("billingAccountId")
                Adapters.identifier.toJson(writer, customScalarAdapters, billingAccountId)
                if (saveOnFile is ApolloPresent) {
                    writer.writeName("saveOnFile")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, saveOnFile)
                }
                if (cvv is ApolloPresent) {
                    writer.writeName("cvv")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, cvv)
                }
                if (amount is ApolloPresent) {
                    writer.writeName("amount")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, amount)
                }
                if (tip is ApolloPresent) {
                    writer.writeName("tip")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, tip)
                }
            }
            else -> with(value as app.cart.input.UserInfoInput) {
                // Every kind not matched above reaches this branch and casts to UserInfoInput.
                // That includes 13, used by FALLBACK_INPUT, and also any other number outside 0 to
                // 12, which writes UserInfoInput here rather than failing on the kind.
                if (country is ApolloPresent) {
                    writer.writeName("country")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, country)
                }
                if (firstName is ApolloPresent) {
                    writer.writeName("firstName")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, firstName)
                }
                if (lastName is ApolloPresent) {
                    writer.writeName("lastName")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, lastName)
                }
                if (marketingPnSubscription is ApolloPresent) {
                    writer.writeName("marketingPnSubscription")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, marketingPnSubscription)
                }
                if (termsConditions is ApolloPresent) {
                    writer.writeName("termsConditions")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, termsConditions)
                }
                if (birthday is ApolloPresent) {
                    writer.writeName("birthday")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, birthday)
                }
                if (subscribeToMarketingEmails is ApolloPresent) {
                    writer.writeName("subscribeToMarketingEmails")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, subscribeToMarketingEmails)
                }
                if (favoriteLocations is ApolloPresent) {
                    writer.writeName("favoriteLocations")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, favoriteLocations)
                }
                if (phoneNumber is ApolloPresent) {
                    writer.writeName("phoneNumber")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, phoneNumber)
                }
                if (emailAddress is ApolloPresent) {
                    writer.writeName("emailAddress")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, emailAddress)
                }
                if (zipCode is ApolloPresent) {
                    writer.writeName("zipCode")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, zipCode)
                }
                if (password is ApolloPresent) {
                    writer.writeName("password")
                    // password and passwordConfirmation are written as separate optional strings.
                    // Nothing here compares them, so either can be present without the other.
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, password)
                }
                if (passwordConfirmation is ApolloPresent) {
                    writer.writeName("passwordConfirmation")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, passwordConfirmation)
                }
                if (subscribeToPromotionalSms is ApolloPresent) {
                    writer.writeName("subscribeToPromotionalSms")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, subscribeToPromotionalSms)
                }
                if (subscribeToTransactionalSms is ApolloPresent) {
                    writer.writeName("subscribeToTransactionalSms")
                    Adapters.optional(Adapters.nullableBoolean).toJson(writer, customScalarAdapters, subscribeToTransactionalSms)
                }
                if (referralCode is ApolloPresent) {
                    writer.writeName("referralCode")
                    Adapters.optional(Adapters.string).toJson(writer, customScalarAdapters, referralCode)
                }
            }
        }
    }

    /**
     * Only the three enum kinds can be parsed. Every other kind, including the object kinds and
     * FALLBACK_INPUT, goes to the error call and throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any = when (kind) {
        // The !! makes a JSON null throw NullPointerException. find scans HandoffMethod.all and
        // compares wire strings exactly. If the string matches no entry, for example "X" when no
        // entry has that value, the result is HandoffMethod.UNKNOWN__ rather than an exception.
        1 -> reader.nextString()!!.let { app.cart.input.HandoffMethod.all.find { entry -> entry.value == it } ?: app.cart.input.HandoffMethod.UNKNOWN__ }
        // Same lookup as kind 1, against ChoiceStatus.all, with ChoiceStatus.UNKNOWN__ returned
        // when nothing matches.
        4 -> reader.nextString()!!.let { app.cart.input.ChoiceStatus.all.find { entry -> entry.value == it } ?: app.cart.input.ChoiceStatus.UNKNOWN__ }
        // Same lookup as kind 1, against DeliveryMode.all, with DeliveryMode.UNKNOWN__ returned
        // when nothing matches.
        7 -> reader.nextString()!!.let { app.cart.input.DeliveryMode.all.find { entry -> entry.value == it } ?: app.cart.input.DeliveryMode.UNKNOWN__ }
        else -> error("Input type used in output position")
    }

    /**
     * Each instance carries nothing but its kind, so one instance per kind is shared by every
     * caller and by the nested references inside toJson. Which input class an instance handles
     * follows only from its number, whatever its name says.
     */
    companion object {
        /**
         * Kind 0, AddressInput; also the adapter for the nested address in kind 6.
         */
        val ADDRESS_INPUT: Adapter<Any> = InputTypeAdapter(0)
        val HANDOFF_METHOD: Adapter<Any> = InputTypeAdapter(1)
        val CART_HANDOFF_INPUT: Adapter<Any> = InputTypeAdapter(2)
        /**
         * Kind 3, ChoiceRequestInput; also the element adapter for the choices list in kind 11.
         */
        val CHOICE_INPUT: Adapter<Any> = InputTypeAdapter(3)
        /**
         * Kind 4 writes and reads ChoiceStatus. COUNTRY below is this same instance, not a
         * separate adapter.
         */
        val CHOICE_STATUS: Adapter<Any> = InputTypeAdapter(4)
        val PAYMENT_TOKEN_INPUT: Adapter<Any> = InputTypeAdapter(5)
        /**
         * Kind 6 casts to CustomerInput, not to UserInfoInput; UserInfoInput is handled by the
         * fallback branch.
         */
        val USER_INPUT: Adapter<Any> = InputTypeAdapter(6)
        val STORE_DELIVERY_TYPE: Adapter<Any> = InputTypeAdapter(7)
        val CARD_INPUT: Adapter<Any> = InputTypeAdapter(8)
        /**
         * Kind 9's branch throws ClassCastException for any value it is given; this instance is
         * also the element adapter for customData in kind 11.
         */
        val SUBSCRIPTION_INPUT: Adapter<Any> = InputTypeAdapter(9)
        val CART_ITEM_INPUT: Adapter<Any> = InputTypeAdapter(10)
        /**
         * Kind 11 casts to ProductToBasketRequestInput, and PRODUCT_TO_BASKET_REQUEST_INPUT below
         * is this same instance.
         */
        val BILLING_INPUT: Adapter<Any> = InputTypeAdapter(11)
        /**
         * Kind 12 casts to SavedCardPaymentInput, which is written with billingAccountId first.
         */
        val REGISTRATION_INPUT: Adapter<Any> = InputTypeAdapter(12)
        /**
         * Kind 13 has no branch of its own, so it writes through the else branch as UserInfoInput,
         * and fromJson throws for it.
         */
        val FALLBACK_INPUT: Adapter<Any> = InputTypeAdapter(13)
        /**
         * Writes the Country enum (kind 4) under the schema's name.
         */
        val COUNTRY: Adapter<Any> = CHOICE_STATUS
        /**
         * Writes ProductToBasketRequestInput (kind 11) under the schema's name.
         */
        val PRODUCT_TO_BASKET_REQUEST_INPUT: Adapter<Any> = BILLING_INPUT
    }
}
