/*
 * Carries a focus-change callback, a requirements-visibility flag and a g_2 value.
 */
package signup

import d5.g_2

public data class PasswordRequirementsState(
        val onPasswordFieldFocusChange: Function1<Boolean, Unit>,
        val showPasswordRequirements: Boolean,
        val copy: g_2
)
