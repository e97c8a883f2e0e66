package com.selnonex.dairyqueen.common.network.responses.menu

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.network.responses.olo.OloMetaDataResponse
import com.squareup.moshi.JsonClass
import metadata.Metadata
import optiongroup.OptionGroup
import pricing.Country
import pricing.Money

@JsonClass(generateAdapter = true)
class GetProductOptionGroupsResponse(
    val productOptionGroups: List<ProductOptionGroupResponse>,
) {

    /**
     * One option group as received. Its adapter requires id, description, chainModifierId,
     * supportsChoiceQuantities and mandatory, and lets the rest be null or absent.
     */
    @JsonClass(generateAdapter = true)
    class ProductOptionGroupResponse(
        val id: String,
        val description: String,
        val chainModifierId: String,
        val minSelects: Int?,
        val maxSelects: Int?,
        val minChoiceQuantity: String?,
        val maxChoiceQuantity: String?,
        val maxAggregateQuantity: Int?,
        val choiceQuantityIncrement: String?,
        val supportsChoiceQuantities: Boolean,
        val mandatory: Boolean,
        val metadata: List<OloMetaDataResponse>?,
        val options: List<ProductOptionResponse>?,
    ) {
        fun toDomain(country: Country): OptionGroup =
            OptionGroup(
                id = id,
                description = description,
                choiceId = chainModifierId,
                minSelects = minSelects ?: 0,
                maxselects = maxSelects,
                minChoiceQuantity = minChoiceQuantity?.toIntOrNull() ?: 0.toInt(),
                maxChoiceQuantity = maxChoiceQuantity?.toIntOrNull(),
                maxAggregateQuantity = maxAggregateQuantity,
                metadata = metadata?.map { Metadata(it.key, it.value) },
                options = options?.map { responseOption ->
                    ProductOption(
                        id = responseOption.id,
                        name = responseOption.name,
                        cost = Money(responseOption.cost, country),
                        defaultOption = responseOption.isDefault,
                        choiceId = responseOption.chainOptionId,
                        calorieSeparator = responseOption.caloriesSeparator,
                        baseCalories = responseOption.baseCalories,
                        metadata = responseOption.metadata?.map { Metadata(it.key, it.value) },
                        modifiers = responseOption.modifiers?.map { it.toDomain(country) },
                    ).apply {
                        // Groups with choice quantities start each option at zero
                        if (this@ProductOptionGroupResponse.supportsChoiceQuantities) {
                            quantity = 0
                        }
                    }
                },
                supportsChoiceQuantities = supportsChoiceQuantities,
                choiceQuantityIncrement = choiceQuantityIncrement,
                mandatory = mandatory
                
            )
    }

    /**
     * One selectable choice; its modifiers list reuses the group type, which is what makes the
     * structure recursive.
     */
    @JsonClass(generateAdapter = true)
    class ProductOptionResponse(
        val id: String,
        val name: String?,
        val cost: Float,
        val isDefault: Boolean,
        val chainOptionId: String,
        val caloriesSeparator: String?,
        val baseCalories: String?,
        val metadata: List<OloMetaDataResponse>?,
        val modifiers: List<ProductOptionGroupResponse>?,
    )
}
