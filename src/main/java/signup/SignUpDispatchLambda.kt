/*
 * Implements many small no-argument callbacks in one class: the constructor stores a branch number
 * and two captured values, and invoke casts those values to the types that branch expects and acts
 * on them. The sign-up, location-selection and cart branches navigate, open URLs or start
 * activities. Other branches forward a product or option to a stored function, walk a hash set to
 * record reads, work out supported video qualities, or pass the pair to storage and SDK helper
 * calls. Most branches return Unit, while branch 14 and the forwarding branches 7 and 15 onward
 * return the called code's result. A value of the wrong type makes its cast throw.
 */
package signup

import android.content.Context

import cartnav.FindLocationFromCartDirections
import cartstate.CartScreenState
import camerainfo.CameraInfoSource
import collection.HashSetBase
import collection.MutableHashSet
import com.braze.Braze
import com.braze.enums.DataStoreKey
import com.braze.storage.DataStoreProvider
import com.braze.storage.ServerConfigDataStoreProvider
import com.braze.storage.a3_2
import com.braze.storage.f3_2
import com.braze.storage.k3_2
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.features.cart.CartFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment
import com.selnonex.dairyqueen.features.signupv2.selectlocation.SelectFavoriteLocationFragment
import coroutines.Launcher
import coroutines.ScopeHandle
import dynamicrange.DynamicRangeKey
import encoderprofiles.CodecCatalog
import encoderprofiles.CodecProfileTable
import encoderprofiles.EncoderProfilesCache
import flow.MutableValueFlow
import fragmentresults.FragmentResults
import helpers.Bundles
import helpers.ContextActivities
import helpers.NavControllers
import helpers.UrlOpener
import holders.ValueHolder
import items.ItemModel
import launchers.ActivityStarter
import locationstate.SelectLocationUiState
import navext.SafeNavigation
import navigation.NavHandle
import navigator.ResultNavigator
import options.SelectedOption
import productactions.ProductActions
import runtime.CompositionRecorder
import runtime.CompositionTarget
import runtime.DeferredAction
import runtime.ObservableValue
import runtimeinternal.AtomicCounter
import scheduling.TaskContext
import state.StateController
import videocapabilities.VideoCapabilitiesResolver
import videoquality.QualitySupport
import videoquality.VideoQuality

/** Merged callback whose behaviour is chosen by [branch]; [subject] and [extra] are the values it captured. */
class SignUpDispatchLambda(val branch: Int, val subject: Any?, val extra: Any?) : () -> Any? {
    /**
     * This secondary constructor takes the context first and the branch last, and stores the
     * context as extra.
     */
    constructor(extra: Context, subject: Any?, branch: Int) : this(branch, subject, extra)

    override fun invoke(): Any? {
        val subject = this.subject
        val extra = this.extra
        return when (this.branch) {
            0 -> {
                val viewModel = subject as SignUpV2ViewModel
                val context = extra as Context
                // Nothing happens when the view model has no link or when findActivity returns no
                // activity for the context.
                val url = viewModel.linkUrl
                if (url != null) {
                    val activity = ContextActivities.findActivity(context)
                    if (activity != null) {
                        UrlOpener.open(activity, url)
                    }
                }
                Unit
            }
            1 -> {
                val context = extra as Context
                val starter = subject as ActivityStarter
                val activity = ContextActivities.findActivity(context)
                if (activity != null) {
                    // The starter runs only when findActivity returns an activity; otherwise the
                    // call does nothing.
                    starter.start(activity)
                }
                Unit
            }
            2 -> {
                val scope = subject as ScopeHandle
                val controller = extra as StateController
                // The launch runs SignUpLaunchBlock with the controller in the given scope; this
                // branch returns at once without waiting for it.
                Launcher.launch(scope, null, null, SignUpLaunchBlock(controller, null, 0), 3)
                Unit
            }
            3 -> {
                val navController = subject as NavHandle
                // The restaurant comes from the current value of the flow behind the view model's
                // uiState at the moment invoke runs.
                val restaurant = (((extra as SignUpV2Fragment).viewModel.uiState.source as MutableValueFlow).value
                        as SignUpUiState).selectedRestaurant
                SafeNavigation.navigate(navController, SelectLocationDirections(restaurant))
                Unit
            }
            4 -> {
                val holder = subject as ValueHolder
                val action = extra as DeferredAction
                // The deferred action fires only when the counter held in the holder's first slot
                // reads exactly 0; any other count skips it on this call.
                if ((holder.first as AtomicCounter).get() == 0) {
                    action.invoke()
                }
                Unit
            }
            5 -> {
                val set: HashSetBase = subject as MutableHashSet
                val composition = extra as CompositionTarget
                val elements = set.elements
                val metadata = set.metadata
                // Groups 0 through size minus 2 are scanned: with 3 metadata words groups 0 and 1
                // are visited, and with 1 word lastIndex is -1 and the loop never runs.
                val lastIndex = metadata.size - 2
                // Walks the set's metadata groups; a control byte below 0x80 marks an occupied slot.
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slots = metadata[index]
                        // A group for which this masked expression equals the mask is skipped
                        // without visiting its slots.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // slotCount is 8 while index is below lastIndex and 7 when index
                            // equals it: for lastIndex 2, (0-2).inv() is 1, which shifts to 0,
                            // while (2-2).inv() is -1, which shifts to 1.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // Each group covers eight elements, so slot 5 of group 2 reads
                                    // elements[21].
                                    val element = elements[(index shl 3) + slot]
                                    (composition as CompositionRecorder).recordRead(element)
                                }
                                // The shift moves the next slot's byte into the low eight bits
                                // tested above.
                                slots = slots shr 8
                            }
                            // Only the last group has fewer than 8 slots, so this break ends the
                            // walk after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // This check ends the walk when the last group was skipped by the mask
                        // test.
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            6 -> {
                (subject as Function1<Any?, Any?>).invoke((extra as SelectedOption).value)
                Unit
            }
            // Branches 7 and 15 to 28 pass the captured pair, cast as shown, to the named calls
            // and return whatever those calls return.
            7 -> com.braze.requests.framework.queue.c_2.a(
                subject as com.braze.requests.g_2,
                extra as com.braze.requests.framework.h_2
            )
            8 -> {
                (subject as Function1<MenuProduct, Any?>).invoke(extra as MenuProduct)
                Unit
            }
            9 -> {
                (subject as Function1<ItemModel, Any?>).invoke(extra as ItemModel)
                Unit
            }
            10 -> {
                val fragment = subject as SelectFavoriteLocationFragment
                val navController = extra as NavHandle
                // The chosen restaurant is stored under restaurantChosen in a result keyed
                // EditSelectedLocationChosen before the back stack is popped, so the result is set
                // before this screen leaves the stack.
                val restaurant = ((fragment.viewModel.uiState.source as MutableValueFlow).value
                        as SelectLocationUiState).selectedRestaurant
                FragmentResults.setResult(
                    Bundles.of(Pair("restaurantChosen", restaurant)),
                    fragment,
                    "EditSelectedLocationChosen"
                )
                navController.popBackStack()
                Unit
            }
            11 -> {
                val state = subject as ObservableValue
                val navigator = extra as ResultNavigator
                val restaurant = (state.value as SelectLocationUiState).selectedRestaurant
                // When no restaurant is selected, nothing is sent and no back navigation happens.
                if (restaurant != null) {
                    ResultNavigator.navigateBackWithResult(
                        navigator,
                        arrayOf(Pair("selectedLocationKey", restaurant)),
                        null,
                        false,
                        6
                    )
                }
                Unit
            }
            12 -> {
                val fragment = subject as CartFragment
                val cartState = extra as CartScreenState?
                var allowOrdering = true
                val searchType = FindLocationMapSearchType.Default
                if (cartState != null) {
                    val cart = cartState.cart
                    if (cart != null && cart.isActive()) {
                        allowOrdering = false
                    }
                }
                val directions = FindLocationFromCartDirections(searchType, allowOrdering)
                // The nav controller is looked up from the fragment itself rather than captured.
                SafeNavigation.navigate(NavControllers.find(fragment), directions)
                Unit
            }
            13 -> {
                val actions = subject as ProductActions
                val product = extra as MenuProduct
                actions.onProductSelected.invoke(product)
                Unit
            }
            14 -> {
                val holder = extra as ValueHolder
                val mime = holder.first as String
                val cameraInfo = holder.second as CameraInfoSource
                val encoderSupport = VideoCapabilitiesResolver.findEncoderSupport(mime)
                val qualitySupport: QualitySupport
                // Every early exit yields an empty QualitySupport(): no encoder support for the
                // MIME type, no camera dynamic ranges, no overlap between ranges, or no quality
                // with a usable size.
                if (encoderSupport == null) {
                    qualitySupport = QualitySupport()
                } else {
                    val dynamicRanges = cameraInfo.getSupportedDynamicRanges()
                    if (dynamicRanges.isEmpty()) {
                        qualitySupport = QualitySupport()
                    } else {
                        val profilesCache = EncoderProfilesCache.cache
                        val defaultMime = CodecCatalog.defaultMime
                        // Dynamic ranges for which at least one codec profile exists for this MIME type.
                        val encodableRanges = LinkedHashSet<DynamicRangeKey>()
                        // A dynamic range counts as encodable when any codec table under it lists
                        // at least one profile for this MIME type; ranges whose tables have no
                        // entry for it are left out.
                        for ((key, value) in CodecCatalog.profilesByDynamicRange.value as Map<*, *>) {
                            val range = key as DynamicRangeKey
                            val table = value as CodecProfileTable
                            val profiles = ArrayList<Any?>()
                            for (byMime in table.profiles.values as Collection<Map<*, *>>) {
                                val mimeProfiles = byMime[mime] as Set<*>?
                                if (mimeProfiles != null) {
                                    profiles.addAll(mimeProfiles)
                                }
                            }
                            if (profiles.isNotEmpty()) {
                                encodableRanges.add(range)
                            }
                        }
                        // Only ranges that the camera reports and the codec catalog can encode are
                        // kept; for example, camera ranges {A, B} with only B encodable leave {B}.
                        val commonRanges = dynamicRanges.intersect(encodableRanges)
                        if (commonRanges.isEmpty()) {
                            qualitySupport = QualitySupport()
                        } else {
                            // The resolution list is copied into a hash set, so the per-size
                            // membership test below is a hash lookup.
                            val resolutions = cameraInfo.getSupportedResolutions(34)
                            val resolutionSet = resolutions.toHashSet()
                            val highest = VideoQuality.highest
                            val qualities = ArrayList(VideoQuality.all).filterIsInstance<VideoQuality>()
                            // Each quality is paired with its first typical size that both camera and encoder support.
                            val sizes = qualities.mapNotNull { quality ->
                                val size = quality.typicalSizes.firstOrNull {
                                    resolutionSet.contains(it) && encoderSupport.isSizeSupported(it.width, it.height)
                                }
                                if (size != null) Pair(quality, size) else null
                            }
                            val sizeByQuality = sizes.toMap()
                            qualitySupport = if (sizeByQuality.isEmpty()) {
                                QualitySupport()
                            } else {
                                // Only a non-empty quality map leads to a filled result, which
                                // also carries the common dynamic ranges.
                                QualitySupport(sizeByQuality, commonRanges)
                            }
                        }
                    }
                }
                qualitySupport
            }
            15 -> Braze.X(subject as Braze, extra as Context)
            16 -> DataStoreProvider.i(subject as DataStoreKey, extra as Boolean)
            17 -> DataStoreProvider.g(subject as DataStoreKey, extra as String)
            18 -> DataStoreProvider.f(subject as DataStoreKey, extra as Int)
            19 -> DataStoreProvider.l(subject as DataStoreKey, extra as Float)
            20 -> DataStoreProvider.c(subject as DataStoreProvider, extra as String)
            21 -> DataStoreProvider.h(subject as DataStoreKey, extra as Long)
            22 -> DataStoreProvider.Companion.a(subject as String, extra as TaskContext)
            23 -> ServerConfigDataStoreProvider.Companion.f(subject as DataStoreKey, extra as ArrayList<*>)
            // In branches 24 to 28 and the final else, extra is the Context and is passed first,
            // ahead of subject.
            24 -> com.braze.storage.a2_2.a(extra as Context, subject as com.braze.storage.a2_2)
            25 -> a3_2.a(extra as Context, subject as a3_2)
            26 -> com.braze.storage.b1_2.a(extra as Context, subject as com.braze.storage.b1_2)
            27 -> com.braze.storage.e_2.a(extra as Context, subject as com.braze.storage.e_2)
            28 -> f3_2.a(extra as Context, subject as f3_2)
            else -> k3_2.a(extra as Context, subject as k3_2)
        }
    }
}
