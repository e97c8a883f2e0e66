/*
 * Subclass of b_2 bound to a registry, a key and a contract. Its a method looks up the key's
 * number in the registry's b map and records the key in the registry's d list. It then calls the
 * registry's b method with that number, the contract and the input. If that call throws, the key
 * is removed from d and the exception rethrown. A key with no number raises IllegalStateException.
 * The b method calls the registry's f method with the key.
 */
package i;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class f_2 extends b_2 {
    // Picks which of the merged bodies runs.
    public final int a;
    public final g_2 b;
    public final String c;
    public final j.a_2 d;

    public f_2(g_2 registry, String key, j.a_2 contract, int i) {
        this.a = i;
        this.b = registry;
        this.c = key;
        this.d = contract;
    }

    @Override
    public final void a(Object obj) {
        // Both branches are identical, so the value of a does not change the result.
        switch (this.a) {
            case 0:
                g_2 registry = this.b;
                ArrayList arrayList = registry.d;
                LinkedHashMap linkedHashMap = registry.b;
                String key = this.c;
                Object obj2 = linkedHashMap.get(key);
                j.a_2 contract = this.d;
                if (obj2 != null) {
                    // The stored value may be any Number; intValue narrows it to the int the
                    // registry call takes.
                    int intValue = ((Number) obj2).intValue();
                    // The key is added before the call and taken out again on failure, so a failed
                    // call leaves no extra entry for the key in d.
                    arrayList.add(key);
                    try {
                        registry.b(intValue, contract, obj);
                        return;
                    } catch (Exception e) {
                        arrayList.remove(key);
                        throw e;
                    }
                } else {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
            default:
                g_2 registry2 = this.b;
                ArrayList arrayList2 = registry2.d;
                LinkedHashMap linkedHashMap2 = registry2.b;
                String key2 = this.c;
                Object obj3 = linkedHashMap2.get(key2);
                j.a_2 contract2 = this.d;
                if (obj3 != null) {
                    int intValue2 = ((Number) obj3).intValue();
                    arrayList2.add(key2);
                    try {
                        registry2.b(intValue2, contract2, obj);
                        return;
                    } catch (Exception e2) {
                        arrayList2.remove(key2);
                        throw e2;
                    }
                } else {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract2 + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
        }
    }

    /**
     * Calls the registry's f method with this object's key, the same call c_2 makes on ON_DESTROY.
     */
    public void b() {
        this.b.f(this.c);
    }
}
