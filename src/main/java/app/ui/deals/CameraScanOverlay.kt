/*
 * Draws a camera scan target from one corner drawable placed at the four corners of a box. Also
 * adds small set helpers: freezing a SetBuilder, building hash or insertion-ordered sets from
 * varargs, and wrapping one element in a set.
 */
package app.ui.deals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.selnonex.dairyqueen.production.R
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import kotlin.collections.builders.SetBuilder
import m10.i_2

@Composable
fun ScanTargetCorners(modifier: Modifier) {
    // Loaded once and shared by all four Image calls below.
    val corner = painterResource(R.drawable.shape_camera_scan_target_corner, 0)
    Box(
        modifier = modifier
    ) {
        // Each corner turns the same drawable 90 degrees further clockwise, so top-start shows it
        // unrotated and bottom-start turns it 270 degrees.
        Image(painter = corner, contentDescription = null, modifier = Modifier.align(Alignment.TopStart).rotate(0.0f))
        Image(painter = corner, contentDescription = null, modifier = Modifier.align(Alignment.TopEnd).rotate(90.0f))
        Image(painter = corner, contentDescription = null, modifier = Modifier.align(Alignment.BottomEnd).rotate(180.0f))
        Image(painter = corner, contentDescription = null, modifier = Modifier.align(Alignment.BottomStart).rotate(270.0f))
    }
}

// Freezes the builder; an empty one is swapped for the shared empty set.
@Suppress("UNCHECKED_CAST")
fun <E> build(builder: SetBuilder<E>): Set<E> {
    val backing = builder.a
    backing.b()
    // A non-empty builder is returned as the same instance, not a copy.
    return if (backing.i > 0) builder else SetBuilder.b as Set<E>
}

fun <T> hashSetOf(vararg objects: T): HashSet<T> {
    // The set is sized from the argument count up front, but duplicate arguments collapse, so
    // hashSetOf(1, 1, 2) holds two elements.
    val set = HashSet<T>(i_2.b(objects.size))
    objects.toCollection(set)
    return set
}

fun <T> linkedSetOf(vararg objects: T): Set<T> {
    // Works like hashSetOf, but iteration follows first occurrence, so linkedSetOf(3, 1, 3)
    // iterates 3 then 1.
    val linkedHashSet = LinkedHashSet<T>(i_2.b(objects.size))
    objects.toCollection(linkedHashSet)
    return linkedHashSet
}

fun <T> setOf(element: T): Set<T> {
    // Collections.singleton gives an immutable one-element set.
    val singletonSet = Collections.singleton(element)
    return singletonSet
}
