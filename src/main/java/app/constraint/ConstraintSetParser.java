/*
 * Holds an empty parsed object, a second empty parsed object for refs, an empty parsed array and a
 * chain style that starts as Spread.
 */
package app.constraint;

import app.parser.ParsedArray;
import app.parser.ParsedObject;

import java.util.ArrayList;

public final class ConstraintSetParser {
    public final ParsedObject jsonObject = new ParsedObject(new char[0]);
    public final ParsedObject jsonRefs = new ParsedObject(new char[0]);
    public final ParsedArray jsonArray = new ParsedArray(new char[0]);
    public final ChainStyle chainStyle;

    public ConstraintSetParser() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.chainStyle = ChainStyle.Spread;
    }
}
