package app.tasks2

import app.common.Logger
import app.compose3.SnackbarMessage
import app.data.TimeRepository
import app.time.TimeProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.update

/**
 * Several unrelated suspend blocks sharing one class; [resumeKind] selects the block and
 * [firstArg], [secondArg] and [thirdArg] hold the values it captured.
 */
public class SuspendTaskLambda(
  public var firstArg: Any?,
  public var secondArg: Any?,
  public val thirdArg: Any?,
  public val resumeKind: Int,
) : suspend (Any?) -> Any? {

  public constructor(secondArg: Any?, thirdArg: Any?, resumeKind: Int) :
    this(null, secondArg, thirdArg, resumeKind)

  public constructor(thirdArg: Any?, resumeKind: Int) : this(null, null, thirdArg, resumeKind)

  /**
   * The compiled lambda's constructors: the captured values, then the continuation, then the kind. The Java
   * callers (ReferralStateController kind 16, UserSignUpCollector kind 12) pass null for the continuation.
   */
  public constructor(secondArg: Any?, thirdArg: Any?, continuation: kotlin.coroutines.Continuation<*>?, resumeKind: Int) :
    this(null, secondArg, thirdArg, resumeKind)

  public constructor(
    firstArg: Any?,
    secondArg: Any?,
    thirdArg: Any?,
    continuation: kotlin.coroutines.Continuation<*>?,
    resumeKind: Int,
  ) : this(firstArg, secondArg, thirdArg, resumeKind)

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(argument: Any?): Any? {
    // Any resumeKind outside 0 to 16 falls through to the snackbar branch.
    when (resumeKind) {
      16 -> {
        val scope = argument as CoroutineScope
        try {
          while (scope.isActive) {
            (secondArg as TimeRepository).state.value = (thirdArg as TimeProvider).now()
            // The time refreshes every 30000 ms, which is 30 s.
            delay(30000L)
          }
        } catch (e: CancellationException) {
          Logger.logWarning("Time repo cancellation", e)
        } catch (e: Throwable) {
          Logger.logWarning("Time repo error", e)
        }
        return Unit
      }
      // The sign-up success follow-up (UserSignUpCollector, kind 12 of the listed SuspendTaskLambdaSignUpKind.kt): the
      // welcome deal is fetched once and put into the shell's sign-up success state, which the sheet shows.
      12 -> {
        val viewModel = firstArg as app.di2.MainViewModel
        val redeemable = viewModel.dealsRepository.getWelcomeDeal()
        viewModel.splashState.update { state ->
          val deal = if (redeemable != null) {
            app.deal.state.ShowDeal(redeemable.imageUrl, redeemable.name)
          } else {
            app.deal.state.NoWelcomeDeal
          }
          state.copy(welcomeDeal = deal)
        }
        return Unit
      }
      else -> {
        val snackbarHost = firstArg as e3.s8_2
        val message = secondArg as String
        val actionLabel = thirdArg as String
        snackbarHost.a(SnackbarMessage(message, actionLabel))
        return Unit
      }
    }
  }
}
