/*
 * Copies first, second and third from a LocationCallbackAdapter into typed fields; a value of the
 * wrong type fails with ClassCastException.
 */
package app.ui2;

public final class ParsedValues {
    public final ColorScheme colorSchemeWrapper;
    public final Integer resourceId;
    public final ConfigValue wrapperSize;

    public ParsedValues(LocationCallbackAdapter resultBuilder) {
        this.colorSchemeWrapper = (ColorScheme) resultBuilder.first;
        this.resourceId = (Integer) resultBuilder.second;
        this.wrapperSize = (ConfigValue) resultBuilder.third;
    }
}
