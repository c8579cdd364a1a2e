/*
 * Holds one shared DefaultSaver, a T0_2 built when the class loads around
 * EmptyValueProvider.EMPTY.
 */
package app.savedstate;

import P.T0_2;

public abstract class SaverDefaults {
    public static final T0_2 DefaultSaver;

    static {
        EmptyValueProvider emptyValueProvider = EmptyValueProvider.EMPTY;
        DefaultSaver = new T0_2(emptyValueProvider);
    }
}
