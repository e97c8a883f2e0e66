/*
 * Declares a closeable JSON writer whose declared methods all return a JsonWriter so calls can be
 * chained. Its value overloads cover numbers, booleans, strings, null and EditProfileCallbacks.
 */
package app.json;

import java.io.Closeable;

public interface JsonWriter extends Closeable {
   JsonWriter beginArray();

   JsonWriter beginObject();

   JsonWriter endArray();

   JsonWriter endObject();

   JsonWriter name(String name);

   JsonWriter nullValue();

   JsonWriter value(double value);

   JsonWriter value(int value);

   JsonWriter value(long value);

   JsonWriter value(EditProfileCallbacks value);

   JsonWriter value(String value);

   JsonWriter value(boolean value);
}
