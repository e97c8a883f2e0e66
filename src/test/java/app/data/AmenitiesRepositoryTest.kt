package app.data

import app.account.AmenitiesRepository
import app.auth4.OrderClient
import com.google.android.gms.maps.model.LatLng
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The restaurant lookups of AmenitiesRepository against the ordering API's stand-in over real
 * HTTP: one store by restaurant id and by location id (sign-up's and the profile's favorite), the stores around a point nearest first;
 * an id the server does not know takes the repository's own error path.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AmenitiesRepositoryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    private fun repository() = AmenitiesRepository(OrderClient.apolloClient())

    @Test
    fun aRestaurantIsFoundByItsId() = runBlocking {
        val restaurant = repository().fetchRestaurant("1001")
        assertEquals("1001", restaurant.restaurantId)
        assertEquals("41001", restaurant.storeNo)
        assertEquals("L41001", restaurant.locationId)
        assertEquals("Main Street", restaurant.name)
        assertEquals("Minneapolis", restaurant.city)
        // The mapper keeps the phone's digits only.
        assertEquals("5550101001", restaurant.phone)
        assertEquals(44.98, restaurant.latLng.latitude, 1e-6)
        assertEquals(-93.265, restaurant.latLng.longitude, 1e-6)
        // The minisite's week of specials keeps only the days that have one.
        assertEquals(listOf(DayOfWeek.TUESDAY), restaurant.specials.orEmpty().map { it.dayOfWeek })
        assertEquals("Two-for-one cones", restaurant.specials.orEmpty().single().description)
        assertTrue(restaurant.oloCalendars.orEmpty().isNotEmpty())
    }

    @Test
    fun theFavoriteStoreIsFoundByItsLocationId() = runBlocking {
        val repository = repository()
        assertEquals("1002", repository.fetchRewardDetails("L41002")?.restaurantId)
        assertNull(repository.fetchRewardDetails(""))
        assertEquals("1003", repository.getRestaurant("L41003").restaurantId)
    }

    @Test
    fun nearbyRestaurantsComeNearestFirstWithTheirDistance() = runBlocking {
        val restaurants = repository().fetchNearbyRestaurants(LatLng(44.98, -93.265), null, 50)
        assertEquals(listOf("1001", "1002", "1003"), restaurants.map { it.restaurantId })
        assertEquals(0f, restaurants[0].distance, 0.01f)
        assertTrue(restaurants[1].distance > 0f && restaurants[1].distance < restaurants[2].distance)
        assertEquals("MILES", restaurants[0].distanceType)
    }

    @Test
    fun anUnknownRestaurantIsAnError() = runBlocking {
        try {
            repository().fetchRestaurant("9999")
            fail("an unknown restaurant must not be found")
        } catch (e: AmenitiesRepository.RestaurantException) {
            assertTrue(e.errors.orEmpty().any { it.message.contains("RestaurantNotFound") })
        }
    }
}
