/*
 * Holds one shared JSON decoder, built once at class load from JsonConfigurer.CONFIGURE.
 */
package app.json2;

import app.serialization.JsonTreeMapDecoder;

import app.ui.deals.TextActionButton;

public abstract class JsonHolder {
    public static final JsonTreeMapDecoder decoder = TextActionButton.createJsonConfig(JsonConfigurer.CONFIGURE);
}
