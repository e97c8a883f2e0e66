/*
 * Keeps per-key saved state in two stores. The restored store is copied from the map given at
 * construction, and consumeValue hands its values out one at a time; the providers store holds the
 * supplier lists that registerProvider adds. toMap merges both into a HashMap, invoking each
 * supplier and checking each non-null result with the validator that contains() exposes. Restored
 * is null when no state was given, and providers stays null until the first registration.
 */
package app.savedstate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

import app.links.k0_2;

import z1.b1_2;
import z1.o0_2;

public final class SavedStateHandleImpl implements SavedStateRegistryHandle {
	
    public final Function1 validator;
    public final o0_2 restored;
	public o0_2 providers;

    public SavedStateHandleImpl(Map restoredState, Function1 validator) {

        this.validator = validator;

        final o0_2 map2;

        // A null or empty map leaves restored null, so consumeValue returns null for every key.
        if (restoredState == null || restoredState.isEmpty()) {
            restored = null;
        }
        else {

            map2 = new o0_2(restoredState.size());

            for( Object entry : restoredState.entrySet() ) {
                map2.m(((Map.Entry)entry).getKey(), ((Map.Entry)entry).getValue());
            }
            restored = map2;
        }
    }

	@Override
	public boolean contains(Object value) {
		return (boolean) this.validator.invoke(value);
	}

	// Collects the restored lists and the current values of all registered providers
	@Override
	public Map toMap()	{

        // With neither store present, the shared m10.f_2.a is returned instead of a new HashMap.
        if (this.restored == null && this.providers == null) {
            return m10.f_2.a;
        }

		final HashMap map;
		int size = 0;

        if(restored == null) {
            size = 0;
        }
        else {
            size = restored.e;
        }
		if (providers == null) {
			size += 0;
		}
		else  {
            size += providers.e;
        }
		map = new HashMap(size);
		o0_2 potentiallyEmptyMap = restored;
		if (potentiallyEmptyMap != null) {
			final Object[] keys = potentiallyEmptyMap.b;
			final Object[] values = potentiallyEmptyMap.c;
			final long[] ctrl = potentiallyEmptyMap.a;
			final int lastIndex2;

			// Each long in ctrl covers eight slots, one byte per slot, and a slot's index is group
			// * 8 + byte position; the loop stops at ctrl.length - 2, so the last long is never
			// visited.
			lastIndex2 = ctrl.length - 2;
			if (lastIndex2 >= 0) {
                int i = 0;
				while (true) {
					long currentBlock = ctrl[i];
					// Skip control groups without any occupied slot
					if ((~currentBlock << 7 & currentBlock & -9187201950435737472L) != -9187201950435737472L) {
                        // visitedBits is 1 only when i equals lastIndex2, so the final group scans
                        // seven bytes and every earlier group scans eight. With ctrl.length 3,
                        // group 0 scans slots 0 to 7 and group 1 scans slots 8 to 14, then the
                        // loop ends.
                        int visitedBits = ~(i - lastIndex2) >>> 31;
						final int maxBitSet = 8 - visitedBits;
						for (int j = 0; j < maxBitSet; j++) {
                            // Only slots whose control byte is below 128 have a key and a value
                            // read.
                            if ((currentBlock & 255L) < 128L) {
								final int realIndex = (i << 3) + j;
								final String id = (String) keys[realIndex];
								final List list = (List) values[realIndex];
								map.put(id, list);
							}
                            currentBlock >>= 8;
                        }
						if (maxBitSet != 8) {
                            break;
						}
					}
					if (i != lastIndex2) {
						++i;
					} else {
						break;
					}
				}
			}
		}
		// Providers are handled after the restored entries, so a provider key that produces a
		// value replaces the restored list under the same key.
		potentiallyEmptyMap = this.providers;
		if (potentiallyEmptyMap != null) {
            Object[] keys = potentiallyEmptyMap.b;
            Object[] values = potentiallyEmptyMap.c;
            long[] ctrl = potentiallyEmptyMap.a;

			final int lastIndex3 = ctrl.length - 2;
			if (lastIndex3 >= 0) {
                int i = 0;
				while (true) {
                    long currentBlock = ctrl[i];
					if ((~currentBlock << 7 & currentBlock & -9187201950435737472L) != -9187201950435737472L) {
						final int visitedBits2 = ~(i - lastIndex3) >>> 31;
						final int maxBitSet2 = 8 - visitedBits2;
						for (int k = 0; k < maxBitSet2; k++) {
							if ((currentBlock & 255L) < 128L) {
								final int n9 = (i << 3) + k;
								keys = potentiallyEmptyMap.b;
								values = potentiallyEmptyMap.c;

								final Object id2 = keys[n9];
                                final List lst = (List) values[n9];

								final String id3 = (String) id2;
								// A single provider that returns null adds nothing, which leaves
								// any restored list for that key in place; any other result is
								// wrapped by m10.b_2.a.
								if (lst.size() == 1) {
									final Object invoke = ((Function0) lst.get(0)).invoke();
									if (invoke != null) {
										if (!this.contains(invoke)) {

											throw new IllegalStateException(SaveableValueErrors.notSaveableMessage(invoke).toString());
										}
										map.put(id3, m10.b_2.a(invoke));
									}
								}
								else {
									final int size2 = lst.size();
									final ArrayList e = new ArrayList(size2);
									for (int l = 0; l < size2; ++l) {
										final Object invoke2 = ((Function0) lst.get(l)).invoke();
										// With several providers, every result, including null, is
										// kept in provider order, and only non-null results are
										// checked; for example, results 5 and null give [5, null].
										if (invoke2 != null && !this.contains(invoke2)) {

											throw new IllegalStateException(SaveableValueErrors.notSaveableMessage(invoke2).toString());
										}
										e.add(invoke2);
									}
									map.put(id3, e);
								}
							}
							currentBlock >>= 8;
						}
						if (maxBitSet2 != 8) {
							break;
						}
                    }
                    if (i == lastIndex3) {
                        break;
                    }
                    ++i;
				}
			}
		}
		return map;
	}

    // Returns the first restored value for the key and keeps the remaining ones for later calls.
	@Override
    public Object consumeValue( String key) {
		final o0_2 restoredLocal = this.restored;
		List list;
        if( restoredLocal != null ) {
            list = (List) restoredLocal.k(key);
        } else {
            list = null;
        }
		// A missing key, an absent restored store and an empty list all return null.
		if (list != null && !list.isEmpty()) {
			// Worked case: a stored list [x, y, z] returns x and leaves the subList view [y, z],
			// then returns y and leaves [z]; a one-element list is not rewritten, so later calls
			// keep returning z.
			if (list.size() > 1 && restoredLocal != null) {
                List otherList = list.subList(1, list.size());
                int index = restoredLocal.i(key);
                // A negative index marks a free slot; its position is the complement
                if (index < 0) {
                    index = ~index;
                }
                Object[] str2 = restoredLocal.c;
                restoredLocal.b[index] = key;
                str2[index] = otherList;
            }
			return list.get(0);
		}
		return null;
	}

	@Override
	public DealsAnalyticsService registerProvider(String reason, Function0 provider) {
		// The key must contain at least one non-whitespace character
		int length = reason.length();
		// Registration happens at the first non-whitespace character found and returns from there;
		// only a loop that finds none falls through to the throw.
		for (int i = 0; i < length; i++) {
			if (!CharsKt.isWhitespace(reason.charAt(i))) {
				o0_2 profilingInfo = providers;

				if (profilingInfo == null) {
					final long[] emptyGroup = b1_2.a;
					profilingInfo = new o0_2();
					providers = profilingInfo;
				}
				// Providers under one key accumulate in registration order, and toMap invokes them
				// in that order.
				List list = (List) profilingInfo.d(reason);
				if (list == null) {
					list = new ArrayList();
					profilingInfo.m(reason, list);
					list.add(provider);
				}
				else {
					list.add(provider);
				}
				return new k0_2(profilingInfo, reason, provider, 11);
			}
		}
		throw new IllegalArgumentException("Registered key is empty or blank");
	}
}
