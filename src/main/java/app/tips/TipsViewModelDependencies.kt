package app.tips

/*
 * What the view-model graph hands TipsViewModel under these names (slot 28: the tips disclaimer
 * source, a FeatureHelper and the shared live events).
 */

/** The use case that applies the chosen tip to the cart (DependencyFactory.tipsDisclaimerSource()). */
typealias TipSelectionNavigator = app.checkout.tip.TipSelectionUseCase

typealias TipSelectionAnalytics = app.runtime.FeatureHelper

typealias SingleEventViewState = app.livedata.SingleEventLiveData
