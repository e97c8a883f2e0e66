/*
 * Value object pairing a present optional subscription group id with a status flag; equals,
 * hashCode and toString all read both fields.
 */
package app.cart.input;

import com.apollographql.apollo.api.Optional;

public final class PreferenceUpdateInput {
  public final Optional.Present subscriptionGroupId;
  public final boolean status;
  public PreferenceUpdateInput(Optional.Present subscriptionGroupId, boolean status) {
    this.subscriptionGroupId = subscriptionGroupId;
    this.status = status;
  }

  @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof PreferenceUpdateInput)) {
        return false;
      }
      PreferenceUpdateInput o = (PreferenceUpdateInput) other;
      return this.subscriptionGroupId.equals(o.subscriptionGroupId) &&
        this.status == o.status;
    }

    @Override
    public int hashCode() {
      // The hash is 31 times the id's hash plus the flag's Boolean hash (1231 for true, 1237 for
      // false), so the same id with opposite status lands in different buckets.
      int result = this.subscriptionGroupId.hashCode();
      result = 31 * result + Boolean.valueOf(this.status).hashCode();
      return result;
    }

    @Override
    public String toString() {
      StringBuilder result = new StringBuilder();
      result.append("PreferenceUpdateInput(");

      result.append("subscriptionGroupId=");
      result.append(this.subscriptionGroupId);
      result.append(", ");

      result.append("status=");
      result.append(this.status);
      result.append(")");
      return result.toString();
    }
}
