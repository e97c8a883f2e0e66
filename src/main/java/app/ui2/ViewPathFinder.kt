/*
 * Matches views in a live View hierarchy against a path of segments, and measures how far an
 * ellipsized text line is shifted sideways. findViewsByPath recurses down the tree one segment per
 * level. At each level it filters views by class, visible-child index and optional id, text,
 * description, label and tag checks, and records matches with a dotted debug path.
 * getVisibleChildren supplies the children it walks, so indexes count only visible views. The two
 * ellipsis functions read one Layout line and return a horizontal offset, or 0 when their case
 * does not apply.
 */
package app.ui2

import android.graphics.Paint
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import helpers.ViewPathSegment
import helpers.labelOf
import helpers.textOf
import keys.fold
import keys.normalize
import ui.ViewMatch
import kotlin.math.abs

fun findViewsByPath(view: View?, path: List<ViewPathSegment>, position: Int, index: Int, mapKey: String): ArrayList<ViewMatch> {
    // The debug path grows by one visible-child index per level; for example, key "r" with index 0
    // gives "r.0", and its third visible child then gets "r.0.2".
    val currentPath = "$mapKey.$index"
    val results = ArrayList<ViewMatch>()

    if (view == null) return results

    if (position >= path.size) {
        results.add(ViewMatch(view = view, debugViewPath = currentPath))
        // Past the end of the path, visible descendants are collected as well
        if (view is ViewGroup) view.getVisibleChildren().forEachIndexed { i, child -> results.addAll(findViewsByPath(child, path, position + 1, i, currentPath)) }
        return results
    }

    val segment = path[position]
    val segmentName = segment.name

    // A ".." segment does not test this view; it runs the next segment on every visible child of
    // the parent, this view included.
    if (segmentName == "..") {
        val parent = view.parent
        if (parent is ViewGroup) {
            val children = parent.getVisibleChildren()
            children.forEachIndexed { i, child -> results.addAll(findViewsByPath(child, path, position + 1, i, currentPath)) }
        }
        return results
    }

    if (segmentName == ".") {
        results.add(ViewMatch(view = view, debugViewPath = currentPath))
        return results
    }

    val segmentIndex = segment.index
    val mask = segment.flags
    // An index of -1 accepts any position; otherwise the view must sit at that position among its
    // parent's visible children.
    if (segmentIndex != -1 && index != segmentIndex) return results

    // An exact canonical-name match passes. Failing that, a name containing "android." only needs
    // its last dot-separated part to equal the view's simple name, so android.widget.TextView
    // matches any class simply named TextView.
    if (segmentName != view.javaClass.canonicalName) {
        val isAndroid = segmentName.matches(".*android\\..*".toRegex())
        if (isAndroid) {
            val parts = segmentName.split(".")
            if (parts.isEmpty()) return results

            val classWithoutPackage = parts[parts.size - 1]
            if (view.javaClass.simpleName != classWithoutPackage) return results
        } else {
            return results
        }
    }

    // Each flag bit turns on one check: 1 id, 2 text, 8 content description, 16 label, 4 tag. A
    // text-like check passes if the segment value equals either the raw view value or its
    // fold().normalize() form.
    if (mask and 1 > 0) {
        if (segment.id != view.id) return results
    }

    if (mask and 2 > 0) {
        val segmentText = segment.text
        val targetText = view.textOf()
        val targetTextRaw = targetText.fold().normalize()
        if (segmentText != targetText && segmentText != targetTextRaw) return results
    }

    if (mask and 8 > 0) {
        val segmentDescription = segment.description
        val targetDescription = view.contentDescription?.toString() ?: ""
        val targetDescriptionRaw = targetDescription.fold().normalize()

        if (segmentDescription != targetDescription && segmentDescription != targetDescriptionRaw) return results
    }

    if (mask and 16 > 0) {
        val segmentLabel = segment.label
        val targetLabel = view.labelOf()
        val targetLabelRaw = targetLabel.fold().normalize()
        if (segmentLabel != targetLabel && segmentLabel != targetLabelRaw) return results
    }

    if (mask and 4 > 0) {
        val segmentTag = segment.tag
        val targetTag = if (view.tag != null) view.tag.toString() else ""
        val targetTagRaw = targetTag.fold().normalize()
        if (segmentTag != targetTag && segmentTag != targetTagRaw) return results
    }

    // Only a view matching the last segment is recorded here, but children are searched at every
    // level, so one path can match at several depths.
    if (position == path.size - 1) results.add(ViewMatch(view = view, debugViewPath = currentPath))
    if (view is ViewGroup) view.getVisibleChildren().forEachIndexed { i, child -> results.addAll(findViewsByPath(child, path, position + 1, i, currentPath)) }
    return results
}

fun ViewGroup.getVisibleChildren(): ArrayList<View> {
    val visibleViews = ArrayList<View>()
    val total = childCount
    var i = 0
    while (i < total) {
        val child = getChildAt(i)
        // Visibility 0 is View.VISIBLE, and the && adds the child only when that holds. Order is
        // kept, so list positions are the indexes that segments compare against.
        child.visibility == 0 && visibleViews.add(child)
        i++
    }

    return visibleViews
}

fun getEllipsisLeftOffset(layout: Layout, line: Int, paint: Paint): Float {
    val left = layout.getLineLeft(line)
    // This case applies only to ellipsized left-to-right lines that start left of the layout's
    // edge, that is, with left below 0.
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && left < 0) {
        val start = layout.getLineStart(line)
        val end = start + layout.getEllipsisStart(line)
        // offset is the drawn width from the line's left edge to the ellipsis start, plus the
        // ellipsis width. With layout width 100, left -20, ellipsis start at x 50 and an ellipsis
        // 10 wide, offset is 80 and the result is 100 - 80 + 20 = 40, or 0.5 * 20 + 20 = 30 when
        // centered.
        val offset = (layout.getPrimaryHorizontal(end) - left) + paint.measureText("\u2026")
        return (if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 0.5f * (layout.width - offset) + abs(left) else layout.width - offset + abs(left))
    } else {
        return 0.0f
    }
}

fun getEllipsisRightOffset(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) > 0) {
        val direction = layout.getParagraphDirection(line)
        // This mirrors the left case for ellipsized right-to-left lines whose right edge extends
        // past the layout width.
        if (direction == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
            val start = layout.getLineStart(line)
            val ellipsisRight = layout.getPrimaryHorizontal(start + layout.getEllipsisStart(line))
            val offset = (layout.getLineRight(line) - ellipsisRight) + paint.measureText("\u2026")
            // With layout width 100, line right 120, ellipsis start at x 30 and an ellipsis 10
            // wide, offset is 100 and both branches give -20, a shift to the left.
            return (if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) (layout.width - layout.getLineRight(line)) - 0.5f * (layout.width - offset) else (layout.width - layout.getLineRight(line)) - (layout.width - offset))
        } else {
            return 0.0f
        }
    } else {
        return 0.0f
    }
}
