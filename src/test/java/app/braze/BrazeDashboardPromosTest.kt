package app.braze

import android.content.Context
import android.os.Looper
import app.geofence.ServiceMode
import com.braze.Braze
import com.braze.BrazeInternal
import com.braze.configuration.BrazeConfig
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dashboard's Braze promos (M16) through the app's BrazeContentCardsRepository over the real
 * Braze SDK: of the content cards Braze holds, only the captioned-image cards become dashboard
 * promos, with their extras read (country, regions, app platform). There is no Braze stand-in
 * server: the SDK runs offline and the cards are put in its storage the way a pushed card lands.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the SDK needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrazeDashboardPromosTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun backOnline() {
        Braze.outboundNetworkRequestsOffline = false
    }

    // A content card as Braze serializes it (its CardKey names).
    private fun card(id: String, type: String, extras: Map<String, String>) = JSONObject()
        .put("id", id).put("tp", type).put("ca", 1_700_000_000L).put("ea", -1L).put("v", false).put("cl", false)
        .put("p", false).put("db", true).put("d", false).put("r", false).put("t", false)
        .put("i", "https://cdn.example/promo-$id.png").put("tt", "Title $id").put("ds", "Description $id")
        .put("dm", "Order now").put("u", "dairyqueen://menu").put("ar", 1.0)
        .put("e", JSONObject(extras))
        .toString()

    @Test
    fun onlyTheCaptionedCardsBecomeDashboardPromos() {
        Braze.outboundNetworkRequestsOffline = true
        Braze.configure(context, BrazeConfig.Builder().setApiKey("test-api-key").build())
        val extras = mapOf("country" to "en-ca", "region" to "TX,CA", "platform" to "app")
        BrazeInternal.addSerializedContentCardToStorage(context, card("c1", "captioned_image", extras), null)
        BrazeInternal.addSerializedContentCardToStorage(context, card("c2", "short_news", extras), null)

        // The cards arrive through Braze's update event, posted on the main thread.
        val repository = BrazeContentCardsRepository(context)
        val fetch = CoroutineScope(Dispatchers.IO).async { repository.fetchCaptionedCards() }
        val until = System.currentTimeMillis() + 40_000
        while (!fetch.isCompleted) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val promo = fetch.getCompleted().single()
        assertEquals("c1", promo.id)
        assertEquals("Order now", promo.buttonText)
        assertEquals("dairyqueen://menu", promo.deeplink)
        assertEquals(DqAppCountry.CA, promo.country)
        assertEquals(listOf(ServiceMode.TX, ServiceMode.Other), promo.regions)
        assertTrue(promo.isAppPromo)
    }
}
