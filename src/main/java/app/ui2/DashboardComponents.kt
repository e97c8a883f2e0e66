/*
 * Draws the dashboard's order card, maps a delivery mode to its heading text and icon, and runs a
 * runtime-permission flow. The permission path starts in requestPermissions, which checks grants
 * through hasPermissions. If every permission is already held, it builds an all-granted result and
 * passes it to runAnnotatedMethods with request code 0. Otherwise it either shows a rationale
 * dialog or asks the fragment to request the permissions with code 0. runAnnotatedMethods splits
 * the results into granted and denied lists, notifies PermissionListener receivers, and, when
 * nothing was denied, reflectively runs methods annotated with Priority whose value equals the
 * request code.
 */
package app.ui2

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.annotation.Priority
import app.cart3.DeliveryMode
import app.components.HorizontalSpacer
import app.location2.MenuLocationToolbarHeadingState
import app.location2.MenuLocationToolbarState
import app.location2.WithLocationState
import app.permissions.PermissionListener
import app.permissions.PermissionRationaleDialog
import app.permissions.PermissionRequest
import com.selnonex.dairyqueen.production.R
import theme.LocalAppColorScheme
import theme.LocalAppTypography
import theme.Space0Point5
import theme.Space2
import java.lang.reflect.InvocationTargetException

/**
 * Lays out a column with a heading row (icon plus label from headingState) above a button row
 * (buttonText plus an expand arrow); a tap anywhere in the padded area runs state.onClick, with an
 * unbounded ripple.
 */
@Composable
fun drawOrderCard(state: WithLocationState, modifier: Modifier = Modifier) {
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    Column(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, color = colors.ripple),
                role = Role.Button,
                onClick = state.onClick,
            )
            .spacePadding(Space2)
            .clearAndSetSemantics {
                // This replaces the semantics of every child, so screen readers announce the whole
                // card as one button with this text; that is also why both icons pass a null
                // description.
                contentDescription = state.contentDescription
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(state.headingState.icon),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = colors.onSurface,
            )
            HorizontalSpacer(space = Space0Point5)
            Text(
                text = state.headingState.text,
                color = colors.onSurface,
                style = typography.label,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            HorizontalSpacer(space = Space2)
            // The button text is kept to one line and ends in an ellipsis when it is too long.
            Text(
                text = state.buttonText,
                color = colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.body,
            )
            Icon(
                painter = painterResource(R.drawable.ic_expand),
                contentDescription = null,
                tint = colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * Returns true only when every listed permission is granted, and stops at the first one that is
 * not. With no permissions passed, the loop never runs and the result is true. A null context
 * throws instead of returning false.
 */
fun hasPermissions(context: Context?, vararg perms: String): Boolean {
    if (context == null) {
        throw IllegalArgumentException("Can't check permissions for null context")
    }

    for (perm in perms) {
        if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }

    return true
}

/**
 * Chooses the branch by enum ordinal, not by constant, so the branch order must follow the
 * declaration order of DeliveryMode; reordering the constants would swap labels. Any ordinal above
 * 4 throws. It calls stringResource, so it must run during composition.
 */
@Composable
fun getOrderTypeLabel(currentOrderType: DeliveryMode): MenuLocationToolbarHeadingState {
    return when (currentOrderType.ordinal) {
        0 -> MenuLocationToolbarHeadingState(stringResource(R.string.dashboard_pickup_from), R.drawable.ic_pickup_inside)
        1 -> MenuLocationToolbarHeadingState(stringResource(R.string.dashboard_elvetro_from), R.drawable.ic_pickup_elvetro)
        2 -> MenuLocationToolbarHeadingState(stringResource(R.string.dashboard_drive_thru_from), R.drawable.ic_pickup_drive_thru)
        3 -> MenuLocationToolbarHeadingState(stringResource(R.string.dashboard_dine_in_from), R.drawable.ic_dine_in)
        4 -> MenuLocationToolbarHeadingState(stringResource(R.string.dashboard_deliver_to), R.drawable.ic_delivery_bag)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun requestPermissions(host: Fragment, permissionRequest: PermissionRequest) {
    val context = host.getContext()
    val strArr = permissionRequest.perms
    if (hasPermissions(context, *strArr)) {
        // Every permission is already held, so the system is not asked. Instead, a result of
        // PERMISSION_GRANTED per permission is built (two permissions give [0, 0]) and delivered
        // at once with code 0, the same code the system request below uses.
        val grantResults = IntArray(strArr.size) { PackageManager.PERMISSION_GRANTED }
        runAnnotatedMethods(0, strArr, grantResults, host)
        return
    }

    val activity = host.activity
    var i = 0
    val length = strArr.size
    // Checks each permission in order. The first one that needs a rationale breaks out of the loop
    // to the dialog. If none needs one, the loop reaches the end and issues the system request.
    while (true) {
        if (i < length) {
            if (host.shouldShowRequestPermissionRationale(strArr[i])) {
                break
            }
            i++
        } else {
            host.requestPermissions(strArr, 0)
            return
        }
    }

    // The dialog needs an activity; when the fragment has none, nothing is shown and no request is
    // made.
    if (activity != null) {
        PermissionRationaleDialog(activity, permissionRequest).show()
    }
}

fun runAnnotatedMethods(requestCode: Int, permissions: Array<String>, grantResults: IntArray, vararg receivers: Any) {
    // Results are paired with names only up to the shorter array, so extra entries in either array
    // are ignored.
    val minSize = Math.min(grantResults.size, permissions.size)
    val arrayList = ArrayList<Pair<Int, String>>(minSize)
    for (i in 0 until minSize) {
        arrayList.add(Pair(grantResults[i], permissions[i]))
    }

    // Permissions grouped by grant result (0 granted, -1 denied)
    val map = LinkedHashMap<Int, MutableList<String>>()
    // LinkedHashMap keeps groups in first-seen order. For example, results [0, -1, 0] for [A, B,
    // C] give {0: [A, C], -1: [B]}. A code other than 0 or -1 gets its own group and then counts
    // as neither granted nor denied.
    for (pair in arrayList) {
        var group = map[pair.first]
        if (group == null) {
            group = ArrayList()
            map[pair.first] = group
        }
        group.add(pair.second)
    }

    val list: List<String> = map[0] ?: emptyList()
    val list2: List<String> = map[-1] ?: emptyList()

    // Listener callbacks fire only for non-empty lists, while the reflective step below runs for
    // every receiver, listener or not.
    for (obj in receivers) {
        if (obj is PermissionListener) {
            if (list.isNotEmpty()) {
                obj.onPermissionsGranted(list)
            }
            if (list2.isNotEmpty()) {
                obj.onPermissionsDenied(list2)
            }
        }

        // Annotated methods run only when at least one permission was granted and none was denied;
        // the mixed example above triggers callbacks but no annotated method.
        if (list.isNotEmpty() && list2.isEmpty()) {
            var clazz: Class<*>? = obj.javaClass
            // AndroidAnnotations generates subclasses ending in "_"; the annotated methods live on the superclass
            val isGenerated = if (obj.javaClass.simpleName.endsWith("_")) {
                // HasViews is looked up by name, so when that class is absent the object is
                // treated as not generated.
                try {
                    Class.forName("org.androidannotations.api.view.HasViews").isInstance(obj)
                } catch (e: ClassNotFoundException) {
                    false
                }
            } else {
                false
            }
            if (isGenerated) {
                clazz = obj.javaClass.superclass
            }

            // Walks from the starting class up through every superclass, so annotated methods in
            // ancestors run too. declaredMethods includes private methods, which is why
            // accessibility is enabled before invoking. Each match is called with no arguments,
            // and all matches run.
            while (clazz != null) {
                for (method in clazz.declaredMethods) {
                    val annotation = method.getAnnotation(Priority::class.java)
                    if (annotation != null && annotation.value == requestCode) {
                        try {
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                            method.invoke(obj)
                        } catch (e: IllegalAccessException) {
                            Log.e("AnnotationsUtils", "runDefaultMethod:IllegalAccessException", e)
                        } catch (e2: InvocationTargetException) {
                            Log.e("AnnotationsUtils", "runDefaultMethod:InvocationTargetException", e2)
                        }
                    }
                }
                clazz = clazz.superclass
            }
        }
    }
}
