/*
 * Keeps the signed-in user's favorite orders and the favorite id tied to the basket, both exposed
 * as read-only state flows. Fetches, adds, metadata lookups and removals all read the checkout
 * access token from preferences and call the favorites client. Failures are reported to Insights
 * and turned into empty lists, failure results or false rather than thrown. The basket id lives
 * both in a flow and in shared preferences, and the setter writes both so that a new instance
 * starts from the stored value.
 */
package app.account

import app.auth3.FavoriteOrderFetcher
import app.netstate.Insights
import app.scanreceipt.toFavoriteOrder
import app.settings3.AppPreferences
import app.settings3.ComposeUtils
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

public class FavoriteOrdersRepository(
  sharedPreferenceManager: AppPreferences,
  dqGqlFavoritesClient: FavoriteOrderFetcher,
) {
  private val preferences: AppPreferences = sharedPreferenceManager
  private val client: FavoriteOrderFetcher = dqGqlFavoritesClient
  /**
   * Null means nothing has been loaded yet, and getFavoriteOrder relies on this to decide when to
   * fetch. An empty list means a load ran, even one that failed.
   */
  private val favoriteOrdersState: MutableStateFlow<List<FavoriteOrder>?> =
    MutableStateFlow<List<FavoriteOrder>?>(null)
  public val favoriteOrders: StateFlow<List<FavoriteOrder>?> =
    favoriteOrdersState.asStateFlow()
  /**
   * Seeded synchronously from shared preferences when the instance is built.
   */
  private val basketOrderIdState: MutableStateFlow<String?> =
    MutableStateFlow<String?>(preferences.sharedPreferences.getString("basketFavoriteOrderId", null))
  public val basketOrderId: StateFlow<String?> = basketOrderIdState.asStateFlow()

  /**
   * Fetches favorite orders from the backend. Returns an empty list when the
   * user isn't logged in or the request or mapping fails.
   */
  private suspend fun fetchFavoriteOrders(): List<FavoriteOrder> {
    val accessToken = preferences.getCheckoutAccessToken()
    // Without a token no request is made, so a logged-out user sees an empty, loaded list.
    if (accessToken.isNullOrBlank()) {
      return emptyList()
    } else {
      val favoriteItems = try {
        val items = client.fetchFavoriteItems(accessToken)
        items
      } catch(ex: Throwable) {
        Insights.reportThrowable(ex, FetchFavoriteOrdersEntry)
        return emptyList()
      }
      return try {
        val favoritesMapped = favoriteItems.value?.map {
          it.toFavoriteOrder()
        }
        // A response with no value makes this throw, and the catch below reports it and returns an
        // empty list.
        favoritesMapped!!
      } catch(ex: Throwable) {
        Insights.reportThrowable(ex, FetchFavoriteOrdersEntry)
        emptyList()
      }
    }
  }

  public fun nextSavedOrderName(): String {
    // For names "Saved Order 2", "Saved Order 10", "Saved Order x" and "Lunch", only 2 and 10
    // parse, the max is 10, and the result is "Saved Order 11". With no matches the result is
    // "Saved Order 1".
    val count = favoriteOrders.value.orEmpty()
      .mapNotNull { it.name }
      .filter {
        it.startsWith("Saved Order ")
      }
      .map {
        it.replace("Saved Order ", "").toIntOrNull()
      }
      .filterNotNull()
      .maxOrNull()
      ?: 0

    return "Saved Order ${count + 1}"
  }

  public suspend fun getFavoriteOrder(favoriteId: String): FavoriteOrder? {
    // Only a never-loaded list triggers a fetch, so a loaded empty list is not fetched again.
    if (favoriteOrders.value == null) {
      refreshFavorites()
    }

    return favoriteOrders.value?.firstOrNull { it.id == favoriteId }
  }

  suspend fun refreshFavorites() {
    try {
      val favorites = fetchFavoriteOrders()
      // fetchFavoriteOrders handles its own failures, so a completed call leaves a non-null list
      // here.
      favoriteOrdersState.update { favorites }
    } catch(ex: Throwable) {
      Insights.reportThrowable(ex, RefreshFavoritesEntry)
    }
  }

  /**
   * Adds an order to the user's favorite orders.
   */
  public suspend fun addFavorite(orderId: String, restaurantId: String): CartResult {
    try {
      val accessToken = preferences.getCheckoutAccessToken()
      if(accessToken.isNullOrBlank()) {
        return CartFailure
      } else {
        // The fetched order summary is passed back as a CartSuccess along with any errors the
        // client returned.
        val fetchedCartResult =
          client.fetchOrderSummary(orderId, restaurantId, accessToken)
        return CartSuccess(cart = fetchedCartResult.value, errors = fetchedCartResult.errors)
      }
    } catch(ex: Throwable) {
      Insights.reportThrowable(ex, AddFavoriteEntry, extras = {})
    }
    return CartFailure
  }

  public suspend fun fetchFavoriteMetadata(orderId: String, restaurantId: String): CartResult {
    return try {
      // A missing token throws here, and the catch turns it into FavoriteOrdersFailure.
      val accessToken = preferences.getCheckoutAccessToken()!!
      val result = client.fetchMetadata(orderId, restaurantId, accessToken)
      FavoriteOrdersSuccess(favoriteOrderMetadata = result.value, errors = result.errors)
    } catch(ex: Throwable) {
      Insights.reportThrowable(ex, FetchFavoriteMetadataEntry, extras = {})
      FavoriteOrdersFailure
    }
  }

  public fun setBasketOrderId(orderId: String?) {
    basketOrderIdState.update { orderId }
    ComposeUtils.putPreference(preferences.sharedPreferences, "basketFavoriteOrderId", orderId)
  }

  public fun clearBasketOrderId() {
    setBasketOrderId(null)
    ComposeUtils.putPreference(preferences.sharedPreferences, "basketFavoriteOrderId", null)
  }

  /**
   * Removes the favorite order with this id and returns whether it was removed.
   */
  public suspend fun removeFavorite(favoriteId: String): Boolean {
    try {
      val accessToken = preferences.getCheckoutAccessToken()!!
      // Any exception from the client or the unwrap is caught below, and false is returned.
      val isRemoved = client.fetchIsFavorite(favoriteId, accessToken).unwrapOrThrow()
      if (isRemoved) {
        // Drops the removed order locally without refetching. A list that was never loaded stays
        // null.
        favoriteOrdersState.update { favoriteOrders ->
          val favoriteOrdersOrNull = favoriteOrders?.filterNot {
            it.id == favoriteId
          }
          favoriteOrdersOrNull
        }
      }
      return isRemoved
    } catch(ex: Throwable) {
      Insights.reportThrowable(ex, RemoveFavoriteEntry, extras = {})
    }
    return false
  }
}
