/*
 * Builds one shared ListSaver when the class loads, from ListItemSaver.INSTANCE and
 * IdentitySaveFunction.INSTANCE.
 */
package app.savedstate;

import G.r_2;

public abstract class ListSaverDefaults {
    public static final r_2 ListSaver;

    static {
        ListItemSaver listItemSaver = ListItemSaver.INSTANCE;
        IdentitySaveFunction identitySaveFunction = IdentitySaveFunction.INSTANCE;
        ListSaver = new r_2(25, listItemSaver, identitySaveFunction);
    }
}
