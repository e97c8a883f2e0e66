package app.font

import android.graphics.Typeface
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.layout.u2_2
import androidx.compose.foundation.m0_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.w0_2
import androidx.compose.ui.platform.ComposeView
import analytics.AnalyticsTracker
import asyncfonts.AsyncFontCache
import bundles.StringBundles
import collectionutil.ListBuilders
import collectionutil.ListLookups
import com.braze.models.outgoing.BrazeProperties
import com.braze.storage.DataStoreProvider
import com.selnonex.dairyqueen.OnboardingActivity
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.features.deals.list.DealsFragment
import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment
import com.selnonex.dairyqueen.production.R
import consent.ConsentPrompt
import controls.AccessibilityWatcher
import controls.DragState
import dashboard.DashboardActions
import dashboard.PromoCarouselActions
import datastore.StoreContext
import dealsui.DealsContent
import dialogs.ErrorDialogFragment
import drawing.DrawCallback
import events.OneShotLiveData
import favorites.FavoritesTask
import favorites.FavoritesViewModel
import fonts.AsyncFontListLoader
import fonts.AsyncResult
import fonts.CacheKey
import fonts.CachedFont
import fonts.DefaultFamily
import fonts.FontFile
import fonts.FontListFamily
import fonts.FontResolver
import fonts.FontWeight
import fonts.GenericFamily
import fonts.ImmutableResult
import fonts.LoadedFamily
import fonts.SystemTypefaces
import fonts.TypefaceRequest
import fonts.TypefaceResult
import geometry.Offsets
import geometry.PackedSize
import gestures.DeltaAccumulator
import gestures.DeltaCallback
import gestures.DeltaDispatcher
import gestures.GestureTask
import gestures.Orientation
import gestures.PendingRequest
import gestures.ScrollDelta
import gestures.ScrollLogic
import gestures.ScrollScope
import gestures.ScrollableNode
import grid.GridLineProvider
import grid.GridSlots
import grid.GridSpan
import immutable.ImmutableItems
import interaction.InteractionHub
import layout.PackedConstraints
import lifecycle.ChangeObserver
import lifecycle.LifecycleEvent
import lifecycle.ViewModelScopes
import locks.SyncLock
import logging.ErrorLogScope
import motion.FloatAnimation
import navigation.NavigationController
import navsetup.OptionsBlock
import overlay.OverlayColor
import overlay.OverlayScope
import overlay.OverlayState
import paint.PaintScope
import permissions.PermissionTask
import permissions.PermissionViewModel
import platform.Bundles
import pointer.PointerInput
import prefs.PreferenceEditor
import promos.Promo
import prompts.DeniedPrompt
import requests.RequestQueue
import runtime.ComposeHandle
import runtime.ComposeHandleImpl
import runtime.LoopState
import runtime.MutableValueState
import runtime.RecomposeLoop
import runtime.ValueState
import screens.BaseScreen
import selection.SelectableItem
import sheets.ModalHandle
import signup.AccountLinked
import signup.Dismissed
import signup.Idle
import signup.Loading
import signup.NextStep
import signup.ReferralCodeError
import signup.RetryStep
import signup.SignUpDirections
import signup.SignUpResult
import signup.SignUpSuccess
import signup.SignedIn
import signup.Submitting
import signup.Verifying
import storage.SecureStore
import store.ArrayStore
import store.LruStore
import store.ValueSet
import support.NavOptionBuilders
import support.NavigationActions
import support.TypefaceSynthesis
import tasks.StartMode
import tasks.TaskScope
import tasks.Tasks
import typefacecache.TypefaceRequestCache
import vectors.ItemVector
import java.util.concurrent.CancellationException

/*
 * Out of the build (README, "Sources out of the build"): the members and kinds of LambdaAdapter that nothing of the
 * app builds, moved out of LambdaAdapter.kt verbatim, unchanged. Kind 16 (a location detail's web link) stays in
 * LambdaAdapter.kt.
 */
    /**
     * Builds the kind 7 adapter, with scale as the target and size as the argument.
     */
    constructor(scope: OverlayScope?, scale: FloatAnimation?, size: MutableValueState?) : this(7, scale, size)

    @Suppress("UNCHECKED_CAST")
    private fun resolveFont(input: Any?): Any? {
        val font = target as FontResolver
        val request = argument as TypefaceRequest
        val onAsyncComplete = input as (TypefaceResult) -> Unit
        val adapter = font.listAdapter
        val loader = font.loader
        val fallback = font.fallback
        val family = request.family
        var result: Any?
        if (family is FontListFamily) {
            var fonts: List<FontFile> = family.fonts
            val weight = request.weight
            val style = request.style
            var matching = ArrayList<FontFile>(fonts.size)
            for (i in 0 until fonts.size) {
                val candidate = fonts[i]
                if (candidate.weight() == weight && candidate.style() == style) {
                    matching.add(candidate)
                }
            }
            // The weight search only runs when no font matches both weight and style exactly.
            if (matching.isEmpty()) {
                val sameStyle = ArrayList<FontFile>(fonts.size)
                for (i in 0 until fonts.size) {
                    val candidate = fonts[i]
                    if (candidate.style() == style) {
                        sameStyle.add(candidate)
                    }
                }
                // The search is limited to the requested style only if some font has it. Otherwise
                // fonts of every style stay in play.
                if (!sameStyle.isEmpty()) {
                    fonts = sameStyle
                }
                val targetWeight = weight.weight
                // Below LOW_THRESHOLD the nearest lighter weight wins. For example, with weights
                // 100, 300 and 500 and a request for 200, 100 is chosen. With only 300 and 500,
                // 300 is chosen.
                if (weight.compareTo(FontWeight.LOW_THRESHOLD) < 0) {
                    // Light request: prefer the nearest lighter weight, then the nearest heavier one.
                    var lighter: FontWeight? = null
                    var heavier: FontWeight? = null
                    for (i in 0 until fonts.size) {
                        val candidate = fonts[i].weight()
                        val value = candidate.weight
                        if (value < targetWeight) {
                            if (lighter == null || value > lighter.weight) {
                                lighter = candidate
                            }
                        } else {
                            // This branch only runs when value >= targetWeight, so here it means
                            // an exact match. It fixes both bounds and stops the scan.
                            if (value <= targetWeight) {
                                lighter = candidate
                                heavier = candidate
                                break
                            }
                            if (heavier == null || value < heavier.weight) {
                                heavier = candidate
                            }
                        }
                    }
                    val chosen = lighter ?: heavier
                    matching = ArrayList(fonts.size)
                    for (i in 0 until fonts.size) {
                        val candidate = fonts[i]
                        // If fonts is empty, chosen stays null and matching stays empty.
                        if (candidate.weight() == chosen) {
                            matching.add(candidate)
                        }
                    }
                } else {
                    val upperBound = FontWeight.HIGH_THRESHOLD
                    // Above HIGH_THRESHOLD the nearest heavier weight wins. For example, with 500
                    // and 900 available and 800 requested, 900 is chosen. With only 500, 500 is
                    // chosen.
                    if (weight.compareTo(upperBound) > 0) {
                        // Bold request: prefer the nearest heavier weight, then the nearest lighter one.
                        var lighter: FontWeight? = null
                        var heavier: FontWeight? = null
                        for (i in 0 until fonts.size) {
                            val candidate = fonts[i].weight()
                            val value = candidate.weight
                            if (value < targetWeight) {
                                if (lighter == null || value > lighter.weight) {
                                    lighter = candidate
                                }
                            } else {
                                if (value <= targetWeight) {
                                    lighter = candidate
                                    heavier = candidate
                                    break
                                }
                                if (heavier == null || value < heavier.weight) {
                                    heavier = candidate
                                }
                            }
                        }
                        val chosen = heavier ?: lighter
                        matching = ArrayList(fonts.size)
                        for (i in 0 until fonts.size) {
                            val candidate = fonts[i]
                            if (candidate.weight() == chosen) {
                                matching.add(candidate)
                            }
                        }
                    } else {
                        // Regular request: look among weights up to the upper bound first.
                        var lighter: FontWeight? = null
                        var heavier: FontWeight? = null
                        for (i in 0 until fonts.size) {
                            val candidate = fonts[i].weight()
                            // A regular weight first looks only at weights up to HIGH_THRESHOLD.
                            // Among them the nearest heavier one wins, then the nearest lighter
                            // one.
                            if (candidate.weight <= upperBound.weight) {
                                val value = candidate.weight
                                if (value < targetWeight) {
                                    if (lighter == null || value > lighter.weight) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (value <= targetWeight) {
                                        lighter = candidate
                                        heavier = candidate
                                        break
                                    }
                                    if (heavier == null || value < heavier.weight) {
                                        heavier = candidate
                                    }
                                }
                            }
                        }
                        val chosen = heavier ?: lighter
                        matching = ArrayList(fonts.size)
                        for (i in 0 until fonts.size) {
                            val candidate = fonts[i]
                            if (candidate.weight() == chosen) {
                                matching.add(candidate)
                            }
                        }
                        // This runs only when every font is heavier than HIGH_THRESHOLD. The same
                        // search is then repeated over the weights from the bound up.
                        if (matching.isEmpty()) {
                            // Nothing below the bound: fall back to weights from the upper bound on.
                            val lowerLimit = FontWeight.HIGH_THRESHOLD
                            var lighterAbove: FontWeight? = null
                            var heavierAbove: FontWeight? = null
                            for (i in 0 until fonts.size) {
                                val candidate = fonts[i].weight()
                                if (lowerLimit == null || candidate.weight >= lowerLimit.weight) {
                                    val value = candidate.weight
                                    if (value < targetWeight) {
                                        if (lighterAbove == null || value > lighterAbove.weight) {
                                            lighterAbove = candidate
                                        }
                                    } else {
                                        if (value <= targetWeight) {
                                            lighterAbove = candidate
                                            heavierAbove = candidate
                                            break
                                        }
                                        if (heavierAbove == null || value < heavierAbove.weight) {
                                            heavierAbove = candidate
                                        }
                                    }
                                }
                            }
                            val chosenAbove = heavierAbove ?: lighterAbove
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val candidate = fonts[i]
                                if (candidate.weight() == chosenAbove) {
                                    matching.add(candidate)
                                }
                            }
                        }
                    }
                }
            }
            val cache = adapter.asyncCache
            val count = matching.size
            var index = 0
            var pending: MutableList<FontFile>? = null
            // Candidates are tried in order and the first one that yields a typeface ends the
            // search. Async candidates met before it that are not cached yet go into pending and
            // are loaded later. If matching is empty, the first pass already takes the fallback
            // branch.
            while (true) {
                val pair: Pair<List<FontFile>?, Any?>
                // Strategy 0 loads blocking and always yields a typeface, using the fallback if
                // needed. Strategy 1 loads blocking but skips the candidate when the load gives
                // null or throws. Strategy 2 only reads the cache. Any other value throws.
                if (index < count) {
                    val candidate = matching[index]
                    val strategy = candidate.loadingStrategy()
                    if (strategy != 0) {
                        if (strategy == 1) {
                            // The cache lock is held while both tiers are read: resultCache first,
                            // then permanentCache.
                            val cached = synchronized(cache.lock as SyncLock) {
                                val key = CacheKey(candidate)
                                (cache.resultCache as LruStore).get(key) as CachedFont?
                                    ?: (cache.permanentCache as ArrayStore).lookup(key) as CachedFont?
                            }
                            val loaded: Any?
                            if (cached != null) {
                                loaded = cached.value
                            } else {
                                loaded = runCatching { loader.loadBlocking(candidate) }.getOrNull()
                                // The outcome is handed to the cache even when it is null.
                                AsyncFontCache.store(cache, candidate, loader, loaded)
                            }
                            if (loaded == null) {
                                index++
                                continue
                            }
                            pair = Pair(pending, TypefaceSynthesis.apply(request.synthesis, loaded, candidate, request.weight, request.style))
                        } else {
                            if (strategy != 2) {
                                throw IllegalStateException("Unknown font type $candidate")
                            }
                            // peek does no load. An uncached async font is set aside and the
                            // search moves on to the next candidate.
                            val cached = cache.peek(candidate, loader)
                            if (cached == null) {
                                if (pending == null) {
                                    pending = ListBuilders.mutableOf(arrayOf(candidate))
                                } else {
                                    pending.add(candidate)
                                }
                                index++
                                continue
                            }
                            val loaded = cached.value
                            // A cache entry holding null is skipped like a failed load.
                            if (loaded == null) {
                                index++
                                continue
                            }
                            pair = Pair(pending, TypefaceSynthesis.apply(request.synthesis, loaded, candidate, request.weight, request.style))
                        }
                    } else {
                        val cached = synchronized(cache.lock as SyncLock) {
                            val key = CacheKey(candidate)
                            (cache.resultCache as LruStore).get(key) as CachedFont?
                                ?: (cache.permanentCache as ArrayStore).lookup(key) as CachedFont?
                        }
                        val loaded: Any?
                        if (cached != null) {
                            loaded = cached.value
                        } else {
                            // A thrown load becomes the fallback typeface, and that fallback is
                            // what gets stored for this candidate.
                            loaded = try {
                                loader.loadBlocking(candidate)
                            } catch (e: Exception) {
                                fallback.invoke(request)
                            }
                            AsyncFontCache.store(cache, candidate, loader, loaded)
                        }
                        // A null load also becomes the fallback, so a strategy 0 candidate always
                        // ends the search.
                        val typeface = loaded ?: fallback.invoke(request)
                        pair = Pair(pending, TypefaceSynthesis.apply(request.synthesis, typeface, candidate, request.weight, request.style))
                    }
                } else {
                    // No candidate gave a typeface, so the fallback for the request becomes the
                    // initial value. Any pending async candidates may still replace it later.
                    pair = Pair(pending, fallback.invoke(request))
                }
                val remaining = pair.first
                val initial = pair.second
                // With nothing pending the initial typeface is final. Otherwise the loader gets
                // the pending list and the initial typeface, and callers get an AsyncResult that
                // can change later.
                if (remaining == null) {
                    result = ImmutableResult(initial, true)
                    break
                }
                val asyncLoader = AsyncFontListLoader(remaining, initial, request, adapter.asyncCache, onAsyncComplete, loader)
                // StartMode.UNDISPATCHED starts the loader at once on this thread rather than
                // queueing it.
                Tasks.launch(adapter.scope, null, StartMode.UNDISPATCHED, m0_2(asyncLoader, null, 29), 1)
                result = AsyncResult(asyncLoader)
                break
            }
        } else {
            result = null
        }
        // result is null here only when the family is not a FontListFamily.
        if (result == null) {
            val typefaces = font.platformAdapter.typefaces as SystemTypefaces
            val requestedFamily = request.family
            val style = request.style
            val weight = request.weight
            // A null family is treated like DefaultFamily. Any family type not listed below
            // throws.
            val immutable: ImmutableResult? = if (requestedFamily == null || requestedFamily is DefaultFamily) {
                ImmutableResult(typefaces.createDefault(weight, style), true)
            } else if (requestedFamily is GenericFamily) {
                ImmutableResult(typefaces.createNamed(requestedFamily, weight, style), true)
            } else if (requestedFamily is LoadedFamily) {
                ImmutableResult(requestedFamily.typeface.nativeTypeface as Typeface, true)
            } else {
                null
            }
            if (immutable == null) {
                throw IllegalStateException("Could not load font")
            }
            result = immutable
        }
        return result
    }

    private fun updateCacheEntry(input: Any?): Any? {
        val cache = target as TypefaceRequestCache
        val request = argument as TypefaceRequest
        val result = input as TypefaceResult

        synchronized(cache.lock as SyncLock) {
            val cacheInfo = cache.resultCache as LruStore
            // A result that is not cacheable removes any earlier entry for the request, so a stale
            // result is never served from this cache.
            if (result.isCacheable()) {
                cacheInfo.put(request, result)
            } else cacheInfo.remove(request)
        }

        return Unit
    }

        0 -> {
            val interactionSource = target as InteractionHub
            val interaction = argument as TrackedInteraction
            interactionSource.add(interaction)
            u2_2(8, interactionSource, interaction)
        }
        1 -> {
            val queue = target as RequestQueue
            val request = argument as PendingRequest
            // The request is removed from the queue's pending vector and nothing is returned.
            Unit.also { (queue.requests as ItemVector).remove(request) }
        }
        2 -> {
            val orientation = target as DeltaDispatcher
            val centerWeight = argument as ScrollableNode
            val offset = (p1 as ScrollDelta).offset
            // A reversed node flips both components before one is picked.
            val rawDelta = if (centerWeight.reverseDirection) Offsets.scale(offset, -1.0f) else Offsets.scale(offset, 1.0f)
            // The offset packs x in the high 32 bits and y in the low 32 as raw float bits.
            // Vertical scrolling uses y, any other orientation uses x.
            val deltaPx = Float.fromBits(
                when (centerWeight.orientation) {
                    Orientation.Vertical -> rawDelta and 0xFFFFFFFFL
                    else -> rawDelta shr 32
                }.toInt()
            )

            // A dispatcher of kind 0 forwards the delta as is. Any other kind writes the coerced
            // position and clears pendingOffset.
            when (orientation.kind) {
                0 -> (orientation.target as DeltaCallback).onDelta.invoke(deltaPx)
                else -> {
                    val dragState = orientation.target as DragState
                    val dragScope = dragState.dragScope
                    val position = dragState.coerce(deltaPx)
                    val owner = dragScope.state
                    owner.position.set(position)
                    owner.pendingOffset.set(0f)
                }
            }

            Unit
        }
        3 -> {
            val scroller = target as ScrollScope
            val snapper = argument as ScrollLogic
            val direction = if ((p1 as ScrollDelta).inverted) -1.0f else 1.0f
            val edgeSnap = p1.offset
            val pos = if (snapper.orientation == Orientation.Horizontal) {
                Offsets.copy(0.0f, 1, edgeSnap)
            } else {
                Offsets.copy(0.0f, 2, edgeSnap)
            }
            scroller.scrollBy(1, Offsets.scale(pos, direction))
            Unit
        }
        4 -> {
            val clock = target as DeltaAccumulator
            val callback = argument as (Float) -> Unit
            // pending is cleared before the callback runs. Any delta added during the callback is
            // kept for the next call instead of being wiped.
            val deltaPx = clock.pending
            clock.pending = 0f
            callback.invoke(deltaPx)
            Unit
        }
        5 -> {
            val shortcutPolicy = target as AccessibilityWatcher
            val accessibilityManager = argument as AccessibilityManager
            val lifecycleState = p1 as LifecycleEvent
            // Only ON_RESUME refreshes. Every other lifecycle event is ignored.
            if (lifecycleState === LifecycleEvent.ON_RESUME) {
                shortcutPolicy.refresh(accessibilityManager)
            }
            Unit
        }
        6 -> {
            val scope = target as TaskScope
            val observer = argument as OverlayState
            val searchSession = p1 as PointerInput
            // Each pointer input launches its own GestureTask in the given scope.
            Tasks.launch(scope, null, null, GestureTask(searchSession, observer, null, 6), 3)
            Unit
        }
        7 -> {
            val animatable = target as ValueState
            val boundingBoxAnimatable = argument as MutableValueState
            val targetSize = p1 as PackedSize
            // The target size is scaled by the animated progress. For example, 200 x 100 at
            // progress 0.5 gives 100 x 50.
            val progress = (animatable.value as Number).toFloat()
            val targetWidth = Float.fromBits((targetSize.packed shr 32).toInt()) * progress
            val targetHeight = Float.fromBits((targetSize.packed and 0xFFFFFFFFL).toInt()) * progress
            val currentSize = boundingBoxAnimatable.value as PackedSize
            // The state is written only when a dimension differs, so readers are not notified when
            // nothing changed.
            val differenceFound = Float.fromBits((currentSize.packed shr 32).toInt()) != targetWidth ||
                Float.fromBits((currentSize.packed and 0xFFFFFFFFL).toInt()) != targetHeight
            if (differenceFound) {
                // Width goes in the high 32 bits and height in the low 32, matching how targetSize
                // is read above. The mask stops a negative height's sign bits from overwriting the
                // width.
                val animatedRect = PackedSize(
                    (targetHeight.toRawBits().toLong() and 0xFFFFFFFFL) or
                        (targetWidth.toRawBits().toLong() shl 32)
                )
                boundingBoxAnimatable.setValue(animatedRect)
            }
            Unit
        }
        8 -> {
            val textShapeProvider = target as w0_2
            val scopedHighlighter = argument as OverlayColor
            val contentDrawScope = p1 as androidx.compose.ui.draw.e_2
            val textLayoutResult = textShapeProvider.a(
                contentDrawScope.a.f(),
                contentDrawScope.a.getLayoutDirection(),
                contentDrawScope,
            )

            // The outline is computed from the draw size and layout direction each time, then
            // drawn by a kind 9 adapter with the highlighter.
            contentDrawScope.a(DrawCallback(LambdaAdapter(9, textLayoutResult, scopedHighlighter), 4))
        }
        9 -> {
            val outline = target as d0_2
            val highlighter = argument as OverlayColor
            // The highlighter's value is read at draw time, not when the adapter is built.
            d0_2.l(p1 as PaintScope, outline, highlighter.value())
            Unit
        }
        10 -> {
            val observer = target as OneShotLiveData
            val listener = argument as ChangeObserver
            // compareAndSet lets only one observer take a pending value, and only once. Later
            // calls skip until pending is set again.
            if (observer.pending.compareAndSet(true, false)) {
                listener.onChanged(p1)
            }
            Unit
        }
        11 -> {
            val onPromoClick = target as (SecondaryPromo) -> Unit
            val handler = argument as ModalHandle
            Unit.also { _ ->
                onPromoClick.invoke(p1 as SecondaryPromo)
                // The sheet closes after the click callback has run.
                handler.close(true)
            }
        }
        12 -> {
            val carousel = target as PromoCarouselActions
            val adapter = argument as ImmutableItems?
            val promoId = p1 as Int
            Unit.also { _ ->
                carousel.onPromoSelected.invoke(if (adapter != null) ListLookups.getOrNull(promoId, adapter) as Promo? else null)
            }
        }
        13 -> {
            val actions = target as DashboardActions
            val klaviyoTracker = argument as AnalyticsTracker
            val promo = p1 as Promo
            actions.onPromoClicked(promo)
            val title = promo.title
            val ctaText = promo.ctaText
            klaviyoTracker.track("dashboard_promo_click", "promo_title" to title, "cta_text" to ctaText)
            Unit
        }
        14 -> {
            val viewModel = target as FavoritesViewModel
            val sideEffectsProvider = argument as DashboardActions
            val favoriteOrder = p1 as FavoriteOrder
            Tasks.launch(ViewModelScopes.scopeOf(viewModel), null, null, FavoritesTask(viewModel, favoriteOrder, null, 1), 3)
            // The sheet closes right away and does not wait for the launched task.
            sideEffectsProvider.close()
            Unit
        }
        15 -> {
            val radarOrderId = target as String
            val radarEventTracker = argument as BaseScreen
            Unit.also { _ ->
                val logScope = p1 as ErrorLogScope
                logScope.put(radarOrderId, "radarOrderId")
                // A missing active order is logged as the text "null".
                logScope.put(radarEventTracker.activeOrder?.order?.id ?: "null", "inProgressOrderId")
            }
        }
        17 -> {
            val screen = target as BaseScreen
            val userDataProvider = argument as ModalHandle
            val contactAuthEvent = p1 as SignUpResult
            // Transient states are ignored. Only results that end or redirect the flow act.
            if (contactAuthEvent != Idle && contactAuthEvent != Loading && contactAuthEvent != Submitting &&
                contactAuthEvent != Verifying && contactAuthEvent != Dismissed
            ) {
                // NextStep and RetryStep both restart sign-up with the returned user and the same
                // options.
                if (contactAuthEvent is NextStep) {
                    screen.navigate(SignUpDirections(contactAuthEvent.user), NavOptionBuilders.build(OptionsBlock(9)))
                } else if (contactAuthEvent is RetryStep) {
                    screen.navigate(SignUpDirections(contactAuthEvent.user), NavOptionBuilders.build(OptionsBlock(9)))
                } else if (contactAuthEvent != SignedIn && contactAuthEvent != AccountLinked) {
                    if (contactAuthEvent == ReferralCodeError) {
                        userDataProvider.close(true)
                    } else {
                        if (contactAuthEvent != SignUpSuccess) {
                            // A state not named above throws, so every new SignUpResult must be
                            // handled here.
                            throw NoWhenBranchMatchedException()
                        }
                        BaseScreen.finishWithResult(screen, arrayOf<Pair<String, Any?>>("signUpSuccess" to true), null, false, 6)
                    }
                } else {
                    BaseScreen.finishWithResult(screen, arrayOf<Pair<String, Any?>>("signUpSignedInResult" to true), null, false, 6)
                }
            }
            Unit
        }
        18 -> {
            val viewModel = target as SignUpV2Fragment
            val userProvider = argument as NavigationController
            val contactAuthEvent = p1 as SignUpResult

            // SignUpSuccess marks the shared state as signed in before leaving. Inside onboarding
            // the screen goes to the main screen when the location is resolved, otherwise to the
            // onboarding location step. Elsewhere it just navigates up.
            if (contactAuthEvent == SignUpSuccess) {
                viewModel.sharedStateLazy.value.signedIn.set(true)
                if (viewModel.requireActivity() is OnboardingActivity) {
                    if (viewModel.signUpViewModel.locationStatus.isResolved()) {
                        val mainIntent = viewModel.getMainIntent
                        viewModel.startActivity(mainIntent.create(viewModel.requireContext()))
                        // The fade transition is set before finish so it applies to this exit.
                        viewModel.requireActivity().overridePendingTransition(
                            R.anim.activity_enter_fade_in,
                            R.anim.activity_exit_fade_out,
                        )
                        viewModel.requireActivity().finish()
                        Unit
                    } else NavigationActions.navigate(userProvider, R.id.action_signUpV2Fragment_to_belbeNoFragment)
                } else userProvider.navigateUp()
            } else if (contactAuthEvent == ReferralCodeError) {
                val listener = viewModel.dialogListener
                val selectedTheme = viewModel.getSelectedTheme
                val theme = selectedTheme.theme
                val errorMessages = viewModel.userErrorMessageProvider
                val titleForError = errorMessages.titleFor(contactAuthEvent)
                val subTitleForError = viewModel.userErrorMessageProvider.messageFor(contactAuthEvent)

                Unit.also {
                    val context = viewModel.context
                    // Without a context both button titles are null and are stored as null.
                    val primaryButtonTitle = context?.getString(R.string.sign_up_error_referral_code_reenter)
                    val secondaryButtonTitle = viewModel.context?.getString(R.string.sign_up_error_referral_code_skip)
                    val creator = ErrorDialogFragment(listener, theme)
                    val arguments = StringBundles.pairOf("titleKey", titleForError, "subTitleKey", subTitleForError)
                    arguments.putString("primaryButtonKey", primaryButtonTitle)
                    arguments.putString("secondaryButtonKey", secondaryButtonTitle)
                    creator.setArguments(arguments)
                    creator.show(viewModel.getChildFragmentManager(), "SignUpV2Fragment")
                    Unit
                }
            } else if (contactAuthEvent != Idle && contactAuthEvent != Loading && contactAuthEvent != Submitting && contactAuthEvent != Verifying && contactAuthEvent != Dismissed) {
                if (contactAuthEvent is NextStep) {
                    val user = contactAuthEvent.user
                    NavigationActions.navigateWithArgs(
                        userProvider,
                        R.id.action_signUp_to_signUp,
                        Bundles.of("sign_up_user_key" to user),
                        NavOptionBuilders.build(OptionsBlock(15)),
                    )
                } else if (contactAuthEvent == SignedIn || contactAuthEvent == AccountLinked) {
                    viewModel.sharedStateLazy.value.signedIn.set(true)
                    viewModel.finishSignIn()
                } else if (contactAuthEvent is RetryStep) {
                    val user = contactAuthEvent.user
                    NavigationActions.navigateWithArgs(
                        userProvider,
                        R.id.action_signUp_to_signUp,
                        Bundles.of("sign_up_user_key" to user),
                        NavOptionBuilders.build(OptionsBlock(15)),
                    )
                } else {
                    // Any state not handled above throws.
                    throw NoWhenBranchMatchedException()
                }
            }

            Unit
        }
        19 -> {
            val controller = target as ComposeHandle
            val callback = argument as ValueSet?
            (controller as ComposeHandleImpl).recordRead(p1)
            callback?.add(p1)
            Unit
        }
        20 -> {
            val channel = target as RecomposeLoop
            val pendingError = argument as Throwable?
            val error = p1 as Throwable?

            Unit.also {
                // The close cause and the ShutDown state are set under stateLock, so readers see
                // both together.
                synchronized(channel.stateLock) {
                    if (pendingError != null && error != null) {
                        // Cancellation is the expected way to stop, so it is not recorded as suppressed.
                        val failure = if (error is CancellationException) null else error
                        if (failure != null) {
                            pendingError.addSuppressed(failure)
                        }
                    }
                    // closeCause is set even when pendingError is null.
                    channel.closeCause = pendingError
                    val request = channel.stateFlow
                    request.updateState(null, LoopState.ShutDown)
                }
            }
        }
        21 -> resolveFont(p1)
        22 -> updateCacheEntry(p1)
        23 -> {
            val store = target as SecureStore
            val zone = argument as String
            val encryptedVault = p1 as PreferenceEditor
            // The current key is set to zone before the entry is written. The branch returns null,
            // not Unit.
            encryptedVault.put(SecureStore.CURRENT_KEY, zone)
            store.writeEntry(encryptedVault, zone)
            null
        }
        24 -> {
            val tracker = target as AnalyticsTracker
            val contentListener = argument as ConsentPrompt
            val isResumed = p1 as Boolean
            Unit.also {
                // The tracker follows the given flag, and the prompt is dismissed either way.
                tracker.setEnabled(isResumed)
                contentListener.dismiss()
            }
        }
        25 -> {
            val viewModel = target as PermissionViewModel
            val deniedPrompt = argument as DeniedPrompt
            val permissions = p1 as Map<*, *>
            // An empty map has no denied entry, so it launches the task just like full approval.
            if (permissions.values.any { !(it as Boolean) }) {
                deniedPrompt.show(true)
            } else {
                Tasks.launch(ViewModelScopes.scopeOf(viewModel), null, null, PermissionTask(viewModel, null, 1), 3)
            }
            Unit
        }
        26 -> {
            val composeView = target as ComposeView
            val content = DealsContent(argument as DealsFragment, 0)
            // The content object is built once, outside the composable lambda, so recompositions
            // reuse it.
            composeView.setContent { content.invoke(currentComposer, 0) }
            Unit
        }
        27 -> {
            DataStoreProvider.j(target as String, argument as DataStoreProvider, p1 as StoreContext)
        }
        28 -> {
            val selectionProvider = target as androidx.compose.foundation.w0_2
            val items = argument as SelectableItem
            val keySelector = p1 as Int
            selectionProvider.invoke(keySelector, items)
            Unit
        }
        else -> {
            val templateProvider = target as GridLineProvider
            val buildParams = argument as GridSlots
            val mapped = templateProvider.lineAt(p1 as Int)
            val groupIndex = mapped.firstIndex
            val spans = mapped.spans
            // Each span gets its global line number and constraints that start at the running slot
            // offset. For example, firstIndex 4 and spans 2, 1, 3 give (4, slots 0..2), (5, slots
            // 2..3) and (6, slots 3..6).
            ArrayList<Pair<Int, PackedConstraints>>(spans.size).also {
                var globalLine = groupIndex
                var currentLine = 0
                for (i in 0 until spans.size) {
                    val span = (spans[i] as GridSpan).packed.toInt()
                    it.add(Pair(globalLine, PackedConstraints(buildParams.constraintsFor(currentLine, span))))
                    globalLine++
                    currentLine += span
                }
            }
        }
