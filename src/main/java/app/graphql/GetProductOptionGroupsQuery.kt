/*
 * Builds the query that loads the modifier groups of one menu item, with their options, by
 * menuItemId. GraphQL forbids a fragment that spreads itself, so the document unrolls the
 * group-to-option nesting into numbered fragments. ProductOptionGroupFragment spreads
 * ProductOptionFragment, which spreads ProductOptionGroupLevel2Fragment, and so on down to
 * ProductOptionGroupLevel7Fragment. That last group lists its options inline with no modifiers
 * field, so the query never requests options nested below seven group levels. A deeper menu would
 * need another group and option fragment pair inserted before level 7. The variable is written
 * through d, and the response is read through MenuItemModifiersMobileAdapter.
 */
package app.graphql

import app.graphql.adapter.MenuItemModifiersMobileAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

/**
 * menuItemId maps to the non-null String! variable, so it has no Optional wrapper and d writes it
 * on every call.
 */
data class GetProductOptionGroupsQuery(
  val menuItemId: String,
) : v_2 {
  // Operation id (hash of the document)
  override fun b(): String = "00df89bbb9fc548543c63433c504059899e25ce1ec0279510fac878891f08aaf"

  /**
   * Returns GetProductOptionGroups, the operation name used inside the document, which is the
   * class name without its Query suffix.
   */
  override fun name(): String = "GetProductOptionGroups"

  // Operation document
  override fun c(): String = "query GetProductOptionGroups(${'$'}menuItemId: String!) { menuItemModifiersMobile(menuItemId: ${'$'}menuItemId) { __typename ...ProductOptionGroupFragment } }  fragment ProductOptionGroupLevel7Fragment on MenuItemModifier { id description chainModifierId minSelects maxSelects minChoiceQuantity maxChoiceQuantity minAggregateQuantity maxAggregateQuantity supportsChoiceQuantities choiceQuantityIncrement mandatory metadata { key value } options { id name cost isDefault chainOptionId caloriesSeparator baseCalories metadata { key value } images { groupName fileName } } }  fragment ProductOptionLevel6Fragment on MenuItemOption { id name cost isDefault chainOptionId caloriesSeparator baseCalories metadata { key value } modifiers { __typename ...ProductOptionGroupLevel7Fragment } images { groupName fileName } }  fragment ProductOptionGroupLevel6Fragment on MenuItemModifier { id description chainModifierId minSelects maxSelects minChoiceQuantity maxChoiceQuantity minAggregateQuantity maxAggregateQuantity supportsChoiceQuantities choiceQuantityIncrement mandatory metadata { key value } options { __typename ...ProductOptionLevel6Fragment } }  fragment ProductOptionLevel5Fragment on MenuItemOption { id name cost isDefault chainOptionId caloriesSeparator baseCalories metadata { key value } modifiers { __typename ...ProductOptionGroupLevel6Fragment } images { groupName fileName } }  fragment ProductOptionGroupLevel5Fragment on MenuItemModifier { id description chainModifierId minSelects maxSelects minChoiceQuantity maxChoiceQuantity minAggregateQuantity maxAggregateQuantity supportsChoiceQuantities choiceQuantityIncrement mandatory metadata { key value } options { __typename ...ProductOptionLevel5Fragment } }  fragment ProductOptionLevel4Fragment on MenuItemOption { id name cost isDefault chainOptionId caloriesSeparator baseCalories metadata { key value } modifiers { __typename ...ProductOptionGroupLevel5Fragment } images { groupName fileName } }  fragment ProductOptionGroupLevel4Fragment on MenuItemModifier { id description chainModifierId minSelects maxSelects minChoiceQuantity maxChoiceQuantity minAggregateQuantity maxAggregateQuantity supportsChoiceQuantities choiceQuantityIncrement mandatory metadata { key value } options { __typename ...ProductOptionLevel4Fragment } }  fragment ProductOptionLevel3Fragment on MenuItemOption { id name cost isDefault chainOptionId caloriesSeparator baseCalories metadata { key value } modifiers { __typename ...ProductOptionGroupLevel4Fragment } images { groupName fileName } }  fragment ProductOptionGroupLevel3Fragment on MenuItemModifier { id description chainModifierId minSelects maxSelects minChoiceQuantity maxChoiceQuantity minAggregateQuantity maxAggregateQuantity supportsChoiceQuantities choiceQuantityIncrement mandatory metadata { key value } options { __typename ...ProductOptionLevel3Fragment } }  fragment ProductOptionLevel2Fragment on MenuItemOption { id name cost isDefault chainOptionId caloriesSeparator baseCalories metadata { key value } modifiers { __typename ...ProductOptionGroupLevel3Fragment } images { groupName fileName } }  fragment ProductOptionGroupLevel2Fragment on MenuItemModifier { id description chainModifierId minSelects maxSelects minChoiceQuantity maxChoiceQuantity minAggregateQuantity maxAggregateQuantity supportsChoiceQuantities choiceQuantityIncrement mandatory metadata { key value } options { __typename ...ProductOptionLevel2Fragment } }  fragment ProductOptionFragment on MenuItemOption { id name cost isDefault chainOptionId caloriesSeparator baseCalories metadata { key value } modifiers { __typename ...ProductOptionGroupLevel2Fragment } images { groupName fileName } }  fragment ProductOptionGroupFragment on MenuItemModifier { id description chainModifierId minSelects maxSelects minChoiceQuantity maxChoiceQuantity minAggregateQuantity maxAggregateQuantity supportsChoiceQuantities choiceQuantityIncrement mandatory metadata { key value } options { __typename ...ProductOptionFragment } }"

  // Writes the operation variables
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key goes to O0 immediately before its value is written, so each variable name is
    // directly followed by its value.
    writer.O0("menuItemId")
    // Written with c_2.a, the same adapter these files use for other non-null String variables
    // such as cartId.
    c_2.a.a(writer, customScalarAdapters, menuItemId)
  }

  // Response adapter
  override fun a(): c0_2 = c_2.c(MenuItemModifiersMobileAdapter, false)
}
