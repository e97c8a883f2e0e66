/*
 * Chooses a CollectionState on each call by platform level: API 28 or newer yields a new
 * CodeCardContent, and older releases get a new ThemeHostKt.
 */
package app.animation2;

import android.os.Build;

import app.decode.CollectionState;

import app.decoders.CodeCardContent;
import app.decoders.ThemeHostKt;

import app.factory.DecoderFactory;

public final class AnimationDecoderFactory implements DecoderFactory {

    @Override
    public final CollectionState create() {
        if (Build.VERSION.SDK_INT >= 28) {
            return new CodeCardContent();
        } else {
            return new ThemeHostKt();
        }
    }
}
