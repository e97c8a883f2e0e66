/*
 * Draws the delivery info section as a header above a bordered card, and computes text selection
 * anchors from ranges packed into a Long. selectionAtBoundaries builds both anchors through
 * boundaryAnchor, updatedAnchor chooses per move whether to keep an anchor, snap it or place it at
 * the raw offset, and anchorAtOffset rebuilds an anchor at a new offset.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.l_2
import app.checkout.delivery.DeliveryInfoContentState
import theme.Space2
import theme.AppShapes
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.SectionGap

@Composable
fun renderState(state: DeliveryInfoContentState, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = state.deliveryInfoHeader,
            style = LocalAppTypography.current.sectionTitle,
        )
        Space2(SectionGap.size)

        Surface(
            shape = AppShapes.card,
            color = LocalAppColors.current.cardBackground,
            shadowElevation = 4.dp,
            border = BorderStroke(1.dp, LocalAppColors.current.cardBorder),
        ) {
            DeliveryInfoContent(state)
        }
    }
}

/**
 * The crossed flag is read once from layout.m() and shared by both anchors, so start and end read
 * opposite halves of their ranges.
 */
fun selectionAtBoundaries(layout: ag.j_2, boundary: c3.i_2): c3.x_2 {
    val crossStatus = layout.m()
    val info = layout.d as l_2
    val crossed = crossStatus == c3.j_2.CROSSED
    return c3.x_2(
        boundaryAnchor(info, crossed, true, boundary),
        boundaryAnchor(info, crossed, false, boundary),
        crossed
    )
}

fun updatedAnchor(layout: ag.j_2, info: l_2, anchor: c3.w_2): c3.w_2 {
    val endOffset = info.c
    val startOffset = info.b
    val isStartHandle = layout.b
    val offset = if (isStartHandle) startOffset else endOffset
    val textLayout = info.e as d5.r0_2
    val previousOffset = info.d
    val mode = LazyThreadSafetyMode.NONE
    // Both values are lazy and unsynchronized, so the line lookup and the snapped anchor are
    // computed only on branches that use them.
    val lineLazy = lazy(mode, c3.z_2(info, offset, 0))
    val otherOffset = if (isStartHandle) endOffset else startOffset
    val snappedLazy = lazy(mode, c3.a0_2(info, offset, otherOffset, layout, lineLazy))
    if (1L != anchor.c) {
        return snappedLazy.value as c3.w_2
    }
    // An offset that has not moved keeps the existing anchor untouched.
    if (offset == previousOffset) {
        return anchor
    }
    val previousLine = textLayout.b.d(previousOffset)
    // Moving onto another line than the one holding previousOffset snaps at once.
    if ((lineLazy.value as Number).toInt() != previousLine) {
        return snappedLazy.value as c3.w_2
    }
    val anchorOffset = anchor.b
    val range = textLayout.i(anchorOffset)
    if (previousOffset == -1 ||
        offset != previousOffset &&
        (if (isStartHandle xor (when {
                startOffset < endOffset -> c3.j_2.NOT_CROSSED
                startOffset > endOffset -> c3.j_2.CROSSED
                else -> c3.j_2.COLLAPSED
            } == c3.j_2.CROSSED)) offset < previousOffset else offset > previousOffset)
    ) {
        // The anchor only stays snapped while it sits on one of the range's edges.
        if (anchorOffset != (range shr 32).toInt() && anchorOffset != (range and 0xffffffffL).toInt()) {
            return info.d(offset)
        }
        return snappedLazy.value as c3.w_2
    }
    return info.d(offset)
}

fun boundaryAnchor(info: l_2, crossed: Boolean, isStart: Boolean, boundary: c3.i_2): c3.w_2 {
    val range = boundary.a(if (isStart) info.b else info.c, info)
    // Example: range with 5 in the high half and 9 in the low; an uncrossed start (xor true) takes
    // 5 and an uncrossed end takes 9.
    val offset = if (crossed xor isStart) {
        range shr 32
    } else {
        0xffffffffL and range
    }
    return info.d(offset.toInt())
}

fun anchorAtOffset(anchor: c3.w_2, info: l_2, offset: Int): c3.w_2 {
    val direction = (info.e as d5.r0_2).a(offset)
    // The new anchor keeps anchor.c unchanged and takes its first value from a(offset) on info.e.
    val selectableId = anchor.c
    return c3.w_2(direction, offset, selectableId)
}
