/*
 * Draws one of three constraint-based layouts, chosen by kind, from a model cast to the type that
 * layout needs: a deal card beside a box of deals content, a promo screen with an image, texts and
 * actions, or a code card with a remote image between two heights. invoke unpacks the two untyped
 * arguments and dispatches. Each branch then runs the same sequence. It writes state, snapshots
 * constraints.b and calls constraints.j(). It opens a group, takes refs from constraints.i().a and
 * attaches each child through x5.n_2.g with a constraint lambda. Finally it closes the group and
 * passes onReset to k0_2.g if constraints.b moved meanwhile.
 */
package app.onboarding.support

import android.content.Context
import androidx.compose.foundation.layout.h2_2
import codecard.CodeCard
import codecard.CodeCardContent
import app.compose2.b0_2
import app.compose2.i9_2
import app.runtime.MutableState as c1_2
import h3.k0_2
import kotlin.jvm.internal.Lambda
import promo.ChainConstraint
import promo.PromoComponents
import promo.PromoConstraints
import promo.PromoImageDefaults
import promo.PromoState
import app.ui2.yb_2
import app.ui.deals.t8_2

/**
 * kind is fixed at construction, so an instance renders one branch for its whole life. model must
 * match that branch: DealCardModel for 0, PromoState for 1, CodeCardContent for any other value.
 * Otherwise the cast at the top of the branch throws ClassCastException. The suppression covers
 * the casts of remembered values to Function1<Any?, Unit>.
 */
@Suppress("UNCHECKED_CAST")
class WelcomeScreenContent(
    @JvmField val state: c1_2<Unit>,
    @JvmField val constraints: x5.n_2,
    @JvmField val onReset: Function0<Unit>,
    @JvmField val model: Any,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Both arguments arrive as Any?, and changed must be a Number. Its Int value is passed down so
     * that each branch can test the low two bits. The result is always Unit, which satisfies the
     * Any return type of Function2.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> showRemoteImage(composer as h3.s_2, (changed as Number).toInt())
            1 -> showContent(composer as h3.s_2, (changed as Number).toInt())
            else -> showDetails(composer as h3.s_2, (changed as Number).toInt())
        }
        return Unit
    }

    private fun showDetails(composer: h3.s_2, changed: Int) {
        val codeCardContent = model as CodeCardContent
        val reasonString = codeCardContent.imageUrl

        // nothing changed: skip this group
        if ((changed and 3) == 2 && composer.A()) {
            composer.R()
        } else {
            state.setValue(Unit)
            val previousFrozenIds =
                constraints.b // if this id is different from end id, we'll reset

            // constraints.j() runs after b has been read, so any change it makes to b also counts
            // in the comparison at the end.
            constraints.j()
            composer.X(1980427840)

            // The three h() results go, in order, to QRContent, the image and Footer below.
            val refs = constraints.i().a as x5.n_2
            val unlockRef = refs.h()
            val doorRef = refs.h()
            val codeRef = refs.h()
            // A non-null imageUrl selects d(350f) and d(400f) instead of d(264f) and d(280f). The
            // gap between the two inputs is therefore 50f with a URL and 16f without one.
            val minHeight = if (reasonString != null) {
                constraints.d(350f)
            } else {
                constraints.d(264f)
            }
            val maxHeight = if (reasonString != null) {
                constraints.d(400f)
            } else {
                constraints.d(280f)
            }

            // The lambda read from composer.L() is reused unless composer.f(minHeight) reports
            // true or the read equals the h3.o_2.a marker. In either of those cases a new
            // GuidelineConstraint is built and handed to composer.i0. The same read, compare and
            // store pattern is used for every constraint in this class.
            val minHeightChanged = composer.f(minHeight)
            var unlockConstraint = composer.L()
            val empty = h3.o_2.a
            if (minHeightChanged || unlockConstraint === empty) {
                unlockConstraint = GuidelineConstraint(minHeight, 2)
                composer.i0(unlockConstraint)
            }
            val modifier = w3.o_2.b
            CodeCard.QRContent(
                codeCardContent,
                x5.n_2.g(modifier, unlockRef, unlockConstraint as Function1<Any?, Unit>),
                composer,
                0
            )

            // The request is built even when imageUrl is null, because c takes reasonString as it
            // is.
            val request = pb.f_2(context).apply {
                c = reasonString
                pb.j_2.a(this)
            }.a()
            val heightModifier = h2_2.r(modifier, 0f, 230f, 1)
            // The non-short-circuit or makes both composer.f calls run every time, even when the
            // first already reports a change.
            val guidelinesChanged = composer.f(minHeight) or composer.f(maxHeight)
            var doorConstraint = composer.L()
            if (guidelinesChanged || doorConstraint === empty) {
                doorConstraint = BetweenGuidelinesConstraint(minHeight, maxHeight, 1)
                composer.i0(doorConstraint)
            }
            val doorModifier = x5.n_2.g(heightModifier, doorRef, doorConstraint as Function1<Any?, Unit>)
            val contentScale = r4.j_2.b
            ab.p_2.d(request, null, doorModifier, null, null, null, contentScale, 0f, null, composer, 48, 48, 63480)

            val maxHeightChanged = composer.f(maxHeight)
            var codeConstraint = composer.L()
            if (maxHeightChanged || codeConstraint === empty) {
                // Footer uses maxHeight with index 3 and QRContent uses minHeight with index 2.
                // These are the same two values that bound the image's
                // BetweenGuidelinesConstraint.
                codeConstraint = GuidelineConstraint(maxHeight, 3)
                composer.i0(codeConstraint)
            }
            CodeCard.Footer(
                codeCardContent,
                x5.n_2.g(modifier, codeRef, codeConstraint as Function1<Any?, Unit>),
                composer,
                0
            )
            // Closes the group opened by X(1980427840). Each X(key) in this class is matched by a
            // later p(false), so any added group must keep that nesting.
            composer.p(false)

            val endFrozenIds = constraints.b
            // The frozen objects changed while
            // we were tabulating things.
            if (previousFrozenIds != endFrozenIds) {
                k0_2.g(onReset, composer)
            }
        }
    }

    /**
     * Six refs are taken, and each child is attached to one of them. The header image on the
     * remote path, Title, Subtitle, Body and PrimaryAction each get a ChainConstraint that names
     * the ref used by the next child, with indices 0 through 4. SecondaryAction, the last child,
     * gets PromoConstraints.bottom.
     */
    private fun showContent(composer: h3.s_2, changed: Int) {
        val viewState = model as PromoState

        // nothing changed: skip this group
        if ((changed and 3) == 2 && composer.A()) {
            composer.R()
        } else {
            state.setValue(Unit)
            val previousFrozenIds =
                constraints.b // if this id is different from end id, we'll reset

            constraints.j()
            composer.X(2062159503)

            val refs = constraints.i().a as x5.n_2
            val headerRef = refs.h()
            val subTextRef = refs.h()
            val logoRef = refs.h()
            val dotstackRef = refs.h()
            val uspRef = refs.h()
            val legal = refs.h()

            val useImageResource = viewState.useImageResource
            val contentScale = r4.j_2.b
            val modifier = w3.o_2.b
            val empty = h3.o_2.a
            // The two branches open different groups, X(2062235266) or X(2062815927), and each
            // closes its own with p(false). As a result, a resource image and a remote image never
            // share a group.
            if (useImageResource) {
                composer.X(2062235266)
                val painter = t8_2.d(viewState.imageResId, 0, composer)
                val fillModifier = h2_2.c
                // fillParent takes no input from this call, so only the h3.o_2.a check decides
                // whether it is stored. Once stored, it is read back on later calls.
                var imageConstraint = composer.L()
                if (imageConstraint === empty) {
                    imageConstraint = PromoConstraints.fillParent
                    composer.i0(imageConstraint)
                }
                androidx.compose.foundation.q_2.c(
                    painter,
                    null,
                    x5.n_2.g(fillModifier, headerRef, imageConstraint as Function1<Any?, Unit>),
                    null,
                    contentScale,
                    0f,
                    null,
                    composer,
                    f4.a_2.`$stable` or 0x6030,
                    104
                )
                composer.p(false)
            } else {
                composer.X(2062815927)
                val request = pb.f_2(context).apply {
                    c = viewState.imageUrl
                    pb.j_2.a(this)

                    // turn off caching for this image
                    if (!viewState.cacheImage) {
                        j = pb.c_2.DISABLED
                        i = pb.c_2.DISABLED
                    }
                }.a()
                val widthModifier = h2_2.d(modifier, 1f)
                // The lambda captures subTextRef, so it is rebuilt whenever composer.f reports
                // that this ref changed.
                val subTextChanged = composer.f(subTextRef)
                var imageConstraint = composer.L()
                if (subTextChanged || imageConstraint === empty) {
                    imageConstraint = ChainConstraint(subTextRef, 0)
                    composer.i0(imageConstraint)
                }
                ab.p_2.d(
                    request,
                    null,
                    x5.n_2.g(widthModifier, headerRef, imageConstraint as Function1<Any?, Unit>),
                    PromoImageDefaults.imageTransform,
                    null,
                    null,
                    contentScale,
                    0f,
                    null,
                    composer,
                    24624,
                    48,
                    63464
                )
                composer.p(false)
            }

            val title = viewState.title
            val titleModifier = yb_2.g(modifier, cv.r_2.b, null, null, null, 14)
            val logoChanged = composer.f(logoRef)
            var titleConstraint = composer.L()
            if (logoChanged || titleConstraint === empty) {
                // Title sits on subTextRef and chains toward logoRef, which is the ref Subtitle
                // uses next. The ref names do not line up with the components, so go by these
                // arguments when reordering.
                titleConstraint = ChainConstraint(logoRef, 1)
                composer.i0(titleConstraint)
            }
            PromoComponents.Title(
                title,
                x5.n_2.g(titleModifier, subTextRef, titleConstraint as Function1<Any?, Unit>),
                composer,
                0
            )

            val subtitle = viewState.subtitle
            val spacing = cv.p_2.b
            val subtitleModifier = yb_2.g(modifier, spacing, null, null, null, 14)
            val dotstackChanged = composer.f(dotstackRef)
            var subtitleConstraint = composer.L()
            if (dotstackChanged || subtitleConstraint === empty) {
                subtitleConstraint = ChainConstraint(dotstackRef, 2)
                composer.i0(subtitleConstraint)
            }
            PromoComponents.Subtitle(
                subtitle,
                x5.n_2.g(subtitleModifier, logoRef, subtitleConstraint as Function1<Any?, Unit>),
                composer,
                0
            )

            val body = viewState.body
            val bodyModifier = yb_2.g(modifier, spacing, null, null, null, 14)
            val uspChanged = composer.f(uspRef)
            var bodyConstraint = composer.L()
            if (uspChanged || bodyConstraint === empty) {
                bodyConstraint = ChainConstraint(uspRef, 3)
                composer.i0(bodyConstraint)
            }
            PromoComponents.Body(
                body,
                x5.n_2.g(bodyModifier, dotstackRef, bodyConstraint as Function1<Any?, Unit>),
                composer,
                0
            )

            val primaryAction = viewState.primaryAction
            val primaryModifier = yb_2.g(modifier, spacing, null, null, null, 14)
            val legalChanged = composer.f(legal)
            var primaryConstraint = composer.L()
            if (legalChanged || primaryConstraint === empty) {
                primaryConstraint = ChainConstraint(legal, 4)
                composer.i0(primaryConstraint)
            }
            PromoComponents.PrimaryAction(
                primaryAction,
                x5.n_2.g(primaryModifier, uspRef, primaryConstraint as Function1<Any?, Unit>),
                composer,
                0
            )

            val secondaryAction = viewState.secondaryAction
            val secondaryModifier = yb_2.g(modifier, cv.n_2.b, null, null, null, 14)
            // No composer.f check happens here because PromoConstraints.bottom captures nothing
            // from this call.
            var secondaryConstraint = composer.L()
            if (secondaryConstraint === empty) {
                secondaryConstraint = PromoConstraints.bottom
                composer.i0(secondaryConstraint)
            }
            PromoComponents.SecondaryAction(
                secondaryAction,
                x5.n_2.g(secondaryModifier, legal, secondaryConstraint as Function1<Any?, Unit>),
                composer,
                0
            )
            // Closes X(2062159503). The image branch closed its inner group earlier.
            composer.p(false)

            val endFrozenIds = constraints.b
            // The frozen objects changed while
            // we were tabulating things.
            if (previousFrozenIds != endFrozenIds) {
                k0_2.g(onReset, composer)
            }
        }
    }

    /**
     * Uses two refs: headerRef for a card built by i9_2.a, and subTextRef for a 175f by 132f box
     * holding DealsCardState.Content.
     */
    private fun showRemoteImage(composer: h3.s_2, changed: Int) {
        val viewState = model as DealCardModel

        // nothing changed: skip this group
        if ((changed and 3) == 2 && composer.A()) {
            composer.R()
        } else {
            state.setValue(Unit)
            val previousFrozenIds =
                constraints.b // if this id is different from end id, we'll reset

            constraints.j()
            composer.X(921084535)

            val refs = constraints.i().a as x5.n_2
            val headerRef = refs.h()
            val subTextRef = refs.h()
            // 132f feeds the end barrier and the box height, and also sets the text size when
            // expanded. The start barrier and the expanded centre margin both come from d(0f).
            val imageSize = 132f
            val horizontalChainMargin = 0f
            val horizontalEndbarrier = constraints.d(imageSize)
            val horizontalStartBarrier = constraints.d(horizontalChainMargin)
            val expanded = viewState.isExpanded
            // Expanded gives centerMargin d(0f) and textSize 132f. Collapsed gives d(42f) and
            // textSize 90f.
            val centerMargin = if (expanded) {
                constraints.d(horizontalChainMargin)
            } else {
                constraints.d(42f)
            }
            val textSize = if (expanded) imageSize else 90f

            val centerMarginChanged = composer.f(centerMargin)
            var headerConstraint = composer.L()
            val empty = h3.o_2.a
            if (centerMarginChanged || headerConstraint === empty) {
                headerConstraint = GuidelineConstraint(centerMargin, 0)
                composer.i0(headerConstraint)
            }
            val modifier = w3.o_2.b
            val headerModifier = x5.n_2.g(modifier, headerRef, headerConstraint as Function1<Any?, Unit>)
            val cardColor = (composer.j(cv.g_2.b) as cv.c_2).c
            val cardShape = cv.a_2.a
            // textSize and viewState go into b0_2. p3.k_2.c wraps that under the key -1487763299,
            // and the result becomes the card content argument of i9_2.a.
            val cardContent = p3.k_2.c(-1487763299, b0_2(textSize, viewState), composer)
            i9_2.a(headerModifier, cardShape, cardColor, 0L, 0f, 4f, null, cardContent, composer, 12779568, 88)

            val sizeModifier = h2_2.a(modifier, 175f, imageSize)
            // Using or rather than || queries both barriers on every pass, so neither composer.f
            // call is skipped.
            val barriersChanged = composer.f(horizontalStartBarrier) or composer.f(horizontalEndbarrier)
            var imageConstraint = composer.L()
            if (barriersChanged || imageConstraint === empty) {
                imageConstraint = BetweenGuidelinesConstraint(horizontalStartBarrier, horizontalEndbarrier, 0)
                composer.i0(imageConstraint)
            }
            val boxModifier = x5.n_2.g(sizeModifier, subTextRef, imageConstraint as Function1<Any?, Unit>)

            // layout node of the box holding the deals card
            val measurePolicy = androidx.compose.foundation.layout.n_2.d(
                if (expanded) w3.c_2.e else w3.c_2.h,
                false
            )
            val keyHash = composer.T
            // Folds the Long into an Int. For example, 0x0000_0001_0000_0002 shifted right by 32
            // gives 1. XOR with the original gives 0x1_0000_0003, and toInt keeps 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val nodeModifier = w3.a_2.c(composer, boxModifier)
            val factory = t4.h_2.b
            // b0() opens the node that p(true) closes later. composer.S chooses between
            // composer.k(factory) and composer.l0(), and the five h3.j_2 calls run in both cases.
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            h3.j_2.l(composer, measurePolicy, t4.h_2.f)
            h3.j_2.l(composer, localMap, t4.h_2.e)
            h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
            h3.j_2.j(composer, t4.h_2.h)
            h3.j_2.l(composer, nodeModifier, t4.h_2.d)
            // Content is emitted between b0() and p(true), so it becomes the child of the box node
            // set up above.
            DealsCardState.Content(viewState, context, composer, 0)
            composer.p(true)
            // Closes X(921084535). It must come after p(true), which closes the inner node first.
            composer.p(false)

            // The snapshot was taken before constraints.j(), so any change to b during this pass,
            // including one made by j(), triggers the onReset call.
            val endFrozenIds = constraints.b
            // The frozen objects changed while
            // we were tabulating things.
            if (previousFrozenIds != endFrozenIds) {
                k0_2.g(onReset, composer)
            }
        }
    }
}
