/*
 * Composable lambda for the change-password screen whose kind picks what it draws: 0 renders the
 * top app bar from the state's title and navigation action, and any other value renders the
 * snackbar host for the state's snackbar host state. Both branches skip to the end of their group
 * when shouldExecute says there is nothing to redo.
 */
package app.changepassword.compose;

import app.compose2.ComposeContentKt;
import app.compose3.AppBarComponents;
import app.compose3.AppBarAction;
import app.runtime.ComposeScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
  public final ChangePasswordState content;
  public final int kind;

  public ContentLambda(ChangePasswordState state, int i) {
    this.kind = i;
    this.content = state;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        ComposeScope scope = (ComposeScope) obj;
        int changed = (Integer) obj2;
        // Bit 0 of changed is passed on, and low two bits equal to 2 pass false; when
        // shouldExecute returns false the group is skipped rather than redrawn.
        if (scope.shouldExecute(changed & 1, (changed & 3) != 2)) {
          ChangePasswordState snackBarState = this.content;
          AppBarComponents.topAppBar(snackBarState.getTopBarTitle(), null, snackBarState.getTopBarNavigationAction(), 0L, 0.0f, null, null, scope, AppBarAction.$stable << 6, 122);
        } else {
          scope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    ComposeScope composeScope = (ComposeScope) obj;
    int changedFlags = (Integer) obj2;
    if (composeScope.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
      ComposeContentKt.snackbarHost(this.content.getSnackbarHostState(), null, ActionEntry.content, composeScope, 384, 2);
    } else {
      composeScope.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
