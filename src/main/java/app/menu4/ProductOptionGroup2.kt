/*
 * Holds the data of an option group: three required strings, seven min, max and increment values
 * kept as nullable strings, two flags, metadata entries and option nodes. equals and hashCode use
 * all fourteen fields, so two groups match only when every field matches, lists included.
 */
package app.menu4

// Data of the ProductOptionGroupLevel2 fragment.
class ProductOptionGroup2(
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
  val metadata: List<Metadatum11?>?,
  val options: List<OptionNode?>?,
) : xc.Fragment.Data {
  /**
   * Lists are compared with their own equals, element by element, so two groups whose lists are
   * separate but equal are themselves equal; a null list differs from an empty one.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductOptionGroup2) return false
    if (this.id != other.id) return false
    if (this.description != other.description) return false
    if (this.chainModifierId != other.chainModifierId) return false
    if (this.minSelects != other.minSelects) return false
    if (this.maxSelects != other.maxSelects) return false
    if (this.minChoiceQuantity != other.minChoiceQuantity) return false
    if (this.maxChoiceQuantity != other.maxChoiceQuantity) return false
    if (this.minAggregateQuantity != other.minAggregateQuantity) return false
    if (this.maxAggregateQuantity != other.maxAggregateQuantity) return false
    if (this.supportsChoiceQuantities != other.supportsChoiceQuantities) return false
    if (this.choiceQuantityIncrement != other.choiceQuantityIncrement) return false
    if (this.mandatory != other.mandatory) return false
    if (this.metadata != other.metadata) return false
    if (this.options != other.options) return false
    return true
  }

  /**
   * Folds the fields in declaration order as 31 * result + hash, wrapping on Int overflow, and a
   * null field adds 0. For example, if only options differs, a null list contributes 0 but an
   * empty list contributes 1, so the results differ, just as equals tells the two apart.
   */
  public override fun hashCode(): Int {
    var result = this.id.hashCode()
    result = 31 * result + this.description.hashCode()
    result = 31 * result + this.chainModifierId.hashCode()
    result = 31 * result + (this.minSelects?.hashCode() ?: 0)
    result = 31 * result + (this.maxSelects?.hashCode() ?: 0)
    result = 31 * result + (this.minChoiceQuantity?.hashCode() ?: 0)
    result = 31 * result + (this.maxChoiceQuantity?.hashCode() ?: 0)
    result = 31 * result + (this.minAggregateQuantity?.hashCode() ?: 0)
    result = 31 * result + (this.maxAggregateQuantity?.hashCode() ?: 0)
    result = 31 * result + this.supportsChoiceQuantities.hashCode()
    result = 31 * result + (this.choiceQuantityIncrement?.hashCode() ?: 0)
    result = 31 * result + this.mandatory.hashCode()
    result = 31 * result + (this.metadata?.hashCode() ?: 0)
    result = 31 * result + (this.options?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints every field, with lists shown through their own toString; the label used is
   * ProductOptionGroupLevel2Fragment, not the class name.
   */
  public override fun toString(): String =
      "ProductOptionGroupLevel2Fragment(id=$id, description=$description, chainModifierId=$chainModifierId, minSelects=$minSelects, maxSelects=$maxSelects, minChoiceQuantity=$minChoiceQuantity, maxChoiceQuantity=$maxChoiceQuantity, minAggregateQuantity=$minAggregateQuantity, maxAggregateQuantity=$maxAggregateQuantity, supportsChoiceQuantities=$supportsChoiceQuantities, choiceQuantityIncrement=$choiceQuantityIncrement, mandatory=$mandatory, metadata=$metadata, options=$options)"
}
