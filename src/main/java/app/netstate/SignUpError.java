/*
 * Singleton ErrorMapper whose error subpackage is always the constant "SignUpError".
 */
package app.netstate;

import app.core.ErrorMapper;

public final class SignUpError extends ErrorMapper {

   public static final SignUpError INSTANCE = new SignUpError();

   @Override
   public final String getErrorSubpackage() {
      return "SignUpError";
   }
}
