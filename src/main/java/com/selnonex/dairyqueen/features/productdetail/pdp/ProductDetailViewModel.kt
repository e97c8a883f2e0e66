package com.selnonex.dairyqueen.features.productdetail.pdp

import activity.ActivityViewState
import analytics.AnalyticsLogTag
import app.camera.work.AnalyticsTracker
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import content.AppContentProvider
import delegates.ProductDetailDelegate
import experiment.AnalyticsExperiment
import featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepository
import identity.IdGenerator
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.RaldaNoUseCase
import logging.Logger
import mapper.ProductOptionMapper
import options.collectSelectedOptions
import app.productdetail.AllergensViewState
import app.productdetail.NavigateToUpsellPdp
import productdetail.NoChildOptionGroups
import productdetail.PdpSelectionState
import app.productdetail.PopBack
import app.productdetail.ProductCustomizationState
import app.productdetail.ProductDetailArgs
import productdetail.ProductDetailEvent
import productdetail.ProductDetailLogTag
import productdetail.ProductDetailState
import productdetail.UpsellModalState
import app.account.CartRepository
import repository.UpsellFrequencySecondsRepository
import selection.OptionSelectionReducer
import selection.SelectOption
import tracking.ProductTracker
import app.cart.input.ChoiceRequestInput
import app.cart.input.ProductToBasketRequestInput
import app.productdetail.AddedToCart
import app.productdetail.InvalidSelection
import app.productdetail.MakeItACombo
import com.apollographql.apollo.api.Optional
import kotlin.coroutines.cancellation.CancellationException
import app.productdetail.NoCustomizationModal
import app.productdetail.ProductCustomizationModalState
import app.productdetail.ShowCustomizationClearModal
import app.productoptions.SelectionMode

class ProductDetailViewModel @Inject constructor(
  activityViewState: ActivityViewState,
  savedStateHandle: SavedStateHandle,
  private val cartRepository: CartRepository,
  val raldaNoUseCase: RaldaNoUseCase,
  private val productDelegate: ProductDetailDelegate,
  private val optionsDelegate: ProductDetailDelegate,
  private val summaryDelegate: ProductDetailDelegate,
  contentProvider: AppContentProvider,
  private val idGenerator: IdGenerator,
  private val optionMapper: ProductOptionMapper,
  allergenContentProvider: AppContentProvider,
  private val productTracker: ProductTracker,
  featureFlagRepository: FeatureFlagRepository,
  private val upsellFrequencySecondsRepository: UpsellFrequencySecondsRepository,
  private val upsellTracker: AnalyticsTracker,
  private val errorTracker: AnalyticsTracker,
  analyticsExperiment: AnalyticsExperiment
) : BaseViewModel(
  activityViewState
) {
  /**
   * The session id is read once and stays fixed for the life of this view model.
   */
  val sessionId: String = contentProvider.sessionId()

  val isLoading = MutableStateFlow(false)
  val loadingState = isLoading.asStateFlow()
  private val upsellItems = MutableStateFlow<List<ProductDetailEvent>>(emptyList())
  val upsellItemsState = upsellItems.asStateFlow()

  // Navigation arguments read from the saved state
  private val productDetailArgs = run {
    // The "menuProduct" argument is required. If the key is missing or holds null, construction
    // fails with IllegalArgumentException instead of showing a screen with no product.
    if (!savedStateHandle.contains("menuProduct")) {
      throw IllegalArgumentException("Required argument \"menuProduct\" is missing and does not have an android:defaultValue")
    }
    // This guards against a MenuProduct type that could not be put into a saved state at all. It
    // is checked before the value is read.
    if (!Parcelable::class.java.isAssignableFrom(MenuProduct::class.java) &&
      !Serializable::class.java.isAssignableFrom(MenuProduct::class.java)
    ) {
      throw UnsupportedOperationException(
        MenuProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    val menuProduct = savedStateHandle.get<MenuProduct>("menuProduct")
      ?: throw IllegalArgumentException("Argument \"menuProduct\" is marked as non-null but was passed a null value")
    val cartItemId =
      if (savedStateHandle.contains("cartItemId")) savedStateHandle.get<String>("cartItemId") else null
    // The option pairs are stored as a Parcelable array. Each element is cast to OptionChoicePair,
    // so any other element type throws ClassCastException.
    val optionIds = if (savedStateHandle.contains("optionIds")) {
      savedStateHandle.get<Array<Parcelable>>("optionIds")
        ?.map { it as OptionChoicePair }
        ?.toTypedArray()
    } else {
      null
    }
    // An absent "isEdit" means false. A key that is present but holds null is rejected, because
    // the flag is non-nullable.
    val isEdit = if (savedStateHandle.contains("isEdit")) {
      savedStateHandle.get<Boolean>("isEdit")
        ?: throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
    } else {
      false
    }
    val productViewOrigin = if (savedStateHandle.contains("productViewOrigin")) {
      if (!Parcelable::class.java.isAssignableFrom(ProductViewOrigin::class.java) &&
        !Serializable::class.java.isAssignableFrom(ProductViewOrigin::class.java)
      ) {
        throw UnsupportedOperationException(
          ProductViewOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      savedStateHandle.get<ProductViewOrigin>("productViewOrigin")
    } else {
      null
    }
    val requestHash =
      if (savedStateHandle.contains("requestHash")) savedStateHandle.get<String>("requestHash") else null
    val modelSuffix =
      if (savedStateHandle.contains("modelSuffix")) savedStateHandle.get<String>("modelSuffix") else null
    ProductDetailArgs(
      menuProduct = menuProduct,
      cartItemId = cartItemId,
      optionIds = optionIds,
      isEdit = isEdit,
      productViewOrigin = productViewOrigin,
      requestHash = requestHash,
      modelSuffix = modelSuffix
    )
  }
  val selectedProduct =
    MutableStateFlow<MenuProduct>(productDetailArgs.menuProduct)

  val selectedCartItemId = MutableStateFlow<String?>(productDetailArgs.cartItemId)

  val upsellModalState =
    MutableStateFlow<UpsellModalState>(UpsellModalState.Hidden)
  val upsellModalFlow = upsellModalState.asStateFlow()

  val errorState = MutableStateFlow<PdpError?>(null)

  val selectedOptions =
    MutableStateFlow<List<ProductOption>>(emptyList())
  val quantity = MutableStateFlow<Int>(selectedProduct.value.quantity)

  val useUpsellModal =
    featureFlagRepository[FeatureFlag.UseUpsellModal]

  val upsellVersion =
    "upsells-v1-0"

  /**
   * A failing experiment lookup is logged and yields a null variant. Upsell events are still
   * tracked, just without a variant.
   */
  private val experimentVariant = (try {
    analyticsExperiment.experiment?.variant
  } catch (throwable: Throwable) {
    Logger.error(throwable, ProductDetailLogTag)
    null
  })
  val analyticsVariant = experimentVariant
  private val requestHash = productDetailArgs.requestHash
  private val modelSuffix = productDetailArgs.modelSuffix

  /**
   * Quantity is combined in a second step on top of the four-flow combine. The initial value is
   * used until every source has emitted.
   */
  val productDetailState: StateFlow<ProductDetailState> =
    combine(
      combine(selectedProduct, selectedCartItemId, errorState, selectedOptions) { product, cartItemId, error, options ->
        ProductDetailState(product, cartItemId, options, false, error, 0, null, null, null)
      },
      quantity
    ) { state, count ->
      state.copy(quantity = count)
    }.stateIn(
      viewModelScope,
      BaseViewModel.sharingStarted,
      ProductDetailState(selectedProduct.value, null, emptyList(), false, null, 0, null, null, null)
    )
  private val pendingUpsells = ArrayList<MenuProduct>()

  val expandedGroups: MutableStateFlow<List<String>> =
    MutableStateFlow(emptyList())
  private val groupStack = ArrayDeque<List<String>>()

  private val selectionState =
    MutableStateFlow<PdpSelectionState>(PdpSelectionState.None)
  val upsellUiState: StateFlow<ProductCustomizationState> =
    combine(selectedProduct, selectedOptions, expandedGroups, selectionState) { _, options, groupIds, selection ->
      ProductCustomizationState(
        options,
        groupIds.isNotEmpty(),
        CurrencyAmount(0.0f, DqAppCountry.US),
        ProductCustomizationTitleState.Default(""),
        false,
        selection
      )
    }.stateIn(
      viewModelScope,
      BaseViewModel.sharingStarted,
      ProductCustomizationState(
        emptyList(),
        false,
        CurrencyAmount(0.0f, DqAppCountry.US),
        ProductCustomizationTitleState.Default(""),
        false,
        PdpSelectionState.None
      )
    )

  val allergenModalFlow: StateFlow<AllergensViewState>

  init {
    val allergenState = MutableStateFlow(AllergensViewState(null, null, null, null))
    allergenModalFlow = allergenState.asStateFlow()
    // Location confirmation runs in viewModelScope and is cancelled when the view model is
    // cleared.
    viewModelScope.launch { raldaNoUseCase.confirmLocation() }
    val strings = allergenContentProvider.localizedStrings.strings
    val header = strings.getString("allergen_modal_header")
    val legalCopy = strings.getString("allergen_disclosure_modal_legal_copy")
    val linkTitle = strings.getString("allergen_nutrition_page_link_title")
    // The restaurant and country are read once at construction. Later changes do not update the
    // allergen links.
    val restaurant = allergenContentProvider.cartRepository.selectedRestaurant.value?.restaurant
    // Texas restaurants link to their own nutrition page, others by country
    val url = if (restaurant != null && restaurant.isTexas) {
      strings.getString("allergen_nutrition_page_url_tx")
    } else if (allergenContentProvider.countryRepository.currentCountry() == DqAppCountry.CA) {
      strings.getString("allergen_nutrition_page_url_ca")
    } else {
      strings.getString("allergen_nutrition_page_url_us")
    }
    allergenState.update { AllergensViewState(header, legalCopy, linkTitle, url) }
  }

  // Shows the first recommended upsell for the product, or leaves the screen when there is none
  suspend fun loadUpsells(productId: String) {
    // Only a failure of getUpsells reaches onFailure. That path hides loading and pops back with
    // true. Errors while loading option groups are caught inside onSuccess and send no navigation
    // event.
    runCatching { cartRepository.getUpsells(productId) }
      .onSuccess { response ->
        val recommendation = response?.recommendations?.firstOrNull()
        // A null response or an empty recommendations list leaves the screen with PopBack(false).
        // Only the first recommendation is ever shown.
        if (response == null || recommendation == null) {
          sendEvent(PopBack(false))
          return@onSuccess
        }
        val upsellRequestHash = response.requestHash
        val upsellModelSuffix = response.modelSuffix
        // isUpsell = true marks the recommended product as an upsell for later screens.
        val upsellProduct = recommendation.product.copy(isUpsell = true)
        val recommendationId = recommendation.id
        try {
          val groups = cartRepository.getOptionGroups(upsellProduct.id, upsellProduct.menuId)
          val optionGroups = optionMapper.mapOptionGroups(groups, true, emptyList())
          upsellModalState.update {
            UpsellModalState.Visible(upsellProduct, optionGroups, upsellRequestHash, recommendationId, upsellModelSuffix)
          }
          // The next upsell time is set only after the modal is made visible. For example, with
          // frequencySeconds = 300 the next upsell becomes due 300 seconds after now.
          val now = upsellFrequencySecondsRepository.timeProvider.clock.now.value
          upsellFrequencySecondsRepository.nextUpsellTime.update {
            now.plusSeconds(upsellFrequencySecondsRepository.frequencySeconds)
          }
          // Tracking has its own try, so an analytics failure is only logged. The visible modal
          // and the updated timer are kept.
          try {
            val event = upsellTracker.eventFactory.upsellModalViewed(
              upsellProduct,
              optionGroups,
              recommendationId,
              upsellRequestHash,
              productId,
              upsellVersion,
              experimentVariant,
              upsellModelSuffix
            )
            upsellTracker.analyticsClient.track(event)
          } catch (throwable: Throwable) {
            Logger.error(throwable, AnalyticsLogTag)
          }
        } catch (throwable: Throwable) {
          Logger.error(throwable, ProductDetailLogTag)
          errorTracker.trackError(throwable)
        }
      }
      .onFailure { throwable ->
        Logger.error(throwable, ProductDetailLogTag)
        errorTracker.trackError(throwable)
        hideLoading()
        sendEvent(PopBack(true))
      }
  }

  /**
   * After the product went into the cart: with the upsell modal on and the next upsell due, its
   * recommendation shows ([loadUpsells]); otherwise the screen is left.
   */
  suspend fun loadUpsellsForItem(productId: String) {
    val due = upsellFrequencySecondsRepository.nextUpsellTime.value
    if (useUpsellModal && (due == null || !due.isAfter(upsellFrequencySecondsRepository.timeProvider.clock.now.value))) {
      loadUpsells(productId)
    } else {
      sendEvent(PopBack(false))
    }
  }

  override fun showLoading() {
    isLoading.update { true }
  }

  fun navigateToUpsellPdp(
    product: MenuProduct,
    groups: List<ProductOptionGroup>,
    requestHash: String?,
    modelSuffix: String?
  ) {
    // The current choices are passed as id pairs, so the upsell product detail screen opens with
    // the same options preselected.
    val options = collectSelectedOptions(groups)
    val pairs = options.map { option -> OptionChoicePair(option.optionId, option.choiceId) }
    sendEvent(NavigateToUpsellPdp(product, pairs, requestHash, modelSuffix))
  }

  fun resetSelectionState() {
    selectionState.update { PdpSelectionState.None }
  }

  /**
   * Hiding the modal and popping back happen together, so dismissing an upsell always leaves the
   * screen.
   */
  fun dismissUpsellModal() {
    upsellModalState.update { UpsellModalState.Hidden }
    sendEvent(PopBack(false))
  }

  fun onEventConsumed(event: ProductDetailEvent) {
    // Events are matched by id, not by equality, so two events of the same kind can be queued and
    // consumed separately.
    upsellItems.update { events -> events.filter { it.id != event.id } }
  }

  /**
   * Applying a selection clears any pending selection state, so the UI does not act on it again.
   */
  fun selectOption(option: ProductOption) {
    selectedOptions.update { OptionSelectionReducer.reduce(it, SelectOption(option)) }
    resetSelectionState()
  }

  /**
   * Each event gets a fresh id before it is appended, so onEventConsumed removes only that event
   * from the queue.
   */
  private fun sendEvent(event: ProductDetailEvent) {
    upsellItems.update {
      event.id = idGenerator.newId()
      it + event
    }
  }

  override fun hideLoading() {
    isLoading.update { false }
  }

  // Opens the option's child groups, remembering them for back navigation
  fun onChildGroupShown(option: ProductOption) {
    // A null childGroups list is treated like an empty one. In both cases no group is expanded and
    // NoChildOptionGroups is sent instead.
    val childGroupIds = option.childGroups?.map { it.id } ?: emptyList()
    if (childGroupIds.isNotEmpty()) {
      // Each shown level is pushed onto groupStack, and expandedGroups shows only the newest
      // level.
      groupStack.addLast(childGroupIds)
      expandedGroups.update { childGroupIds }
      return
    }
    sendEvent(NoChildOptionGroups)
  }


  /**
   * Back closes the newest level of child groups first (the level before it shows again); with no
   * level open it leaves the screen.
   */
  fun onBackPressed() {
    if (groupStack.isNotEmpty()) {
      groupStack.removeLast()
      expandedGroups.update { groupStack.lastOrNull() ?: emptyList() }
      return
    }
    sendEvent(PopBack(false))
  }

  /**
   * The upsell sheet reported that its product was added: the modal closes and the screen is left
   * with that result.
   */
  fun onUpsellConfirmed(@Suppress("UNUSED_PARAMETER") result: Bundle) {
    upsellModalState.update { UpsellModalState.Hidden }
    sendEvent(PopBack(true))
  }

  /** The customization sheet's state, which the screen reads as its modal state. */
  val modalState: StateFlow<ProductCustomizationState>
    get() = customizationState

  /** The upsell sheet's state. */
  val upsellSheetState: StateFlow<UpsellModalState>
    get() = upsellModalFlow

  /** The errors the screen still has to show (at most one). */
  val errors: StateFlow<List<PdpError>> =
    errorState.map { listOfNotNull(it) }
      .stateIn(viewModelScope, BaseViewModel.sharingStarted, emptyList())

  /** The screen showed the errors. */
  fun clearErrors() {
    errorState.update { null }
  }

  /**
   * The product's option groups (GetProductOptionGroups): every option starts from its default,
   * then the option pairs of the arguments (a cart line being edited, choices carried over to an
   * upsell) are selected. Empty until loaded.
   */
  val optionGroups = MutableStateFlow<List<ProductOptionGroup>>(emptyList())

  init {
    // Loaded when the screen opens, in viewModelScope, so it stops when the view model is cleared.
    viewModelScope.launch { loadOptionGroups() }
  }

  /** Loads [optionGroups]; a failure is logged, tracked and shown once as the screen's error. */
  suspend fun loadOptionGroups() {
    val product = selectedProduct.value
    try {
      val groups = cartRepository.getOptionGroups(product.id, product.menuId)
      val chosen = productDetailArgs.optionIds?.toList() ?: emptyList()
      optionGroups.update { optionMapper.mapOptionGroups(groups, true, chosen) }
    } catch (cancellation: CancellationException) {
      throw cancellation
    } catch (throwable: Throwable) {
      Logger.error(throwable, ProductDetailLogTag)
      errorTracker.trackError(throwable)
      errorState.update { PdpError(throwable) }
    }
  }

  /**
   * Add to order. While a required group misses choices nothing is sent and the screen is told how
   * many groups miss them (InvalidSelection); otherwise the product goes into the cart with its
   * quantity and chosen options (AddCartItems, or UpdateCartItems for a cart line being edited) in
   * viewModelScope, and the screen is told (AddedToCart); then an edited line leaves the screen and
   * an added one offers its upsell ([loadUpsellsForItem]).
   */
  fun updateOrder() {
    val groups = optionGroups.value
    val incomplete = groups.count { !it.isComplete() }
    if (incomplete > 0) {
      sendEvent(InvalidSelection(incomplete))
      return
    }
    viewModelScope.launch { sendToCart(groups) }
  }

  /**
   * The cart line of [updateOrder]: the chosen options (nested ones included) as choices with
   * their quantities. A failure is logged, tracked and shown once as the screen's error; loading
   * shows for the request's length.
   */
  private suspend fun sendToCart(groups: List<ProductOptionGroup>) {
    val product = selectedProduct.value
    val line = ProductToBasketRequestInput(
      productId = Optional.Present(product.id),
      quantity = product.quantity,
      isUpsell = Optional.Present(product.isUpsellProduct),
      choices = Optional.Present(
        collectSelectedOptions(groups).map { ChoiceRequestInput(Optional.Present(it.optionId), it.choiceId) }
      ),
    )
    showLoading()
    try {
      if (productDetailArgs.isEdit) cartRepository.updateItems(listOf(line)) else cartRepository.addItems(listOf(line))
      sendEvent(AddedToCart(true))
      if (productDetailArgs.isEdit) sendEvent(PopBack(false)) else loadUpsellsForItem(product.id)
    } catch (cancellation: CancellationException) {
      throw cancellation
    } catch (throwable: Throwable) {
      Logger.error(throwable, ProductDetailLogTag)
      errorTracker.trackError(throwable)
      errorState.update { PdpError(throwable) }
    } finally {
      hideLoading()
    }
  }

  /** Customize: the option's child groups open as the newest level of [expandedGroups]. */
  fun onCustomizeClicked(option: ProductOption) = onChildGroupShown(option)

  /**
   * A choice card (the compiled card click, OptionGroupAction, hands over its group): that group
   * opens as the newest level of [expandedGroups]; back closes it again ([onBackPressed]).
   */
  fun onOptionGroupClicked(group: ProductOptionGroup) {
    val level = listOf(group.id)
    groupStack.addLast(level)
    expandedGroups.update { level }
  }

  /** Make it a combo: the product and its current choices are queued for the screen (MakeItACombo). */
  fun findMakeItAComboItem() {
    val pairs = collectSelectedOptions(optionGroups.value).map { OptionChoicePair(it.optionId, it.choiceId) }
    sendEvent(MakeItACombo(selectedProduct.value, ArrayList(pairs)))
  }

  /** A size chip: that option becomes the only selected one of its group. */
  fun sizeChangeRequested(option: ProductOption) {
    optionGroups.update { groups -> selectOnly(groups, option) }
  }

  /** The clear-customizations prompt was confirmed: the size changes and the prompt closes. */
  fun resetForSizeChange(option: ProductOption) {
    sizeChangeRequested(option)
    hideModal()
  }

  /** Closes the screen's modal (and the customization sheet's clear prompt): no selection is pending any more. */
  fun hideModal() {
    resetSelectionState()
    customizationModal.update { NoCustomizationModal }
  }

  /** The upsell sheet was dismissed (see [dismissUpsellModal]). */
  fun hideUpsellBottomSheet() {
    dismissUpsellModal()
  }

  /** One more of the product, up to its maximum quantity. */
  fun onClickPlus() {
    changeQuantity(1)
  }

  /** One less of the product, down to its minimum quantity. */
  fun onClickMinus() {
    changeQuantity(-1)
  }

  /**
   * The product's quantity as the screen shows it. MenuProduct.quantity is no constructor property
   * (a product with another quantity equals the old one), so the flow of the product does not emit
   * when it changes: this one does.
   */
  val productQuantity = MutableStateFlow(selectedProduct.value.quantity)

  /** A quantity outside the product's minimum and maximum leaves it as it is. */
  private fun changeQuantity(step: Int) {
    val product = selectedProduct.value
    val next = product.quantity + step
    if (next < product.minimumQuantity || next > product.maximumQuantity) return
    product.quantity = next
    productQuantity.update { next }
    quantity.update { next }
  }

  /** A size chip of the upsell sheet: that option becomes the only selected one of its group. */
  fun updateUpsellItemSize(option: ProductOption) {
    upsellModalState.update { state ->
      if (state is UpsellModalState.Visible) state.copy(optionGroups = selectOnly(state.optionGroups, option)) else state
    }
  }

  /** The groups with [option] as the only selected option of the group that holds it. */
  private fun selectOnly(groups: List<ProductOptionGroup>, option: ProductOption): List<ProductOptionGroup> =
    groups.map { group ->
      val options = group.options
      if (options != null && options.any { it.id == option.id }) {
        group.copy(options = options.map { it.copy(isSelected = it.id == option.id) })
      } else {
        group
      }
    }

  /**
   * The upsell product goes into the cart (AddCartItems) with its quantity and chosen options, in
   * viewModelScope; then the upsell sheet closes and the screen is left with that result
   * (PopBack(true)). A failure is logged, tracked and shown once as the screen's error.
   */
  @Suppress("UNUSED_PARAMETER")
  fun addToCart(
    item: MenuProduct,
    requestHash: String?,
    productConfiguration: List<ProductOptionGroup>,
    modelSuffix: String?
  ) {
    val line = ProductToBasketRequestInput(
      productId = Optional.Present(item.id),
      quantity = item.quantity,
      isUpsell = Optional.Present(true),
      choices = Optional.Present(
        collectSelectedOptions(productConfiguration).map { ChoiceRequestInput(Optional.Present(it.optionId), it.choiceId) }
      ),
    )
    viewModelScope.launch {
      showLoading()
      try {
        cartRepository.addItems(listOf(line))
        upsellModalState.update { UpsellModalState.Hidden }
        sendEvent(PopBack(true))
      } catch (cancellation: CancellationException) {
        throw cancellation
      } catch (throwable: Throwable) {
        Logger.error(throwable, ProductDetailLogTag)
        errorTracker.trackError(throwable)
        errorState.update { PdpError(throwable) }
      } finally {
        hideLoading()
      }
    }
  }

  // region Customization sheet (ProductCustomizationFragment: CustomizationContent's actions, EventCollector kind 11)

  /** The customization sheet's clear prompt; NoCustomizationModal while none shows. */
  private val customizationModal = MutableStateFlow<ProductCustomizationModalState>(NoCustomizationModal)

  /**
   * The customization sheet's state: the option groups of the newest open level ([expandedGroups],
   * found at any depth of [optionGroups]) with their current choices; the done button while a level
   * is open; the product's price with all its choices, times its quantity; the title (Customize for
   * a customize option, else the option's or the first group's name); clear while the level belongs
   * to an option and one of its choices differs from the default; the clear prompt.
   */
  val customizationState: StateFlow<ProductCustomizationState> =
    combine(optionGroups, expandedGroups, customizationModal, productQuantity) { groups, ids, modal, count ->
      buildCustomizationState(groups, ids, modal, count)
    }.stateIn(
      viewModelScope,
      BaseViewModel.sharingStarted,
      buildCustomizationState(optionGroups.value, expandedGroups.value, NoCustomizationModal, productQuantity.value)
    )

  private fun buildCustomizationState(
    groups: List<ProductOptionGroup>,
    ids: List<String>,
    modal: ProductCustomizationModalState,
    count: Int
  ): ProductCustomizationState {
    val level = ids.mapNotNull { findGroup(groups, it) }
    val parent = findParentOption(groups, ids)
    val product = selectedProduct.value
    val unitPrice = product.cost.amount + groups.sumOf { it.getPriceSum().toDouble() }.toFloat()
    val title = if (parent?.isCustomize == true) {
      ProductCustomizationTitleState.Customize
    } else {
      ProductCustomizationTitleState.Default(parent?.name ?: level.firstOrNull()?.description.orEmpty())
    }
    val changed = parent != null && level.any { group -> group.options.orEmpty().any { it.isSelected != it.isDefault } }
    return ProductCustomizationState(
      level,
      level.isNotEmpty(),
      CurrencyAmount(unitPrice * count, product.cost.country),
      title,
      changed,
      modal
    )
  }

  /** The group with [id] at any depth (options' child groups included). */
  private fun findGroup(groups: List<ProductOptionGroup>, id: String): ProductOptionGroup? {
    for (group in groups) {
      if (group.id == id) return group
      for (option in group.options.orEmpty()) {
        findGroup(option.modifiers.orEmpty(), id)?.let { return it }
      }
    }
    return null
  }

  /** The option whose child groups are exactly the level [ids]; null for a level opened from a group. */
  private fun findParentOption(groups: List<ProductOptionGroup>, ids: List<String>): ProductOption? {
    if (ids.isEmpty()) return null
    for (group in groups) {
      for (option in group.options.orEmpty()) {
        val children = option.modifiers.orEmpty()
        if (children.map { it.id } == ids) return option
        findParentOption(children, ids)?.let { return it }
      }
    }
    return null
  }

  /** [optionGroups] with the options of the group [groupId] (at any depth) passed through [change]. */
  private fun updateGroup(groupId: String, change: (ProductOption) -> ProductOption) {
    optionGroups.update { groups -> replaceOptions(groups, groupId, change) }
  }

  private fun replaceOptions(
    groups: List<ProductOptionGroup>,
    groupId: String,
    change: (ProductOption) -> ProductOption
  ): List<ProductOptionGroup> = groups.map { group ->
    if (group.id == groupId) {
      group.copy(options = group.options?.map(change))
    } else {
      group.copy(options = group.options?.map { option ->
        val children = option.modifiers
        if (children.isNullOrEmpty()) option else option.copy(modifiers = replaceOptions(children, groupId, change), isSelected = option.isSelected)
      })
    }
  }

  /** [option] with this selection and quantity. */
  private fun chosen(option: ProductOption, selected: Boolean, quantity: Int): ProductOption =
    option.copy(quantityImmutable = quantity, isSelectedImmutable = selected)

  /** A radio row: [option] becomes the only chosen option of [group]. */
  fun onSingleSelectClicked(option: ProductOption, group: ProductOptionGroup) {
    updateGroup(group.id) { if (it.id == option.id) chosen(it, true, 1) else chosen(it, false, 0) }
  }

  /** A checkbox row: [option] is chosen, or no longer chosen; the group's other options stay. */
  fun onMultiSelectClicked(option: ProductOption, group: ProductOptionGroup) {
    updateGroup(group.id) { if (it.id == option.id) chosen(it, !it.isSelected, if (it.isSelected) 0 else 1) else it }
  }

  /** A quantity row's plus (+1) or minus (-1): the option is chosen while its quantity is above 0. */
  fun onQuantitySelectChanged(option: ProductOption, group: ProductOptionGroup, change: Int) {
    updateGroup(group.id) {
      if (it.id == option.id) {
        val quantity = (it.quantity + change).coerceAtLeast(0)
        chosen(it, quantity > 0, quantity)
      } else {
        it
      }
    }
  }

  /**
   * An option with required child groups: it is chosen (as the group's only one for [SelectionMode.Single])
   * and its child groups open as the newest level.
   */
  fun onStepIntoClicked(option: ProductOption, group: ProductOptionGroup, mode: SelectionMode) {
    when (mode) {
      SelectionMode.Single -> onSingleSelectClicked(option, group)
      SelectionMode.Multi -> updateGroup(group.id) { if (it.id == option.id) chosen(it, true, 1) else it }
    }
    onChildGroupShown(option)
  }

  /** A chosen option's customize button inside the sheet: its child groups open as the newest level. */
  fun onCustomizeClickedFromCustomization(option: ProductOption) = onChildGroupShown(option)

  /** Clear in the sheet's top bar: the prompt asks first (for the option whose level is open). */
  fun onClearClicked() {
    val parent = findParentOption(optionGroups.value, expandedGroups.value) ?: return
    customizationModal.update { ShowCustomizationClearModal(parent) }
  }

  /** The clear prompt was confirmed: the open level's groups go back to their defaults; the prompt closes. */
  fun onClearConfirmed() {
    val ids = expandedGroups.value
    optionGroups.update { groups ->
      ids.fold(groups) { current, id ->
        val defaults = findGroup(current, id)?.copyRecursively() ?: return@fold current
        replaceOptions(current, id) { option -> defaults.options?.firstOrNull { it.id == option.id } ?: option }
      }
    }
    hideModal()
  }

  /**
   * Back in the sheet: the newest level closes (the choices made stay); once the last one is closed
   * the product detail takes the sheet away (ProductDetailFragment watches [expandedGroups]). With no
   * level open it is the screen's back.
   */
  fun onBackFromCustomization() = onBackPressed()

  /** Done (save customization): the choices are kept and the level closes as with back. */
  fun onDoneFromCustomization() = onBackFromCustomization()

  /** The sheet acted on [event] (EventCollector kind 11): it leaves the queue. */
  fun handleAction(event: ProductDetailEvent) = onEventConsumed(event)

  // endregion
}
