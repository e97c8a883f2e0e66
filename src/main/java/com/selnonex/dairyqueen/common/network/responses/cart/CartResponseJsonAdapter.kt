/*
 * Converts a cart JSON object to and from CartResponse using Moshi. The constructor takes one
 * sub-adapter per value type from the Moshi instance it is given, and both directions reuse them.
 * fromJson matches each key against the options table, keeps values in nullable locals, and uses a
 * bit mask to track whether restaurantId was read. If it was, the constructor is called directly.
 * If not, a Kotlin defaults constructor is looked up by reflection, cached in constructorRef, and
 * called. toJson writes all twenty properties back, in a fixed order, under the same JSON names.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.selnonex.dairyqueen.common.network.responses.loyalty.LoyaltySchemeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {
  /**
   * The capacity 34 is the exact output length: a 21-character prefix, 12 characters of class name
   * and one closing parenthesis, so the builder never grows.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CartResponse").append(')')
    }


  /**
   * selectName returns a key's position in this list, and the when branches 0 to 19 in fromJson
   * depend on that order. Inserting or reordering a name sends values to the wrong property. The
   * key is lowercase "totalfees" while the property is totalFees.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "restaurantId",
      "leadTimeEstimateMinutes", "salesTax", "subtotal", "tip", "total", "totalfees", "discount",
      "timeMode", "timeWanted", "deliveryMode", "earliestReadyTime", "items", "availableUpsell",
      "customFields", "fees", "rewards", "eligibleLoyaltySchemes", "availableBillingMethods")


  /**
   * One String adapter serves every required string field: id, restaurantId, timeMode,
   * deliveryMode and earliestReadyTime. The last argument only gives Moshi a field name for its
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "leadTimeEstimateMinutes")


  /**
   * Reads the five required Float values. A JSON null for any of them is rejected in fromJson.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "salesTax")


  /**
   * javaObjectType asks for boxed Float, so the adapter can yield null for discount instead of
   * failing.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "discount")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timeWanted")


  private val itemNodesAdapter: JsonAdapter<CartResponse.CartItemNodesResponse> =
      moshi.adapter(CartResponse.CartItemNodesResponse::class.java, emptySet(), "items")


  /**
   * A parameterized List type carries the element class, so Moshi can pick an adapter for each
   * element. A plain List class would lose that type.
   */
  private val upsellCategoriesAdapter: JsonAdapter<List<CartResponse.CartUpsellCategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CartResponse.CartUpsellCategoryResponse::class.java), emptySet(), "availableUpsell")


  private val customFieldsAdapter: JsonAdapter<List<CartResponse.CartCustomFieldResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CartResponse.CartCustomFieldResponse::class.java), emptySet(), "customFields")


  private val feesAdapter: JsonAdapter<List<CartFeeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartFeeResponse::class.java),
      emptySet(), "fees")


  private val rewardsAdapter: JsonAdapter<List<RewardsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardsResponse::class.java),
      emptySet(), "rewards")


  private val loyaltySchemesAdapter: JsonAdapter<List<LoyaltySchemeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LoyaltySchemeResponse::class.java),
      emptySet(), "eligibleLoyaltySchemes")


  private val billingMethodsAdapter: JsonAdapter<List<BillingSchemeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BillingSchemeResponse::class.java),
      emptySet(), "availableBillingMethods")


  @Volatile
  private var constructorRef: Constructor<CartResponse>? = null


  /**
   * Returns a new CartResponse, or throws if a required key is missing or holds JSON null. Unknown
   * keys are skipped. If a key appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): CartResponse? {
    // i is a bit mask, and -1 sets every bit. Bit 1 (value 2) stays set while restaurantId has not
    // been read, which marks it for its default value.
    var i = -1
    // null here means the key has not been seen yet. This lets the code tell a key that is absent,
    // reported by missingProperty, from one that holds JSON null, reported by unexpectedNull.
    var id: String? = null
    var restaurantId: String? = null
    var leadTimeEstimateMinutes: Int? = null
    var salesTax: Float? = null
    var subtotal: Float? = null
    var tip: Float? = null
    var total: Float? = null
    var totalfees: Float? = null
    var discount: Float? = null
    var timeMode: String? = null
    var timeWanted: String? = null
    var deliveryMode: String? = null
    var earliestReadyTime: String? = null
    var items: CartResponse.CartItemNodesResponse? = null
    var availableUpsell: List<CartResponse.CartUpsellCategoryResponse>? = null
    var customFields: List<CartResponse.CartCustomFieldResponse>? = null
    var fees: List<CartFeeResponse>? = null
    var rewards: List<RewardsResponse>? = null
    var eligibleLoyaltySchemes: List<LoyaltySchemeResponse>? = null
    var availableBillingMethods: List<BillingSchemeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options. In that case both the name and its value must be
      // skipped to keep the reader aligned.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A required key holding JSON null fails at once here. A required key that is absent fails
        // only after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          restaurantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restaurantId",
              "restaurantId", reader)
          // Clears bit 1 only after a non-null value is stored. For example, -1 and 0xfffffffd
          // gives 0xfffffffd, which is -3.
          i = i and 0xfffffffdu.toInt()
        }
        2 -> leadTimeEstimateMinutes = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("leadTimeEstimateMinutes", "leadTimeEstimateMinutes", reader)
        3 -> salesTax = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salesTax",
            "salesTax", reader)
        4 -> subtotal = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotal",
            "subtotal", reader)
        5 -> tip = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tip", "tip", reader)
        6 -> total = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        7 -> totalfees = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalfees",
            "totalfees", reader)
        // discount and timeWanted take no null check, so JSON null and an absent key both leave
        // null.
        8 -> discount = nullableFloatAdapter.fromJson(reader)
        9 -> timeMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeMode",
            "timeMode", reader)
        10 -> timeWanted = nullableStringAdapter.fromJson(reader)
        11 -> deliveryMode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryMode", "deliveryMode", reader)
        12 -> earliestReadyTime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("earliestReadyTime", "earliestReadyTime", reader)
        13 -> items = itemNodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        // The six list fields take no null check. Whatever the list adapter returns, including
        // null, is stored, and an absent key leaves null.
        14 -> availableUpsell = upsellCategoriesAdapter.fromJson(reader)
        15 -> customFields = customFieldsAdapter.fromJson(reader)
        16 -> fees = feesAdapter.fromJson(reader)
        17 -> rewards = rewardsAdapter.fromJson(reader)
        18 -> eligibleLoyaltySchemes = loyaltySchemesAdapter.fromJson(reader)
        19 -> availableBillingMethods = billingMethodsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Equality with 0xfffffffd (-3) means restaurantId was read. That is why the direct branch can
    // cast restaurantId to String without a null check.
    return if (i == 0xfffffffdu.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CartResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        restaurantId = restaurantId as String,
        leadTimeEstimateMinutes = leadTimeEstimateMinutes ?: throw
            Util.missingProperty("leadTimeEstimateMinutes", "leadTimeEstimateMinutes", reader),
        salesTax = salesTax ?: throw Util.missingProperty("salesTax", "salesTax", reader),
        subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
        tip = tip ?: throw Util.missingProperty("tip", "tip", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        totalFees = totalfees ?: throw Util.missingProperty("totalfees", "totalfees", reader),
        discount = discount,
        timeMode = timeMode ?: throw Util.missingProperty("timeMode", "timeMode", reader),
        timeWanted = timeWanted,
        deliveryMode = deliveryMode ?: throw Util.missingProperty("deliveryMode", "deliveryMode",
            reader),
        earliestReadyTime = earliestReadyTime ?: throw Util.missingProperty("earliestReadyTime",
            "earliestReadyTime", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        availableUpsell = availableUpsell,
        customFields = customFields,
        fees = fees,
        rewards = rewards,
        eligibleLoyaltySchemes = eligibleLoyaltySchemes,
        availableBillingMethods = availableBillingMethods
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default primitives)
      val localConstructor: Constructor<CartResponse> = this.constructorRef ?:
          CartResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.java, Float::class.java, Float::class.java, Float::class.java,
          Float::class.java, Float::class.java, Float::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java,
          CartResponse.CartItemNodesResponse::class.java, List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The last two arguments are the mask i and a null marker. With i still -1, bit 1 is set, so
      // the defaults constructor swaps the passed null restaurantId for its declared default. The
      // other required values are still checked first, so JSON with no id fails before the
      // constructor runs.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          restaurantId,
          leadTimeEstimateMinutes ?: throw Util.missingProperty("leadTimeEstimateMinutes",
              "leadTimeEstimateMinutes", reader),
          salesTax ?: throw Util.missingProperty("salesTax", "salesTax", reader),
          subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
          tip ?: throw Util.missingProperty("tip", "tip", reader),
          total ?: throw Util.missingProperty("total", "total", reader),
          totalfees ?: throw Util.missingProperty("totalfees", "totalfees", reader),
          discount,
          timeMode ?: throw Util.missingProperty("timeMode", "timeMode", reader),
          timeWanted,
          deliveryMode ?: throw Util.missingProperty("deliveryMode", "deliveryMode", reader),
          earliestReadyTime ?: throw Util.missingProperty("earliestReadyTime", "earliestReadyTime",
              reader),
          items ?: throw Util.missingProperty("items", "items", reader),
          availableUpsell,
          customFields,
          fees,
          rewards,
          eligibleLoyaltySchemes,
          availableBillingMethods,
          i,
          null
      )
    }
  }


  /**
   * Writes one JSON object with keys in the same order as options, mapping totalFees back to
   * "totalfees" so that output reads back in fromJson.
   */
  public override fun toJson(writer: JsonWriter, value: CartResponse?) {
    // A null value throws instead of writing JSON null. Callers that need null must use the
    // nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("restaurantId")
    stringAdapter.toJson(writer, value.restaurantId)
    writer.name("leadTimeEstimateMinutes")
    intAdapter.toJson(writer, value.leadTimeEstimateMinutes)
    writer.name("salesTax")
    floatAdapter.toJson(writer, value.salesTax)
    writer.name("subtotal")
    floatAdapter.toJson(writer, value.subtotal)
    writer.name("tip")
    floatAdapter.toJson(writer, value.tip)
    writer.name("total")
    floatAdapter.toJson(writer, value.total)
    writer.name("totalfees")
    floatAdapter.toJson(writer, value.totalFees)
    writer.name("discount")
    // Whether a null discount, timeWanted or list writes a name with null depends on the writer's
    // serializeNulls setting.
    nullableFloatAdapter.toJson(writer, value.discount)
    writer.name("timeMode")
    stringAdapter.toJson(writer, value.timeMode)
    writer.name("timeWanted")
    nullableStringAdapter.toJson(writer, value.timeWanted)
    writer.name("deliveryMode")
    stringAdapter.toJson(writer, value.deliveryMode)
    writer.name("earliestReadyTime")
    stringAdapter.toJson(writer, value.earliestReadyTime)
    writer.name("items")
    itemNodesAdapter.toJson(writer, value.items)
    writer.name("availableUpsell")
    upsellCategoriesAdapter.toJson(writer, value.availableUpsell)
    writer.name("customFields")
    customFieldsAdapter.toJson(writer, value.customFields)
    writer.name("fees")
    feesAdapter.toJson(writer, value.fees)
    writer.name("rewards")
    rewardsAdapter.toJson(writer, value.rewards)
    writer.name("eligibleLoyaltySchemes")
    loyaltySchemesAdapter.toJson(writer, value.eligibleLoyaltySchemes)
    writer.name("availableBillingMethods")
    billingMethodsAdapter.toJson(writer, value.availableBillingMethods)
    writer.endObject()
  }
}
