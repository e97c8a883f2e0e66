package app.compose;

/**
 * The analytics payment method (credit card, gift card, or both), under the name the shrinker gave it: its report
 * label. The second constructor argument is the default-argument mask of the shrunk constructor, unused.
 */
public abstract class AnimatedBoolean {
    public final String label;

    public AnimatedBoolean(Object label, int flags) {
        this.label = (String) label;
    }
}
