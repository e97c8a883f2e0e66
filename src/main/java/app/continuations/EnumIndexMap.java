/*
 * Maps CancelBehavior ordinals to switch labels: Immediately gets 1, and every other constant
 * keeps the default 0.
 */
package app.continuations;

/**
 * Switch lookup table for {@link CancelBehavior}.
 */
public abstract class EnumIndexMap {
	public static final int[] $SwitchMap$app$continuations$CancelBehavior;

	static {
		int[] map = new int[CancelBehavior.values().length];
		// The catch lets the class finish initializing if Immediately is absent at run time,
		// leaving every entry 0.
		try {
			map[CancelBehavior.Immediately.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$continuations$CancelBehavior = map;
	}
}
