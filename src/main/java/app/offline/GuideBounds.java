/*
 * Immutable value holding four float edges, with equality, hashing and text form defined over all
 * four.
 */
package app.offline;

public final class GuideBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public GuideBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GuideBounds)) {
            return false;
        }
        GuideBounds bounds = (GuideBounds)object;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode.
        if (Float.compare(left, bounds.left) != 0) {
            return false;
        }
        if (Float.compare(top, bounds.top) != 0) {
            return false;
        }
        if (Float.compare(right, bounds.right) != 0) {
            return false;
        }
        return Float.compare(bottom, bounds.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from left times 31 and passes through A1.f0_2.b with top and then right,
        // each with 31; bottom's hash is added last.
        return Float.hashCode(this.bottom) + A1.f0_2.b(this.right, A1.f0_2.b(this.top, Float.hashCode(left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "GuideBounds(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
