/*
 * Wraps a MutableState in a one-argument callback whose effect is chosen by variant. Most variants
 * write the argument, cast to the expected type, into the state and return Unit. Variants 2, 3 and
 * 10 instead call a function held in the state. Variant 0 copies the state's text into a semantics
 * receiver. Variant 3 returns the function's result as a Float.
 */
package app.compose2

import app.compose.bridge.Coordinates
import app.input.InputEvent
import app.loading.CompletedState
import app.loading.LoadState
import app.runtime.MutableState
import app.compose.bridge.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.toggle.ToggleSelection
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo

class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (variant) {

            // Variants 1, 11, 12 and any variant outside 0 to 12 all store the value as nullable
            // Coordinates.
            12-> {
                state.value = value as Coordinates?
                return Unit
            }

            11-> {
                state.value = value as Coordinates?
                return Unit
            }

            10-> {
                val event = value as InputEvent?
                (state.value as Function1<Any?, Any?>).invoke(event)
                return Unit
            }

            9-> {
                val list = value as List<*>?
                if (state != null) {
                    state.value = list
                }
                return Unit
            }

            8-> {
                val selection = value as ToggleSelection
                // A checked selection stores checkedValue, and an unchecked one stores
                // uncheckedValue.
                state.value = if (selection.isChecked) selection.checkedValue else selection.uncheckedValue
                return Unit
            }

            7-> {
                val loadState = value as LoadState
                // Only a CompletedState writes true; other load states leave the value unchanged,
                // so this branch never sets false.
                if (loadState is CompletedState) {
                    state.value = true
                }
                return Unit
            }

            6-> {
                val flag = value as Boolean
                state.value = flag
                return Unit
            }

            5-> {
                state.value = value as String?
                return Unit
            }

            4-> {
                state.value = value as SecondaryPromo?
                return Unit
            }

            3-> {
                val amount = value as Float
                // Unlike the other branches, this one returns the function's numeric result
                // converted to Float.
                return ((state.value as Function1<Any?, Any?>).invoke(amount) as Number).toFloat()
            }

            2-> {
                val amount = value as Float
                (state.value as Function1<Any?, Any?>).invoke(amount)
                return Unit
            }

            1-> {
                state.value = value as Coordinates?
                return Unit
            }

            0-> {
                val receiver = value as SemanticsReceiver
                // Blank text, such as "  ", sets no semantics key; otherwise the text is stored
                // under textKey.
                if (!(state.value as CharSequence).isBlank()) {
                    val text = state.value as String
                    receiver.set(SemanticsKeys.textKey, text)
                }
                return Unit
            }

            else -> {
                state.value = value as Coordinates?
                return Unit
            }
        }
    }
}
