/*
 * Builds the restaurant location detail screen from the view model's state and its hoursFlow, then
 * hands the result to MainScaffold. Each section of the screen is mapped into its own component
 * state: contact, amenities, info, delivery partners, hours and social links. The raw restaurant
 * data and the action callbacks flow into these states. Delivery and social sections are null when
 * they have no buttons, so the layout can leave them out. The assembled LocationDetailScreenState
 * feeds both the main content and the bottom sheet, and the sheet also gets the raw state and
 * actions.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambdas.AmenityState
import app.compose.lambdas.RestaurantAmenitiesComponentState
import app.compose.lambdas.RestaurantContactComponentState
import app.compose.lambdas.RestaurantHoursComponentState
import app.compose.lambdas.RestaurantWeblinkButtonState
import app.compose.lambdas.RestaurantWeblinkComponentState
import app.compose.lambdas.toComponentState
import app.compose3.AppBarAction
import app.deals.ui.LocationDetailContent
import app.deals.ui.LocationDetailSheet
import app.productdetail.coroutines.LocationDetailActions
import app.productdetail.coroutines.LocationDetailScreenState
import app.productdetail.coroutines.LocationDetailViewModel
import app.theme.LocalAppTypography
import app.ui.deals.MainScaffold
import app.ui.deals.collectStateFlowWithLifecycle
import app.util.asSafeCollection
import app.util.asSafeList
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblink
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription
import com.selnonex.dairyqueen.production.R
import java.util.Locale

@Composable
fun RestaurantDetailScreen(viewModel: LocationDetailViewModel, actions: LocationDetailActions) {
    // Both flows are collected with lifecycle awareness, and every state change recomposes the
    // whole screen.
    val state by viewModel.state.collectStateFlowWithLifecycle()
    // The list from hoursFlow is used as the amenity catalogue, filtered further down.
    val amenitiesList by viewModel.hoursFlow.collectStateFlowWithLifecycle()
    val locationDetailState = state
    val amenities = amenitiesList
    val restaurant = locationDetailState.restaurant
    val appBarAction = AppBarAction(
        icon = painterResource(R.drawable.ic_back),
        contentDescription = stringResource(R.string.toolbar_back),
        onInvoke = actions.onBackPress,
        enabled = true
    )

    // Prep and map webLinks
    val webLinks: List<RestaurantWeblink>? = restaurant.webLinks

    // Restaurant Contact Component
    val formattedAddress = buildString {
        // For example, city "Austin", state "TX" and postal code "787 01-1234" produce "Austin, TX
        // 78701".
        append(restaurant.city)
        append(", ")
        append(restaurant.stateProvince)
        append(" ")
        // Postal code without whitespace, cut at the first '-'
        append(restaurant.postalCode.filterNot { it.isWhitespace() }.takeWhile { it != '-' })
    }

    val onDirectionsClick = actions.onClickDirections
    val onPhoneClick = actions.onClickPhoneNumber

    val contactComponent = RestaurantContactComponentState(
        addressStreet = restaurant.address3,
        addressCityStatePostalCode = formattedAddress,
        phoneNumber = restaurant.phone,
        onPhoneNumberClick = onPhoneClick,
        onGetDirectionsClick = onDirectionsClick,
        getDirectionsBtnText = stringResource(R.string.location_detail_get_directions),
    )

    // Amenities
    val amenitiesTitle = stringResource(R.string.location_detail_amenities)
    // Recomputed only when the restaurant or the amenity list changes. It keeps entries whose
    // filterType the restaurant has and copies each into an AmenityState.
    val filteredGroups = remember(restaurant, amenities) {
        amenities
            .filter { restaurant.hasAmenity(it.filterType) }
            .map {
                AmenityState(
                    title = it.title,
                    displayName = it.displayName,
                    displayOrder = it.displayOrder,
                    showInFilters = it.showInFilters,
                    filterType = it.filterType,
                    iconImg = it.iconImg
                )
            }.asSafeList()
    }
    val amenitiesComponentState = RestaurantAmenitiesComponentState(
        restaurantAmenitiesHeader = amenitiesTitle,
        restaurantAmenities = filteredGroups
    )


    // Restaurant Info Component

    val restaurantInfoComponentState = locationDetailState.toComponentState(
        onFavoriteIconClicked = actions.onFavoriteLocationClicked,
        onStartOrderClicked = actions.onStartOrderClicked
    )

    // Delivery Component
    val onClick = webLinks?.filter { it.isDeliveryPartner }?.mapNotNull { weblink ->
        val description = weblink.description
        // Every description variant gets a display name; OTHER uses its own weblinkType text.
        val partnerName = when (description) {
            is RestaurantWeblinkDescription.DOORDASH -> "DoorDash"
            is RestaurantWeblinkDescription.GRUBHUB -> "Grubhub"
            is RestaurantWeblinkDescription.POSTMATES -> "Postmates"
            is RestaurantWeblinkDescription.UBEREATS -> "Uber Eats"
            is RestaurantWeblinkDescription.FACEBOOK -> "Facebook"
            is RestaurantWeblinkDescription.TWITTER -> "Twitter"
            is RestaurantWeblinkDescription.INSTAGRAM -> "Instagram"
            is RestaurantWeblinkDescription.OTHER -> description.weblinkType
        }
        // Only known delivery partners get a button
        val iconRes = when (description) {
            // Only DoorDash, Uber Eats, Grubhub and Postmates have icons. Any other
            // delivery-partner link returns null and is dropped by mapNotNull.
            RestaurantWeblinkDescription.DOORDASH -> R.drawable.img_doordash
            RestaurantWeblinkDescription.UBEREATS -> R.drawable.img_ubereats
            RestaurantWeblinkDescription.GRUBHUB -> R.drawable.img_grubhub
            RestaurantWeblinkDescription.POSTMATES -> R.drawable.img_postmates
            else -> return@mapNotNull null
        }
        val url = weblink.url
        // Keyed on actions and weblink, so the same click lambda is reused across recompositions
        // until either changes.
        val onWeblinkClick = remember(actions, weblink) { { actions.onWeblinkClicked(weblink) } }
        RestaurantWeblinkButtonState(iconRes, partnerName, url, onWeblinkClick)
    }

    // The delivery section exists only when at least one partner button survived and dispatch is
    // not enabled. Otherwise it is null.
    val deliveryComponentState = onClick
        ?.takeIf { it.isNotEmpty() && !restaurant.dispatchEnabled }
        ?.let {
            RestaurantWeblinkComponentState(
                restaurantWeblinkHeader = stringResource(R.string.location_detail_delivery_partners_available),
                restaurantWeblinkButtonStates = it,
            )
        }

    // Hours Component
    val hoursCollection = locationDetailState.restaurantHours
    // Groups with no day hours are dropped. Only a group equal to the last element of the
    // unfiltered collection starts expanded, so if that last group was dropped, none start
    // expanded.
    val hoursComponents = hoursCollection.filter { it.dayHours.isNotEmpty() }.map { hoursGroup ->
        val firstExpanded = hoursGroup == hoursCollection.last()
        // The initial value is used only the first time a given typeRes is composed. After that
        // the toggle below owns the state.
        val isExpanded = remember(hoursGroup.typeRes) { mutableStateOf(firstExpanded) }
        val hours = hoursGroup.dayHours.asSafeList()
        val currentHours = hours.firstOrNull { it.isCurrentDay }
        val restaurantHourType = hoursGroup.typeRes
        val todayString = stringResource(R.string.location_detail_today)
        // The localized "today" label is bold, using the labelLarge font size and family. The
        // range is appended only when some day in the group is marked as the current day.
        val todaysHours = buildAnnotatedString {
            append(todayString)
            addStyle(
                style = SpanStyle(
                    fontSize = LocalAppTypography.current.labelLarge.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppTypography.current.labelLarge.fontFamily,
                ),
                start = 0,
                end = todayString.length
            )
            currentHours?.let { daysHousWithRange ->
                append(" ${daysHousWithRange.hoursRange}")
            }
        }

        // The label is chosen by matching the group's string resource id against known hour types.
        // Any unknown id falls back to the business-hours label.
        val hoursLabel = when (restaurantHourType) {
            R.string.restaurant_hour_business -> stringResource(R.string.restaurant_hour_business)
            R.string.restaurant_hour_delivery -> stringResource(R.string.restaurant_hour_delivery)
            R.string.restaurant_hour_drivethru -> stringResource(R.string.restaurant_hour_drivethru)
            R.string.restaurant_hour_dinein -> stringResource(R.string.restaurant_hour_dinein)
            R.string.restaurant_hour_elvetro -> stringResource(R.string.restaurant_hour_elvetro)
            R.string.restaurant_hour_inshop -> stringResource(R.string.restaurant_hour_inshop)
            R.string.location_detail_store_specials -> stringResource(R.string.location_detail_store_specials)
            else -> stringResource(R.string.restaurant_hour_business)
        }

        // The hour type's own string is inserted into the suffix format and the result is
        // uppercased with Locale.ROOT, so the casing does not depend on the device language.
        RestaurantHoursComponentState(
            todaysHours = todaysHours,
            normalizedHourType = String.format(
                stringResource(R.string.location_detail_hours_suffix),
                stringResource(restaurantHourType)
            ).uppercase(Locale.ROOT),
            hoursLabel = hoursLabel,
            dayHours = hoursGroup.dayHours.asSafeCollection(),
            screenExpanded = isExpanded,
            hoursOnClick = { isExpanded.value = !isExpanded.value },
        )
    }.asSafeCollection()

    // Social Component
    val socialBtnComponentsState = webLinks?.filter { !it.isDeliveryPartner }?.mapNotNull { weblink ->
        val description = weblink.description
        // The name mapping is the same as for delivery partners; here only non-delivery links
        // reach it.
        val socialName = when (description) {
            is RestaurantWeblinkDescription.DOORDASH -> "DoorDash"
            is RestaurantWeblinkDescription.GRUBHUB -> "Grubhub"
            is RestaurantWeblinkDescription.POSTMATES -> "Postmates"
            is RestaurantWeblinkDescription.UBEREATS -> "Uber Eats"
            is RestaurantWeblinkDescription.FACEBOOK -> "Facebook"
            is RestaurantWeblinkDescription.TWITTER -> "Twitter"
            is RestaurantWeblinkDescription.INSTAGRAM -> "Instagram"
            is RestaurantWeblinkDescription.OTHER -> description.weblinkType
        }
        // Only known social networks get a button
        val iconRes = when (description) {
            // Only Facebook, Twitter and Instagram links get icons. Other non-delivery links are
            // dropped.
            RestaurantWeblinkDescription.FACEBOOK -> R.drawable.ic_facebook
            RestaurantWeblinkDescription.TWITTER -> R.drawable.ic_x_logo
            RestaurantWeblinkDescription.INSTAGRAM -> R.drawable.ic_instagram
            else -> return@mapNotNull null
        }
        val url = weblink.url
        val onWeblinkClick = remember(actions, weblink) { { actions.onWeblinkClicked(weblink) } }
        RestaurantWeblinkButtonState(iconRes, socialName, url, onWeblinkClick)
    }

    // The header is added only when at least one social button exists. Otherwise the social
    // section is null.
    val socialComponentsState = socialBtnComponentsState
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            RestaurantWeblinkComponentState(
                restaurantWeblinkHeader = stringResource(R.string.location_detail_connect_with_us),
                restaurantWeblinkButtonStates = it,
            )
        }

    val locationDetailScreenState = LocationDetailScreenState(
        appBarAction = appBarAction,
        restaurantInfoComponentState = restaurantInfoComponentState,
        restaurantHoursComponentState = hoursComponents,
        restaurantAmenitiesComponentState = amenitiesComponentState,
        restaurantSocialLinksComponentState = socialComponentsState,
        restaurantPartnerComponentState = deliveryComponentState,
        restaurantContactComponentState = contactComponent
    )
    // The same screen state object is given to both the content and the bottom sheet, so both show
    // the same data.
    MainScaffold(
        modifier = Modifier.fillMaxSize(),
        contentLambda = { LocationDetailContent(locationDetailScreenState) },
        bottomSheetContent = { _ ->
            LocationDetailSheet(actions, locationDetailScreenState, state)
        }
    )
}
