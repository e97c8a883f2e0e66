/*
 * Provides two helpers: one wraps a new Android ImageReader in an ImageReaderWrapper, and one
 * turns a Throwable into a string for the user. The message mapper checks error types in order.
 * Network, HTTP and storage failures show their own message when they have one. The other known
 * types map to fixed string resources, and anything else, including null, gets the generic
 * fallback.
 */
package app.ui.deals

import android.content.Context
import android.media.ImageReader
import app.auth3.DqHttpError
import app.auth3.NetworkException
import app.errors3.ValidationError
import app.errors3.EmptyError
import app.errors3.InvalidCredentialsError
import app.errors3.NetworkError
import app.errors3.TimeoutError
import app.errors3.StorageError
import com.selnonex.dairyqueen.production.R
import media.ImageReaderWrapper

/**
 * The four arguments go to ImageReader.newInstance in the order given, and the reader is not
 * closed here.
 */
fun createImageReader(image: Int, width: Int, height: Int, format: Int): ImageReaderWrapper {
    val img = ImageReader.newInstance(image, width, height, format)
    return ImageReaderWrapper(img)
}

/** Maps an error to the message shown to the user, falling back to a generic one. */
fun Context.toUserMessage(error: Throwable?): String {
    when (error) {
        is NetworkException, is DqHttpError -> {
            // A null message falls back to the generic string.
            return error?.message?.formatErrorMessage()
                ?: this.getString(R.string.widget_something_went_wrong)
        }
        is NetworkError -> {
            return error.message
                ?: this.getString(R.string.widget_something_went_wrong)
        }
        is app.http.HttpException -> {
            return error.message?.formatErrorMessage()
                ?: this.getString(R.string.widget_something_went_wrong)
        }
        is StorageError -> {
            return error.message
                ?: this.getString(R.string.widget_something_went_wrong)
        }
        is ValidationError -> {
            return this.getString(R.string.checkout_confirmation_cancel_error)
        }
        is TimeoutError -> {
            return this.getString(R.string.deals_no_location)
        }
        is EmptyError -> {
            return this.getString(R.string.cart_empty_add_items_to_check_out)
        }
        is InvalidCredentialsError -> {
            return this.getString(R.string.sign_in_email_address_password_not_found)
        }
        else -> {
            return this.getString(R.string.widget_something_went_wrong)
        }
    }
}
