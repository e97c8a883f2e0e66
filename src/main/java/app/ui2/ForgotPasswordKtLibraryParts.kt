@file:JvmName("ForgotPasswordKtLibraryParts")

package app.ui2

import g1.g_2
import app.reflect.q_2
import app.reflect.r_2

/*
 * kotlinx.coroutines' merge(vararg flows) (empty flow, the one flow, or a merge of them), which the shrinker merged
 * into ForgotPasswordKt; moved here verbatim. Nothing of the app calls it: it stays out of the build.
 */

/**
 * No flows gives r_2(). One flow is returned as it is, without wrapping. Only two or more flows
 * are passed to g_2.
 */
public fun combine(vararg flows: q_2): q_2 {
  val flowList = flows.asList();
  return when {
    flowList.isEmpty() -> r_2();
    flowList.size == 1 -> flowList.get(0);
    else -> g_2(flowList);
  };
}
