/*
 * Appends to a modifier chain an element carrying the given callbacks and returns the resulting
 * chain, leaving the chain passed in as it was.
 */
package app.compose.modifier;

import app.ui.ModifierChain;

public abstract class ModifierEffects {

    public static final ModifierChain applyEffect(ModifierChain modifier, EditProfileCallbacks callbacks) {
      return modifier.append(new ModifierRegistryElement(callbacks));
    }
}
