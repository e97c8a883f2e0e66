/*
 * Four object types, each holding a fixed int code from 0 to 3, which getCode returns.
 */
package app.ui2;

public enum ObjectType implements ValueEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);
    
    public final int code;

    private ObjectType(int i) {
        this.code = i;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
