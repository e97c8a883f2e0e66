/*
 * Holds five fields that either become a NavArgument or back a lazily read, write-through boolean
 * preference. toNavArgument infers the argument type from the stored value when no explicit type
 * is set, testing primitives and their arrays before strings, Parcelable, enum and Serializable
 * types. The preference path needs the PreferenceOwner constructor, since persistedBoolean and
 * setPersistedBoolean cast typeOrKey to String and valueOrOwner to PreferenceOwner.
 */
package app.core2

import android.os.Parcelable

import java.io.Serializable

import app.multi.Preconditions
import navargs.EnumNavType
import navargs.NavArgument
import navargs.NavArgumentType
import navargs.ParcelableArrayNavType
import navargs.ParcelableNavType
import navargs.SerializableArrayNavType
import navargs.SerializableNavType

/**
 * Shared state used either for a navigation argument being built or for a boolean
 * stored in the shared preferences of a [PreferenceOwner]; the fields serve both uses.
 */
public class NavArgumentSpec public constructor() {
  public var typeOrKey: Any? = null

  public var nullable: Boolean = false

  public var valueOrOwner: Any? = null

  public var valuePresent: Boolean = false

  public var cachedValue: Boolean = false

  /**
   * typeOrKey takes the key and nullable takes the default used when the preference has no stored
   * value.
   */
  public constructor(provider: PreferenceOwner, preferenceKey: String, defaultFlag: Boolean) : this() {
    this.valueOrOwner = provider
    Preconditions.checkNotEmpty(preferenceKey)
    this.typeOrKey = preferenceKey
    this.nullable = defaultFlag
  }

  public fun toNavArgument(): NavArgument {
    var type: NavArgumentType? = null
    val argDefaultValue = valueOrOwner
    // An explicit type wins; otherwise the value's runtime class picks one, e.g. 5 gives IntType
    // and 5L gives LongType.
    if (typeOrKey != null) {
      type = typeOrKey as NavArgumentType
    } else if (argDefaultValue is Int) {
      type = NavArgumentType.IntType
    } else if (argDefaultValue is IntArray) {
      type = NavArgumentType.IntArrayType
    } else if (argDefaultValue is Long) {
      type = NavArgumentType.LongType
    } else if (argDefaultValue is LongArray) {
      type = NavArgumentType.LongArrayType
    } else if (argDefaultValue is Float) {
      type = NavArgumentType.FloatType
    } else if (argDefaultValue is FloatArray) {
      type = NavArgumentType.FloatArrayType
    } else if (argDefaultValue is Boolean) {
      type = NavArgumentType.BoolType
    } else if (argDefaultValue is BooleanArray) {
      type = NavArgumentType.BoolArrayType
    } else if ((argDefaultValue is String) || argDefaultValue == null) {
      type = NavArgumentType.StringType
    }
    if (type == null) {
      type = if (argDefaultValue is Array<*> && argDefaultValue.isArrayOf<String>()) {
        NavArgumentType.StringArrayType
      } else if (argDefaultValue!!.javaClass.isArray &&
        Parcelable::class.java.isAssignableFrom(argDefaultValue.javaClass.componentType!!)) {
        @Suppress("UNCHECKED_CAST")
        ParcelableArrayNavType(argDefaultValue.javaClass.componentType as Class<Parcelable>)
      } else if (argDefaultValue.javaClass.isArray &&
        Serializable::class.java.isAssignableFrom(argDefaultValue.javaClass.componentType!!)) {
        @Suppress("UNCHECKED_CAST")
        SerializableArrayNavType(argDefaultValue.javaClass.componentType as Class<Serializable>)
      } else if (argDefaultValue is Parcelable) {
        ParcelableNavType(argDefaultValue.javaClass)
      } else if (argDefaultValue is Enum<*>) {
        EnumNavType(argDefaultValue.javaClass)
      } else if (argDefaultValue is Serializable) {
        SerializableNavType(argDefaultValue.javaClass)
      } else {
        throw IllegalArgumentException(
          "Object of type ${argDefaultValue.javaClass.name} is not " +
              "supported for navigation arguments.",
        )
      }
    }
    // valuePresent and cachedValue are passed as the last two arguments, so on this path they hold
    // argument data rather than preference cache state.
    return NavArgument(type, nullable, argDefaultValue, valuePresent, cachedValue)
  }

  public val persistedBoolean: Boolean
    get() {
      // The preference is read once; later reads return cachedValue until setPersistedBoolean
      // replaces it.
      if (!valuePresent) {
        valuePresent = true
        val sharedPreferences = (valueOrOwner as PreferenceOwner).preferences()
        // nullable serves as the default, e.g. a missing key with defaultFlag true reads as true.
        cachedValue = sharedPreferences.getBoolean(typeOrKey as String, nullable)
      }
      return cachedValue
    }

  public fun setPersistedBoolean(persisted: Boolean) {
    val sharedPreferences = (valueOrOwner as PreferenceOwner).preferences()
    val editor = sharedPreferences.edit()
    editor.putBoolean(typeOrKey as String, persisted)
    // apply writes in the background while cachedValue is updated at once; valuePresent is left
    // unchanged, so if no read came first, the next getter call still rereads the preferences.
    editor.apply()
    cachedValue = persisted
  }
}
