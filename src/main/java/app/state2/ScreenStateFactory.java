/*
 * Creates ScreenStateHolder instances for fm.c_2. Method b builds a bare holder from the scope and
 * handler. Method a takes super.a(), casts it to ScreenStateHolder and copies in the four callback
 * factories. Those fields are read only when a runs, so set them before calling it.
 */
package app.state2;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import u8.a0_2;

public final class ScreenStateFactory extends fm.c_2 {
  public Function1 onAppearFactory;
  public Function1 onDisappearFactory;
  public Function1 onStartFactory;
  public Function1 onEndFactory;
  public final LoadedDealsState scope;
  public final p3.f_2 handler;

  public ScreenStateFactory(LoadedDealsState loadedDealsState, KClass kClass, Map map, p3.f_2 handler) {
    super(loadedDealsState, kClass, map);
    this.scope = loadedDealsState;
    this.handler = handler;
  }

  @Override
  public final a0_2 a() {
    ScreenStateHolder holder = (ScreenStateHolder)super.a();
    holder.onAppear = this.onAppearFactory;
    holder.onDisappear = this.onDisappearFactory;
    holder.onStart = this.onStartFactory;
    holder.onEnd = this.onEndFactory;
    return holder;
  }

  @Override
  public final a0_2 b() {
    return new ScreenStateHolder(this.scope, this.handler);
  }
}
