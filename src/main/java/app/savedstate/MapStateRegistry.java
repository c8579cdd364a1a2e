/*
 * Keeps two string-keyed maps. initialValues holds lists restored at construction, which
 * consumeRestored hands out one value at a time per key. pendingValues, created on first register,
 * collects value providers in a list per key. canBeSaved passes its question to X_2.c.
 */
package app.savedstate;

import A0.I0_2;

import B0.X_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;

import r.I_2;
import r.P_2;

public final class MapStateRegistry implements StateRegistry {
    public I_2 pendingValues;
    public final I_2 initialValues;

    /**
     * A null or empty map leaves initialValues null, so consumeRestored then returns null for
     * every key.
     */
    public MapStateRegistry(LinkedHashMap linkedHashMap) {
        I_2 mapBuilder = null;
        if (linkedHashMap != null && !linkedHashMap.isEmpty()) {
            mapBuilder = new I_2(linkedHashMap.size());
            Set set = linkedHashMap.entrySet();
            for (Object obj : set) {
                mapBuilder.l(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
            }
        }
        this.initialValues = mapBuilder;
    }

    @Override
    public final Y.c_2 register(String key, Function0 valueProvider) {
        // The key is rejected when every character is whitespace, which includes the empty key.
        boolean blank = true;
        int index = 0;
        while (true) {
            if (index < key.length()) {
                if (CharsKt.isWhitespace(key.charAt(index))) {
                    index++;
                    continue;
                }
                blank = false;
            }
            break;
        }
        if (blank) throw new IllegalArgumentException("Registered key is empty or blank");
        I_2 mapBuilder = pendingValues;

        Object mutableList;
        if (mapBuilder == null) {
            long[] jArr = P_2.a;
            mapBuilder = new I_2();
            pendingValues = mapBuilder;
        }

        // Registering the same key twice keeps both providers in the same list, in call order.
        Object obj = mapBuilder.g(key);
        if (obj == null) {
            mutableList = new ArrayList();
            mapBuilder.l(key, mutableList);
        } else mutableList = (List) obj;

        ((List) mutableList).add(valueProvider);
        return new I0_2(mapBuilder, key, valueProvider);
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return X_2.c(value);
    }

    @Override
    public final Object consumeRestored(String key) {
        Object restored;
        I_2 values = initialValues;

        if (values != null)
            restored = values.j(key);
        else restored = null;

        List list = (List) restored;
        // An empty stored list is treated the same as a missing key.
        if (list == null || list.isEmpty()) return null;

        // Keeps the remaining values for later calls with the same key
        if (list.size() > 1 && values != null) {
            List rest = list.subList(1, list.size());
            int index = values.f(key);
            // A negative index is flipped with ^ -1, so -3 becomes 2.
            if (index < 0) index ^= 0xffffffff;

            Object value = values.c;
            Object[] objArr = (Object[]) value;
            Object previous = objArr[index];
            Object[] keys = values.b;
            keys[index] = key;
            // The tail from index 1 is written into the key's slot, so a stored [a, b, c] returns
            // a now and leaves [b, c] under the key.
            objArr[index] = rest;
            List previousList = (List) previous;
        }
        return list.get(0);
    }
}
