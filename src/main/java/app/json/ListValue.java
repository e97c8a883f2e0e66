/*
 * Wraps an ArrayList as a JSON value whose toString reports only the element count, not the
 * contents; a list of three items prints as "List (3)".
 */
package app.json;

import java.util.ArrayList;

public final class ListValue extends JsonValue {
   public final ArrayList items;

   public ListValue(ArrayList items) {
      this.items = items;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      ArrayList list = this.items;
      builder.append("List (");
      builder.append(list.size());
      builder.append(')');
      return builder.toString();
   }
}
