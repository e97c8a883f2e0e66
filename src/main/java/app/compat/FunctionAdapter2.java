/*
 * Groups unrelated adapters behind several interfaces. apply_2 picks its work from the id fixed at
 * construction: id 2 turns a payload into UTF-8 bytes, and id 3 yields null. Any other id,
 * including the 16 set by the parsers constructor, formats a text pair into a j_2. Method b maps a
 * parsed response object into a b00.c_2, and h backs a d2_2 request with a new Surface.
 */
package app.compat;

import android.app.ApplicationExitInfo;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;
import android.view.autofill.AutofillValue;

import bi.j_2;
import m0.d2_2;
import m0.n1_2;
import ph.x_2;
import so.m2_2;
import app.ui.deals.w5_2;

import java.nio.charset.Charset;
import java.nio.file.LinkOption;
import java.util.ArrayList;

public final class FunctionAdapter2 implements wj.e_2, u.a_2, nh.a_2, n1_2, y00.b_2, wj.h_2 {
  public final int id;

  public FunctionAdapter2(int id) {
    this.id = id;
  }

  /**
   * This cast and the one in toAutofillValue throw ClassCastException when raw is of another type.
   */
  public static ApplicationExitInfo toApplicationExitInfo(Object raw) {
    return (ApplicationExitInfo) raw;
  }

  public static CaptureRequest.Key cameraZoomRatioKey() {
    return CaptureRequest.CONTROL_ZOOM_RATIO;
  }

  public static AutofillValue toAutofillValue(Object raw) {
    return (AutofillValue) raw;
  }

  public static LinkOption noFollowLinks() {
    return LinkOption.NOFOLLOW_LINKS;
  }

  @Override
  public void a(Exception exc) {
  }

  // The work done depends on the id given at construction.
  @Override
  public Object apply_2(Object obj) {
    switch (this.id) {
      case 2: {
        // The string from to.a_2.a.A is encoded with an explicit UTF-8 charset, so the bytes don't
        // depend on the platform default.
        m2_2 transactionPayload = (m2_2) obj;
        String serialize = to.a_2.a.A(transactionPayload);
        byte[] bytes = serialize.getBytes(Charset.forName("UTF-8"));
        return bytes;
      }
      case 3:
        return null;
      default: {
        x_2 pair = (x_2) obj;
        CharSequence text = (CharSequence) pair.b;
        j_2 result;
        // A null text returns the shared xh.c_2.d and never reads the prefix.
        if (text == null) {
          result = xh.c_2.d;
        } else {
          CharSequence prefix = (CharSequence) pair.a;
          StringBuilder builder;
          if (prefix == null) {
            builder = new StringBuilder(text.length());
          } else {
            // Upper-cased prefix followed by a space.
            builder = new StringBuilder(prefix.length() + text.length() + 1);
            builder.append(prefix);
            // At this point the builder holds only the prefix, so only the prefix is upper-cased:
            // prefix "get" with text "items" gives "GET items".
            for (int i = 0; i < builder.length(); i++) {
              builder.setCharAt(i, Character.toUpperCase(builder.charAt(i)));
            }
            builder.append(' ');
          }
          // last is the index of the final character. Requiring last > 0 keeps a text that is just
          // "/", while "items/" becomes "items" when the flag is set.
          int last = text.length() - 1;
          // The shared xh.c_2 instance is created on first use here, before its c flag is read.
          if (xh.c_2.h == null) {
            xh.c_2.h = new xh.c_2();
          }
          // A trailing '/' is left out when the shared flag is set.
          if (xh.c_2.h.c && last > 0 && text.charAt(last) == '/') {
            builder.append(text, 0, last);
          } else {
            builder.append(text);
          }
          result = j_2.a(builder);
        }
        return result;
      }
    }
  }

  public b00.c_2 b(Object obj) {
    h50.c_2 json = (h50.c_2) obj;
    h50.c_2 transaction = json.u("transaction");
    // A missing "transaction" entry is replaced by an empty h50.c_2, so the lookups below still
    // run on it.
    if (transaction == null) {
      transaction = new h50.c_2();
    }
    h50.c_2 paymentMethod = transaction.u("payment_method");
    b00.a_2 paymentMethodResult;
    if (paymentMethod != null) {
      String token = paymentMethod.x("token", "");
      paymentMethod.x("storage_state", "");
      paymentMethod.q("test", false);
      paymentMethod.x("payment_method_type", "");
      ArrayList paymentErrors = zz.b_2.c(paymentMethod.t("errors"));
      zz.b_2.b(transaction.x("created_at", ""));
      zz.b_2.b(transaction.x("updated_at", ""));
      paymentMethod.x("email", "");
      paymentMethod.x("last_four_digits", "");
      paymentMethod.x("first_six_digits", "");
      paymentMethod.x("verification_value", "");
      paymentMethod.x("card_type", "");
      paymentMethod.x("number", "");
      paymentMethod.x("month", "");
      paymentMethod.x("year", "");
      // The payment result carries only the token and its error list; it stays null when
      // "payment_method" is absent.
      paymentMethodResult = new b00.a_2(token, paymentErrors);
    } else {
      paymentMethodResult = null;
    }

    transaction.x("token", "");
    zz.b_2.b(transaction.x("created_at", ""));
    zz.b_2.b(transaction.x("updated_at", ""));
    boolean succeeded = transaction.q("succeeded", false);
    transaction.x("transaction_type", "");
    transaction.q("retained", false);
    transaction.x("state", "");
    transaction.x("messageKey", "");
    String message = transaction.x("message", "");
    ArrayList errors = zz.b_2.c(json.t("errors"));
    return new b00.c_2(succeeded, message, errors, paymentMethodResult);
  }

  @Override
  public void d(h50.c_2 json, a00.b_2 callback) {
  }

  @Override
  public void h(d2_2 request) {
    // The texture takes its width and height from request.b and is detached from its GL context.
    // It is then wrapped in the Surface handed to request.a.
    SurfaceTexture t = new SurfaceTexture(0);
    t.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
    t.detachFromGLContext();
    Surface surface = new Surface(t);
    request.a(surface, w5_2.c(), new c1.d_2(2, surface, t));
  }

  /**
   * The parsers argument is not stored; id 16 sends apply_2 to its default branch.
   */
  public FunctionAdapter2(zz.b_2 parsers) {
    this.id = 16;
  }
}
