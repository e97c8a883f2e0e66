/*
 * Value object carrying the inputs for changing a cart's handoff method: a present optional cart
 * id, the target method and a manual-fire flag. Equality, hashing and the text form all cover the
 * same three fields, so instances behave as plain values.
 */
package app.cart.input;

import com.apollographql.apollo.api.Optional;

public final class ChangeCartHandoffMethodInput {
  public final Optional.Present cartId;
  public final boolean canUseManualFire;
  public final HandoffMethod2 targetHandoffMethod;
  /**
   * The parameter order (cart, method, flag) differs from the field declaration order, so callers
   * must pass the boolean last.
   */
  public ChangeCartHandoffMethodInput(Optional.Present cartId, HandoffMethod2 targetHandoffMethodEnum, boolean canUseManualFire) {
    this.cartId = cartId;
    this.targetHandoffMethod = targetHandoffMethodEnum;
    this.canUseManualFire = canUseManualFire;
  }

  @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ChangeCartHandoffMethodInput)) {
        return false;
      }
      ChangeCartHandoffMethodInput o = (ChangeCartHandoffMethodInput) other;
      // The handoff method is compared with ==, which matches equals for enum-style constants,
      // while the cart id uses equals.
      return this.cartId.equals(o.cartId) &&
        this.targetHandoffMethod == o.targetHandoffMethod &&
        this.canUseManualFire == o.canUseManualFire;
    }

    @Override
    public int hashCode() {
      int result = this.cartId.hashCode();
      result = 31 * result + this.targetHandoffMethod.hashCode();
      // Boolean.hashCode is 1231 for true and 1237 for false, so two inputs differing only in the
      // flag still hash differently.
      result = 31 * result + Boolean.valueOf(this.canUseManualFire).hashCode();
      return result;
    }

    @Override
    public String toString() {
      StringBuilder result = new StringBuilder();
      result.append("ChangeCartHandoffMethodInput(");

      result.append("cartId=");
      result.append(this.cartId);
      result.append(", ");

      // The label uses the constructor's parameter name rather than the field name
      // targetHandoffMethod.
      result.append("targetHandoffMethodEnum=");
      result.append(this.targetHandoffMethod);
      result.append(", ");

      result.append("canUseManualFire=");
      result.append(this.canUseManualFire);
      result.append(")");
      return result.toString();
    }
}
