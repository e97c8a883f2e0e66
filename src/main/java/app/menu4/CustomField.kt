/*
 * Immutable custom field record with value equality over all six properties, where only id and
 * required are non-null and a null label, value, validationRegex or scope is compared like any
 * other value.
 */
package app.menu4

class CustomField (val id: String, val label: String?, val value: String?, val required: Boolean, val validationRegex: String?, val scope: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomField) return false
        return id == other.id && label == other.label && value == other.value && required == other.required && validationRegex == other.validationRegex && scope == other.scope
    }

    /**
     * A null property adds 0 and each step multiplies by 31; for example, with every nullable
     * property null, the result is id.hashCode() * 31^5 plus required's hash * 31^2.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + required.hashCode()
        result = 31 * result + (validationRegex?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CustomField(id=$id, label=$label, value=$value, required=$required, validationregex=$validationRegex, scope=$scope)"
}
