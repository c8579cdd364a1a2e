/*
 * Immutable value for one guide step, pairing a target and a surface with its title and body text;
 * two steps are equal exactly when all four fields match.
 */
package app.offline;

public final class NativeGuideStep {
    public final GuideTarget target;
    public final GuideSurface surface;
    public final String title;
    public final String body;

    public NativeGuideStep(GuideTarget target, GuideSurface surface, String title, String body) {
        this.target = target;
        this.surface = surface;
        this.title = title;
        this.body = body;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeGuideStep)) return false;
        NativeGuideStep that = (NativeGuideStep) other;
        return this.target == that.target &&
               this.surface == that.surface &&
               kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title) &&
               kotlin.jvm.internal.Intrinsics.areEqual(this.body, that.body);
    }

    @Override
    public final int hashCode() {
        // Folds the four fields in declaration order with multiplier 31, so steps that are equal
        // under equals hash alike; swapping title and body gives a different hash.
        int result = this.target.hashCode();
        result = 31 * result + this.surface.hashCode();
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.body.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "NativeGuideStep(target=" + this.target + ", surface=" + this.surface + ", title=" + this.title + ", body=" + this.body + ")";
    }
}
