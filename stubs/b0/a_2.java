// Stand-in for Compose UI's ComposedModifierKt (composed / materializeModifier).
package b0;

public final class a_2 {
    /** Modifier.composed(factory): the factory element joins the chain. */
    public static p_2 a(p_2 modifier, Object factory) {
        return modifier.d(factory);
    }

    /** materializeModifier(composer, modifier): nothing is composed, so the modifier is returned. */
    public static p_2 c(Object composer, Object modifier) {
        return (p_2) modifier;
    }
}
