/*
 * Modifier node holding a callbacks handle: on C0 it calls k and then b on that handle's registry,
 * passing itself, and on E0 it calls only k. Both calls are skipped while the handle is null.
 */
package app.compose.modifier;

import androidx.compose.ui.Modifier$Node;

public final class ModifierRegistryNode extends Modifier$Node {

    public EditProfileCallbacks handle;

    @Override
    public final void C0() {
      EditProfileCallbacks current = this.handle;
      if (current != null) {
        current.registry.k(this);
      }

      if (current != null) {
        current.registry.b(this);
      }

      this.handle = current;
    }

    @Override
    public final void E0() {
      EditProfileCallbacks current = this.handle;
      if (current != null) {
        current.registry.k(this);
      }
    }

    @Override
    public final boolean x0() {
      return false;
    }
}
