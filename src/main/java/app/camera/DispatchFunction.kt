/*
 * Packs several callbacks into one function object: kind picks the branch, and first, second,
 * third and flag carry that branch's captured values, cast back to their real types on each call.
 * Kind 2 takes a throwable, records a camera error code and ends an async trace section. Kind 1
 * draws a camera event's content, optionally transformed about a pivot. Kind 0 turns a finished
 * capture into a focus result. Any other kind forwards to UserJavascriptInterfaceBase.f and
 * returns its value, while kinds 0, 1 and 2 return Unit.
 */
package app.camera

import android.hardware.camera2.CaptureResult
import android.os.Build
import android.os.Trace
import android.util.Log
import app.camera2.CaptureData
import app.coroutines.AsyncHandle
import app.errors.HashCombiner
import app.focus.FocusResult
import app.metadata2.AfMode
import app.metadata2.CameraCaptureResult
import app.render.CameraEvent
import app.taskrun.CameraErrorException
import app.taskrun.TaskRun
import app.tasks.Bridge
import app.tracing.AsyncTraceApi29
import ok.TaggedHolder
import app.ui.deals.AppLog
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import helpers.CommonHelpers
import java.util.Objects

public class DispatchFunction : Function1<Any?, Any?> {
  public val kind: Int

  public val first: Any?

  public val second: Any?

  public val third: Any?

  public val flag: Boolean

  public constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.flag = flag
  }

  /**
   * Sets the same fields as the first constructor; only the argument order differs.
   */
  public constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.flag = flag
    this.second = second
    this.third = third
  }

  public override fun invoke(p0: Any?): Any? {
    when (kind) {
      2 -> {
        val bridge = first as Bridge
        val command = second as String?
        val code = third as TaskRun

        val torch = p0 as Throwable?
        val closeException = torch as? CameraErrorException
        if (closeException != null) {
          val errCode = closeException.code
          // Only stores the code while none has been recorded yet
          bridge.reason.compareAndSet(-256, errCode)
        }

        // The trace section is ended only when flag is set and a name is given; the cookie passed
        // along is the hash of the task run's key.
        if (flag && command != null) {
          val hash = code.key.hashCode()
          val kind = hash
          val idx = command
          if (Build.VERSION.SDK_INT >= 29) {
            val parent = cy.d_2.d(idx)
            AsyncTraceApi29.endAsyncSection(kind, parent)
          } else {
            val autoProto = cy.d_2.d(idx)
            // Below API 29 the trace call is looked up by reflection on first use and cached for
            // later calls; any exception from the lookup or the call is caught here instead of
            // reaching the caller.
            try {
              if (cy.d_2.d == null) {
                cy.d_2.d = Trace::class.java
                    .getMethod("asyncTraceEnd", java.lang.Long.TYPE,
                        java.lang.String::class.java, java.lang.Integer.TYPE)
              }

              val kindDebt = cy.d_2.d
              if (kindDebt != null) {
                kindDebt.invoke(null, cy.d_2.a, autoProto, kind)
              } else {
                throw IllegalArgumentException("Required value was null.".toString())
              }
            } catch (e: Exception) {
              cy.d_2.b("asyncTraceEnd", e)
            }
          }
        }
      }
      1 -> {
        val location = first as Function0<*>
        val coord = second as androidx.compose.ui.graphics.f0_2
        val isAccount = third as androidx.compose.ui.graphics.o_2

        val session = p0 as CameraEvent
        session.prepare()
        val link = session.scope
        // Nothing is drawn when the guard returns false. With flag set, the transform (-1, 1) is
        // applied about the pivot before drawing, and the saved state is restored in finally even
        // if drawing throws.
        if (location.invoke() as Boolean) {
          if (flag) {
            val ease = link.pivot()
            val i1 = link.dispatcher
            val i2 = i1.getDuration()
            i1.getShape().save()
            try {
              val stub = i1.primary as TaggedHolder
              stub.rotateAboutPivot(-1.0F, 1.0F, ease)
              link.draw(coord, isAccount)
            } finally {
              HashCombiner.restore(i1, i2)
            }
          } else {
            link.draw(coord, isAccount)
          }
        }
      }
      0 -> {
        val outMetrics = first as a40.s_2
        val outAccount = second as AsyncHandle
        val outCart = third as CartEvent

        val sample = p0 as Throwable?
        if (sample != null) {
          if (AppLog.isWarnEnabled()) {
            Log.w("CXCP", "propagateToFocusMeteringResultDeferred: completed exceptionally!", sample)
          }

          outMetrics.h0(sample)
        } else {
          val rawMetrics = outAccount.result() as CameraCaptureResult
          if (AppLog.isDebugEnabled("CXCP")) {
            Objects.toString(rawMetrics)
          }

          // Status 4 fails the result with a not-active message, and status 2 gives an unfocused
          // result; any other non-zero status also ends up unfocused below.
          if (rawMetrics.status == 4) {
            CommonHelpers.addLabel("Camera is not active.", outMetrics)
          } else if (rawMetrics.status == 2) {
            outMetrics.R(FocusResult(false))
          } else {
            val status = rawMetrics.status
            val captureData = rawMetrics.captureData as CaptureData?
            val focusResult: FocusResult
            if (status == 0) {
              var afState: Int? = null
              if (captureData != null) {
                afState = captureData.get(CaptureResult.CONTROL_AF_STATE) as Int?
              }

              // Example: with flag true and AfMode(1) in the cart items, AF state 4
              // (FOCUSED_LOCKED) keeps focused true, while AF state 5 or missing capture data
              // makes it false. Items without AfMode(1) keep it true whatever the state, and flag
              // false always gives false.
              var focused = true
              if (flag) {
                val items = outCart.items
                if ((if (items == null) false else items.contains(AfMode(1)))
                    && (captureData == null || afState != null && afState != 4)) {
                  focused = false
                }
              } else {
                focused = false
              }

              focusResult = FocusResult(focused)
            } else {
              focusResult = FocusResult(false)
            }

            outMetrics.R(focusResult)
          }
        }
      }
      else -> return UserJavascriptInterfaceBase.f(
          first as UserJavascriptInterfaceBase,
          second as String?,
          third as String?,
          flag,
          p0 as BrazeUser?
      )
    }
    return Unit
  }
}
