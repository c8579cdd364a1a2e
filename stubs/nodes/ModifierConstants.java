// Stand-in for Compose UI's node-kind constants (DEFAULT = the pointer-input kind bit).
package nodes;

public final class ModifierConstants {
    public static final int DEFAULT = 1 << 4;
}
