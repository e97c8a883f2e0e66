/*
 * Builds the My DQ screen as an Epoxy list whose content depends on whether a user profile is set.
 * Assigning user triggers a rebuild. A signed-in build shows a profile header and every card type,
 * while a signed-out build shows a sign-in header and only the cards whose locationOnly flag is
 * true. Both then append the four menu items and a footer that knows the sign-in state. Every
 * click goes to the optional listener, so with no listener the rows render but clicks do nothing.
 */
package com.selnonex.dairyqueen.features.mydq

import account.UserProfile
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyController
import com.selnonex.dairyqueen.production.R
import models.CardItemModel
import models.FooterModel
import models.MenuItemModel
import models.ProfileHeaderModel
import models.SignInHeaderModel

class MyDqController(
    private val myDqListener: MyDqListener? = null
) : EpoxyController() {

    /**
     * Each assignment requests a rebuild, even when the new value equals the old one, and setting
     * null switches the list to the signed-out layout.
     */
    var user: UserProfile? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        user?.let { userProfile ->
            add(ProfileHeaderModel().apply {
                assignId()
                firstName(userProfile.firstName)
                email(userProfile.email)
                onClick(View.OnClickListener { myDqListener?.onProfileClick() })
            })

            CardType.values().forEach { cardType ->
                add(CardItemModel().apply {
                    // Card ids come from the enum keys so Epoxy can match rows across rebuilds.
                    // They share one list with the menu item keys, so they must stay distinct from
                    // them.
                    id(cardType.key)
                    icon(cardType.iconRes)
                    title(cardType.titleRes)
                    subtitle(cardType.subtitleRes)
                    onClick(View.OnClickListener { myDqListener?.onCardClick(cardType) })
                })
            }

        } ?: run {
            add(SignInHeaderModel().apply {
                assignId()
                onClick(View.OnClickListener { myDqListener?.onSignInClick() })
            })

            // Signed-out users only see the cards flagged for them.
            CardType.values().filter { it.locationOnly }.forEach { cardType ->
                add(CardItemModel().apply {
                    id(cardType.key)
                    icon(cardType.iconRes)
                    title(cardType.titleRes)
                    subtitle(cardType.subtitleRes)
                    onClick(View.OnClickListener { myDqListener?.onCardClick(cardType) })
                })
            }
        }

        // Only index 0, which is HELP_FEEDBACK in the current enum order, gets both first flags
        // set, so reordering the enum changes which row is marked.
        MyDqItem.values().forEachIndexed { index, item ->
            add(MenuItemModel().apply {
                id(item.key)
                title(item.titleRes)
                onClick(View.OnClickListener { myDqListener?.onItemClick(item) })
                isFirstInSection(index == 0)
                isFirstAfterHeader(index == 0)
            })
        }

        add(FooterModel().apply {
            assignId()
            // This is read at build time, so the footer matches whichever branch above ran.
            signedIn(user != null)
            bindDefaults()
            onClick(View.OnClickListener { myDqListener?.onFooterClick() })
        })
    }

    interface MyDqListener {
        fun onItemClick(cardItems: MyDqItem)
        fun onFooterClick()
        fun onProfileClick()
        fun onCardClick(cardType: CardType)
        fun onSignInClick()
    }

    /**
     * Entry order is display order, and locationOnly true is what admits a card to the signed-out
     * list, which today is only FIND_LOCATION.
     */
    enum class CardType(val key: String,
                        @DrawableRes val iconRes: Int,
                        @StringRes val titleRes: Int,
                        @StringRes val subtitleRes: Int,
                        val locationOnly: Boolean) {
        EDIT_PROFILE("editProfile", R.drawable.ic_account_my_dq, R.string.my_dq_edit_my_profile, R.string.my_dq_edit_my_profile_subtitle, false),
        CHANGE_PASSWORD("changePassword", R.drawable.ic_lock_my_dq, R.string.my_dq_change_password, R.string.my_dq_change_password_subtitle, false),
        VIEW_ORDERS("viewOrders", R.drawable.ic_bag_blue, R.string.my_dq_view_orders, R.string.my_dq_view_orders_subtitle, false),
        MANAGE_PAYMENTS("managePayments", R.drawable.ic_cards, R.string.my_dq_manage_payments, R.string.my_dq_manage_payments_subtitle, false),
        FIND_LOCATION("findLocation", R.drawable.ic_pin, R.string.my_dq_find_location, R.string.my_dq_find_location_subtitle, true);
    }

    enum class MyDqItem(@StringRes val titleRes: Int, val key: String) {
        HELP_FEEDBACK(R.string.my_dq_help_feedback, "helpFeedback"),
        NUTRITION_INFO(R.string.my_dq_nutrition_info, "nutritionInfo"),
        ABOUT_DQ(R.string.my_dq_about, "aboutDq"),
        LEGAL(R.string.my_dq_legal, "legal");
    }
}
