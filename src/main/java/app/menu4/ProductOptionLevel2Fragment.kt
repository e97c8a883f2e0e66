package app.menu4

import com.apollographql.apollo.api.Fragment

/**
 * cost is a Float and is always present, as are id, isDefault and chainOptionId. The three lists
 * are nullable, so "absent" is kept apart from an empty list.
 */
data class ProductOptionLevel2Fragment(
    /**
     * Unique ID for the option
     */
    val id: String,
    /**
     * Name of the option
     */
    val name: String?,
    /**
     * Cost of choosing the option
     */
    val cost: Float,
    /**
     * Indicates if the option is default
     */
    val isDefault: Boolean,
    /**
     * Unique ID for the option in the chain system
     */
    val chainOptionId: String,
    /**
     * Calories separator
     */
    val caloriesSeparator: String?,
    /**
     * Base calories for the option
     */
    val baseCalories: String?,
    /**
     * List of metadata associated with the option
     */
    val metadata: List<Metadatum4?>?,
    /**
     * List of available modifiers for the option
     */
    val modifiers: List<Modifier4?>?,
    /**
     * List of images for the option
     */
    val images: List<Image4?>?,
) : Fragment.Data
