package app.gateway

import app.errors3.StorageError
import app.netstate.Insights
import app.payment.spreedly.MethodRegistrationFailedError
import app.payment.spreedly.NullTokenError
import app.payment.spreedly.ParseErrorResponseError
import app.payment.spreedly.SpreedlyApi
import app.payment.spreedly.TokenizationErrorState
import app.payment.spreedly.TransactionFailedError
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyCreditCard
import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyCreditCardInfo
import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyErrors
import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyPaymentMethod
import com.squareup.moshi.Moshi
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * The Spreedly payment gateway over the Spreedly API service (the custom Spreedly token service:
 * a [SpreedlyApi]). The environment key and the Authorization value are not part of the source;
 * a build or test supplies them as settings. Without the setting the environment key is a
 * placeholder, as the Places key is (ApplicationBindings' app.places.key).
 */
class SpreedlyGateway(
    @JvmField val apiService: Any?,
    private val environmentKey: String = System.getProperty("app.spreedly.environmentKey", "placeholder"),
    private val authorization: String = System.getProperty("app.spreedly.authorization", ""),
) {
    /**
     * Tokenizes a new card: POST payment_methods.json with the card under [fullName]; the token that
     * stands for the card in the order submission. A card the tokenizer refuses, an answer without a
     * succeeded transaction or without a token, or a failed call is reported under its
     * CustomSpreedlyTokenService key and thrown as a [StorageError] (the tokenizer's messages for a
     * refused card, e.g. "Number is invalid").
     */
    @Throws(StorageError::class)
    suspend fun tokenize(newBillingAccount: NewBillingAccount, fullName: String): String {
        val card = SpreedlyCreditCard(
            fullName, newBillingAccount.cvv, newBillingAccount.number,
            newBillingAccount.cardExpiration.monthValue, newBillingAccount.cardExpiration.year
        )
        val response = try {
            (apiService as SpreedlyApi).createPaymentMethod(
                authorization, SpreedlyCreditCardInfo(SpreedlyPaymentMethod(card), environmentKey)
            )
        } catch (e: HttpException) {
            // A refused card answers its errors in the body.
            val errors = try {
                e.response()?.errorBody()?.string()?.let { Moshi.Builder().build().adapter(SpreedlyErrors::class.java).fromJson(it) }
            } catch (parse: Exception) {
                null
            }
            if (errors == null) {
                Insights.reportThrowable(e, ParseErrorResponseError.PARSE_ERROR_RESPONSE)
                throw StorageError(e.message())
            }
            val refused = TokenizationErrorState(errors)
            Insights.reportThrowable(e, MethodRegistrationFailedError.METHOD_REGISTRATION_FAILED)
            throw StorageError(refused.errors.errors.orEmpty().mapNotNull { it.message }.joinToString("\n").ifEmpty { e.message() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Insights.reportThrowable(e, MethodRegistrationFailedError.METHOD_REGISTRATION_FAILED)
            throw StorageError(e.message)
        }
        val transaction = response.transaction
        if (transaction == null || !transaction.succeeded) {
            Insights.reportThrowable(Throwable("Transaction failed"), TransactionFailedError.TRANSACTION_FAILED)
            throw StorageError("Transaction failed")
        }
        return transaction.paymentMethod?.token ?: run {
            Insights.reportThrowable(Throwable("Null token"), NullTokenError.NULL_TOKEN_ERROR)
            throw StorageError("Null token")
        }
    }
}
