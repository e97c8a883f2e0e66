package app.theme

import androidx.compose.ui.graphics.Shape

/* The deal detail screen's inset and shape names. */

/** The extra start inset of a detail sheet's text column (16 dp), on top of its horizontal content spacing. */
typealias ContentInset = theme.SpacingInsetStart

/** Large rounded corners (28 dp): the redeem-in-restaurant code card and its shadow. */
@JvmField val LargeInset: Shape = theme.DqShapes.largeInset

/** The clip of a deal's header image (the theme's image corners). */
@JvmField val ImageClipShape: Shape = theme.AppShapes.image
