/*
 * Defines each navigation target as a case of one sealed Parcelable type, so any target can be
 * passed through a Parcel, for example inside a Bundle. Each case writes its own fields in
 * writeToParcel, and its CREATOR, built from a separate Creator class, reads them back in the same
 * order. Cases with an id or title carry Strings, while cases without arguments are data objects
 * that write a single Int. Writer and creator of a case must agree on the layout, or every later
 * read from the same parcel shifts.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, all subclasses are declared here, so a when over DeepLink can be exhaustive
 * without an else branch.
 */
sealed class DeepLink : Parcelable {

    /**
     * Parcel layout is one String, dealId, which DealDetailCreator reads back with !!, relying on
     * dealId being non-null.
     */
    data class DealDetail(val dealId: String) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = DealDetailCreator()
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(dealId)
        }
    }

    /**
     * Layout is one String, categoryId, so its creator must read exactly one String back.
     */
    data class MenuCategory(val categoryId: String) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = MenuCategoryCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(categoryId)
        }
    }

    /**
     * Same one-String layout as MenuCategory but a separate type, so a when can tell a top-level
     * category id from a category id.
     */
    data class MenuTopCategory(val topCategoryId: String) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = MenuTopCategoryCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(topCategoryId)
        }

    }

    data class SecondaryPromo(val title: String) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = SecondaryPromoCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
        }
    }

    data class RewardDetail(val rewardId: String) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = RewardDetailCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(rewardId)
        }
    }

    /**
     * The only case with two fields and the only one with a nullable field; its parcel layout is
     * two Strings in declaration order.
     */
    data class OrderConfirmation(val radarOloOrderId: String, val dispatchOrderId: String?) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = OrderConfirmationCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Write order is the read order: OrderConfirmationCreator must read radarOloOrderId
            // first, then dispatchOrderId, or the two ids swap.
            dest.writeString(radarOloOrderId)
            // writeString accepts null, so a missing dispatchOrderId is written as a null String
            // entry rather than skipped, keeping the layout at two entries.
            dest.writeString(dispatchOrderId)
        }
    }

    data class ProductDetail(val productId: String) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = ProductDetailCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productId)
        }
    }

    /**
     * Layout is one String, referralCode; this is a separate case from the ReferAFriend object,
     * which carries no code.
     */
    data class ReferAFriendInvite(val referralCode: String) : DeepLink() {
        companion object {
            @JvmField
            val CREATOR = ReferAFriendInviteCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(referralCode)
        }
    }

    /**
     * A data object is a singleton with name-based toString and equals, so its creator can return
     * this same instance and comparisons still hold.
     */
    data object Dashboard : DeepLink() {
        @JvmField
        val CREATOR = DashboardCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one Int, 1, that DashboardCreator reads and discards; the value is never
            // checked, and only its presence keeps writes and reads balanced.
            dest.writeInt(1)
        }
    }

    data object Deals : DeepLink() {
        @JvmField
        val CREATOR = DealsCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Rewards : DeepLink() {
        @JvmField
        val CREATOR = RewardsCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Cart : DeepLink() {
        @JvmField
        val CREATOR = CartCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * None is a case of its own rather than a null DeepLink, so a DeepLink value can stay non-null
     * when there is no target.
     */
    data object None : DeepLink() {
        @JvmField
        val CREATOR = NoneCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object MyDq : DeepLink() {
        @JvmField
        val CREATOR = MyDqCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object ReferAFriend : DeepLink() {
        @JvmField
        val CREATOR = ReferAFriendCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Menu : DeepLink() {
        @JvmField
        val CREATOR = MenuCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object DineIn : DeepLink() {
        @JvmField
        val CREATOR = DineInCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object LocationSearch : DeepLink() {
        @JvmField
        val CREATOR = LocationSearchCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Preferences : DeepLink() {
        @JvmField
        val CREATOR = PreferencesCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object FavoriteOrders : DeepLink() {
        @JvmField
        val CREATOR = FavoriteOrdersCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Like every data object case here, DeliveryLocationSearch writes a single Int and has nothing
     * else to parcel.
     */
    data object DeliveryLocationSearch : DeepLink() {
        @JvmField
        val CREATOR = DeliveryLocationSearchCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

}
