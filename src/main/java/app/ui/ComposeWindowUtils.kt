/*
 * Builds the favorite-order list card in Compose and provides reflection lookups and a status-bar
 * helper. renderContent is the entry point for the card: it draws the card container, then calls
 * renderCounter for the header and renderFooter for the action row, and all three read the same
 * FavoriteOrderListItemViewState. The reflection helpers return null instead of throwing, so
 * callers must null-check each step: find a class, find a method on it, then invoke it.
 * setLightStatusBar picks one of three code paths based on the running SDK level.
 */
package app.ui

import app.camera.capture.d_2
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose3.DqHorizontalDivider
import app.compose3.DqSpacer
import app.compose3.DqVerticalDivider
import app.favorite.orders.FavoriteOrderListItemViewState
import app.ui.deals.ActionButton
import app.ui.deals.DeleteButton
import app.ui.deals.iconPainter
import app.ui2.dqPadding
import com.selnonex.dairyqueen.production.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import app.crash2.a_2
import theme.DqShapes
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.SpacingInset16
import theme.SpacingInset5
import theme.SpacingInset8
import theme.SpacingInsetStart

object ComposeWindowUtils {
    // Footer row: two action buttons split by a divider, then the delete button pushed to the end
    @JvmStatic
    @Composable
    fun renderFooter(
        viewState: FavoriteOrderListItemViewState,
        modifier: Modifier
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                ActionButton(
                    text = viewState.viewText,
                    onClick = viewState.onClickViewItem,
                    modifier = Modifier.dqPadding(end = SpacingInset8),
                )
                DqVerticalDivider(Modifier.height(24.dp))
                ActionButton(
                    text = viewState.secondaryActionText,
                    onClick = viewState.onClickSecondaryAction,
                )
                DqSpacer(modifier = Modifier.weight(1f))
                DeleteButton(
                    text = viewState.deleteText,
                    onClick = viewState.onClickDelete,
                    modifier = Modifier.dqPadding(bottom = SpacingInset16),
                )
            }
        )
    }

    /**
     * Draws the whole card. Shadow comes before background in the chain, so the shadow follows
     * cardShape and the fill is clipped to the same shape. The caller's modifier is applied first,
     * so any outer padding it carries sits outside the shadow.
     */
    @JvmStatic
    @Composable
    fun renderContent(viewState: FavoriteOrderListItemViewState, modifier: Modifier) {
        val cardShape = DqShapes.card

        Column(
            modifier = modifier
                .shadow(2.dp, cardShape)
                .fillMaxWidth()
                .background(LocalDqColors.current.cardBackground, cardShape)
        ) {
            // The header gets its own background and cardHeader shape, drawn on top of the card's
            // fill, with 16-step padding on every side.
            renderCounter(
                viewState,
                Modifier
                    .fillMaxWidth()
                    .background(LocalDqColors.current.cardHeaderBackground, DqShapes.cardHeader)
                    .dqPadding(SpacingInset16)
            )

            DqSpacer(height = SpacingInset16)
            // Long order names stop at two lines and end in an ellipsis, so the card height stays
            // bounded.
            Text(
                text = viewState.orderName,
                modifier = Modifier.dqPadding(horizontal = SpacingInset16),
                color = LocalDqColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalDqTypography.current.body,
            )

            DqSpacer(height = SpacingInset16)
            DqHorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .dqPadding(horizontal = SpacingInset16, vertical = SpacingInset5)
            )
            renderFooter(
                viewState,
                Modifier
                    .fillMaxWidth()
                    .dqPadding(start = SpacingInsetStart, top = SpacingInset5)
            )
        }
    }

    /**
     * The heart icon has a null contentDescription, so accessibility services skip it and read
     * only the order id. The id is kept to one ellipsized line.
     */
    @JvmStatic
    @Composable
    fun renderCounter(viewState: FavoriteOrderListItemViewState, modifier: Modifier) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = iconPainter(R.drawable.ic_heart),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = LocalDqColors.current.favoriteIcon
            )
            Text(
                text = viewState.orderId,
                modifier = Modifier.dqPadding(end = SpacingInset5),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalDqTypography.current.title,
            )
        }
    }

    /**
     * Returns null when a_2.b on this class is true, and also when the class is absent.
     * Class.forName also initializes the class, so errors raised during initialization land in the
     * Throwable branch and are passed to a_2.a before null is returned.
     */
    @JvmStatic
    fun findClass(fqcn: String): Class<*>? {
        if (a_2.b(ComposeWindowUtils::class.java)) {
            return null
        }
        return try {
            Class.forName(fqcn)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            a_2.a(ComposeWindowUtils::class.java, e)
            null
        }
    }

    /**
     * getDeclaredMethod matches methods declared on clazz itself, private ones included, but not
     * inherited ones. A missing method gives null without being reported.
     */
    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method? {
        if (a_2.b(ComposeWindowUtils::class.java)) {
            return null
        }
        return try {
            clazz.getDeclaredMethod(name, *paramTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            a_2.a(ComposeWindowUtils::class.java, e)
            null
        }
    }

    /**
     * getMethod matches only public methods, including ones inherited from superclasses and
     * interfaces, so it complements findDeclaredMethod.
     */
    @JvmStatic
    fun findPublicMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method? {
        if (a_2.b(ComposeWindowUtils::class.java)) {
            return null
        }
        return try {
            clazz.getMethod(name, *paramTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            a_2.a(ComposeWindowUtils::class.java, e)
            null
        }
    }

    /**
     * A null result is ambiguous: it can mean a void method, a method that returned null, or a
     * failure. Access errors and exceptions thrown by the target are swallowed without being
     * passed to a_2.a.
     */
    @JvmStatic
    fun invokeMethod(clazz: Class<*>, instance: Any?, method: Method, vararg args: Any?): Any? {
        if (a_2.b(ComposeWindowUtils::class.java)) {
            return null
        }
        return try {
            // Class.cast lets null through, which works for static methods. A non-null instance of
            // the wrong type throws ClassCastException, which reaches the Throwable branch and is
            // reported.
            val receiver = clazz.cast(instance)
            method.invoke(receiver, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        } catch (e: Throwable) {
            a_2.a(ComposeWindowUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun setLightStatusBar(window: Window, lightStatus: Boolean) {
        // API 35 and above, API 30 to 34, and everything below 30 each take a separate branch. The
        // first two delegate entirely to d_2.
        if (Build.VERSION.SDK_INT >= 35) {
            d_2.j(window, lightStatus)
        } else if (Build.VERSION.SDK_INT >= 30) {
            d_2.i(window, lightStatus)
        } else {
            // This path reads, modifies and writes back systemUiVisibility, so flags outside the
            // three layout bits keep their values. Example: if LAYOUT_STABLE and LIGHT_STATUS_BAR
            // are set and lightStatus is true, only LAYOUT_STABLE is cleared.
            val decorView: View = window.decorView
            var flags = decorView.systemUiVisibility
            // true clears the stable/hide-navigation/fullscreen layout flags, false sets them
            flags = if (lightStatus) {
                flags and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .inv()
            } else {
                flags or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            decorView.systemUiVisibility = flags
        }
    }
}
