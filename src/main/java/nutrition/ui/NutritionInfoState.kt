/*
 * Legal calorie text, optional nutrition info text and its click handler.
 */
package nutrition.ui

data class NutritionInfoState(
    val legalCalories: String,
    val nutritionalInfoText: String?,
    val onClickNutritionalInfo: () -> Unit
)
