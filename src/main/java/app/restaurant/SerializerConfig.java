package app.restaurant;

import app.checkout3.ComposableSlotRenderer;

import app.network.f_2;

/**
 * Builds one f_2 when the class loads, from a ComposableSlotRenderer(24), a fixed integer and
 * false, and shares it through sharedSerializer.
 */
public abstract class SerializerConfig {
    public static final f_2 sharedSerializer;

    static {
        ComposableSlotRenderer renderer = new ComposableSlotRenderer(24);
        sharedSerializer = new f_2(renderer, 367164047, false);
    }
}
