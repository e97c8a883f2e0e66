package app.choice

/**
 * A product option group's card on the product screen: ChosenState, SelectRequiredState or
 * SelectOptionalState, under the name the product screen lists them by (their common supertype).
 */
typealias ChoiceState = BaseModel
