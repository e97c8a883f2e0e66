/*
 * Lifecycle observer that ties one key's callback in a registry to a lifecycle. On ON_START it
 * registers the contract and callback under the key in the registry's e map. It then delivers any
 * pending value held in the registry's f map and any ActivityResult stored in its g bundle under
 * that key. Each is removed before delivery, so it is handed over once. ON_STOP removes the key
 * from the e map, ON_DESTROY calls the registry's f method with the key, and other events are
 * ignored.
 */
package i;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.deals.BundleUtils;

public final class c_2 implements LifecycleEventObserver {
    public final g_2 a;
    public final String b;
    public final a_2 c;
    public final j.a_2 d;

    public c_2(g_2 registry, String key, a_2 callback, j.a_2 contract) {
        this.a = registry;
        this.b = key;
        this.c = callback;
        this.d = contract;
    }

    @Override
    public final void v(LifecycleOwner owner, Lifecycle.Event event) {
        g_2 registry = this.a;
        Map map = registry.e;
        Lifecycle.Event start = Lifecycle.Event.ON_START;
        String key = this.b;
        if (start == event) {
            Bundle bundle = registry.g;
            LinkedHashMap linkedHashMap = registry.f;
            a_2 callback = this.c;
            j.a_2 contract = this.d;
            // Registration happens before the pending checks, so the key is active again by the
            // time results reach the callback.
            map.put(key, new d_2(contract, callback));
            // Deliver a result that arrived while the observer was stopped.
            if (linkedHashMap.containsKey(key)) {
                Object obj = linkedHashMap.get(key);
                linkedHashMap.remove(key);
                callback.b(obj);
            }
            // A stored result is first converted by the contract's c method from its data and
            // result code; only the converted value reaches the callback.
            ActivityResult activityResult = (ActivityResult) BundleUtils.getParcelable(bundle, key, ActivityResult.class);
            if (activityResult != null) {
                bundle.remove(key);
                int resultCode = activityResult.getResultCode();
                callback.b(contract.c(activityResult.getData(), resultCode));
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            map.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.f(key);
        }
    }
}
