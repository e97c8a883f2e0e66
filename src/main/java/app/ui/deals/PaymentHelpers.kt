/*
 * Provides stateless helpers for checkout payment screens and for image header parsing. Both parse
 * functions follow one pattern: make the input markable, mark it, and try each ImageHeaderParser
 * in list order from the same start, returning the first definite answer. The Compose helpers pick
 * a text color and a payment label, and isPaymentSelected matches a payment against the billing
 * slot of the sheet that is open.
 */
package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import app.checkout.CheckoutContext
import app.checkout3.CheckoutWarningType
import app.checkout3.PaymentState

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.production.R

import theme.LocalAppColors

import java.io.IOException
import java.io.InputStream

object PaymentHelpers {
    /**
     * Returns -1 for a null stream, an empty parser list, or when every parser reports -1. A
     * stream without mark support is wrapped in a RecyclableBufferedInputStream backed by
     * byteArrayPool, and the mark allows up to 5 * 1024 * 1024 = 5,242,880 bytes of reading before
     * reset.
     */
    @Throws(IOException::class)
    fun parseOrientation(parsers: List<ImageHeaderParser>, `is`: InputStream?, byteArrayPool: ArrayPool): Int {
        if (`is` == null) {
            return -1
        }
        var stream: InputStream = `is`
        if (!stream.markSupported()) {
            stream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }
        // Every parser reads from the same mark, so the stream is reset after each attempt
        stream.mark(5 * 1024 * 1024)
        for (parser in parsers) {
            val orientation: Int
            try {
                orientation = parser.getOrientation(stream, byteArrayPool)
            } finally {
                // The reset is in finally so the stream is rewound even when a parser throws,
                // before the IOException propagates. Example: with parsers A then B, A returns -1,
                // the stream is reset, B returns 6, and 6 is returned.
                stream.reset()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    /**
     * Follows the same sequence as parseOrientation, with ImageType.UNKNOWN in place of -1, except
     * that getType receives only the stream and not the pool.
     */
    @Throws(IOException::class)
    fun parseImageType(parsers: List<ImageHeaderParser>, `is`: InputStream?, byteArrayPool: ArrayPool): ImageType {
        if (`is` == null) {
            return ImageType.UNKNOWN
        }
        var stream: InputStream = `is`
        if (!stream.markSupported()) {
            stream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }
        stream.mark(5 * 1024 * 1024)
        for (parser in parsers) {
            val type: ImageType
            try {
                type = parser.getType(stream)
            } finally {
                stream.reset()
            }
            if (type !== ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageType.UNKNOWN
    }

    @Composable
    fun selectTextColor(selected: Boolean): Color {
        return if (selected) LocalAppColors.current.selectedText else LocalAppColors.current.unselectedText
    }

    /**
     * Picks one of four strings based on applied and on whether payment is a NewGiftCard,
     * formatting lastFourDigits into each one; any other CheckoutContext gets the credit card
     * wording.
     */
    @Composable
    fun getPaymentAppliedLabel(applied: Boolean, payment: CheckoutContext): String {
        if (applied) {
            return if (payment is NewGiftCard) {
                stringResource(R.string.checkout_gift_card_ending_in_applied, payment.lastFourDigits)
            } else {
                stringResource(R.string.checkout_credit_card_ending_in_applied, payment.lastFourDigits)
            }
        }
        return if (payment is NewGiftCard) {
            stringResource(R.string.checkout_gift_card_ending_in_not_applied, payment.lastFourDigits)
        } else {
            stringResource(R.string.checkout_credit_card_ending_in_not_applied, payment.lastFourDigits)
        }
    }

    /**
     * Compares payment with == against the billing type applied to the slot the sheet is open for;
     * any other value of selectPaymentSheetState returns false.
     */
    fun isPaymentSelected(state: PaymentState, payment: CheckoutContext): Boolean {
        return when (state.selectPaymentSheetState) {
            CheckoutWarningType.PrimaryBilling -> {
                state.appliedPrimaryBillingType == payment
            }

            CheckoutWarningType.SecondaryBilling -> {
                state.appliedSecondaryBillingType == payment
            }

            else -> {
                false
            }
        }
    }
}
