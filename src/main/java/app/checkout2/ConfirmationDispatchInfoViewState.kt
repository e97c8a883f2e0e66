/*
 * Holds the text, flags, icons and nested support block for a dispatch-information section after
 * checkout, as an immutable value with hand-written equality. The constructor takes the data that
 * varies, and five getters return fixed drawable resource IDs. equals, hashCode and toString fold
 * those constant icons in with the constructor properties, all in one shared order. Equality runs
 * down into DeliverySupportContent and from there into DeliverySupportButtonState, so two states
 * match only when their support buttons' click callbacks also match.
 */
package app.checkout2

import androidx.annotation.DrawableRes
import app.restaurant.OpenStatus

/**
 * These fields may be null: the store address lines, type, open status, status message and phone,
 * the provider icon, the instructions text and the support block. The remaining strings may not be
 * null, so callers must pass a string for each of them, even when the matching show flag hides
 * that row.
 */
class ConfirmationDispatchInfoViewState(
    val showDeliveryAddressContent: Boolean,
    val deliveryAddressHeading: String,
    val deliveryAddressLineOne: String,
    val deliveryAddressLineTwo: String,
    val deliveryStoreHeading: String,
    val deliveryStoreAddressLineOne: String?,
    val deliveryStoreAddressLineTwo: String?,
    val deliveryStoreRestaurantType: String?,
    val deliveryStoreOpenStatus: OpenStatus?,
    val deliveryStoreOpenStatusMessage: String?,
    val deliveryStorePhoneNumber: String?,
    val showDeliveryDetails: Boolean,
    val showDeliveryInfoIncoming: Boolean,
    val deliveryProviderHeading: String,
    @DrawableRes val deliveryProviderIcon: Int?,
    val deliveryDriverHeading: String,
    val deliveryDriverFullName: String,
    val deliveryDriverPhone: String,
    val showDeliveryInstructions: Boolean,
    val deliveryInstructionsHeading: String,
    val deliveryInstructions: String?,
    val deliverySupportContent: DeliverySupportContent?,
    val deliveryInfoHeading: String,
    val deliveryInfoDescription: String
) {
    // Drawable resources that are the same for every instance
    @get:DrawableRes
    val deliveryAddressIcon: Int
        get() = 2131231065

    /**
     * Returns the same literal as deliveryAddressIcon, so the address row and the store row share
     * one drawable.
     */
    @get:DrawableRes
    val deliveryStoreIcon: Int
        get() = 2131231065

    /**
     * Each icon getter has no backing field and is not a constructor parameter. Building or
     * copying a state therefore cannot give it a different icon.
     */
    @get:DrawableRes
    val deliveryDriverIcon: Int
        get() = 2131231004

    @get:DrawableRes
    val deliveryInstructionsIcon: Int
        get() = 2131230962

    @get:DrawableRes
    val deliveryInfoIcon: Int
        get() = 2131230993

    /**
     * Compares field by field in declared order and returns false at the first mismatch. Nullable
     * fields use Kotlin ==, so two nulls are equal and null never equals a value. The five icon
     * getters are constants, so their checks always pass and only constructor data decides the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationDispatchInfoViewState) return false

        if (showDeliveryAddressContent != other.showDeliveryAddressContent) return false
        if (deliveryAddressIcon != other.deliveryAddressIcon) return false
        if (deliveryAddressHeading != other.deliveryAddressHeading) return false
        if (deliveryAddressLineOne != other.deliveryAddressLineOne) return false
        if (deliveryAddressLineTwo != other.deliveryAddressLineTwo) return false
        if (deliveryStoreIcon != other.deliveryStoreIcon) return false
        if (deliveryStoreHeading != other.deliveryStoreHeading) return false
        if (deliveryStoreAddressLineOne != other.deliveryStoreAddressLineOne) return false
        if (deliveryStoreAddressLineTwo != other.deliveryStoreAddressLineTwo) return false
        if (deliveryStoreRestaurantType != other.deliveryStoreRestaurantType) return false
        // Uses OpenStatus's own equals.
        if (deliveryStoreOpenStatus != other.deliveryStoreOpenStatus) return false
        if (deliveryStoreOpenStatusMessage != other.deliveryStoreOpenStatusMessage) return false
        if (deliveryStorePhoneNumber != other.deliveryStorePhoneNumber) return false
        if (showDeliveryDetails != other.showDeliveryDetails) return false
        if (showDeliveryInfoIncoming != other.showDeliveryInfoIncoming) return false
        if (deliveryProviderHeading != other.deliveryProviderHeading) return false
        if (deliveryProviderIcon != other.deliveryProviderIcon) return false
        if (deliveryDriverIcon != other.deliveryDriverIcon) return false
        if (deliveryDriverHeading != other.deliveryDriverHeading) return false
        if (deliveryDriverFullName != other.deliveryDriverFullName) return false
        if (deliveryDriverPhone != other.deliveryDriverPhone) return false
        if (showDeliveryInstructions != other.showDeliveryInstructions) return false
        if (deliveryInstructionsIcon != other.deliveryInstructionsIcon) return false
        if (deliveryInstructionsHeading != other.deliveryInstructionsHeading) return false
        if (deliveryInstructions != other.deliveryInstructions) return false
        // Delegates to DeliverySupportContent.equals, which in turn compares both support buttons,
        // including their onClick function objects.
        if (deliverySupportContent != other.deliverySupportContent) return false
        if (deliveryInfoIcon != other.deliveryInfoIcon) return false
        if (deliveryInfoHeading != other.deliveryInfoHeading) return false
        if (deliveryInfoDescription != other.deliveryInfoDescription) return false

        return true
    }

    /**
     * Folds each field as result = 31 * result + hash, with the same fields in the same order as
     * equals, so equal states give equal hashes. Int overflow wraps. Null fields add 0, Booleans
     * add 1231 for true or 1237 for false, and Int icons are added as they are.
     */
    override fun hashCode(): Int {
        var result = showDeliveryAddressContent.hashCode()
        // The icon is constant, so it shifts every hash by the same amount at this step and never
        // helps to tell two states apart.
        result = 31 * result + deliveryAddressIcon
        result = 31 * result + deliveryAddressHeading.hashCode()
        result = 31 * result + deliveryAddressLineOne.hashCode()
        result = 31 * result + deliveryAddressLineTwo.hashCode()
        result = 31 * result + deliveryStoreIcon
        result = 31 * result + deliveryStoreHeading.hashCode()
        result = 31 * result + (deliveryStoreAddressLineOne?.hashCode() ?: 0)
        result = 31 * result + (deliveryStoreAddressLineTwo?.hashCode() ?: 0)
        result = 31 * result + (deliveryStoreRestaurantType?.hashCode() ?: 0)
        result = 31 * result + (deliveryStoreOpenStatus?.hashCode() ?: 0)
        result = 31 * result + (deliveryStoreOpenStatusMessage?.hashCode() ?: 0)
        result = 31 * result + (deliveryStorePhoneNumber?.hashCode() ?: 0)
        result = 31 * result + showDeliveryDetails.hashCode()
        result = 31 * result + showDeliveryInfoIncoming.hashCode()
        result = 31 * result + deliveryProviderHeading.hashCode()
        // The boxed Int adds its own value, or 0 when null. A null icon and an icon ID of 0
        // therefore hash alike, although equals still tells them apart.
        result = 31 * result + (deliveryProviderIcon?.hashCode() ?: 0)
        result = 31 * result + deliveryDriverIcon
        result = 31 * result + deliveryDriverHeading.hashCode()
        result = 31 * result + deliveryDriverFullName.hashCode()
        result = 31 * result + deliveryDriverPhone.hashCode()
        result = 31 * result + showDeliveryInstructions.hashCode()
        result = 31 * result + deliveryInstructionsIcon
        result = 31 * result + deliveryInstructionsHeading.hashCode()
        result = 31 * result + (deliveryInstructions?.hashCode() ?: 0)
        result = 31 * result + (deliverySupportContent?.hashCode() ?: 0)
        result = 31 * result + deliveryInfoIcon
        result = 31 * result + deliveryInfoHeading.hashCode()
        result = 31 * result + deliveryInfoDescription.hashCode()
        return result
    }

    /**
     * Prints the constant icons in among the constructor fields in the same order as equals.
     * Nullable values print as null, and the nested support content prints through its own
     * toString.
     */
    override fun toString(): String {
        return "ConfirmationDispatchInfoViewState(showDeliveryAddressContent=$showDeliveryAddressContent, " +
            "deliveryAddressIcon=$deliveryAddressIcon, deliveryAddressHeading=$deliveryAddressHeading, " +
            "deliveryAddressLineOne=$deliveryAddressLineOne, deliveryAddressLineTwo=$deliveryAddressLineTwo, " +
            "deliveryStoreIcon=$deliveryStoreIcon, deliveryStoreHeading=$deliveryStoreHeading, " +
            "deliveryStoreAddressLineOne=$deliveryStoreAddressLineOne, " +
            "deliveryStoreAddressLineTwo=$deliveryStoreAddressLineTwo, " +
            "deliveryStoreRestaurantType=$deliveryStoreRestaurantType, " +
            "deliveryStoreOpenStatus=$deliveryStoreOpenStatus, " +
            "deliveryStoreOpenStatusMessage=$deliveryStoreOpenStatusMessage, " +
            "deliveryStorePhoneNumber=$deliveryStorePhoneNumber, showDeliveryDetails=$showDeliveryDetails, " +
            "showDeliveryInfoIncoming=$showDeliveryInfoIncoming, deliveryProviderHeading=$deliveryProviderHeading, " +
            "deliveryProviderIcon=$deliveryProviderIcon, deliveryDriverIcon=$deliveryDriverIcon, " +
            "deliveryDriverHeading=$deliveryDriverHeading, deliveryDriverFullName=$deliveryDriverFullName, " +
            "deliveryDriverPhone=$deliveryDriverPhone, showDeliveryInstructions=$showDeliveryInstructions, " +
            "deliveryInstructionsIcon=$deliveryInstructionsIcon, " +
            "deliveryInstructionsHeading=$deliveryInstructionsHeading, deliveryInstructions=$deliveryInstructions, " +
            "deliverySupportContent=$deliverySupportContent, deliveryInfoIcon=$deliveryInfoIcon, " +
            "deliveryInfoHeading=$deliveryInfoHeading, deliveryInfoDescription=$deliveryInfoDescription)"
    }
}
