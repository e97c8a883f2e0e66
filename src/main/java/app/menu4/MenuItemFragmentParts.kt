package app.menu4

/*
 * The parts of MenuItemFragment under the names MenuItemFragment spells them by, each the class its
 * adapter (ProductAdapter2) reads it with.
 */

/** An image of a menu item: group and file name (read by FileGroupAdapter). */
typealias ProductImageFragment = Image2

/** A metadata entry of a menu item (read by KeyValueAdapter5). */
typealias ProductMetadataFragment = MetadatumEntry

/** A handoff mode the item is unavailable for: the schema's handoff enum, read as a DeliveryMode. */
typealias OrderHandoffMode = app.cart.input.DeliveryMode
