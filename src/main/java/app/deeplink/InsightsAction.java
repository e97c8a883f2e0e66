package app.deeplink;

import app.core.ErrorMapper;

/**
 * The error classification base under the shrunk name some singleton errors extend: an ErrorMapper
 * whose subpackage is the name each error hands up, with the case number the merged class kept.
 */
public abstract class InsightsAction extends ErrorMapper {
    public final String name;
    public final int code;

    protected InsightsAction(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String getErrorSubpackage() {
        return name;
    }
}
