/*
 * Inflates a card layout into this FrameLayout, confirms that its required children exist, and
 * exposes setters that write scan and account data into them. The init block runs once, at
 * construction. It looks up every child by ID and throws a NullPointerException if one is absent,
 * so a broken layout fails when the card is inflated rather than on a later setter call. The views
 * it finds are bundled into binding, and every setter goes through binding. Setters may be called
 * in any order and any number of times, and each one overwrites only its own view.
 */
package com.selnonex.dairyqueen.common.ui.scan

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.l_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline

import com.selnonex.dairyqueen.production.R

import databinding.ScanPointsCardBinding

import viewlookup.ChildViewFinder

import views.ViewVisibility

class ScanPointsCard(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, 0)  {

    val binding: ScanPointsCardBinding

    init {
        // With attachToRoot set to false, inflate returns the layout's own root rather than this.
        // It is attached exactly once by addView, and the lookups and cast below then act on that
        // root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_scan_points_card, this, false)
        addView(view)
        // Each required child is looked up in layout order; the first missing one is reported.
        val alternateIdTv = ChildViewFinder.findChildViewById(view, R.id.alternateIdTv) as TextView?
            ?: throw missingView(view, R.id.alternateIdTv)
        val barCodeImage = ChildViewFinder.findChildViewById(view, R.id.barCodeImage) as ImageView?
            ?: throw missingView(view, R.id.barCodeImage)
        // cardTop, imageGuideline and stripeHeightGuideline are only checked for presence. They
        // are not kept in binding, so no setter can reach them.
        ChildViewFinder.findChildViewById(view, R.id.cardTop)
            ?: throw missingView(view, R.id.cardTop)
        val contentHeadingTv = ChildViewFinder.findChildViewById(view, R.id.contentHeadingTv) as TextView?
            ?: throw missingView(view, R.id.contentHeadingTv)
        val contentSubheadingTv = ChildViewFinder.findChildViewById(view, R.id.contentSubheadingTv) as TextView?
            ?: throw missingView(view, R.id.contentSubheadingTv)
        val headerSubheadingTv = ChildViewFinder.findChildViewById(view, R.id.headerSubheadingTv) as TextView?
            ?: throw missingView(view, R.id.headerSubheadingTv)
        ChildViewFinder.findChildViewById(view, R.id.imageGuideline) as Guideline?
            ?: throw missingView(view, R.id.imageGuideline)
        val nameTv = ChildViewFinder.findChildViewById(view, R.id.nameTv) as TextView?
            ?: throw missingView(view, R.id.nameTv)
        val pointsCountTv = ChildViewFinder.findChildViewById(view, R.id.pointsCountTv) as TextView?
            ?: throw missingView(view, R.id.pointsCountTv)
        ChildViewFinder.findChildViewById(view, R.id.stripeHeightGuideline) as Guideline?
            ?: throw missingView(view, R.id.stripeHeightGuideline)
        val stripesHeaderImage = ChildViewFinder.findChildViewById(view, R.id.stripesHeaderImage) as ImageView?
            ?: throw missingView(view, R.id.stripesHeaderImage)
        // The cast throws a ClassCastException if the layout's root is not a CardView. Its result
        // is not used afterwards.
        view as CardView
        binding = ScanPointsCardBinding(
            alternateIdTv,
            barCodeImage,
            contentHeadingTv,
            contentSubheadingTv,
            headerSubheadingTv,
            nameTv,
            pointsCountTv,
            stripesHeaderImage
        )
    }

    /**
     * The message carries the full resource name of id as getResourceName returns it.
     * getResourceName itself throws Resources.NotFoundException if the ID is unknown.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    fun setUserName(userNameAbbr: String) {
        binding.nameTv.text = userNameAbbr
    }

    fun setAlternateId(phoneNumberFormatted: String) {
        // phoneNumberFormatted is inserted as the format argument of R.string.scan_alternate_id,
        // so any prefix or wording comes from that resource.
        binding.alternateIdTv.text = context.getString(R.string.scan_alternate_id, phoneNumberFormatted)
    }

    fun setPoints(points: Int) {
        // points is converted to a String before formatting, so the format argument is text. For
        // example, 120 is passed as "120" into scan_pts.
        binding.pointsCountTv.text = context.getString(R.string.scan_pts, points.toString())
    }

    fun setBarcodeValue(value: String) {
        // Each call replaces the shown image with the bitmap that l_2.A returns for value.
        val bitmap = l_2.A(value)
        binding.barCodeImage.setImageBitmap(bitmap)
    }

    fun setHeaderSubheadingText(text: String) {
        binding.headerSubheadingTv.text = text
    }

    fun setContentHeadingText(text: String) {
        binding.contentHeadingTv.text = text
    }

    fun setContentSubheadingText(text: String) {
        binding.contentSubheadingTv.text = text
    }

    fun setStripesHeaderImageExists(exists: Boolean) {
        // Visibility follows exists on every call, so the header image can be shown and hidden
        // repeatedly.
        ViewVisibility.setVisible(binding.stripesHeaderImage, exists)
    }
}
