package app.menu4

/** A preference-center section, under the name LegalPageAdapter reads its sections as. */
typealias Profile = Section

/** A preference-center entry, under the name ProfileAdapter reads a section's entries as. */
typealias UserOffer = UserPreference

/** The preferenceCenter field's adapter, under the name the customer adapter writes it with. */
typealias PreferenceCenterFieldAdapter = LegalPageAdapter
