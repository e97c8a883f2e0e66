/*
 * Value holder for a deal tag's nullable display name, color scheme and icon, with equality,
 * hashing and text form built from those three fields together.
 */
package app.menu4

class CustomDealTag2(
    @JvmField
    val displayName: String?,
    @JvmField
    val colorScheme: ColorScheme?,
    @JvmField
    val icon: Icon2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) { 
            return true
        }
        if (other !is CustomDealTag2) {
            return false
        }
        
        return this@CustomDealTag2.displayName == other.displayName && this@CustomDealTag2.colorScheme == other.colorScheme && this@CustomDealTag2.icon == other.icon
    }
    
    override fun hashCode(): Int {
        // A null field adds 0, so with only icon set the hash is icon's hash, and with only
        // displayName set it is that hash times 961.
        return (((if (displayName == null) 0 else displayName.hashCode()) * 31 + if (colorScheme == null) 0 else colorScheme.hashCode()) * 31 + if (icon == null) 0 else icon.hashCode())
    }
    
    override fun toString(): String {
        return "CustomDealTag(" +
    "displayName=" + displayName + ", colorScheme=" + colorScheme + ", icon=" + icon + ")"
    }
}
