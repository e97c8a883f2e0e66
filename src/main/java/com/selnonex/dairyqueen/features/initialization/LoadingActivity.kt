/*
 * Shows a Compose splash screen while StartupViewModel works out where the app should go, then
 * opens the force-upgrade, main or onboarding screen and finishes itself. Each value from the view
 * model's navigation LiveData is passed to onNavigation. onNavigation runs in lifecycleScope
 * because warming the upgrade image suspends. When EasyPermissions reports a result, the geo flag
 * is recorded and the view model is asked to navigate again. A Branch session is started in
 * onStart and re-initialized when a new intent arrives.
 */
package com.selnonex.dairyqueen.features.initialization

import analytics.FirebaseAppAnalytics
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import appstate.LifecycleHelper
import attribution.BranchAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.selnonex.dairyqueen.OnboardingActivity
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkManager
import com.selnonex.dairyqueen.production.R
import com.selnonex.dairyqueen.production.databinding.ActivityLoadingBinding
import dagger.hilt.android.AndroidEntryPoint
import deeplinks.IntentDeepLink
import fraud.SiftService
import ids.GenerateId
import io.branch.referral.Branch
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mainscreen.MainIntentProvider
import pub.devrel.easypermissions.EasyPermissions
import session.SessionHelper
import startup.ContactInfoUiState
import app.startup.ForceUpgradeState
import startup.IdleState
import startup.MainRedirect
import startup.OnboardingRedirect
import startup.StartupNavigation
import app.startup.StartupViewModel

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class LoadingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    @Inject lateinit var branchAdapter: BranchAdapter

    @Inject lateinit var firebaseAnalytics: FirebaseAppAnalytics

    @Inject lateinit var getMainIntent: MainIntentProvider

    @Inject lateinit var deepLinkManager: DeepLinkManager

    @Inject lateinit var sessionHelper: SessionHelper

    @Inject lateinit var lifecycleHelper: LifecycleHelper

    @Inject lateinit var generateId: GenerateId

    @Inject lateinit var siftService: SiftService //Sift

    lateinit var viewModel: StartupViewModel

    /**
     * append replaces this list with a new one each time, and uiStateHolder gives outside callers
     * a read-only view of it.
     */
    private val uiState = MutableStateFlow<List<ContactInfoUiState>>(emptyList())
    val uiStateHolder = uiState.asStateFlow()

    /**
     * The same duration goes to the splash composable and to the view model, so the animation and
     * the startup timing share one value.
     */
    private val splashDelay = 3.seconds

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before any view is inflated, or those
        // views keep the launch theme.
        setTheme(R.style.Theme_DairyQueen)
        super.onCreate(savedInstanceState)
        siftService.openSift(this)

        // The view model is scoped to this activity, so it survives configuration changes and
        // keeps its navigation state.
        viewModel = ViewModelProvider(this)[StartupViewModel::class.java]

        val binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.composeView.setContent {
            OloTheme {
                SplashScreen2(splashDelay)
            }
        }

        lifecycleScope.launch {
            viewModel.startIos18Style(splashDelay)
        }

        lifecycleScope.launch {
            uiState
                .flowWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.STARTED
                )
                .collect { contactInfoList ->
                }
        }
        // LiveData re-delivers its latest value to a new observer, for example after rotation. A
        // null or IdleState value does nothing.
        viewModel.navigation.observe(this) { screenState ->
            lifecycleScope.launch {
                onNavigation(screenState)
            }
        }
    }

    private suspend fun onNavigation(screenState: StartupNavigation?) {
        when (screenState) {
            is ForceUpgradeState -> {

                //warm cache for upgrade screen
                val imageRequest = ImageRequest.Builder(applicationContext)
                    .data(screenState.forceUpgradeConfig.forceUpgradeImage)
                    .build()

                // execute suspends until the image is loaded into Coil's caches, and only after
                // that is the upgrade activity started, so the image is ready there.
                imageLoader.execute(imageRequest)

                // CLEAR_TOP removes any activities stacked above an existing instance of the
                // target in the task.
                Intent(this, ForceUpgradeActivity::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("UPGRADE_CONFIG", screenState.forceUpgradeConfig)
                    }
                    .let {
                        startActivity(it)
                        overridePendingTransition(
                            R.anim.activity_enter_fade_in,
                            R.anim.activity_exit_fade_out
                        )
                    }

                // Finishing removes the splash from the back stack, so Back cannot return to it.
                finish()
            }

            is MainRedirect -> {
                // The launch intent's deep link is given to the manager before the main screen
                // starts; the onboarding branch does the same.
                deepLinkManager.handleDeeplink(IntentDeepLink(intent))
                startActivity(getMainIntent.getIntent(this))
                overridePendingTransition(
                    R.anim.activity_enter_fade_in,
                    R.anim.activity_exit_fade_out
                )
                finish()
            }

            is OnboardingRedirect -> {
                deepLinkManager.handleDeeplink(IntentDeepLink(intent))
                startActivity(Intent(this, OnboardingActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP))
                overridePendingTransition(
                    R.anim.activity_enter_fade_in,
                    R.anim.activity_exit_fade_out
                )
                finish()
            }

            is IdleState, null -> {
                //no-op
            }
        }
    }

    /**
     * Replacing the stored intent means later reads, in onNavigation and onStart, see the new one;
     * after that the Branch session is re-initialized.
     */
    override fun onNewIntent(
        intent: Intent
    ): Unit = super.onNewIntent(intent).run {
        setIntent(intent)
        Branch.sessionBuilder(this@LoadingActivity).withCallback(branchAdapter.listener).reInit()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Granted and denied differ only in the geo flag; either way startup navigation goes on.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        firebaseAnalytics.isGeoEnabled = true
        viewModel.navigate()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        firebaseAnalytics.isGeoEnabled = false
        viewModel.navigate()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start and passes the intent's data URI, which is null when the intent
        // carries no data.
        Branch.sessionBuilder(this).withCallback(branchAdapter.listener).withData(intent?.data).init()
    }

    /**
     * Gives the entry a fresh id, then emits a new list with the entry at the end. update may run
     * the lambda again if another writer changes the list at the same time.
     */
    fun append(
        entry: ContactInfoUiState
    ) = uiState.update { current ->
        entry.id = generateId()
        current + entry
    }

}
