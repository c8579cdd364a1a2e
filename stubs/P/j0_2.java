// Stand-in for Compose runtime's PersistentCompositionLocalMap (composer.m()/x()): handed to the
// layout node, which the stand-in does not build.
package P;

/**
 * Empty in this stub, unlike Compose's map, which holds the provided values.
 */
public final class j0_2 {
}
