package app.dispatch5;

// Split from DefaultProviders.java: the kinds the app never builds, left out of the build and moved verbatim.
// The shrinker merged Braze's own log-message lambdas (com.braze.requests.l, r, s, w, x, y and
// com.braze.requests.framework.d, g under their shrunk names) into DefaultProviders as kinds 0 to 6 and 19 to 26;
// the app builds DefaultProviders only with kinds 7 to 18, 27 and 28 (routes' serializers, previews).

import com.braze.requests.framework.g_2;
import com.braze.requests.l_2;
import com.braze.requests.r_2;
import com.braze.requests.s_2;
import com.braze.requests.w_2;
import com.braze.requests.x_2;
import com.braze.requests.y_2;

import kotlin.jvm.functions.Function0;

public final class DefaultProvidersLibraryKinds implements Function0 {

  public final int kind;

  public DefaultProvidersLibraryKinds(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return l_2.l();
      case 1:
        return r_2.d();
      case 2:
        return s_2.m();
      case 3:
        return s_2.l();
      case 4:
        return w_2.l();
      case 5:
        return x_2.d();
      case 6:
        return y_2.l();
      case 19:
          return com.braze.requests.framework.d_2.a();
      case 20:
          return com.braze.requests.framework.d_2.b();
      case 21:
          return com.braze.requests.framework.d_2.c();
      case 22:
          return g_2.e();
      case 23:
          return g_2.f();
      case 24:
          return g_2.j();
      case 25:
          return g_2.h();
      case 26:
          return g_2.b();
      default:
        return kotlin.Unit.INSTANCE;
    }
  }
}
