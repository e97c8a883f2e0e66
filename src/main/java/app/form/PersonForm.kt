/*
 * Renders a form area that shows an editable person form, a read-only contact summary or nothing,
 * as FormStateContent chooses from the state it receives, plus a separate info header. Each form
 * field reads its value, label and error from a FieldState and sends edits back through that
 * state's callback, so these composables keep no state of their own. StateUtils reads a store
 * through AuthResult, adds pending events to it and writes it back, reporting any failure to
 * CrashReporter instead of throwing.
 */
package app.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign

import components.AppTextField
import components.Divider

import app.crash2.CrashReporter

import events.EventBatch

import input.PhoneVisualTransformation

import model.ContactSummary
import model.FieldState
import model.NoForm
import app.form.PersonForm

import summary.InfoHeaderState

import theme.DividerSize
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Spacing

import ui.spacedArrangement
import ui.spacedPadding

import app.ui.deals.ActionButton
import widgets.HeaderAction

/**
 * Shows three summary lines under a title row, with a small divider between each pair; the title
 * is uppercased only for display.
 */
@Composable
fun ContactSummaryAsComposable(state: ContactSummary) {
    Column(modifier = Modifier.spacedPadding(Spacing.Medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight of 1f gives the title all the width the header action leaves, which
            // pushes the action to the end of the row.
            Text(
                text = state.title.uppercase(),
                modifier = Modifier.weight(1f),
                style = LocalAppTypography.current.title
            )
            HeaderAction(state.actionLabel, state.onAction)
        }
        
        // Summary rows
        Text(
            text = state.firstLine,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.body
        )
        
        Divider(DividerSize.Small)
        
        Text(
            text = state.secondLine,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.body
        )
        
        Divider(DividerSize.Small)
        
        Text(
            text = state.thirdLine,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.body
        )
    }
}

@Composable
fun FormStateContent(state: FormState) {
    // NoForm draws nothing, so the area has no content in that case.
    when (state) {
        is PersonForm -> PersonFormAsComposable(state = state)
        is ContactSummary -> ContactSummaryAsComposable(state = state)
        NoForm -> {}
    }
}

@Composable
fun PersonFormAsComposable(state: PersonForm) {
    // The four fields are laid out in a fixed order, and each fieldName string becomes that
    // field's test tag.
    Column(modifier = Modifier.spacedPadding(Spacing.Medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = state.title.uppercase(),
                modifier = Modifier.weight(1f),
                style = LocalAppTypography.current.title
            )
            HeaderAction(state.actionLabel, state.onAction)
        }
        
        // Form fields
        FormField(
            field = state.firstName,
            fieldName = "firstName"
        )
        
        FormField(
            field = state.lastName,
            fieldName = "lastName"
        )
        
        // The phone keyboard and PhoneVisualTransformation change only how input is typed and
        // shown; onValueChange still receives the untransformed text.
        FormField(
            field = state.phone,
            fieldName = "phone",
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone),
            visualTransformation = PhoneVisualTransformation()
        )
        
        FormField(
            field = state.email,
            fieldName = "email"
        )
    }
}

/**
 * The defaults give a plain keyboard and no display transformation, so only callers that pass
 * their own options get different behaviour.
 */
@Composable
fun FormField(
    fieldName: String,
    field: FieldState,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    AppTextField(
        value = field.value,
        onValueChange = field.onValueChange,
        modifier = Modifier.testTag(fieldName),
        label = field.label,
        placeholder = field.placeholder,
        errorMessage = field.errorMessage,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        supportingText = field.supportingText
    )
}

// The passed modifier is not applied; the header always fills the available width.
@Composable
fun InfoHeader(state: InfoHeaderState, modifier: Modifier) {
    Column(
        modifier = Modifier.fillMaxWidth().spacedPadding(Spacing.Medium),
        verticalArrangement = spacedArrangement(Spacing.Medium)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Both texts have a weight of 1f, so each takes half the row; the left text aligns to
            // its left edge and the right text to its end.
            Text(
                text = state.leftText,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Left,
                style = LocalAppTypography.current.caption
            )
            Text(
                text = state.rightText,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = LocalAppTypography.current.caption
            )
        }
        ActionButton(state.actionText, state.onAction)
    }
}

object StateUtils {
    @JvmStatic
    @Synchronized
    fun persistEvents(eventsToPersist: EventBatch) {
        // Does no work while CrashReporter reports this class as crashing.
        if (CrashReporter.isCrashing(StateUtils::class.java)) return
        try {
            val store = AuthResult.read()
            val keys = eventsToPersist.keys()
            for (key in keys) {
                // A key with no value throws here, and the catch below reports it; because the
                // write comes after the loop, nothing from that batch is stored.
                val value = eventsToPersist.get(key) ?: throw IllegalStateException("Required value was null.")
                store.add(key, value.pendingEvents())
            }
            // The store is written once, after every key has been added, so a failure partway
            // through leaves the stored data unchanged.
            AuthResult.write(store)
        } catch (e: Throwable) {
            CrashReporter.reportCrash(StateUtils::class.java, e)
        }
    }

    @JvmStatic
    @Synchronized
    fun persistEventsFor(appInfo: ApplicationInfo, config: ErrorReportConfig) {
        if (CrashReporter.isCrashing(StateUtils::class.java)) return
        try {
            val store = AuthResult.read()
            // Adds the pending events for this one application only, then writes the whole store
            // back.
            store.add(appInfo, config.pendingEvents())
            AuthResult.write(store)
        } catch (e: Throwable) {
            CrashReporter.reportCrash(StateUtils::class.java, e)
        }
    }
}
