/*
 * Zero-argument callback bound to the change-password fragment, where kind picks the action: 0
 * shows the save-changes dialog, and any other value posts a password event into the activity view
 * model's state and then pops the navigation back stack.
 */
package app.changepassword.compose;

import com.selnonex.dairyqueen.features.mydq.changepassword.ChangePasswordFragment;

import app.renlavik.MyDqStateHolder;
import app.renlavik.PasswordEvent;
import app.ui.deals.NavControllerFinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangePasswordCallback implements Function0<Unit> {
  public final ChangePasswordFragment fragment;
  public final int kind;

  public ChangePasswordCallback(ChangePasswordFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override public final Unit invoke() {
    switch (this.kind) {
      case 0:
        this.fragment.showSaveChangesDialog();
        return Unit.INSTANCE;
      default:
        ChangePasswordFragment fragment = this.fragment;
        fragment.getActivityViewModel().getState().j(PasswordEvent.INSTANCE);
        NavControllerFinder.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
  }
}
