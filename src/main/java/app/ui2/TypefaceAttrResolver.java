/*
 * Checks that a font attribute is not given two different types and returns the type to keep from
 * now on.
 */
package app.ui2;

import android.util.TypedValue;

import app.camera2.StringFormatter;
import org.xmlpull.v1.XmlPullParserException;

public abstract class TypefaceAttrResolver {
    public static final int NONE = 0;

    /**
     * The first non-null type sticks. A different instance (compared by identity) throws
     * XmlPullParserException with value.data in the message, and a null currentType returns
     * newType.
     */
    public static u8.q0_2 resolveFontType(TypedValue value, u8.q0_2 currentType, u8.q0_2 newType, String attribute, String currentAttribute) throws XmlPullParserException {
        if (currentType != null && currentType != newType) {
            throw new XmlPullParserException(StringFormatter.format("Type is ", attribute, " but found ", currentAttribute, ": ").append(value.data).toString());
        }
        return currentType == null ? newType : currentType;
    }
}
