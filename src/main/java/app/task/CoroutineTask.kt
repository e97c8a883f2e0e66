/*
 * Suspend helpers that each take one owner object and run a single asynchronous job against it.
 * Results go back by updating that owner's state, posting events or returning a value. The
 * gift-card balance check maps the executor's result type to a close or apply event or a posted
 * `NewGiftCard`, and every branch ends with `hideLoading`. The schedule and wallet loaders wrap
 * their work in `runCatching` and log failures before notifying the view model. `awaitTaskResult`
 * and `runConstraintTrackingWork` turn callback-style starts into suspension. The functions share
 * no state with each other.
 */
package app.task

import androidx.datastore.preferences.core.Preferences
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.analytics.ScanAnalyticsEvent
import app.analytics.ScanSource
import app.auth.state.GiftCardBalanceFailure
import app.auth.state.GiftCardBalanceLoading
import app.auth.state.GiftCardBalanceSuccess
import app.auth.state.RecaptchaActionType
import app.barcode.ReceiptFailure
import app.barcode.ReceiptSuccess
import app.calls.BalanceCall
import app.scanreceipt.CameraScanViewModel
import app.scanreceipt.LoadingState
import app.scanreceipt.PlaceholderImageState
import app.scanreceipt.PointsSuccess
import app.camera.ProcessingState
import app.scanreceipt.ScanFailure
import app.data.DataRepositoryImpl
import app.data.RepositoryUpdate
import app.datastore.DataStoreHolder
import app.forms.FieldStatus
import app.giftcard.GiftCardEventApply
import app.giftcard.GiftCardEventClose
import app.giftcard.NewGiftCardViewModel
import app.handlers.BalanceErrorHandler
import app.listeners.SuccessListener
import app.logging.ErrorLogger
import app.repository.RefreshableRepository
import app.schedule.LoadCartError
import app.schedule.ScheduleAheadViewModel
import app.taskresult.TaskResultSource
import app.wallet.LoadBillingAccountsErrorType
import app.wallet.WalletLoadFailed
import app.wallet.WalletViewModel
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import java.math.BigDecimal
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun refreshData(owner: DataRefresher): Unit {
    // The `as` cast throws `ClassCastException` if the provider returns any other type.
    val repository = owner.repositoryProvider.get() as DataRepositoryImpl
    repository.runUpdate(RepositoryUpdate(repository, 0))
}

public suspend fun CoroutineTask(carousel: NewGiftCardViewModel): Unit {
    carousel.showLoading()
    val giftCardService = carousel.giftCardService
    val loyaltyAccountId = carousel.cardNumber()
    val pin = carousel.state.value.pinInput.fieldValue.text

    val cart = carousel.cartRepository.inProgressCart.value
    // The biller id is an empty string when there is no in-progress cart or the cart has no
    // biller.
    val curBiller: String = cart?.biller?.id ?: ""
    val posType = carousel.posType()
    val hereNS = giftCardService.requestExecutor.execute(
        loyaltyAccountId,
        BalanceCall(giftCardService, loyaltyAccountId, pin, curBiller, posType, null, 3),
        BalanceErrorHandler(giftCardService, null, 10),
        RecaptchaActionType.OTHER
    )
    when (hereNS) {
        is GiftCardBalanceSuccess -> {
            val localcart = hereNS.response
            // A balance such as "0.00" gives `signum` 0, so the card closes. "5.25" gives 1 and
            // goes to `else`. A null response or balance makes the check false and also goes to
            // `else`. A non-numeric balance makes the `BigDecimal` constructor throw.
            if (localcart?.balance?.let { BigDecimal(it).signum() == 0 } == true) {
                carousel.sendEvent(GiftCardEventClose)
                carousel.hideLoading()
            } else {
                // Card number, pin and pos type are read again from the view model after the call
                // rather than reused from the locals. The balance falls back to "" when it is
                // missing.
                val giftcard = NewGiftCard(
                    carousel.cardNumber(),
                    carousel.state.value.pinInput.fieldValue.text,
                    localcart?.balance ?: "",
                    carousel.posType(),
                    carousel.userSession.userId()
                )
                carousel.newGiftCardEvent.post(giftcard)
                carousel.hideLoading()
            }
        }
        is GiftCardBalanceFailure -> {
            carousel.sendEvent(GiftCardEventApply)
            carousel.hideLoading()
        }
        is GiftCardBalanceLoading -> {
            // A loading result resets the pin field status to `EMPTY` instead of sending an event.
            carousel.state.update { it.copy(inputStatus = FieldStatus.EMPTY) }
            carousel.hideLoading()
        }
        else -> {
            carousel.sendEvent(GiftCardEventApply)
            carousel.hideLoading()
        }
    }
}

public suspend fun loadScheduleItems(viewModel: ScheduleAheadViewModel): Unit {
    runCatching {
        // `showLoading` runs inside `runCatching`, so an exception it throws also reaches
        // `onFailure`.
        viewModel.showLoading()
        viewModel.repository.fetchAll()
    }.onSuccess { list ->
        viewModel.hideLoading()
        viewModel.items.post(list)
    }.onFailure { e ->
        ErrorLogger.log(e, LoadCartError)
        viewModel.handleError(e)
    }
}

public suspend fun awaitTaskResult(source: TaskResultSource): Any? =
    suspendCancellableCoroutine<Any?> { continuation ->
        try {
            // When `canRun` is false the caller resumes at once with null. Any exception thrown
            // while starting resumes the caller with that exception.
            if (source.canRun()) {
                // Resuming on success is left to `SuccessListener`, which receives both the
                // continuation and the source.
                source.client.start().addOnSuccessListener(SuccessListener(9, continuation, source))
            } else {
                continuation.resume(null)
            }
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }

public suspend fun loadWalletCart(viewModel: WalletViewModel): Unit {
    runCatching {
        // `!!` turns a null cart into an exception, so a null result also sends
        // `WalletLoadFailed`. A non-null cart is discarded.
        viewModel.cartRepository.loadCart(false)!!
    }.onFailure { e ->
        ErrorLogger.log(e, LoadBillingAccountsErrorType)
        viewModel.sendEvent(WalletLoadFailed)
    }
}

public suspend fun runConstraintTrackingWork(worker: ConstraintTrackingWorker): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        ConstraintTrackingWorker.e(worker, continuation)
    }

public suspend fun scanReceipt(viewModel: CameraScanViewModel): Unit {
    val uiState = viewModel.uiState
    uiState.update { it.copy(status = LoadingState) }
    // The status shows `LoadingState` for 500 ms before the capture starts.
    delay(500L)
    val capture = viewModel.scanner.capture()
    uiState.update {
        it.copy(status = ProcessingState, preview = PlaceholderImageState(capture.image, true))
    }
    // A result that is neither `ReceiptSuccess` nor `ReceiptFailure` leaves the status at
    // `ProcessingState`.
    when (val result = viewModel.receiptLookup.lookup(capture.code, false)) {
        is ReceiptSuccess -> {
            val points = result.points
            // The analytics event is tracked before the UI status changes to `PointsSuccess`.
            viewModel.analytics.track(ScanAnalyticsEvent(points, ScanSource.SCAN, result.reference))
            uiState.update { it.copy(status = PointsSuccess(points)) }
        }
        is ReceiptFailure -> {
            uiState.update { it.copy(status = ScanFailure(result)) }
        }
    }
}

public suspend fun readStoredPreferences(holder: DataStoreHolder): Map<Preferences.Key<*>, Any> =
    holder.dataStore.data.firstOrNull()?.asMap() ?: emptyMap()

public suspend fun refreshRepository(repository: RefreshableRepository): Unit {
    repository.refresh()
}
