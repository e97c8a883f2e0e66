/*
 * Packs many small callbacks into one Function1 whose integer kind picks the body that runs on
 * each invoke. Several kinds build a rewards header layout. Kinds 13 and 14 place the same seven
 * ids in two arrangements. Kind 15 registers "start" and "end" constraint sets plus a default
 * transition whose key frames come from kind 16, and kind 16 uses kinds 19 and 20 to set the burst
 * decoration's alpha. The other kinds cast their argument and then return a field, a flag, an
 * unwrapped context, an iterator or a new object, or only mark a node.
 */
package app.cart4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.d_2
import app.compose.bridge.SemanticsModifiers
import app.compose.bridge.SemanticsScope
import app.compose.snapshot.LifecycleHolder
import app.compose.snapshot.ListenerRegistry
import app.compose.snapshot.SaveableMutableState
import app.compose.state.MutableState
import app.compose.state.MutationPolicy
import app.compose.text.TextFieldValue
import app.constraint.ChainParams
import app.constraint.ChainStyle
import app.constraint.ConstrainScope
import app.constraint.ConstraintBaseScope
import app.constraint.ConstraintLayoutRoot
import app.constraint.ConstraintSetParser
import app.constraint.DimensionSpec
import app.constraint.FrameScope
import app.constraint.HelperReference
import app.constraint.IdReference
import app.constraint.KeyFrameSet
import app.constraint.LayoutReference
import app.constraint.ReferenceMap
import app.constraint.TransitionSpec
import app.constraint.VerticalAnchorable
import app.json.JsonArray
import app.json.JsonElement
import app.json.JsonFloat
import app.json.JsonString
import app.navigation.NavigationEntry
import app.navigation.NavigationGroup
import app.navigation.ViewModelState
import app.rewards.constraints.ReferencedConstraintLambda
import app.rewards.ui2.RewardsConverters
import app.rewards.ui2.RewardsLinkState
import app.savedstate.ComposableSavedStateRegistry
import helpers.CommonHelpers
import kotlin.jvm.internal.Reflection
import viewmodel.CreationExtras2

// Each kind selects one of the merged lambda bodies below.
class RewardsLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The kind is fixed at construction and is checked on every call; any value outside 0–28
        // falls to the else branch, so the argument is then cast to NavigationEntry.
        return when (kind) {
            // Kinds 0 and 2 only check that the argument is a SemanticsScope; any other type
            // throws ClassCastException and nothing else happens.
            0 -> {
                p1 as SemanticsScope
                Unit
            }
            // Kinds 1 and 12 run the same body: they mark the given semantics node and return
            // Unit.
            1 -> {
                SemanticsModifiers.markNode(p1 as SemanticsScope)
                Unit
            }
            2 -> {
                p1 as SemanticsScope
                Unit
            }
            3 -> (p1 as RewardsLinkState).title
            // Kinds 4 and 5 both double an Int, so 7 gives 14; a non-Int argument throws
            // ClassCastException.
            4 -> (p1 as Int) * 2
            5 -> (p1 as Int) * 2
            // Kind 6 rebuilds a text field state from a saved one: the stored value goes through
            // the TextFieldValue saver's restore, and the result is handed to d_2.i together with
            // the original mutation policy.
            6 -> {
                val saver = TextFieldValue.saver
                val state = p1 as MutableState<*>
                // Fails with IllegalArgumentException unless the state is saveable, before any
                // value is read.
                require(state is SaveableMutableState<*>)
                val restored = if (state.value != null) {
                    val value = state.value!!
                    (saver.restore as Function1<Any, Any?>).invoke(value)
                } else {
                    // A null saved value skips the saver entirely, so null is passed on as the
                    // restored value.
                    null
                }
                d_2.i(restored, state.policy as MutationPolicy<Any?>)
            }
            // Kind 7 builds a saved-state registry seeded from the given map of keys to values.
            7 -> ComposableSavedStateRegistry(p1 as Map<String, Any>)
            8 -> p1
            9 -> (p1 as Sequence<*>).iterator()
            // Kind 10 returns true only for a null argument.
            10 -> p1 == null
            11 -> {
                // Kind 11 never returns normally: after the c_2.w call it always throws
                // NullPointerException.
                kotlin.collections.c_2.w(p1, null)
                throw NullPointerException()
            }
            12 -> {
                SemanticsModifiers.markNode(p1 as SemanticsScope)
                Unit
            }
            13 -> {
                // Kind 13 arrangement: points sits 48 below the parent top with 16 on each side,
                // dqRewards and the burst are tied to points, legacy text fills the space under
                // points, and both decorations are fully opaque.
                val scope = p1 as ConstraintLayoutRoot
                val points = IdReference("points")
                val rewardsText = IdReference("rewardsText")
                val legacyRewardsText = IdReference("legacyRewardsText")
                val background = IdReference("background")
                val stripesDecoration = IdReference("stripesDecoration")
                val burstDecoration = IdReference("burstDecoration")
                val dqRewards = IdReference("dqRewards")

                val pointsScope = ConstrainScope(points.id, scope.referenceObject(points))
                val pointsParent = pointsScope.parent
                val margin = 16f
                CommonHelpers.linkVertical(pointsScope.start, pointsParent.start, margin, 4)
                CommonHelpers.linkVertical(pointsScope.end, pointsParent.end, margin, 4)
                CommonHelpers.linkHorizontal(pointsScope.top, pointsParent.top, 48f, 4)

                val dqRewardsScope = ConstrainScope(dqRewards.id, scope.referenceObject(dqRewards))
                val dqRewardsParent = dqRewardsScope.parent
                CommonHelpers.linkVertical(dqRewardsScope.start, dqRewardsParent.start, 0.0f, 6)
                CommonHelpers.linkVertical(dqRewardsScope.end, dqRewardsParent.end, 0.0f, 6)
                // dqRewards' bottom is linked to the top of points with a margin of -8.
                CommonHelpers.linkHorizontal(dqRewardsScope.bottom, points.top, -8f, 4)

                val burstScope = ConstrainScope(burstDecoration.id, scope.referenceObject(burstDecoration))
                // Top and bottom are both linked to points' top edge, so the burst's vertical
                // position follows that single edge; its start is 4 past points' end.
                CommonHelpers.linkHorizontal(burstScope.top, points.top, 0.0f, 6)
                CommonHelpers.linkHorizontal(burstScope.bottom, points.top, 0.0f, 6)
                CommonHelpers.linkVertical(burstScope.start, points.end, 4f, 4)
                // Kind 14 sets alpha 0 on the burst, stripes and dqRewards.
                burstScope.setAlpha(1.0f)

                val legacyScope = ConstrainScope(legacyRewardsText.id, scope.referenceObject(legacyRewardsText))
                val legacyParent = legacyScope.parent
                CommonHelpers.linkVertical(legacyScope.start, legacyParent.start, 0.0f, 6)
                CommonHelpers.linkVertical(legacyScope.end, legacyParent.end, 0.0f, 6)
                CommonHelpers.linkHorizontal(legacyScope.top, points.bottom, 4f, 4)
                // The legacy text is bounded by points' bottom (+4) above and the parent bottom
                // (48) below.
                CommonHelpers.linkHorizontal(legacyScope.bottom, legacyParent.bottom, 48f, 4)

                // rewardsText gets its constraints from another lambda class, given points and 15;
                // that class decides what its 15 selects.
                scope.constrain(rewardsText, ReferencedConstraintLambda(points, 15))
                // The background's constraints come from kind 17, which stretches it over the
                // whole parent.
                scope.constrain(background, RewardsLambda(17) as (ConstrainScope) -> Unit)

                // The stripes span the parent's width and hang from its top edge.
                val stripesScope = ConstrainScope(stripesDecoration.id, scope.referenceObject(stripesDecoration))
                val stripesParent = stripesScope.parent
                CommonHelpers.linkVertical(stripesScope.start, stripesParent.start, 0.0f, 6)
                CommonHelpers.linkVertical(stripesScope.end, stripesParent.end, 0.0f, 6)
                CommonHelpers.linkHorizontal(stripesScope.top, stripesParent.top, 0.0f, 6)
                stripesScope.setAlpha(1.0f)
                Unit
            }
            14 -> {
                // Kind 14 arrangement: points is vertically centred with 16 top and bottom, both
                // texts take points' vertical span, the three form a packed horizontal chain
                // across the parent, and the decorations are hidden.
                val scope = p1 as ConstraintLayoutRoot
                val points = IdReference("points")
                val rewardsText = IdReference("rewardsText")
                val legacyRewardsText = IdReference("legacyRewardsText")
                val background = IdReference("background")
                val stripesDecoration = IdReference("stripesDecoration")
                val burstDecoration = IdReference("burstDecoration")
                val dqRewards = IdReference("dqRewards")

                val pointsScope = ConstrainScope(points.id, scope.referenceObject(points))
                val pointsParent = pointsScope.parent
                val margin = 16f
                CommonHelpers.linkHorizontal(pointsScope.top, pointsParent.top, margin, 4)
                CommonHelpers.linkHorizontal(pointsScope.bottom, pointsParent.bottom, margin, 4)

                val dqRewardsScope = ConstrainScope(dqRewards.id, scope.referenceObject(dqRewards))
                val dqRewardsParent = dqRewardsScope.parent
                CommonHelpers.linkVertical(dqRewardsScope.start, dqRewardsParent.start, 0.0f, 6)
                CommonHelpers.linkVertical(dqRewardsScope.end, dqRewardsParent.end, 0.0f, 6)
                dqRewardsScope.setAlpha(0.0f)

                val burstScope = ConstrainScope(burstDecoration.id, scope.referenceObject(burstDecoration))
                CommonHelpers.linkHorizontal(burstScope.top, points.top, 0.0f, 6)
                CommonHelpers.linkHorizontal(burstScope.bottom, points.top, 0.0f, 6)
                CommonHelpers.linkVertical(burstScope.start, points.end, 4f, 4)
                burstScope.setAlpha(0.0f)

                val legacyScope = ConstrainScope(legacyRewardsText.id, scope.referenceObject(legacyRewardsText))
                // Linking top to points.top and bottom to points.bottom makes the legacy text
                // share points' vertical extent; rewardsText below does the same.
                CommonHelpers.linkHorizontal(legacyScope.top, points.top, 0.0f, 6)
                CommonHelpers.linkHorizontal(legacyScope.bottom, points.bottom, 0.0f, 6)

                val rewardsTextScope = ConstrainScope(rewardsText.id, scope.referenceObject(rewardsText))
                CommonHelpers.linkHorizontal(rewardsTextScope.top, points.top, 0.0f, 6)
                CommonHelpers.linkHorizontal(rewardsTextScope.bottom, points.bottom, 0.0f, 6)

                // Kind 18 matches kind 17 line for line: all four edges to the parent and both
                // dimensions spread.
                scope.constrain(background, RewardsLambda(18) as (ConstrainScope) -> Unit)

                val stripesScope = ConstrainScope(stripesDecoration.id, scope.referenceObject(stripesDecoration))
                val stripesParent = stripesScope.parent
                CommonHelpers.linkVertical(stripesScope.start, stripesParent.start, 0.0f, 6)
                CommonHelpers.linkVertical(stripesScope.end, stripesParent.end, 0.0f, 6)
                // The stripes' bottom meets the parent's top, so in this set they sit wholly above
                // the parent.
                CommonHelpers.linkHorizontal(stripesScope.bottom, stripesParent.top, 0.0f, 6)
                stripesScope.setAlpha(0.0f)

                val chainMargin = 8f
                // Both texts get a chain margin of 8 before the chain is written; the loop below
                // reads ChainParams from each element's extras.
                ConstraintBaseScope.setChainMargin(scope, rewardsText, chainMargin)
                ConstraintBaseScope.setChainMargin(scope, legacyRewardsText, chainMargin)

                // Packed horizontal chain of the points and both reward texts.
                val chainElements = arrayOf<LayoutReference>(points, rewardsText, legacyRewardsText)
                val chainStyle = ChainStyle.packed
                // Post-increment hands this chain the current helper id and advances the counter,
                // so a later helper in the same scope gets a different id.
                val helper = HelperReference(scope.helperId++)
                val contains = JsonArray(CharArray(0))
                for (index in 0 until 3) {
                    val element = chainElements[index]
                    // Params are looked up by a key built from the ChainParams class; the safe
                    // cast yields null when the entry is missing or of another type.
                    val params = element.extras[Reflection.a.b(ChainParams::class.java).q()] as? ChainParams
                    val entry: JsonElement
                    // With params the entry is an array of id, NaN and the four margins; for
                    // example startMargin 8 and the rest 0 give ["rewardsText", NaN, 8, 0, 0, 0].
                    // Without params the entry is the bare id string.
                    if (params != null) {
                        val array = JsonArray(CharArray(0))
                        entry = array
                        array.add(JsonString.from(element.id.toString()))
                        array.add(JsonFloat(Float.NaN))
                        array.add(JsonFloat(params.startMargin))
                        array.add(JsonFloat(params.topMargin))
                        array.add(JsonFloat(params.endMargin))
                        array.add(JsonFloat(params.bottomMargin))
                    } else {
                        entry = JsonString.from(element.id.toString())
                    }
                    contains.add(entry)
                }
                // The chain style is written as the pair "packed", 0.5.
                val style = JsonArray(CharArray(0))
                style.add(JsonString.from("packed"))
                style.add(JsonFloat(0.5f))
                val helperObject = scope.referenceObject(helper)
                helperObject.putString("type", "hChain")
                helperObject.put("contains", contains)
                helperObject.put("style", style)
                // The layout hash takes 16, then each element's hash in chain order, then the
                // style's hash, so reordering the elements changes it.
                scope.updateHash(16)
                for (index in 0 until 3) {
                    scope.updateHash(chainElements[index].hashCode())
                }
                scope.updateHash(chainStyle.hashCode())

                // Fetches the same helper object again by the same id, so the anchors below attach
                // to the chain just written.
                val chainObject = scope.referenceObject(helper)
                val parentReference = IdReference("parent")
                val chainStart = VerticalAnchorable(-2, chainObject)
                val chainEnd = VerticalAnchorable(-1, chainObject)
                // Linking the chain's start and end to the parent's with zero margin lays the
                // chain across the full parent width.
                CommonHelpers.linkVertical(chainStart, parentReference.start, 0.0f, 6)
                CommonHelpers.linkVertical(chainEnd, parentReference.end, 0.0f, 6)
                Unit
            }
            15 -> {
                // Kind 15 fills a motion scene: two named constraint sets and one transition named
                // "default".
                val motionScene = p1 as ReferenceMap
                val constraintSets = motionScene.keyToRef
                constraintSets.put("start", RewardsConverters.firstConverter)
                constraintSets.put("end", RewardsConverters.secondConverter)
                // The transition JSON comes from running kind 16 on a fresh parser; "from" and
                // "to" then name the two sets registered just above.
                val transitionBuilder = RewardsLambda(16)
                val transitionScope = ConstraintSetParser()
                transitionBuilder.invoke(transitionScope)
                val transitionObject = transitionScope.json
                transitionObject.putString("pathMotionArc", "none")
                transitionObject.putString("from", "start")
                transitionObject.putString("to", "end")
                transitionObject.put("staggered", JsonFloat(0.0f))
                motionScene.keyToHelper.put("default", TransitionSpec(transitionObject))
                Unit
            }
            // Kind 16 adds key frames for the burst decoration: alpha 1 at frame 0 via kind 19 and
            // alpha 0 at frame 50 via kind 20.
            16 -> {
                val transitionScope = p1 as ConstraintSetParser
                val keyFrames = KeyFrameSet(IdReference("burstDecoration"))
                keyFrames.frame(0, RewardsLambda(19) as (FrameScope) -> Unit)
                keyFrames.frame(50, RewardsLambda(20) as (FrameScope) -> Unit)
                val transitionObject = transitionScope.json
                val keyFramesObject = transitionScope.keyFrames
                // Nesting is transition → KeyFrames → KeyAttributes, and the burst's key-frame
                // container is appended to KeyAttributes last.
                transitionObject.put("KeyFrames", keyFramesObject)
                val keyAttributes = transitionScope.keyAttributes
                keyFramesObject.put("KeyAttributes", keyAttributes)
                keyAttributes.add(keyFrames.container)
                Unit
            }
            // Kind 17 pins all four edges to the parent and sets height (properties[1]) and width
            // (properties[0]) to "spread", so the target fills the parent.
            17 -> {
                val constrainScope = p1 as ConstrainScope
                val parent = constrainScope.parent
                CommonHelpers.linkVertical(constrainScope.start, parent.start, 0.0f, 6)
                CommonHelpers.linkVertical(constrainScope.end, parent.end, 0.0f, 6)
                CommonHelpers.linkHorizontal(constrainScope.top, parent.top, 0.0f, 6)
                CommonHelpers.linkHorizontal(constrainScope.bottom, parent.bottom, 0.0f, 6)
                val properties = ConstrainScope.properties
                constrainScope.heightDelegate.setValue(constrainScope, properties[1], DimensionSpec("spread"))
                constrainScope.widthDelegate.setValue(constrainScope, properties[0], DimensionSpec("spread"))
                Unit
            }
            18 -> {
                val constrainScope = p1 as ConstrainScope
                val parent = constrainScope.parent
                CommonHelpers.linkVertical(constrainScope.start, parent.start, 0.0f, 6)
                CommonHelpers.linkVertical(constrainScope.end, parent.end, 0.0f, 6)
                CommonHelpers.linkHorizontal(constrainScope.top, parent.top, 0.0f, 6)
                CommonHelpers.linkHorizontal(constrainScope.bottom, parent.bottom, 0.0f, 6)
                val properties = ConstrainScope.properties
                constrainScope.heightDelegate.setValue(constrainScope, properties[1], DimensionSpec("spread"))
                constrainScope.widthDelegate.setValue(constrainScope, properties[0], DimensionSpec("spread"))
                Unit
            }
            19 -> {
                val frame = p1 as FrameScope
                // FrameScope.properties[0] is the delegate slot for alpha; kind 20 writes 0
                // through the same slot.
                frame.alphaDelegate.setValue(frame, FrameScope.properties[0], 1.0f)
                Unit
            }
            20 -> {
                val frame = p1 as FrameScope
                frame.alphaDelegate.setValue(frame, FrameScope.properties[0], 0.0f)
                Unit
            }
            21 -> {
                // Notifies every registered observer while holding the registry lock.
                synchronized(ListenerRegistry.lock) {
                    val observers = ListenerRegistry.observers
                    val size = observers.size
                    // Each observer is called in index order with the same argument, and all calls
                    // happen inside the lock.
                    for (index in 0 until size) {
                        (observers[index] as Function1<Any?, Any?>).invoke(p1)
                    }
                }
                Unit
            }
            22 -> {
                // Kind 22 only checks the argument's type and returns Unit.
                p1 as LifecycleHolder
                Unit
            }
            23 -> {
                // Kinds 23, 24 and 26 all unwrap a single ContextWrapper layer and give null for
                // any other context; the result may itself be another wrapper.
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            24 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            25 -> {
                // Kind 25 ignores the extras after the type check and creates a new ViewModelState
                // on every call.
                p1 as CreationExtras2
                ViewModelState()
            }
            26 -> {
                val context = p1 as Context
                val wrapper = context as? ContextWrapper
                wrapper?.baseContext
            }
            27 -> {
                val context = p1 as Context
                // Kind 27 returns the context itself when it is an Activity, otherwise null.
                context as? Activity
            }
            // Kind 28 returns the entry's parent.
            28 -> (p1 as NavigationEntry).parent
            else -> {
                val entry = p1 as NavigationEntry
                // Only a NavigationGroup yields a result, from nodes.y(nodes.b); any other entry
                // gives null.
                if (entry is NavigationGroup) {
                    val nodes = entry.nodes
                    nodes.y(nodes.b)
                } else {
                    null
                }
            }
        }
    }
}
