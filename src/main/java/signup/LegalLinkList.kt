package signup

import kotlinx.collections.immutable.ImmutableList

/** The legal links shown under a consent section, in display order. */
typealias HelpItemListBuilder = ImmutableList<LegalLinkModel>
