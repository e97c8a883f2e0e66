/*
 * A RectUtils subtype with no fields of its own.
 */
package app.layout.spec;

import app.ui.deals.RectUtils;

public final class NoneSpec extends RectUtils {
}
