/*
 * Runs one of many small callbacks, chosen by id, against the captured target, casting target and
 * the argument p to the types that branch needs. Ids 0 through 28 have their own branches, and
 * every other id, negative ones included, goes to the capture-result check at the end. The
 * branches cover navigation and view-model calls, semantics text, adding items to a scope,
 * appending to deques, a recomposer shutdown handler, a preference cleanup pass and a draw call.
 * Most branches return Unit; 2, 3 and 18 return a computed value, 19 returns null and the fallback
 * returns a Boolean. If an id is paired with the wrong target or argument type, the cast throws
 * ClassCastException.
 */
package signin

import actions.LinkAction
import android.hardware.camera2.CaptureResult
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.menu.categories.MenuCategoryTabFragment
import com.selnonex.dairyqueen.features.productdetail.customization.ProductCustomizationFragment
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import com.selnonex.dairyqueen.production.R
import app.compose.content.ComposeLambda
import app.dashboard.DashboardScreen
import dashboard.DashboardScreenState
import dashboard.DashboardViewModel
import app.dashboard.GuestState
import datekeys.DateKeyFormatter
import app.ui.dispatch.SwitchedLambda
import app.ui.deals.NavigationIntents
import java.time.DayOfWeek
import java.util.Locale
import java.util.concurrent.CancellationException
import app.camera.work.ComposeLambda2
import app.favorites.nav.RestaurantLocationViewModel
import app.menu.categories.MenuSubcategoryDisplayModel
import app.ui2.NavigationHelper
import okhttp3.WebSocket
import app.cart2.OrderAgainViewModel
import app.productdetail.ProductDetailContent
import app.productdetail.ProductDetailState
import app.productdetail.state.ProductDetailHeadingState
import app.compose.lambdas.RestaurantWeblinkComponentState
import signup.CreateAccountItemContent
import signup.CreateAccountScreenState
import signup.CreateAccountTextFieldContent
import signup.PasswordRequirementsState
import signup.SignUpViewModel

/**
 * Shared single-argument callback; [id] selects which behaviour runs against the captured [target].
 */
class ActionLambda(@JvmField val target: Any?, @JvmField val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (id) {
            0 -> {
                // Opens the sign-up flow through the global action and passes the user under
                // sign_up_user_key, which the destination must read under the same key.
                val navController = target as androidx.navigation.NavController
                val user = p as SignUpUser
                NavigationHelper.navigate(
                    navController,
                    R.id.action_global_to_sign_up_navigation,
                    vl.e6_2.d("sign_up_user_key" to user)
                )
                Unit
            }
            1 -> {
                (target as LinkAction).invoke()
                Unit
            }
            2 -> {
                // This branch returns a new b4.b_2 built from c's result, taking the argument's a
                // between the state's k and j, so the caller gets back a value of the argument's
                // own type.
                val state = target as f2.t2_2
                val offset = p as b4.b_2
                val position = state.c(state.k, offset.a, state.j)
                b4.b_2(position)
            }
            3 -> {
                // This branch returns the value built from the target and 4 instead of Unit.
                androidx.compose.ui.platform.q0_2(target as e3.eb_2, 4)
            }
            4 -> {
                val screen = target as DashboardScreen
                val scope = p as k2.h_2
                // The count of top menu categories sets how many items go to the scope, and
                // SwitchedLambda kind 2 over the same screen supplies each item's content.
                val size = (screen as DashboardScreenState).menuTopCategories.size
                val itemContent = SwitchedLambda(screen, 2)
                k2.b_2.c(scope, size, p3.f_2(itemContent, 326372881, true))
                Unit
            }
            5 -> {
                val productId = p as String
                (target as DashboardViewModel).openProduct(productId, ProductViewOrigin.DEEPLINK.value)
                Unit
            }
            6 -> {
                val order = p as Order
                (target as OrderAgainViewModel).reorder(order, false)
                Unit
            }
            7 -> {
                val guestState = target as GuestState
                val semantics = p as SemanticsPropertyReceiver
                a5.a0_2.i(semantics, 0)
                a5.a0_2.e(semantics, guestState.authenticateButtonCopy)
                Unit
            }
            8 -> {
                val fragment: androidx.fragment.app.j0_2 = target as ProductCustomizationFragment
                val url = p as String
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity when this runs.
                val activity = fragment.requireActivity()
                NavigationIntents.openUrl(activity, url)
                Unit
            }
            9 -> {
                val job: a40.d2_2 = target as a40.s_2
                job.R(Unit)
                Unit
            }
            10 -> {
                val handler = target as g0.u3_2
                handler.b.R(Unit)
                Unit
            }
            11 -> {
                val executor = target as g0.r3_2
                val activeCamera = p as g0.a_2
                val holder = executor.e
                (holder.e as c40.i_2).j(g0.s3_2(activeCamera))
                Unit
            }
            12 -> {
                val state = target as CreateAccountScreenState
                val scope = p as k2.h_2
                // Items reach the scope in this exact order, so moving a call moves that item. The
                // text field, password field and referral section are skipped with no placeholder
                // when they are null.
                k2.b_2.b(scope, p3.f_2(CreateAccountItemContent(state, 7), -1835177042, true))
                val textFields = state.textFields
                k2.b_2.b(scope, p3.f_2(CreateAccountTextFieldContent(textFields, 0), -727260375, true))
                k2.b_2.b(scope, p3.f_2(CreateAccountTextFieldContent(textFields, 1), -882524064, true))
                val textField = textFields.textField
                if (textField != null) {
                    k2.b_2.b(scope, p3.f_2(ComposeLambda2(textField, 24), -1462473719, true))
                }
                val passwordField = textFields.passwordField
                if (passwordField != null) {
                    k2.b_2.b(scope, p3.f_2(ComposeLambda(5, passwordField, textFields), 2052210401, true))
                }
                k2.b_2.b(scope, p3.f_2(CreateAccountTextFieldContent(textFields, 2), 65965665, true))
                k2.b_2.b(scope, p3.f_2(CreateAccountTextFieldContent(textFields, 3), 1014455394, true))
                val referralCodeSection = state.referralCodeSection
                if (referralCodeSection != null) {
                    k2.b_2.b(scope, p3.f_2(ComposeLambda2(referralCodeSection, 23), -1726441357, true))
                }
                k2.b_2.b(scope, p3.f_2(CreateAccountItemContent(state, 0), -1887197275, true))
                k2.b_2.b(scope, p3.f_2(CreateAccountItemContent(state, 1), -1308431130, true))
                k2.b_2.b(scope, p3.f_2(CreateAccountItemContent(state, 2), -729664985, true))
                k2.b_2.b(scope, p3.f_2(CreateAccountItemContent(state, 3), -150898840, true))
                Unit
            }
            13 -> {
                val focusState = p as a4.b0_2
                (target as PasswordRequirementsState).onPasswordFieldFocusChange.invoke((focusState as a4.c0_2).a())
                Unit
            }
            14 -> {
                val restaurant = p as RestaurantDisplayModel
                (target as SignUpViewModel).selectRestaurant(restaurant)
                Unit
            }
            15 -> {
                (target as h3.d0_2 as h3.y_2).c(p)
                Unit
            }
            16 -> {
                val recomposer = target as h3.v1_2
                val cause = p as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                // Both the shutting-down path and the shut-down path change the recomposer's
                // fields only while holding the lock on c.
                synchronized(recomposer.c) {
                    val effectJob = recomposer.d
                    // While an effect job is still present, the state first becomes ShuttingDown,
                    // the job is cancelled with the cancellation, r is cleared, and f.o_2 kind 20
                    // carrying the cause is handed to t0.
                    if (effectJob != null) {
                        recomposer.u.k(null, h3.t1_2.ShuttingDown)
                        effectJob.k(cancellation)
                        recomposer.r = null
                        effectJob.t0(f.o_2(20, recomposer, cause))
                    } else {
                        // When no effect job is present, the cancellation is stored in e and the
                        // state goes straight to ShutDown.
                        recomposer.e = cancellation
                        recomposer.u.k(null, h3.t1_2.ShutDown)
                    }
                }
                Unit
            }
            17 -> {
                val sink = target as z1.p0_2
                // Every argument reaches the sink, but only u3.t_2 values get f(4) first.
                if (p is u3.t_2) {
                    p.f(4)
                }
                sink.d(p)
                Unit
            }
            18 -> {
                val loader = target as h5.o_2
                val request = p as h5.h0_2
                // The loader gets a copy of the request with its first field set to null and the
                // other four kept, and this branch returns the value of what the loader gives
                // back.
                loader.a(h5.h0_2(null, request.b, request.c, request.d, request.e)).value
            }
            19 -> {
                val formatter = target as DateKeyFormatter
                val preferences = p as z7.a_2
                val countKey = DateKeyFormatter.countKey
                // Each stored date set is reduced to today's key, or removed if it lacks it.
                var keptCount = 0L
                // Example: with sets {today, yesterday} and {yesterday}, the first becomes {today}
                // and is counted, and the second is removed, so the count key ends at 1.
                for (entry in preferences.a().entries) {
                    // Entries whose value is not a Set are left untouched, including the Long
                    // stored under the count key.
                    if (entry.value is Set<*>) {
                        val key = entry.key as z7.d_2<Any>
                        val dates = entry.value as Set<*>
                        val today = formatter.dateKey(System.currentTimeMillis())
                        if (dates.contains(today)) {
                            preferences.g(key, java.util.Set.of(today))
                            keptCount += 1L
                            continue
                        }
                        preferences.f(key)
                    }
                }
                // When no set was kept, the count key is removed rather than stored as 0.
                if (keptCount == 0L) {
                    preferences.f(countKey)
                } else {
                    preferences.g(countKey, keptCount)
                }
                // This branch returns null, unlike the Unit most branches return.
                null
            }
            20 -> {
                val semantics = p as SemanticsPropertyReceiver
                // DayOfWeek.name is the upper-case enum constant, such as MONDAY, not a localized
                // day name.
                a5.a0_2.e(semantics, (target as DayOfWeek).name)
                Unit
            }
            21 -> {
                val state = target as RestaurantWeblinkComponentState
                val semantics = p as SemanticsPropertyReceiver
                // Locale.ROOT keeps the lower-casing the same on every device, whatever language
                // the device uses, for example the Turkish dotted i.
                val description = state.restaurantWeblinkHeader.lowercase(Locale.ROOT)
                a5.a0_2.e(semantics, description)
                Unit
            }
            22 -> {
                val state = target as ProductDetailState
                val scope = p as k2.h_2
                k2.b_2.b(scope, p3.f_2(ProductDetailContent(state, 0), -329491260, true))
                k2.b_2.b(scope, p3.f_2(ProductDetailContent(state, 1), 418941293, true))
                k2.b_2.b(scope, p3.f_2(ProductDetailContent(state, 2), -1852526452, true))
                k2.b_2.b(scope, p3.f_2(ProductDetailContent(state, 3), 170973099, true))
                k2.b_2.b(scope, p3.f_2(ProductDetailContent(state, 4), -2100494646, true))
                k2.b_2.b(scope, p3.f_2(ProductDetailContent(state, 5), -76995095, true))
                Unit
            }
            23 -> {
                ((target as bc.a_2).e as ArrayDeque<Any?>).addLast(p)
                Unit
            }
            24 -> {
                ((target as ig.z1_2).f as ArrayDeque<Any?>).addLast(p)
                Unit
            }
            25 -> {
                (target as WebSocket).close(1001, null)
                Unit
            }
            26 -> {
                val fragment = target as MenuCategoryTabFragment
                val category = p as MenuSubcategoryDisplayModel
                val navController = vl.w8_2.b(fragment)
                val categoryId = category.id
                val categoryName = category.name
                val backgroundColor = category.backgroundColor
                val pdpBackgroundColor = category.pdpBackgroundColor
                // The four category strings travel under these keys, and the products destination
                // must read them under the same names; a null value is stored as null.
                val bundle = Bundle()
                bundle.putString("CATEGORY_ID", categoryId)
                bundle.putString("CATEGORY_NAME", categoryName)
                bundle.putString("BACKGROUND_COLOR", backgroundColor)
                bundle.putString("PDP_BACKGROUND_COLOR", pdpBackgroundColor)
                NavigationHelper.navigate(
                    navController,
                    R.id.action_menuCategoriesFragment_to_menuProductsFragment,
                    bundle
                )
                Unit
            }
            27 -> {
                val headingState = target as ProductDetailHeadingState
                val drawScope = p as t4.n0_2
                drawScope.a()
                val transparent = androidx.compose.ui.graphics.w_2(androidx.compose.ui.graphics.w_2.i)
                // The colour is read on every draw, so a new heading colour shows on the next
                // draw. The transparent colour comes before it in the array passed with 600f.
                val color = headingState.color
                com.google.protobuf.p0_2.v(
                    drawScope,
                    up.b_2.u(
                        m10.b_2.j(arrayOf(transparent, androidx.compose.ui.graphics.w_2(color))),
                        600.0f,
                        8
                    ),
                    0L, 0L, 0.0f, null, null, 126
                )
                Unit
            }
            28 -> {
                val searchLocation = p as SearchLocation
                (target as RestaurantLocationViewModel).setSearchLocation(searchLocation)
                Unit
            }
            else -> {
                // An empty map gives true, because all() over no entries is true.
                val expectedValues = target as Map<*, *>
                val frameMetadata = p as g0.o_2
                // True only when every requested capture result matches one of its expected values.
                expectedValues.entries.all { entry ->
                    val key = entry.key as CaptureResult.Key<*>
                    m10.e_2.C(entry.value as List<*>, frameMetadata.c(key))
                }
            }
        }
    }
}
