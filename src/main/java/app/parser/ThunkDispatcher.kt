/*
 * Puts many unrelated deferred actions behind one zero-argument function: each instance holds a
 * payload and an integer kind, and invoke switches on the kind, casts the payload and runs that
 * branch. Branches range from building a parse error message to running observer callbacks under a
 * lock. The largest branch delegates to buildSvgResult, which decodes SVG, works out its size,
 * scales it against the request options and renders an image. Instances share no state; a result
 * depends only on payload and kind.
 */
package app.parser

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.coroutines.h0_2
import app.coroutines.k0_2
import app.coroutines.z0_2
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.RectF
import com.braze.IBrazeDeeplinkHandler
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.selnonex.dairyqueen.common.notifications.DispatchOrderTrackingService
import com.selnonex.dairyqueen.features.checkout.giftcard.NewGiftCardFragment
import com.selnonex.dairyqueen.features.mydq.managepayments.ManagePaymentsFragment
import com.selnonex.dairyqueen.features.rewards.history.RewardsHistoryFragment
import app.motion.n1_2
import app.core2.v3_2
import ig.j2_2
import ig.t0
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.BufferedSource
import app.links.e1_2
import app.links.n0_2
import app.ui2.je_2
import app.ui2.ma_2
import app.ui.deals.e6_2
import app.ui.deals.w8_2
import w40.c1_2
import z1.p0_2

/**
 * The payload is cast inside invoke to the type its kind expects, so a payload of the wrong type
 * fails with ClassCastException only when invoked.
 */
class ThunkDispatcher(
    val payload: Any?,
    val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? =
      when (kind) {
        // For a PlainStringParser whose string is "abc", this yields Unexpected end of input: yet
        // to parse 'abc'.
        0 -> {
            val operation = payload as PlainStringParser
            val messageWithPosition =
                buildString {
                    append("Unexpected end of input: ")
                    append("yet to parse '")
                    append(operation.string)
                    append('\'')
                }
            messageWithPosition
        }
        1 -> com.braze.triggers.utils.c_2.b(payload as h50.a_2)
        2 -> (payload as r1.a_2).c.C(34)
        3 -> (payload as d5.g_2?)
        4 -> (payload as n0_2).d()
        5 -> e1_2(payload as n1_2, 0.0F)
        6 -> r5.j_2((payload as r5.k_2).c())
        7 -> {
            val owner: LifecycleOwner = payload as r9.f_2
            owner.lifecycle.a(r9.a_2(owner, 0))
            Unit
        }
        8 -> buildSvgResult(payload as rb.f_2)
        9 -> com.braze.events.a_2.a(payload as com.braze.events.e_2)
        10 -> BrazeDeeplinkHandler.Companion.a(payload as IBrazeDeeplinkHandler)
        11 -> BrazeWebViewClient.e(payload as BrazeWebViewClient)
        12 -> {
            val rewardsHistoryFragment = payload as RewardsHistoryFragment
            rewardsHistoryFragment
                .requireActivity()
                .onBackPressedDispatcher
                .d()
            Unit
        }
        13 -> {
            val serializer = payload as s40.d_2
            // The descriptor gets the polymorphic serial name, an empty descriptor array and a
            // builder from oy.h_2 with the serializer, and is then paired with serializer.a.
            val descriptor =
                je_2.c(
                    "kotlinx.serialization.Polymorphic",
                    u40.c_2.b,
                    arrayOf<SerialDescriptor>(),
                    oy.h_2(serializer, 8))
            val context = serializer.a
            u40.b_2(descriptor, context)
        }
        14 -> UriAction.d(payload as ResolveInfo)
        15 -> {
            val holder = payload as sy.u_2
            // holder.d() runs only when h.d() is non-null, while the next branch calls c.a only
            // when e.d() is null.
            if (holder.h.d() != null) {
                holder.d()
            }
            Unit
        }
        16 -> {
            val holder = payload as oy.o_2
            if (holder.e.d() == null) {
                holder.c.a(emptyList(), true)
            }
            Unit
        }
        17 -> {
            val entry = payload as t3.b_2
            val target = entry.a
            val value = entry.d ?: throw IllegalArgumentException("Value should be initialized")
            target.b(entry, value)
        }
        18 -> {
            val provider = (payload as t3.i_2).c
            var saved: Any? = null
            // Null comes back when there is no provider or the provider leaves the fresh bundle
            // empty, so a bundle is returned only with content.
            if (provider != null) {
                val bundle = e6_2.d(*arrayOf<Pair<String, Any?>>())
                provider.b(bundle)
                if (!bundle.isEmpty) {
                    saved = bundle
                }
            }
            saved
        }
        19 -> {
            (payload as tu.d_2).c.invoke()
            // Both this branch and the next run the stored function and then report true whatever
            // it returned.
            true
        }
        20 -> {
            (payload as tu.j_2).d.invoke()
            true
        }
        21 -> {
            val observer = payload as u3.q_2
            // The whole pass repeats for as long as observer.c() returns true after it.
            do {
                // Under the lock on observer.g, the flag observer.c keeps a nested or concurrent
                // pass from starting, and finally clears it even when a callback throws.
                synchronized(observer.g) {
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val scopes = observer.f
                            val content = scopes.a
                            val size = scopes.c
                            for (i in 0 until size) {
                                val scope = content[i] as u3.p_2
                                val values: p0_2 = scope.g
                                val onChanged = scope.a
                                val elements = values.b
                                val metadata = values.a
                                // Metadata holds one Long per group of eight one-byte slots, and
                                // groups run from 0 to size minus 2.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var groupIndex = 0
                                    while (true) {
                                        var word = metadata[groupIndex]
                                        // Groups whose slots are all empty or deleted are skipped
                                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // With lastIndex 1, group 0 gives (-1).inv() ushr 31 =
                                            // 0, so count 8, while group 1 gives 0.inv() ushr 31 =
                                            // 1, so count 7.
                                            val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                            for (slot in 0 until count) {
                                                // A byte below 128 has its high bit clear and marks
                                                // a filled slot, whose element at groupIndex * 8 +
                                                // slot goes to onChanged.
                                                if ((word and 0xffL) < 128L) {
                                                    onChanged.invoke(elements[(groupIndex shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            // Only the final group scans fewer than 8 slots, so
                                            // this ends the walk there.
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (groupIndex == lastIndex) {
                                            break
                                        }
                                        groupIndex++
                                    }
                                }
                                // values.e() runs on every scope after its callbacks, even when
                                // none ran.
                                values.e()
                            }
                        } finally {
                            observer.c = false
                        }
                    }
                }
            } while (observer.c())
            Unit
        }
        22 -> {
            val descriptor = payload as u40.g_2
            c1_2.e(descriptor, descriptor.k)
        }
        23 -> {
            val state = (payload as u8.m).h
            // The lookup needs state.i set and a lifecycle not DESTROYED; only then is z8.b_2
            // fetched from a provider built on state.a with state.m.value as factory, and its a
            // returned.
            if (!state.i) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if (state.j.d == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            (`in`.f_2.f(state.a, state.m.value as ViewModelProvider.Factory, 4).a(z8.b_2::class) as z8.b_2).a
        }
        24 -> ca.d_2(payload as uj.a_2, 2)
        25 -> {
            val dispatchOrderTrackingService = payload as DispatchOrderTrackingService
            // Combines k0_2.c() with the service's coroutineDispatcher through + and passes the
            // context to h0_2.a.
            h0_2.a(k0_2.c() + dispatchOrderTrackingService.coroutineDispatcher)
        }
        26 -> {
            w8_2.b(payload as NewGiftCardFragment).f()
            Unit
        }
        27 -> {
            val managePaymentsFragment = payload as ManagePaymentsFragment
            managePaymentsFragment.requireActivity().onBackPressedDispatcher.d()
            Unit
        }
        28 -> {
            (payload as z0_2).a()
            Unit
        }
        else -> com.braze.managers.c_2.a(payload as com.braze.managers.c_2)
      }

  /** Parses the SVG document and sizes it against the request. */
  private fun buildSvgResult(channel: rb.f_2): Any {
      val useBitmap = channel.f
      val options = channel.b
      // The source from channel.a.P0() is closed by use once decoding finishes or throws.
      val source: BufferedSource = channel.a.P0()
      val decoderFactory = channel.c

      val parsed = source.use { decoderFactory.a(it) }
      val document = parsed.b as v3_2
      // A missing root element fails here, and the same check repeats at each later access.
      val root: ig.e1_2 =
          document.b as t0? ?: throw IllegalArgumentException("SVG document is empty")

      // Prefer the view box, fall back to the document's declared sizes
      val viewBox = root.o
      // Rect and bounds copy the view box's four edges in order, so edges 0, 0, 100, 50 give a
      // width of 100 and a height of 50 below.
      val rect =
          if (viewBox == null) null
          else RectF(viewBox.b, viewBox.c, viewBox.c(), viewBox.d())
      val bounds: rb.d_2? =
          if (rect != null) rb.d_2(rect.left, rect.top, rect.right, rect.bottom)
          else null
      var svgWidth: Float
      var svgHeight: Float
      // The view box size is used only when channel.e is set and a view box exists; otherwise
      // w().d and w().e supply width and height.
      if (channel.e && bounds != null) {
          svgWidth = bounds.c - bounds.a
          svgHeight = bounds.d - bounds.b
      } else {
          if ((document.b as t0?) == null) {
              throw IllegalArgumentException("SVG document is empty")
          }
          svgWidth = document.w().d
          if ((document.b as t0?) == null) {
              throw IllegalArgumentException("SVG document is empty")
          }
          svgHeight = document.w().e
      }

      val size = options.b
      val scale = options.c
      // Only when size equals qb.h_2.c are positive dimensions multiplied by channel.d applied to
      // options.a; zero or negative ones stay and hit the 512 fallback.
      if (size == qb.h_2.c) {
          val multiplier = (channel.d.invoke(options.a) as Number).toFloat()

          if (svgWidth > 0f) {
              svgWidth *= multiplier
          }

          if (svgHeight > 0f) {
              svgHeight *= multiplier
          }
      }

      // Any non-positive dimension falls back to 512.
      val width = if (svgWidth > 0f) svgWidth.roundToInt() else 512
      val height = if (svgHeight > 0f) svgHeight.roundToInt() else 512

      // Width and height come back packed into the high and low 32 bits
      val packedDims = ma_2.b(width, height, options.b, scale, za.m.f(options, pb.j_2.b) as qb.h_2)
      // Width 200 and height 100 packed as (200 shl 32) or 100 unpack to 200 and 100.
      var dstWidth = (packedDims shr 32).toInt()
      var dstHeight = (packedDims and 0xffffffffL).toInt()

      if (svgWidth > 0f && svgHeight > 0f) {
          val maxSize = za.m.f(options, pb.j_2.b) as qb.h_2

          val widthPercent = dstWidth / svgWidth
          val heightPercent = dstHeight / svgHeight

          // Ordinal 0 takes the larger ratio and 1 the smaller: a 100 by 50 document aimed at 200
          // by 200 gives ratios 2 and 4, so ordinal 0 yields 400 by 200 and ordinal 1 yields 200
          // by 100.
          var multiplier =
              when (scale.ordinal) {
                  0 -> maxOf(widthPercent, heightPercent)
                  1 -> minOf(widthPercent, heightPercent)
                  else -> throw NoWhenBranchMatchedException()
              }

          // A qb.a_2 limit caps the multiplier; a width limit of 150 on a 100-wide document caps
          // it at 1.5.
          val maxWidthUnit = maxSize.a
          if (maxWidthUnit is qb.a_2) {
              val maxWidthPercent = maxWidthUnit.a / svgWidth
              if (multiplier > maxWidthPercent) {
                  multiplier = maxWidthPercent
              }
          }

          val maxHeightUnit = maxSize.b
          if (maxHeightUnit is qb.a_2) {
              val maxHeightPercent = maxHeightUnit.a / svgHeight
              if (multiplier > maxHeightPercent) {
                  multiplier = maxHeightPercent
              }
          }

          dstWidth = (multiplier * svgWidth).toInt()
          dstHeight = (multiplier * svgHeight).toInt()

          // Without a view box, give the document one covering its own size
          if (bounds == null) {
              // The new view box spans the unscaled document size from the origin.
              val xDimension = svgWidth - 0f
              val yDimension = svgHeight - 0f
              val rootSvg: ig.e1_2 =
                  document.b as t0? ?: throw IllegalArgumentException("SVG document is empty")
              rootSvg.o = b4.a_2(0f, 0f, xDimension, yDimension)
          }
      }

      (document.b as t0? ?: throw IllegalArgumentException("SVG document is empty")).r = j2_2.s("100%")
      (document.b as t0? ?: throw IllegalArgumentException("SVG document is empty")).s = j2_2.s("100%")

      (za.m.f(options, rb.b_2.a) as String?)?.let { css ->
          val renderOptions = fq.j_2(19)
          // A CSS string stored under rb.b_2.a is parsed and attached to parsed.c, which the
          // renderer below receives.
          val cssParser = ig.o_2(2)
          val cssInput = ig.c_2(css)
          cssInput.A()
          renderOptions.b = cssParser.f(cssInput)
          parsed.c = renderOptions
      }

      var image: za.j_2 = rb.g_2(document, parsed.c as fq.j_2?, dstWidth, dstHeight)
      // With useBitmap set, the rendered image is replaced by a bitmap wrapped in za.a_2.
      if (useBitmap) {
          val bitmap: Bitmap = za.m.j(image)
          image = za.a_2(bitmap)
      }

      return cb.i_2(image, useBitmap)
  }
}
