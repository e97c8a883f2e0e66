package app.ordertime

/**
 * The guest's choice on the order time screen: as soon as possible, or a later time picked from
 * the dropdown.
 */
enum class OrderTimeMode {
    Asap,
    Later,
}
