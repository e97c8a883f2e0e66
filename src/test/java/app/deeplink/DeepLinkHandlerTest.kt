/*
 * Exercises the URI converter on its own and the handler built around it. handler() hands one
 * converter instance to all four wrapper types the handler takes, so every source is resolved by
 * the same conversion rules. The tests feed in content card strings, branch JSON, and push URIs
 * with bundles, then read pendingLink. A final test round-trips a link through a Parcel.
 */
package app.deeplink

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import com.selnonex.dairyqueen.common.deeplinking.DeepLink
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler
import deeplink.DeepLinkConverterHolder
import deeplink.DeepLinkConverterOwner
import deeplink.DeepLinkConverterWrapper
import deeplink.UriDeepLinkConverter
import json.JsonReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.DeepLinkConverter

/**
 * Deep links from each source (Branch, Braze push, content cards) through the app's handler and
 * URI converter: the hosts map to their screens, and the first resolved link is kept until used.
 */
// Only the deep-link classes are under test here, so no Application is needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkHandlerTest {

    private fun handler(): DeepLinkHandler {
        val converter = UriDeepLinkConverter()
        return DeepLinkHandler(
            DeepLinkConverterWrapper(converter),
            DeepLinkConverterHolder(converter),
            DeepLinkConverterOwner(converter),
            DeepLinkConverter(converter),
        )
    }

    @Test
    fun hostsMapToTheirScreens() {
        val converter = UriDeepLinkConverter()
        assertEquals(DeepLink.Deals, converter.convert(Uri.parse("app://deals")))
        assertEquals(DeepLink.DealDetail("42"), converter.convert(Uri.parse("app://dealid?dealid=42")))
        assertEquals(DeepLink.Rewards, converter.convert(Uri.parse("app://rewardid")))
        assertEquals(DeepLink.Cart, converter.convert(Uri.parse("app://cart")))
        // Only the category parameter ends up in the link; menuid does not change the result.
        assertEquals(DeepLink.MenuTopCategory("Treats"), converter.convert(Uri.parse("app://menu?category=Treats&menuid=7")))
        assertEquals(DeepLink.DeliveryLocationSearch, converter.convert(Uri.parse("app://findalocation?mode=delivery")))
        assertEquals(
            DeepLink.OrderConfirmation("", "9"),
            converter.convert(Uri.parse("app://order_confirmation?dispatch_olo_order_id=9"))
        )
        // An unknown host yields DeepLink.None rather than null or an exception.
        assertEquals(DeepLink.None, converter.convert(Uri.parse("app://nowhere")))
    }

    @Test
    fun theFirstResolvedLinkIsKept() {
        val handler = handler()
        // None is held as the pending link, yet it does not block the next one: the DealDetail
        // below replaces it.
        handler.handle(ContentCardDeeplink("app://nowhere"))
        assertEquals(DeepLink.None, handler.pendingLink)

        handler.handle(BranchDeeplink(JsonReader("{\"\$type\":\"dealId\",\"\$dealId\":\"7\"}")))
        assertEquals(DeepLink.DealDetail("7"), handler.pendingLink)

        // A second resolved link does not replace the first while that one is still pending.
        handler.handle(ContentCardDeeplink("app://rewards"))
        assertEquals(DeepLink.DealDetail("7"), handler.pendingLink)
    }

    @Test
    fun aBranchLinksPathWinsOverItsType() {
        val handler = handler()
        // \$ keeps the literal dollar sign in the JSON keys inside a Kotlin string.
        handler.handle(BranchDeeplink(JsonReader("{\"\$deeplink_path\":\"app://deals\",\"\$type\":\"rewards\"}")))
        assertEquals(DeepLink.Deals, handler.pendingLink)

        val typeOnly = handler()
        // A blank path counts as absent, so the type decides, and profile maps to MyDq.
        typeOnly.handle(BranchDeeplink(JsonReader("{\"\$deeplink_path\":\" \",\"\$type\":\"profile\"}")))
        assertEquals(DeepLink.MyDq, typeOnly.pendingLink)
    }

    @Test
    fun brazePushesOpenOrderConfirmationByTrip() {
        val handler = handler()
        // The trip id comes from the push bundle, not from the URI.
        val bundle = Bundle().apply { putString("radar_trip_external_id", "trip-1") }
        handler.handle(BrazeDeeplink(Uri.parse("app://order_confirmation"), bundle))
        assertEquals(DeepLink.OrderConfirmation("trip-1", null), handler.pendingLink)
    }

    @Test
    fun linksSurviveAParcel() {
        val link = DeepLink.OrderConfirmation("trip-2", "order-3")
        val parcel = Parcel.obtain()
        link.writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise createFromParcel would begin reading past the data just
        // written.
        parcel.setDataPosition(0)
        assertEquals(link, DeepLink.OrderConfirmation.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
