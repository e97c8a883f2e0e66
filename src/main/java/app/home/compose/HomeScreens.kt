/*
 * Builds background workers and draws the favorite-orders area, two unrelated jobs held in one
 * abstract class. createWorker2 first asks the subclass hook instantiateWorker for a worker, falls
 * back to reflection on the class name, and rejects any worker that has already been invoked.
 * renderViewState picks a composable by the concrete type of the view state: the sign-in prompt,
 * the empty-state prompt or the list. Each composable records which arguments changed in a bit
 * mask, so the composer can skip unchanged work and later re-run the function through a restart
 * object. The remaining companion helpers map single-bit flags to indices and read, write and copy
 * parcelables kept in a nested "map_state" bundle.
 */
package app.home.compose

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.q_2
import androidx.compose.ui.graphics.d0_2
import androidx.work.WorkerParameters
import app.multi.Preconditions
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.production.R
import components.Buttons
import components.ListComponents
import components.Painters
import composeerrors.BranchErrors
import ctarestart.CtaRestart
import favoritelist.FavoriteOrdersRestart
import app.favorite.orders.FavoriteOrdersState
import app.favorite.orders.LoggedOutState
import app.favorite.orders.NoFavoriteOrdersState
import favorites.FavoriteOrdersListContent
import material.Texts
import app.ui2.ModifierExt
import painter.ResourcePainter
import runtime.ComposeUtils
import runtime.ComposerCompanion
import runtime.SlotComposer
import spacers.Spacers
import staterestart.ViewStateRestart
import textstyle.TextAlignment
import theme.ContentWidth
import theme.DqColorScheme
import theme.DqThemeKt
import theme.DqTypography2
import theme.Spacing
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierUtils
import ui.UiModifier
import uinode.NodeUpdaters
import viewstate.FavoriteOrdersViewState
import work.BackgroundWorker
import work.WorkLogger
import work.WorkerFactoryLog
import java.lang.reflect.InvocationTargetException
import java.util.Locale

abstract class HomeScreens {

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    open fun createWorker2(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): BackgroundWorker {
        var worker: BackgroundWorker? = instantiateWorker(appContext, workerClassName, workerParameters)

        // Fall back to reflective construction when the subclass does not supply a worker
        if (worker == null) {
            val workerClass: Class<out BackgroundWorker>
            try {
                // asSubclass throws ClassCastException when the named class does not extend
                // BackgroundWorker. An unknown name and a wrong type are therefore both logged as
                // an invalid class.
                workerClass = Class.forName(workerClassName).asSubclass(BackgroundWorker::class.java)
            } catch (e: Throwable) {
                WorkLogger.get().error(WorkerFactoryLog.tag, "Invalid class: $workerClassName", e)
                // Rethrows the same throwable, so the caller sees the original exception type and
                // not a wrapper.
                throw e
            }

            try {
                // The class must declare a constructor taking exactly (Context, WorkerParameters),
                // or NoSuchMethodException is thrown. An exception raised inside that constructor
                // arrives wrapped in InvocationTargetException.
                worker = workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(appContext, workerParameters)!!
            } catch (e: Throwable) {
                WorkLogger.get().error(WorkerFactoryLog.tag, "Could not instantiate $workerClassName", e)
                throw e
            }
        }

        // This check runs on both paths. An instantiateWorker override that hands back a cached
        // instance fails here instead of being run a second time.
        if (worker.invoked) {
            throw IllegalStateException("WorkerFactory (${javaClass.name}) returned an instance " +
                    "of a ListenableWorker ($workerClassName) which has already been invoked. " +
                    "createWorker() must always return a new instance of a ListenableWorker.")
        }
        return worker
    }

    /**
     * Returning null asks createWorker2 to fall back to reflective construction.
     */
    abstract fun instantiateWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): BackgroundWorker?

    companion object {

        @JvmStatic
        fun showFavoriteOrders(favoriteOrders: List<*>, composer: SlotComposer, i: Int) {
            composer.startRestartGroup(123238635)
            // Bits 1–2 hold the list's change state: 4 when the instance differs from the last
            // composition, 2 when it is the same. The caller's bits in i are ORed in.
            val dirty = (if (composer.changedInstance(favoriteOrders)) 4 else 2) or i
            // With i = 0 and the same list, dirty is 2, so dirty and 3 equals 2 and the second
            // argument is false. A new list gives 4, which makes the argument true.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val fillMaxSize = h2_2.c
                val favoritesChanged = composer.changedInstance(favoriteOrders)
                // Reuse the remembered list content unless the orders changed
                var content = composer.rememberedValue()
                // The remembered slot holds ComposerCompanion.empty on first composition. The
                // content is therefore built then, and again whenever a different list instance
                // arrives; otherwise the same content object is passed on.
                if (favoritesChanged || content === ComposerCompanion.empty) {
                    content = FavoriteOrdersListContent(favoriteOrders, 1)
                    composer.updateRememberedValue(content)
                }
                // The content object is cast to Function1 because lazyColumn takes its items block
                // as a one-argument function.
                ListComponents.lazyColumn(fillMaxSize, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 6, 510)
            } else {
                composer.skipToGroupEnd()
            }

            // When a restart scope comes back, it receives FavoriteOrdersRestart with the same
            // list and flags so this function can be invoked again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = FavoriteOrdersRestart(favoriteOrders, i)
            }
        }

        @JvmStatic
        fun showSignIn(heading: String?, subtitle: String, signInSignUpButtonText: String, onSignInClicked: Function0<*>, modifier: UiModifier?, composer: SlotComposer, i: Int) {
            composer.startRestartGroup(614905027)
            // Each argument gets its own bit pair: heading 4/2, subtitle 32/16, button text
            // 256/128, click handler 2048/1024. 0x6000 is ORed in unconditionally because the
            // modifier is never compared.
            val dirty = i or (if (composer.changed(heading)) 4 else 2) or
                (if (composer.changed(subtitle)) 32 else 16) or
                (if (composer.changed(signInSignUpButtonText)) 256 else 128) or
                (if (composer.changedInstance(onSignInClicked)) 2048 else 1024) or 0x6000

            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val spacing = Spacing.standard
                val modifierCompanion = ModifierCompanion.instance
                val boxModifier = ModifierExt.padding(modifierCompanion, spacing, spacing)
                val boxPolicy = n_2.d(Alignments.topStart, false)
                val boxKey = composer.compoundKeyHash
                // Folds the 64-bit compound key into an Int by XOR-ing the high half into the low
                // half before truncating.
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierUtils.materialize(composer, boxModifier)
                val nodeFactory = NodeUpdaters.nodeFactory
                // Opens the outer node, created on first insertion and reused on recomposition.
                // The updaters below set its measure policy, locals, key hash and modifier. It
                // stays open until the second end(true).
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                ComposeUtils.updateNode(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeUpdaters.setLocalMap
                ComposeUtils.updateNode(composer, boxLocals, setLocalMap)
                val setKeyHash = NodeUpdaters.setKeyHash
                ComposeUtils.updateKeyHash(composer, boxHash, setKeyHash)
                val reuse = NodeUpdaters.reuse
                ComposeUtils.applyReuse(composer, reuse)
                val setModifier = NodeUpdaters.setModifier
                ComposeUtils.updateNode(composer, boxMaterialized, setModifier)

                // The inner column is padded and capped at ContentWidth.max, so the text block
                // does not stretch across wide screens.
                val columnModifier = ModifierExt.sizeInDefault(ModifierExt.paddingDefault(modifierCompanion, spacing, null, 2), ContentWidth.max, null, null, null, 14)
                val columnPolicy = v_2.a(g_2.e, Alignments.centerHorizontally, composer, 54)
                val columnKey = composer.compoundKeyHash
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ModifierUtils.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.updateNode(composer, columnPolicy, setMeasurePolicy)
                ComposeUtils.updateNode(composer, columnLocals, setLocalMap)
                p0_2.N(columnHash, composer, setKeyHash, composer, reuse)
                ComposeUtils.updateNode(composer, columnMaterialized, setModifier)

                // Locale.ROOT keeps the upper-casing independent of the device language.
                val upperHeading = heading!!.uppercase(Locale.ROOT)
                val typographyLocal = DqThemeKt.localTypography
                val headingStyle = (composer.consume(typographyLocal) as DqTypography2).heading
                // On this path the restart object receives the companion, not the modifier
                // argument.
                resultModifier = modifierCompanion
                Texts.text(upperHeading, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131070)
                Spacers.verticalSpace(spacing, null, null, composer, 6, 6)
                val bodyStyle = (composer.consume(typographyLocal) as DqTypography2).body
                // dirty shr 3 and 0xe moves the subtitle's pair from bits 4–5 down to bits 1–2, so
                // Texts.text gets the change state of its first argument.
                Texts.text(
                    subtitle,
                    null,
                    (composer.consume(DqThemeKt.localColors) as DqColorScheme).textSecondary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyStyle,
                    composer,
                    dirty shr 3 and 0xe,
                    0,
                    130042
                )
                Spacers.verticalSpace(spacing, null, null, composer, 6, 6)
                // dirty shr 6 and 0x7e moves the button-text pair (bits 7–8) and the handler pair
                // (bits 10–11) to bits 1–2 and 4–5, which match primaryButton's first two
                // arguments.
                Buttons.primaryButton(signInSignUpButtonText, onSignInClicked, null, composer, dirty shr 6 and 0x7e, 4)
                // Closes the column node and then the box node, in reverse order of opening.
                // Dropping either call would unbalance the node stack.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                // When skipped, the passed modifier is kept for the restart object.
                resultModifier = modifier
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object keeps every argument and the original flags, so a later
                // recomposition re-invokes with the same inputs.
                scope.updateScope = CtaRestart(heading, subtitle, signInSignUpButtonText, onSignInClicked, resultModifier, i, 3)
            }
        }

        @JvmStatic
        fun showNoFavOrders(heading: String?, subtitle: String, browseMenuText: String, onClickBrowseMenu: Function0<*>?, modifier: UiModifier?, composer: SlotComposer, i: Int) {
            composer.startRestartGroup(-291449004)
            val dirty = i or (if (composer.changedInt(R.drawable.ic_hearts_rebrand)) 4 else 2) or
                (if (composer.changed(heading)) 32 else 16) or
                (if (composer.changed(subtitle)) 256 else 128) or
                (if (composer.changed(browseMenuText)) 2048 else 1024) or
                (if (composer.changedInstance(onClickBrowseMenu)) 16384 else 8192) or 0x30000

            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
                val spacing = Spacing.standard
                val modifierCompanion = ModifierCompanion.instance
                val columnModifier = ModifierExt.padding(modifierCompanion, spacing, spacing)
                val columnPolicy = v_2.a(g_2.e, Alignments.centerHorizontally, composer, 54)
                val columnKey = composer.compoundKeyHash
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ModifierUtils.materialize(composer, columnModifier)
                val nodeFactory = NodeUpdaters.nodeFactory
                // Only a single column node is opened here, so one end(true) closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.updateNode(composer, columnPolicy, NodeUpdaters.setMeasurePolicy)
                ComposeUtils.updateNode(composer, columnLocals, NodeUpdaters.setLocalMap)
                ComposeUtils.updateKeyHash(composer, columnHash, NodeUpdaters.setKeyHash)
                ComposeUtils.applyReuse(composer, NodeUpdaters.reuse)
                ComposeUtils.updateNode(composer, columnMaterialized, NodeUpdaters.setModifier)

                // The painter receives the drawable's own bit pair (dirty and 0xe).
                val heartsPainter = Painters.painterResource(R.drawable.ic_hearts_rebrand, dirty and 0xe, composer)
                val imageModifier = h2_2.q(modifierCompanion, 135f)
                val imageFlags = ResourcePainter.`$stable` or 0x1b0
                resultModifier = modifierCompanion
                q_2.c(heartsPainter, null, imageModifier, null, null, 0.0f, null, composer, imageFlags, 120)
                Spacers.verticalSpace(spacing, null, null, composer, 6, 6)

                // The same !! rule applies: a null heading throws here.
                val upperHeading = heading!!.uppercase(Locale.ROOT)
                val typographyLocal = DqThemeKt.localTypography
                Texts.text(
                    upperHeading,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.consume(typographyLocal) as DqTypography2).heading,
                    composer,
                    0,
                    0,
                    131070
                )
                Spacers.verticalSpace(spacing, null, null, composer, 6, 6)
                val bodyStyle = (composer.consume(typographyLocal) as DqTypography2).body
                // Here the subtitle's pair sits at bits 7–8, so shifting by 6 brings it to bits
                // 1–2.
                Texts.text(
                    subtitle,
                    null,
                    (composer.consume(DqThemeKt.localColors) as DqColorScheme).textSecondary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyStyle,
                    composer,
                    dirty shr 6 and 0xe,
                    0,
                    130042
                )
                Spacers.verticalSpace(spacing, null, null, composer, 6, 6)
                // shr 9 brings the button-text pair (bits 10–11) and the handler pair (bits 13–14)
                // to bits 1–2 and 4–5.
                Buttons.primaryButton(browseMenuText, onClickBrowseMenu, null, composer, dirty shr 9 and 0x7e, 4)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = CtaRestart(heading, subtitle, browseMenuText, onClickBrowseMenu, resultModifier, i, 2)
            }
        }

        @JvmStatic
        fun renderViewState(viewState: FavoriteOrdersViewState, modifier: UiModifier?, composer: SlotComposer, i: Int) {
            composer.startRestartGroup(-643872388)
            // Bit pairs: viewState 4/2 and modifier 32/16, with i ORed in.
            val dirty = (if (composer.changed(viewState)) 4 else 2) or i or (if (composer.changed(modifier)) 32 else 16)
            // The mask 0x13 keeps bit 0 and each pair's low bit. With both values unchanged and i
            // = 0, dirty is 0x12, which is 18, so the second argument is false.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val backgroundModifier = q_2.g(
                    modifier!!.then(h2_2.c),
                    (composer.consume(DqThemeKt.localColors) as DqColorScheme).background,
                    d0_2.b
                )
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = v_2.a(g_2.c, centerHorizontally, composer, 48)
                val columnKey = composer.compoundKeyHash
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ModifierUtils.materialize(composer, backgroundModifier)
                val nodeFactory = NodeUpdaters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.updateNode(composer, columnPolicy, NodeUpdaters.setMeasurePolicy)
                ComposeUtils.updateNode(composer, columnLocals, NodeUpdaters.setLocalMap)
                ComposeUtils.updateKeyHash(composer, columnHash, NodeUpdaters.setKeyHash)
                ComposeUtils.applyReuse(composer, NodeUpdaters.reuse)
                ComposeUtils.updateNode(composer, columnMaterialized, NodeUpdaters.setModifier)

                // Each branch sits in its own replace group with a distinct key. A change of state
                // type therefore swaps out the previous branch's content. The children get flags 0
                // and a null modifier.
                if (viewState is LoggedOutState) {
                    composer.startReplaceGroup(199405782)
                    showSignIn(
                        viewState.heading,
                        viewState.subtitle,
                        viewState.signInSignUpButtonText,
                        viewState.onSignInClicked,
                        null,
                        composer,
                        0
                    )
                    composer.end(false)
                } else if (viewState is NoFavoriteOrdersState) {
                    composer.startReplaceGroup(199790864)
                    showNoFavOrders(
                        viewState.heading,
                        viewState.subtitle,
                        viewState.browseMenuText,
                        viewState.onClickBrowseMenu,
                        null,
                        composer,
                        0
                    )
                    composer.end(false)
                } else {
                    // Any other FavoriteOrdersViewState type throws through
                    // BranchErrors.noMatchingBranch, so a new state type needs a branch here.
                    if (viewState !is FavoriteOrdersState) {
                        throw BranchErrors.noMatchingBranch(-547758450, composer, false)
                    }
                    composer.startReplaceGroup(200203567)
                    showFavoriteOrders(viewState.favoriteOrders, composer, 0)
                    composer.end(false)
                }

                // Closes the column node opened above, after whichever branch ran.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ViewStateRestart carries the state, the flags and the modifier for
                // re-invocation.
                scope.updateScope = ViewStateRestart(viewState, i, 26, modifier)
            }
        }

        @JvmStatic
        fun flagToIndex(type: Int): Int {
            when (type) {
                1 -> return 0
                2 -> return 1
                4 -> return 2
                8 -> return 3
                16 -> return 4
                32 -> return 5
                64 -> return 6
                128 -> return 7
                256 -> return 8
                512 -> return 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        @JvmStatic
        fun getMapStateParcelable(bundle: Bundle, key: String): Parcelable? {
            val classLoader = HomeScreens::class.java.classLoader
            Preconditions.checkNotNull(classLoader)
            // The loader must be set before getBundle, since that call may unparcel the outer
            // bundle.
            bundle.classLoader = classLoader
            val bundleMapState = bundle.getBundle("map_state")
                ?: return null
            bundleMapState.classLoader = classLoader
            return bundleMapState.getParcelable(key)
        }

        @JvmStatic
        fun copyMapOptions(source: Bundle, target: Bundle) {
            val mapOptions = getMapStateParcelable(source, "MapOptions")
            // Nothing is written when the entry is missing, so the target gains no "map_state"
            // bundle unless the source had such entries.
            if (mapOptions != null) {
                putMapStateParcelable(target, "MapOptions", mapOptions)
            }
            val streetViewOptions = getMapStateParcelable(source, "StreetViewPanoramaOptions")
            if (streetViewOptions != null) {
                putMapStateParcelable(target, "StreetViewPanoramaOptions", streetViewOptions)
            }
            val camera = getMapStateParcelable(source, "camera")
            if (camera != null) {
                putMapStateParcelable(target, "camera", camera)
            }
            // The containsKey guard keeps an absent key absent in target, instead of writing a
            // null.
            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"))
            }
            // The false default only applies when the key is present but holds a non-boolean
            // value.
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false))
            }
        }

        @JvmStatic
        fun putMapStateParcelable(bundle: Bundle, key: String, value: Parcelable) {
            val classLoader = HomeScreens::class.java.classLoader
            Preconditions.checkNotNull(classLoader)
            bundle.classLoader = classLoader
            var bundleMapState = bundle.getBundle("map_state")
            if (bundleMapState == null) {
                bundleMapState = Bundle()
            }
            bundleMapState.classLoader = classLoader
            bundleMapState.putParcelable(key, value)
            // Storing the bundle back is required at least when it was just created, or the entry
            // would be lost.
            bundle.putBundle("map_state", bundleMapState)
        }
    }
}
