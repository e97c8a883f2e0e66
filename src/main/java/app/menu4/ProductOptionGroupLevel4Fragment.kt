/*
 * Immutable Apollo Fragment.Data holding one option group's settings. It carries identity,
 * selection and quantity limits stored as nullable strings, two flags, and nullable lists of
 * metadata and options. It provides value equality over all fourteen properties, a hash consistent
 * with that equality, and a string listing every property.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

/**
 * id, description, chainModifierId, supportsChoiceQuantities and mandatory are non-null, while
 * every limit, choiceQuantityIncrement and both lists may be null.
 */
class ProductOptionGroupLevel4Fragment(
    val id: String,
    val description: String,
    val chainModifierId: String,
    val minSelects: String?,
    val maxSelects: String?,
    val minChoiceQuantity: String?,
    val maxChoiceQuantity: String?,
    val minAggregateQuantity: String?,
    val maxAggregateQuantity: String?,
    val supportsChoiceQuantities: Boolean,
    val choiceQuantityIncrement: String?,
    val mandatory: Boolean,
    val metadata: List<Metadatum3?>?,
    val options: List<Option3?>?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductOptionGroupLevel4Fragment) return false
        // The lists are compared with List equality, so metadata and options must hold equal
        // elements in the same order, and null equals only null.
        return id == other.id && description == other.description && chainModifierId == other.chainModifierId && minSelects == other.minSelects && maxSelects == other.maxSelects && minChoiceQuantity == other.minChoiceQuantity && maxChoiceQuantity == other.maxChoiceQuantity && minAggregateQuantity == other.minAggregateQuantity && maxAggregateQuantity == other.maxAggregateQuantity && supportsChoiceQuantities == other.supportsChoiceQuantities && choiceQuantityIncrement == other.choiceQuantityIncrement && mandatory == other.mandatory && metadata == other.metadata && options == other.options
    }

    /**
     * Each nullable property adds 0 when null, the Boolean hashes enter like any other term, and
     * every step multiplies by 31 with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + chainModifierId.hashCode()
        result = 31 * result + (minSelects?.hashCode() ?: 0)
        result = 31 * result + (maxSelects?.hashCode() ?: 0)
        result = 31 * result + (minChoiceQuantity?.hashCode() ?: 0)
        result = 31 * result + (maxChoiceQuantity?.hashCode() ?: 0)
        result = 31 * result + (minAggregateQuantity?.hashCode() ?: 0)
        result = 31 * result + (maxAggregateQuantity?.hashCode() ?: 0)
        result = 31 * result + supportsChoiceQuantities.hashCode()
        result = 31 * result + (choiceQuantityIncrement?.hashCode() ?: 0)
        result = 31 * result + mandatory.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested metadata and options entries appear through their own toString.
     */
    override fun toString(): String = "ProductOptionGroupLevel4Fragment(id=$id, description=$description, chainModifierId=$chainModifierId, minSelects=$minSelects, maxSelects=$maxSelects, minChoiceQuantity=$minChoiceQuantity, maxChoiceQuantity=$maxChoiceQuantity, minAggregateQuantity=$minAggregateQuantity, maxAggregateQuantity=$maxAggregateQuantity, supportsChoiceQuantities=$supportsChoiceQuantities, choiceQuantityIncrement=$choiceQuantityIncrement, mandatory=$mandatory, metadata=$metadata, options=$options)"
}
