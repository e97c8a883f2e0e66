package app.content

import android.content.Context
import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import app.auth3.StoreRepository
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.settings3.AppPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * Browsing the menu (M17): a restaurant's menu as the cart's restaurant source builds it
 * (AppComponent.restaurantSource): the ordering API's menu for the order type, its categories grouped into
 * the top categories of the content server's menu widget by their product type, in the widget's order,
 * with the widget's titles and colours.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuCategoryRepositoryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    @Test
    fun theMenuIsGroupedByTheContentServersMenuWidget() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("menu-category-test", Context.MODE_PRIVATE)
        // The content API client as the app's graph builds it (AppComponent.graphQlApi), without the cache and logging.
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val repository = MenuCategoryRepository(
            content, StoreRepository(OrderClient.apolloClient()), LocaleProviderImpl(AppPreferences(preferences)),
        )

        val menu = repository.fetchCategories("1001", DeliveryMode.PICKUP_INSIDE)

        val tops = menu.topCategories
        assertEquals(listOf("Burgers", "Frozen Treats", "Sides", "Drinks"), tops.map { it.name })
        val burgers = tops.first()
        assertEquals("#FDEDEC", burgers.backgroundColor)
        assertEquals("category-10", burgers.productType)
        assertEquals(listOf("Burgers"), burgers.categories.map { it.name })
        assertEquals(listOf("P1001", "P1002", "P1003"), burgers.categories.single().products!!.map { it.id })
        assertEquals("cP1001", burgers.categories.single().products!!.first().chainProductId)
        // The catch-all collector holds no category here (each one has its product type), so it is left out.
        assertTrue(tops.none { it.productType == "WT-OTHER-CATEGORY-COLLECTOR" })
    }
}
