/*
 * Shows the app feedback screen as a ComposeView whose content is FeedbackContent, driven by a
 * FeedbackViewModel. The selected theme and an activity-scoped state holder are injected alongside
 * it.
 */
package com.selnonex.dairyqueen.features.mydq.appfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selnonex.dairyqueen.features.mydq.MyDqStateHolderImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.GetSelectedTheme

@AndroidEntryPoint
class AppFeedbackFragment: Hilt_AppFeedbackFragment(){

    @Inject lateinit var getSelectedTheme: GetSelectedTheme

    private val activityViewModel : MyDqStateHolderImpl by activityViewModels()


    /**
     * Scoped to this fragment, so the feedback state is kept across configuration changes and
     * cleared when the fragment is removed for good.
     */
    private val appFeedbackViewModel by viewModels<FeedbackViewModel>()




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
           setContent { FeedbackContent(appFeedbackViewModel) }
        }
    }

}
