/*
 * Hosts the manual receipt-entry screen as a Compose-only fragment and reacts to barcode
 * submission errors reported by SubmitBarcodeViewModel. Attach sets up the context wrapper, the
 * lazily built ComponentManager and the injected ThemeState, each only once. Each time the view is
 * created, a coroutine collects pendingSubmissionRelaunch. Two error kinds pop the navigation back
 * stack, and the rest are ignored. The Compose content receives only the fragment and reaches the
 * ViewModel and theme through it.
 */
package com.selnonex.dairyqueen.features.scanreceipt.manualentry

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import componentholder.ComponentHolder
import app.viewmodel.ComponentManager
import componentmanager.FragmentComponentContext
import contextutil.ContextUtils
import app.di2.FeatureModuleComponent
import hiltutil.HiltPreconditions
import app.ui2.ViewModelFactoryProvider
import kotlinx.coroutines.launch
import receiptentry.BarcodeSubmissionResponseError
import receiptentry.ManualReceiptEntryComponent
import receiptentry.ManualReceiptEntryContent
import app.receipt.SubmitBarcodeViewModel
import theme.ThemeState

class ManualReceiptEntryFragment : Fragment(), ComponentHolder {
	val viewModel: SubmitBarcodeViewModel by viewModels()
	@JvmField
	var contextWrapper: FragmentComponentContext? = null
	override fun onAttach(activity: Activity) {
		super.onAttach(activity)
		val wrapper = contextWrapper
		// Once a wrapper exists, it must have been built for this same activity. A retained
		// fragment reattached elsewhere fails here.
		HiltPreconditions.checkState(wrapper == null || ComponentManager.unwrapBaseContext(wrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
		initContextWrapper()
		injectFragment()
	}

	/**
	 * androidx's Context overload calls the Activity overload when an activity hosts the fragment.
	 * The null check and the injected flag make the repeated calls harmless.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		initContextWrapper()
		injectFragment()
	}

	/**
	 * Volatile, because the unlocked first read in generatedComponent depends on seeing a fully
	 * published reference.
	 */
	@Volatile
	@JvmField
	var componentManager: ComponentManager? = null
	@JvmField
	val componentLock = Any()

	// Creates the component manager once, with double-checked locking.
	override fun generatedComponent(): Any {
		if (componentManager == null) {
			synchronized(componentLock) {
				if (componentManager == null) {
					componentManager = ComponentManager(this)
				}
			}
		}
		return componentManager!!.generatedComponent()
	}

	/**
	 * Yields null only before attach, when no framework context exists and wrapsHiltContext is
	 * false. Every other call returns the same lazily built wrapper.
	 */
	override fun getContext(): Context? = when {
		super.getContext() == null && !wrapsHiltContext -> null
		else -> {
			initContextWrapper()
			contextWrapper
		}
	}

	override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
		val defaultFactory = super.defaultViewModelProviderFactory
		return ViewModelFactoryProvider.createFactory(this, defaultFactory)
	}

	@JvmField
	var injected = false
	fun injectFragment() {
		if (injected) {
			return
		}
		injected = true
		// Runs at most once per instance because the flag is set just before this lookup. The
		// double cast reaches the singleton component's theme provider.
		this.injectedService = ((generatedComponent() as ManualReceiptEntryComponent) as FeatureModuleComponent).singletonComponent.themeStateProvider.get() as ThemeState
	}

	lateinit var injectedService: ThemeState
	override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
		// The coroutine is bound to the view's lifecycleScope, so it ends with the view and a new
		// one is launched each time the view is created.
		viewLifecycleOwner.lifecycleScope.launch {
			// Each emitted value is reduced with extractValue to an error type that may be null.
			// The null branch below covers that case.
			viewModel.pendingSubmissionRelaunch.collect { data ->
				val errorType = data.extractValue { it }
				when(errorType) {
					BarcodeSubmissionResponseError.Other -> {
						// do nothing
					}

					// A duplicate receipt and a receipt that is too old both leave this screen by
					// popping the back stack. Other and null leave the screen open.
					BarcodeSubmissionResponseError.DuplicateCustomerReceipt -> {
						findNavController().popBackStack()
					}

					BarcodeSubmissionResponseError.ReceiptMuchTooOld -> {
						findNavController().popBackStack()
					}

					null -> {
						// do nothing
					}
				}
			}
		}
		val composeView = ComposeView(requireContext())
		composeView.setViewCompositionStrategy(g3_2.a)
		// Unlike the other scan screens, the content receives only the fragment and no
		// ComposeView.
		composeView.setContent { ManualReceiptEntryContent(this) }
		return composeView
	}

	// Inflated views get the component context instead of the plain one.
	override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
		val inflater = super.onGetLayoutInflater(savedInstanceState)
		return inflater.cloneInContext(FragmentComponentContext(inflater, this))
	}

	@JvmField
	var wrapsHiltContext: Boolean = false
	/**
	 * Builds the wrapper only on the first call, from the context the framework held then, and
	 * records whether that context was Hilt-wrapped so getContext can keep returning the wrapper.
	 */
	fun initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentContext(super.getContext(), this)
			wrapsHiltContext = ContextUtils.isHiltWrapped(super.getContext())
		}
	}
}
