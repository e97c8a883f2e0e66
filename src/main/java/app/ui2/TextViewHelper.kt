/*
 * Gathers static helpers for text views: a path builder for datastore files, the construction of
 * text measurement parameters, padding and line spacing changes that pin baselines and line height
 * to pixel values, and wrapping or unwrapping of action mode callbacks. Two helpers hand off to
 * a7.l_2 on SDK 28 and above and work the result out from font metrics or view settings below
 * that. The wrap and unwrap helpers form a pair: wrapping happens only on SDK 26 and 27, and
 * unwrapping on 26 and above takes the inner callback back out.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import java.io.File

object TextViewHelper {
    /**
     * Resolves against the application context's files directory, so every context gives the same
     * path; for example, fileName "prefs" gives filesDir/datastore/prefs. Building the File object
     * creates nothing on disk.
     */
    fun getDataStoreFile(context: Context, fileName: String): File {
        val filesDir = context.applicationContext.filesDir
        return File(filesDir, "datastore/" + fileName)
    }

    @SuppressLint("NewApi")
    fun createTextParams(view: AppCompatTextView): y6.c_2 {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 28) {
            return y6.c_2(a7.l_2.v(view))
        }
        // Below SDK 28 the parameters are assembled by hand. The view's paint is copied into a new
        // TextPaint, so later changes to the view's paint do not alter it, and the break strategy
        // and hyphenation frequency are read as they are.
        val paint = TextPaint(view.getPaint())
        var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val mBreakStrategy = view.getBreakStrategy()
        val mHyphenationFrequency = view.getHyphenationFrequency()
        // A password transformation forces left-to-right direction, whatever the view's text
        // direction setting is.
        if (view.getTransformationMethod() is PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR
        } else if (sdkInt >= 28 && (view.getInputType() and 15) == 3) {
            val directionality = Character.getDirectionality(
                a7.l_2.k(a7.f0_2.g(view.getTextLocale()))[0].codePointAt(0)
            )
            heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
            ) {
                TextDirectionHeuristics.LTR
            } else {
                TextDirectionHeuristics.RTL
            }
        } else {
            val z = view.getLayoutDirection() == 1
            // In the remaining case the view's text direction value picks the heuristic. Any value
            // without a branch gives FIRSTSTRONG_RTL when the layout direction equals 1 and
            // otherwise keeps the FIRSTSTRONG_LTR default.
            when (view.getTextDirection()) {
                2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                3 -> heuristic = TextDirectionHeuristics.LTR
                4 -> heuristic = TextDirectionHeuristics.RTL
                5 -> heuristic = TextDirectionHeuristics.LOCALE
                // 6 keeps FIRSTSTRONG_LTR
                6 -> {}
                7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                else -> if (z) {
                    heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
        }
        return y6.c_2(paint, heuristic, mBreakStrategy, mHyphenationFrequency)
    }

    /**
     * Only the top padding changes. The font's top, or its ascent when font padding is excluded,
     * is negative, so the padding is target + top: a target of 32 with a top of -20 gives padding
     * 12, which puts the first baseline 32 px below the view's top. When the target is not larger
     * than the absolute top, the padding is left unchanged.
     */
    fun setFirstBaselineToTopHeight(view: TextView, firstBaselineToTopHeight: Int) {
        vl.t9_2.e(firstBaselineToTopHeight)
        if (Build.VERSION.SDK_INT >= 28) {
            a7.l_2.F(view, firstBaselineToTopHeight)
            return
        }
        val fontMetricsInt: Paint.FontMetricsInt = view.getPaint().getFontMetricsInt()
        val top = if (view.getIncludeFontPadding()) fontMetricsInt.top else fontMetricsInt.ascent
        val abs = Math.abs(top)
        if (firstBaselineToTopHeight > abs) {
            view.setPadding(
                view.getPaddingLeft(),
                firstBaselineToTopHeight + top,
                view.getPaddingRight(),
                view.getPaddingBottom()
            )
        }
    }

    /**
     * Works like the top version but on the bottom edge. Bottom or descent is positive, so the
     * padding is target - bottom: a target of 12 with a descent of 5 gives 7. Targets that are not
     * above the font's own extent are ignored, and this method has no SDK 28 branch.
     */
    fun setLastBaselineToBottomHeight(view: TextView, lastBaselineToBottomHeight: Int) {
        vl.t9_2.e(lastBaselineToBottomHeight)
        val fontMetricsInt: Paint.FontMetricsInt = view.getPaint().getFontMetricsInt()
        val bottom = if (view.getIncludeFontPadding()) fontMetricsInt.bottom else fontMetricsInt.descent
        val abs = Math.abs(bottom)
        if (lastBaselineToBottomHeight > abs) {
            view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                lastBaselineToBottomHeight - bottom
            )
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's natural line spacing, and the difference is added
     * as extra spacing with a multiplier of 1. For example, a natural spacing of 19 and a target
     * of 24 add 5, and a smaller target gives a negative extra.
     */
    fun setFontLineSpacing(view: TextView, lineHeight: Int) {
        vl.t9_2.e(lineHeight)
        val fontMetricsInt = view.getPaint().getFontMetricsInt(null)
        if (lineHeight != fontMetricsInt) {
            view.setLineSpacing((lineHeight - fontMetricsInt).toFloat(), 1.0f)
        }
    }

    /**
     * Reverses wrapActionModeCallback: on SDK 26 and above, an f7.f_2 instance gives back the
     * callback held in its a field, and anything else, including null, is returned as it is.
     */
    fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
        return if (callback is f7.f_2 && Build.VERSION.SDK_INT >= 26) {
            callback.a
        } else callback
    }

    fun wrapActionModeCallback(
        callback: ActionMode.Callback?,
        textView: TextView
    ): ActionMode.Callback? {
        val sdkInt = Build.VERSION.SDK_INT
        // Wraps only on SDK 26 and 27, only non-null callbacks, and never a callback that is
        // already an f7.f_2, so repeated calls do not nest wrappers.
        if (sdkInt >= 26 && sdkInt <= 27 && callback !is f7.f_2 && callback != null) {
            return f7.f_2(callback, textView)
        }
        return callback
    }
}
