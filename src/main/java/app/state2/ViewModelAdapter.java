/*
 * Subclass of c0_2 whose constructor only passes the navigator up.
 */
package app.state2;

import u8.c0_2;
import u8.e0_2;

public final class ViewModelAdapter extends c0_2 {
  public ViewModelAdapter(e0_2 navigator) {
    super(navigator);
  }
}
