/*
 * Renders the feedback form from the view model's combined state and reports each edit, star tap
 * and submit back to it. Validation comes back as field errors in that same state. A separate
 * submitted flag drives the exit: once it turns true, an effect notifies the activity-scoped
 * account holder and pops this screen. The stars and error texts are derived from the state, so
 * the screen keeps no state of its own.
 */
package com.selnonex.dairyqueen.features.mydq.appfeedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.renlavik.MyDqEvent
import app.renlavik.MyDqStateHolder
import app.support.FieldError
import app.ui2.ViewNavigation
import com.selnonex.dairyqueen.production.R

/** The feedback screen's view model (graph slot 0) under the name AppFeedbackFragment asks for. */
typealias FeedbackViewModel = app.feedback.FeedbackViewModel

/**
 * The app feedback form of AppFeedbackFragment over [viewModel]: the contact fields (filled in for a signed-in
 * user), a rating of one to five, the feedback text and Submit. Once the server took it, the activity shows its
 * success message (MyDqStateHolder's FEEDBACK_DISMISSED, as the first commit's AppFeedbackAction posts it) and the
 * screen closes; back closes it without sending.
 */
@Composable
fun FeedbackContent(viewModel: FeedbackViewModel) {
    // Reading .value of the collected state makes each new combined state recompose the form.
    val state = viewModel.combinedState.collectAsState().value
    val submitted = viewModel.submitted.collectAsState().value
    val view = LocalView.current
    // Assumes userState is ContactInfoEditing; any other type throws ClassCastException during
    // composition.
    val contact = state.userState as app.feedback.ContactInfoEditing
    val feedback = state.feedbackState
    // Keyed on submitted, so the effect reruns on each change but acts only on true. Going from
    // false to true pops the screen once.
    LaunchedEffect(submitted) {
        if (submitted) {
            val fragment = FragmentManager.findFragment<AppFeedbackFragment>(view)
            // The holder comes from the activity's ViewModelProvider. It is therefore the instance
            // the activity also sees, and it outlives this fragment, which is popped on the next
            // line.
            ViewModelProvider(fragment.requireActivity())[MyDqStateHolder::class.java].state.j(MyDqEvent.FEEDBACK_DISMISSED)
            ViewNavigation.findNavController(view).popBackStack()
        }
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            // Back pops directly and never calls trySubmission, so nothing is sent.
            IconButton(onClick = { ViewNavigation.findNavController(view).popBackStack() }) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            Text(stringResource(R.string.appFeedback))
        }
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            FeedbackField(stringResource(R.string.app_feedback_full_name), contact.fullName.value, contact.fullNameError, viewModel::updateFullName)
            FeedbackField(stringResource(R.string.sign_up_phone_number), contact.phoneNumber.value, contact.phoneError, viewModel::updatePhoneNumber)
            FeedbackField(stringResource(R.string.sign_up_email_address), contact.emailAddress.value, contact.emailError, viewModel::updateEmailAddress)
            Row {
                // The range is inclusive, which gives five buttons with ratings 1 through 5.
                for (star in 1..5) {
                    val description = stringResource(R.string.adaFeedbackRating, star)
                    TextButton(
                        onClick = { viewModel.ratingChosen(star) },
                        modifier = Modifier.semantics {
                            contentDescription = description
                            // Only the exact chosen star is marked selected for accessibility,
                            // even though the text below fills every star up to it.
                            selected = feedback.ratingInt == star
                        },
                    ) {
                        // The first glyph goes to stars at or below the rating, the second to the
                        // rest. With rating 3, stars 1 to 3 get the first and 4 to 5 the second;
                        // with no rating, all get the second.
                        Text(if (feedback.ratingInt != null && star <= feedback.ratingInt) "\u2605" else "\u2606")
                    }
                }
            }
            // This message stays up as long as the view model keeps ratingError set.
            if (feedback.ratingError) Text(stringResource(R.string.app_feedback_choose_rating))
            FeedbackField(stringResource(R.string.app_feedback_your_feedback), feedback.appFeedback.value, feedback.appFeedbackError, viewModel::updateFeedback)
            // Submitting only asks the view model; success shows up as the submitted flag, and
            // failures show up as field errors.
            Button(onClick = viewModel::trySubmission, modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                Text(stringResource(R.string.widget_submit))
            }
        }
    }
}

/** One of the form's text fields, with its error under it. */
@Composable
private fun FeedbackField(label: String, value: TextFieldValue, error: FieldError, onValueChange: (TextFieldValue) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        isError = error == FieldError.EMPTY || error == FieldError.INVALID,
        supportingText = when (error) {
            // Any other error value gives null supporting text, so no message is shown under the
            // field.
            FieldError.EMPTY -> { { Text(stringResource(R.string.app_feedback_required_field)) } }
            FieldError.INVALID -> { { Text(stringResource(R.string.app_feedback_invalid_field)) } }
            else -> null
        },
        modifier = Modifier.fillMaxWidth(),
    )
}
