package app.menu4

/*
 * GetProductOptionGroups unrolls option groups and options into seven levels (see
 * GetProductOptionGroupsQuery). The adapters that write a level's fields flat beside __typename
 * name that level's metadata, modifier, option and image adapters by the names below; each is the
 * adapter the same level's reader uses.
 */

/** Level 1 option (ProductOptionFragment, ModifierOptionAdapter2): metadata, modifiers, images. */
typealias ProductOptionMetadatumAdapter = KeyValueInputAdapter
typealias ProductOptionModifierAdapter = ModifierGroupNodeAdapter
typealias ProductOptionImageAdapter = ImageAdapter

/** Level 2 group (ProductOptionGroup2, ModifierGroupAdapter2): metadata and options. */
typealias ModifierGroupMetadatumAdapter = KeyValueAdapter
internal typealias ModifierGroupOptionAdapter = ProductAdapter

/** Level 2 option (ProductOptionLevel2Fragment, ProductOptionAdapter3): metadata. */
typealias MetadataAdapter = KeyValueAdapter7

/** Level 3 option (ProductOptionLevel3Fragment, ModifierOptionAdapter): metadata, modifiers, images. */
typealias OptionMetadatumAdapter = KeyValueAdapter6
typealias OptionModifierAdapter = ProductOptionGroupAdapter
typealias OptionImageAdapter = FileGroupAdapter2

/** Level 4 group (ProductOptionGroupLevel4Fragment, ProductOptionParser): metadata and options. */
typealias ProductOptionGroupMetadatumAdapter = KeyValueAdapter6
typealias ProductOptionGroupOptionAdapter = ProductOptionAdapter2

/** Level 5 group (ProductOptionGroupLevel5Fragment, ProductOptionAdapter4): metadata and options. */
typealias GroupMetadatumAdapter = KeyValueAdapter6
typealias GroupOptionAdapter = OptionNodeAdapter

/** Level 6 group (ProductOptionGroupLevel6Fragment, ModifierGroupAdapter): metadata and options. */
typealias ModifierGroupLevel6MetadatumAdapter = KeyValueAdapter11
typealias ModifierGroupLevel6OptionAdapter = ProductOptionAdapter

/** Level 7 group (ProductOptionGroupLevel7Fragment, OptionGroupAdapter): metadata and options. */
typealias OptionGroupMetadatumAdapter = KeyValueEntryAdapter
typealias OptionGroupOptionAdapter = MenuOptionAdapter

/*
 * Element types the readers and fragments name under a second name (each the class its level's
 * adapter builds).
 */
typealias KeyValueEntryLevel4 = Metadatum2
typealias ProductOptionGroupWrapper = Modifier4
typealias ProductOption2 = Option3
typealias KeyValueEntryLevel42 = Metadatum
typealias ModifierGroupLevel3Fragment = Modifier2
typealias SelectionGroupLevel4Fragment = Image3
typealias MenuOption = Option
typealias Choice5 = ProductOptionNode
typealias Nested7 = Modifier5
