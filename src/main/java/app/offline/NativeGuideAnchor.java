/*
 * Immutable pair of a guide surface and the bounds of a control on it, with value equality.
 */
package app.offline;

public final class NativeGuideAnchor {

    public final GuideSurface surface;

    public final GuideBounds bounds;

    public NativeGuideAnchor(GuideSurface surface, GuideBounds bounds) {
        this.surface = surface;
        this.bounds = bounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeGuideAnchor)) {
            return false;
        }
        NativeGuideAnchor nativeGuideAnchor = (NativeGuideAnchor) obj;
        // Surfaces compare by identity; bounds compare through Intrinsics.areEqual, which also
        // accepts two nulls.
        if (this.surface != nativeGuideAnchor.surface) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.bounds, nativeGuideAnchor.bounds);
    }

    @Override
    public final int hashCode() {
        // Adds the bounds hash to 31 times the surface hash, so equal anchors hash alike.
        return this.bounds.hashCode() + (this.surface.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NativeGuideAnchor(surface=" + this.surface + ", bounds=" + this.bounds + ")";
    }
}
