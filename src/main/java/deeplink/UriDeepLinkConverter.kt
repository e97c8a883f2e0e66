/*
 * Maps an incoming deep-link URI to a DeepLink by its host, reading query parameters for the
 * detail screens. Unknown hosts map to DeepLink.None, and convert is an alias of toDeepLink.
 */
package deeplink

import android.net.Uri
import com.selnonex.dairyqueen.common.deeplinking.DeepLink

class UriDeepLinkConverter {
    fun toDeepLink(uri: Uri): DeepLink {
        // Hosts match exactly and are case-sensitive, so host "Cart" falls through to None.
        return when (uri.host) {
            "dashboard",
            "homedashboard" -> DeepLink.Dashboard
            "dinein" -> DeepLink.DineIn
            "order_confirmation" -> {
                val tripId = uri.getQueryParameter("radar_trip_external_id")
                val orderId = uri.getQueryParameter("dispatch_olo_order_id")
                // If both parameters are present, the trip id wins and the dispatch order id is
                // ignored.
                when {
                    tripId != null -> DeepLink.OrderConfirmation(radarOloOrderId = tripId, null)
                    orderId != null -> DeepLink.OrderConfirmation(radarOloOrderId = "", dispatchOrderId = orderId)
                    else -> DeepLink.None
                }
            }
            "deals",
            "dealswallet" -> DeepLink.Deals
            "dealid" -> {
                val dealId = uri.getQueryParameter("dealid")
                // This branch returns directly from the function. For host dealid with ?dealid=42
                // it gives DealDetail("42"); without the parameter it gives the deals list rather
                // than None.
                return if (dealId != null) DeepLink.DealDetail(dealId) else DeepLink.Deals
            }
            "savedorders" -> DeepLink.FavoriteOrders
            "rewards" -> DeepLink.Rewards
            "rewardid" -> {
                val rewardId = uri.getQueryParameter("rewardid")
                return if (rewardId != null) DeepLink.RewardDetail(rewardId) else DeepLink.Rewards
            }
            "product" -> {
                val productId = uri.getQueryParameter("productid")
                return if (productId != null) DeepLink.ProductDetail(productId) else DeepLink.None
            }
            "menu" -> {
                val categoryName = uri.getQueryParameter("category")
                val categoryId = uri.getQueryParameter("menuid")
                // The category name is checked first, so a URI with both category and menuid
                // yields MenuTopCategory. With neither parameter it yields the plain menu.
                if (categoryName != null) {
                    DeepLink.MenuTopCategory(categoryName)
                } else if (categoryId != null) {
                    DeepLink.MenuCategory(categoryId)
                } else {
                    DeepLink.Menu
                }
            }
            "refer" -> DeepLink.ReferAFriend
            "invite" -> {
                val referralCode = uri.getQueryParameter("referralcode")
                return if (referralCode != null) DeepLink.ReferAFriendInvite(referralCode) else DeepLink.None
            }
            "secondarypromo" -> {
                val secondaryPromoTitle = uri.getQueryParameter("secondarypromotitle")
                return if (secondaryPromoTitle != null) DeepLink.SecondaryPromo(secondaryPromoTitle) else DeepLink.None
            }
            "cart" -> DeepLink.Cart
            "communications" -> DeepLink.Preferences
            "findalocation",
            "findlocation" -> {
                val mode = uri.getQueryParameter("mode")
                // Only the exact value "delivery" picks the delivery search; "Delivery", another
                // value or no mode all give LocationSearch.
                if (mode == "delivery") {
                    DeepLink.DeliveryLocationSearch
                } else {
                    DeepLink.LocationSearch
                }
            }
            else -> DeepLink.None
        }
    }

    /** The same as [toDeepLink], under the name the deep-link handler calls. */
    fun convert(uri: Uri): DeepLink = toDeepLink(uri)
}
