/*
 * Holds one of two callbacks, chosen by the constructor used. Each constructor stores its
 * arguments in shared fields under different roles. Variant 0 filters date text input, stores the
 * validation message and reports the parsed date in milliseconds or null. Variant 1 builds a
 * ContentTransform for moving between back stack entries. It keeps a per-entry z-index in an
 * ObjectFloatMap, so the entering content stacks above or below the content that is leaving.
 */
package app.compose2

import app.collection.ObjectFloatMap
import app.material.CalendarModel
import app.material.DateInputFormat
import app.navigation.BackStackEntry
import app.navigation.compose.ComposeNavigator
import app.runtime.MutableState
import app.runtime.State
import app.text.input.TextFieldValue
import app.transition.ContentTransform
import app.transition.EnterTransition
import app.transition.ExitTransition
import app.transition.SizeTransform
import app.transition.TransitionScope
import app.transition.togetherWith
import java.util.Locale

class InputParseLambda private constructor(
    private val variant: Int,
    private val onResult: (Any?) -> Any?,
    private val pending: MutableState<Any?>,
    private val parser: Any,
    private val locale: Any,
    private val formatter: Any,
    private val inputFormat: Any,
    private val displayState: Any,
) : (Any?) -> Any? {

    /**
     * Field roles here: onResult is onDateChanged, pending holds the error text, parser the
     * format, formatter the validator, inputFormat the calendar model and displayState the field
     * value.
     */
    constructor(
        dateFormat: DateInputFormat,
        text: MutableState<Any?>,
        onDateChanged: (Any?) -> Any?,
        calendarModel: CalendarModel,
        locale: Locale,
        validator: DateInputValidator,
        fieldValue: MutableState<Any?>,
    ) : this(0, onDateChanged, text, dateFormat, locale, validator, calendarModel, fieldValue)

    /**
     * Field roles here: onResult is the enter transition, pending the predictive-back flag, parser
     * the z-index map, locale the size transform, formatter the visible entries, inputFormat the
     * exit transition and displayState the navigator.
     */
    constructor(
        zIndices: ObjectFloatMap,
        navigator: ComposeNavigator,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        visibleEntries: State<Any?>,
        inPredictiveBack: MutableState<Any?>,
    ) : this(1, enterTransition, inPredictiveBack, zIndices, sizeTransform, visibleEntries, exitTransition, navigator)

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val dateFormat = parser as DateInputFormat
                val calendarModel = inputFormat as CalendarModel
                val inputLocale = locale as Locale
                val validator = formatter as DateInputValidator
                val fieldValue = displayState as MutableState<Any?>
                val input = value as TextFieldValue
                val text = input.annotatedString.text
                val pattern = dateFormat.patternWithoutDelimiters
                // Only inputs made of digits and no longer than the pattern are accepted.
                if (text.length <= pattern.length && text.all { Character.isDigit(it) }) {
                    // Rejected keystrokes never reach this point, so the field keeps its last
                    // accepted value and neither pending nor the callback changes.
                    fieldValue.value = input
                    val trimmed = text.trim()
                    // Partial input clears the error and reports null. With an 8-character
                    // pattern, typing "1225" reports null, and parsing is tried only at 8 digits.
                    if (trimmed.isEmpty() || trimmed.length < pattern.length) {
                        pending.value = ""
                        onResult(null)
                    } else {
                        val date = calendarModel.parse(trimmed, pattern, inputLocale)
                        // The validator's message goes into pending. Milliseconds are reported
                        // only when that message is empty and parsing returned a date; otherwise
                        // onResult gets null.
                        pending.value = validator.validate(date, inputLocale)
                        onResult(
                            if ((pending.value as CharSequence).isEmpty() && date != null) date.utcTimeMillis else null,
                        )
                    }
                }
                return Unit
            }
            else -> {
                val zIndices = parser as ObjectFloatMap
                val navigator = displayState as ComposeNavigator
                val exitTransition = inputFormat as (Any?) -> Any?
                val sizeTransform = locale as (Any?) -> Any?
                val visibleEntries = formatter as State<Any?>
                val scope = value as TransitionScope
                val result: ContentTransform
                // When the initial entry is no longer visible, no z-index is touched and the
                // result is EnterTransition.None together with ExitTransition.None.
                if ((visibleEntries.value as List<*>).contains(scope.initialState)) {
                    val initialId = (scope.initialState as BackStackEntry).id
                    // An entry seen for the first time is recorded with z-index 0.
                    val index = zIndices.findKeyIndex(initialId)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndices.values[index]
                    } else {
                        zIndices.set(initialId, 0.0f)
                        zIndex = 0.0f
                    }
                    // The z-index stays the same when both entries share an id. A forward move,
                    // with no pop and no predictive back, puts the target one above: an initial 2
                    // gives 3. A pop or predictive back gives 1.
                    if ((scope.targetState as BackStackEntry).id != (scope.initialState as BackStackEntry).id) {
                        if (!(navigator.isPop.value as Boolean) && !(pending.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // The target's z-index is saved so that a later transition starting from it
                    // begins at this value.
                    zIndices.set((scope.targetState as BackStackEntry).id, zIndex)
                    result = ContentTransform(
                        onResult(scope) as EnterTransition,
                        exitTransition(scope) as ExitTransition,
                        zIndex,
                        sizeTransform(scope) as SizeTransform?,
                    )
                } else {
                    result = EnterTransition.None togetherWith ExitTransition.None
                }
                return result
            }
        }
    }
}
