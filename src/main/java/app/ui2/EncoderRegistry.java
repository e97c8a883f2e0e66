/*
 * Registers an object encoder per class and removes that class from the value-encoder table, so
 * lookups no longer find it there.
 */
package app.ui2;

import app.encoders.Rejecter;
import app.factory.ComponentFactory;
import java.io.Serializable;
import java.util.HashMap;

public final class EncoderRegistry implements ComponentFactory {
    public static final MapEntryEncoder DEFAULT_ENCODER;
    public Object objectEncoders;
    public Serializable valueEncoders;
    public Object fallbackEncoder;

    static {
        DEFAULT_ENCODER = new MapEntryEncoder(1);
    }

    /**
     * Both fields must already hold HashMaps, or the casts throw; returns this so registrations
     * chain.
     */
    @Override  // app.factory.ComponentFactory
    public ComponentFactory create(Class type, Rejecter encoder) {
        ((HashMap)this.objectEncoders).put(type, encoder);
        ((HashMap)this.valueEncoders).remove(type);
        return this;
    }
}
