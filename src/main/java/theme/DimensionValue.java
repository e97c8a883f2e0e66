/*
 * Base for spacing-scale values, each holding one immutable float named dp.
 */
package theme;

public abstract class DimensionValue
{
    public final float dp;

    public DimensionValue(float n) {
        super();
        this.dp = n;
    }
}
