/*
 * Registry contract: check if a value can be saved, take restored values, and register providers
 * by key.
 */
package app.savedstate;

import kotlin.jvm.functions.Function0;

public interface StateRegistry {
    boolean canBeSaved(Object value);

    Object consumeRestored(String key);

    Y.c_2 register(String key, Function0 valueProvider);
}
