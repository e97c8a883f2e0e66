package ui

import w3.q_2

/** Modifier.Companion, the empty modifier: w3.o_2.b under the app's names INSTANCE, DEFAULT, instance. */
abstract class ModifierCompanion : q_2 {
    companion object {
        @JvmField
        val INSTANCE: ModifierCompanion = w3.o_2.b

        @JvmField
        val DEFAULT: ModifierCompanion = w3.o_2.b

        @JvmField
        val instance: ModifierCompanion = w3.o_2.b
    }
}
