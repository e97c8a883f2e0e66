package app.cart

import android.util.Log
import app.compose.bridge.SemanticsModifiers
import app.compose.bridge.SemanticsScope
import app.datastore.CorruptionException
import app.dealstate.LoadedDealsState
import app.deals.DealsDetailRoute
import app.failure.FailureFactory
import app.menu.categories.EyebrowComponents
import app.menu.categories.MenuSubcategoriesRoute
import app.menu.categories.MenuTopCategoriesRoute
import app.navigation.CartEvent
import app.navigation.NavigationScope
import app.navigation.PopUpOptions
import app.netstate.NetworkInfoCollector
import app.preferences.LocationPreferences
import productdetail.HasherHolder
import productdetail.ProductDetailRoute
import session.config.SessionConfigSerializer
import signin.SignInGraph
import signup.SignUpGraph
import app.source.FailureSource
import app.storetime.CartRestaurantRepository
import app.text.AnnotatedString
import app.text.TextFieldValue
import app.ui.deals.ComposeNavigation
import app.ui.deals.DealsDetailViewModel
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.production.R

/*
 * Out of the build (README, "Sources out of the build"): the kinds of LambdaDispatcher that nothing of the app builds
 * (ProductOption names, pop-up options of the shipped compose navigation, the menu graph, saver restores) or that only
 * libraries build (semantics, the failure factory, Firebase sessions' DataStore corruption handler), with the
 * constructor that selects kind 17. They name classes that exist nowhere (CartEvent, PopUpOptions, NavigationScope,
 * FailureSource, ...). Cut verbatim from LambdaDispatcher.kt's class and its invoke()'s `when`.
 */
    /**
     * Always selects kind 17, so invoking this object throws a failure built from its argument.
     * The source argument itself is not kept.
     */
    constructor(source: FailureSource) : this(17)

          // An option without a name yields an empty string rather than null.
          0 -> return (p1 as ProductOption).optionName ?: ""
          1 -> {
              (p1 as NetworkInfoCollector).addAttribute("null", "product_type")
              return Unit
          }
          2 -> {
              SemanticsModifiers.setToggleableState((p1 as SemanticsScope))
              return Unit
          }
          5 -> {
              val options: CartEvent = (p1 as CartEvent)
              options.popUpToRouteClass = DealsDetailRoute::class
              options.popUpToId = -1
              options.popUpToInclusive = false
              // The later assignment wins, so the pop to DealsDetailRoute includes that route.
              options.popUpToInclusive = true
              options.popUpToSaveState = false
              return Unit
          }
          6 -> return (p1 as ProductOption).optionName ?: ""
          7 -> return (p1 as ProductOption).optionName ?: ""
          8 -> {
              (p1 as PopUpOptions).inclusive = true
              return Unit
          }
          9 -> {
              (p1 as CartEvent).popUpTo(SignUpGraph) { it.inclusive = true }
              return Unit
          }
          10 -> {
              (p1 as PopUpOptions).inclusive = true
              return Unit
          }
          11 -> {
              (p1 as CartEvent).popUpTo(SignInGraph) { it.inclusive = true }
              return Unit
          }
          12 -> {
              (p1 as PopUpOptions).inclusive = true
              return Unit
          }
          13 -> {
              (p1 as CartEvent).popUpTo(R.id.sign_up_navigation) {
                  it.inclusive = true
              }
              return Unit
          }
          14 -> {
              (p1 as PopUpOptions).inclusive = true
              return Unit
          }
          15 -> {
              (p1 as CartEvent).popUpTo(R.id.sign_up_navigation) {
                  it.inclusive = true
              }
              return Unit
          }
          16 -> {
              (p1 as LocationPreferences).action?.invoke()
              return Unit
          }
          // Never returns. The argument only feeds the failure that is thrown.
          17 -> throw FailureFactory.create(p1)
          18 -> {
              (p1 as SemanticsScope)
              return Unit
          }
          19 -> {
              val group: ProductOptionGroup = (p1 as ProductOptionGroup)
              // A group "Size" with selected options "Small" and "Dip" gives "Size: Small, Dip".
              // An unnamed option adds an empty entry, and a group with nothing selected gives
              // "Size: ".
              val summary: String = group.name + ": " + group.getSelectedOptionsWithChildren().joinToString(separator = ", ") { option ->
                  option.optionName ?: ""
              }
              return summary
          }
          20 -> return (p1 as ProductOption).optionName ?: ""
          23 -> {
              val navigation: NavigationScope = (p1 as NavigationScope)
              // Registers the three menu destinations on the given scope. Only ProductDetailRoute
              // needs custom type serializers for its arguments.
              val topCategoriesContent = EyebrowComponents.iconContent
              ComposeNavigation.addComposableDestination(navigation,
              MenuTopCategoriesRoute::class, emptyMap(), emptyList(), null, null, null,
              null, topCategoriesContent)
              val subcategoriesContent = EyebrowComponents.footerContent
              ComposeNavigation.addComposableDestination(navigation,
              MenuSubcategoriesRoute::class, emptyMap(), emptyList(), null, null, null,
              null, subcategoriesContent)
              val typeSerializers = ProductDetailRoute.typeSerializers
              ComposeNavigation.addComposableDestination(navigation,
              ProductDetailRoute::class, typeSerializers, emptyList(), null, null, null,
              null, HasherHolder.hasher)
              return Unit
          }
          24 -> return (p1 as ProductOption).optionName ?: ""
          25 -> return (p1 as ProductOption).optionName ?: ""
          26 -> {
              (p1 as CartEvent).launchSingleTop = true
              return Unit
          }
          27 -> {
              (p1 as Void?)
              return LoadedDealsState.initial
          }
          28 -> {
              // Restores the text and the selection saved as a two-element list
              val saved: List<Any> = (p1 as List<Any>)
              // The saved list needs at least two entries, otherwise indexing throws.
              val first = saved[0]
              val annotatedStringSaver = DealsDetailViewModel.annotatedStringSaver
              // A false or null slot restores to null, and the !! then throws
              // NullPointerException. Both text and selection must have been saved.
              val text: AnnotatedString = (if (first == false || first == null) {
                  null
              } else {
                  (annotatedStringSaver.restore as Function1<Any, Any?>).invoke(first) as AnnotatedString?
              })!!
              val second = saved[1]
              val textRangeSaver = DealsDetailViewModel.textRangeSaver
              val selection: CartRestaurantRepository = (if (second == false || second == null) {
                  null
              } else {
                  (textRangeSaver.restore as Function1<Any, Any?>).invoke(second) as CartRestaurantRepository?
              })!!
              val textFieldValue: TextFieldValue = TextFieldValue(text, selection.value, null)
              return textFieldValue
          }
          else -> {
              // Kinds outside 0 to 28 expect a CorruptionException, log it and return the default
              // configs in place of the unreadable data.
              val exception: Throwable = p1 as CorruptionException
              Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
              return SessionConfigSerializer.defaultConfigs
          }
