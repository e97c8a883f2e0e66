package com.selnonex.dairyqueen.common.util.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import g.PictureDrawableTranscoder
import g7.AppGlideModule
import kg.Svg
import kg.SvgDecoder
import java.io.InputStream

/**
 * Enables Glide to load SVGs by:
 *
 * 1. Registering a transcoder from [Svg] to PictureDrawable.
 * 2. Appending [SvgDecoder] as a decoder from InputStream to [Svg] in [registerComponents].
 */
@GlideModule
class MyGlideApp : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Registering the transcoder lets Glide turn a decoded Svg into a PictureDrawable, so
        // requests for PictureDrawable can be served from SVG data.
        registry.register(Svg::class.java, PictureDrawable::class.java, PictureDrawableTranscoder())
        registry.c(SvgDecoder(),
            InputStream::class.java,
            Svg::class.java, "legacy_append")
    }
}
