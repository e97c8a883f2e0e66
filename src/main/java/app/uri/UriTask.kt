/*
 * Wraps a shared Ref.ObjectRef with a case number so one Function0 type can stand for many
 * deferred calls, each handed the same reference. Case 13 closes the referenced Closeable quietly
 * and returns Unit, and any index outside 0 to 13 falls through to o_2.a.
 */
package app.uri

import com.braze.Braze
import com.braze.communication.dust.h_2
import com.braze.communication.dust.i_2
import com.braze.managers.o_2
import com.braze.storage.p_2
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils

import java.io.Closeable

import kotlin.jvm.internal.Ref

import okhttp3.internal.closeQuietly

// Runs one of several deferred calls on the shared reference, chosen by caseIndex.
class UriTask(val ref: Ref.ObjectRef<Any?>, val caseIndex: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (caseIndex) {
      0 -> UriUtils.c(ref)
      1 -> UriUtils.b(ref)
      2 -> Braze.l1(ref)
      3 -> Braze.G2(ref)
      4 -> Braze.m(ref)
      5 -> p_2.a(ref)
      6 -> ValidationUtils.e(ref)
      7 -> WebContentUtils.b(ref)
      8 -> WebContentUtils.i(ref)
      9 -> h_2.a(ref)
      10 -> h_2.b(ref)
      11 -> i_2.a(ref)
      12 -> i_2.b(ref)
      13 -> {
        (ref.element as Closeable).closeQuietly()
        Unit
      }
      else -> o_2.a(ref)
    }
  }
}
