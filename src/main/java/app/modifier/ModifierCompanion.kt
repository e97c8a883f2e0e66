package app.modifier

import w3.q_2

/** Modifier.Companion, the empty modifier (w3.o_2.b), under another app name. */
interface ModifierCompanion : q_2 {
    companion object {
        @JvmField
        val INSTANCE: ModifierCompanion = w3.o_2.b

        @JvmField
        val Default: ModifierCompanion = w3.o_2.b

        @JvmField
        val Instance: ModifierCompanion = w3.o_2.b

        @JvmField
        val instance: ModifierCompanion = w3.o_2.b
    }
}
