/*
 * Wraps an insertion-ordered map as a JSON value with an optional, mutable name. toString passes a
 * "Map (" builder, that name and a closing parenthesis to StringBuilders.appendAndBuild.
 */
package app.json;

import java.util.LinkedHashMap;

import text.StringBuilders;

public final class MapValue extends JsonValue {
   public final LinkedHashMap entries;
   public String name;

   public MapValue(LinkedHashMap entries) {
      this.entries = entries;
      // The name starts unset, and callers assign it after construction.
      this.name = null;
   }

   public String toString() {
      return StringBuilders.appendAndBuild(new StringBuilder("Map ("), this.name, ')');
   }
}
