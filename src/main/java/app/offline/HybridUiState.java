/*
 * Holds one immutable snapshot of the hybrid shell's screen state: the page address and title,
 * loading and error state, two counters, navigation and full-screen flags, a light flag, three int
 * style values, a notice and a user id. New snapshots are made through copy, which uses a bit mask
 * to choose which fields come from an existing snapshot and which from the arguments. Equality and
 * hashing cover all sixteen fields, so two snapshots with the same contents compare equal and hash
 * alike.
 */
package app.offline;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and set only by the constructor, so any change means building a new
 * instance.
 */
public final class HybridUiState
{
    public final String href;
    public final String title;
    public final boolean loading;
    public final String error;
    public final int unreadCount;
    public final int progress;
    public final boolean canBack;
    public final boolean modalOpen;
    public final boolean fullScreen;
    public final boolean fullScreenLandscape;
    public final boolean light;
    public final int background;
    public final int primary;
    public final int gold;
    public final String notice;
    public final String userId;
    public HybridUiState(String href, String title, boolean loading, String error, int unreadCount, int progress, boolean canBack, boolean modalOpen, boolean fullScreen, boolean fullScreenLandscape, boolean light, int background, int primary, int gold, String notice, String userId) { this.href = href; this.title = title; this.loading = loading; this.error = error; this.unreadCount = unreadCount; this.progress = progress; this.canBack = canBack; this.modalOpen = modalOpen; this.fullScreen = fullScreen; this.fullScreenLandscape = fullScreenLandscape; this.light = light; this.background = background; this.primary = primary; this.gold = gold; this.notice = notice; this.userId = userId; }
    // Each set bit in mask keeps the corresponding field of state instead of the passed value.
    public static HybridUiState copy(HybridUiState state, String href, String title, boolean loading, String error, int unreadCount, int progress, boolean canBack, boolean modalOpen, boolean fullScreen, boolean fullScreenLandscape, boolean light, int background, int primary, int gold, String notice, String userId, int mask)
    {
        // The href is resolved into a separate local so it can be null-checked after masking; the
        // other parameters are overwritten in place.
        String resolvedHref;
        // For example, mask 65531 (every bit but 4) keeps all fields of state except loading,
        // which takes the passed value. Mask 0 uses every passed value.
        if ((mask & 1) != 0) resolvedHref = state.href; else resolvedHref = href;
        if ((mask & 2) != 0) title = state.title;
        if ((mask & 4) != 0) loading = state.loading;
        if ((mask & 8) != 0) error = state.error;
        if ((mask & 16) != 0) unreadCount = state.unreadCount;
        if ((mask & 32) != 0) progress = state.progress;
        if ((mask & 64) != 0) canBack = state.canBack;
        if ((mask & 128) != 0) modalOpen = state.modalOpen;
        if ((mask & 256) != 0) fullScreen = state.fullScreen;
        if ((mask & 512) != 0) fullScreenLandscape = state.fullScreenLandscape;
        if ((mask & 1024) != 0) light = state.light;
        if ((mask & 2048) != 0) background = state.background;
        if ((mask & 4096) != 0) primary = state.primary;
        if ((mask & 8192) != 0) gold = state.gold;
        if ((mask & 16384) != 0) notice = state.notice;
        if ((mask & 32768) != 0) userId = state.userId;
        // With mask 0 no field of state is read, yet this call still dereferences it, so state
        // must be non-null for every mask.
        state.getClass();
        // Only href is checked, so after masking it must be non-null while title, error, notice
        // and userId may stay null. hashCode depends on this.
        Intrinsics.checkNotNullParameter(resolvedHref, "href");
        return new HybridUiState(resolvedHref, title, loading, error, unreadCount, progress, canBack, modalOpen, fullScreen, fullScreenLandscape, light, background, primary, gold, notice, userId);
    }
    /**
     * Compares all sixteen fields: strings with null-aware equality and primitives with ==. This
     * keeps it consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof HybridUiState)) return false; HybridUiState other = (HybridUiState)o; if (!Intrinsics.areEqual(this.href, other.href)) return false; if (!Intrinsics.areEqual(this.title, other.title)) return false; if (this.loading != other.loading) return false; if (!Intrinsics.areEqual(this.error, other.error)) return false; if (this.unreadCount != other.unreadCount) return false; if (this.progress != other.progress) return false; if (this.canBack != other.canBack) return false; if (this.modalOpen != other.modalOpen) return false; if (this.fullScreen != other.fullScreen) return false; if (this.fullScreenLandscape != other.fullScreenLandscape) return false; if (this.light != other.light) return false; if (this.background != other.background) return false; if (this.primary != other.primary) return false; if (this.gold != other.gold) return false; if (!Intrinsics.areEqual(this.notice, other.notice)) return false; if (!Intrinsics.areEqual(this.userId, other.userId)) return false; return true; }
    /**
     * Folds the fields in declaration order with multiplier 31 and counts a null title, error,
     * notice or userId as 0. href is hashed directly and so must be non-null. For example, href
     * hash h with a null title gives h*31 after the second field.
     */
    @Override
    public int hashCode() { int result = ((this.href.hashCode() * 31 + Objects.hashCode(this.title)) * 31 + Boolean.hashCode(this.loading)) * 31; String error = this.error; result += (error == null ? 0 : error.hashCode()); result *= 31; result = (result + this.unreadCount) * 31; result = (result + this.progress) * 31; result = (result + Boolean.hashCode(this.canBack)) * 31; result = (result + Boolean.hashCode(this.modalOpen)) * 31; result = (result + Boolean.hashCode(this.fullScreen)) * 31; result = (result + Boolean.hashCode(this.fullScreenLandscape)) * 31; result = (result + Boolean.hashCode(this.light)) * 31; result = (result + this.background) * 31; result = (result + this.primary) * 31; result = (result + this.gold) * 31; String notice = this.notice; result += (notice == null ? 0 : notice.hashCode()); result *= 31; String userId = this.userId; result += (userId == null ? 0 : userId.hashCode()); return result; }
    /**
     * Lists every field in declaration order for debugging; null strings print as null.
     */
    @Override
    public String toString() { return "HybridUi(href=" + this.href + ", title=" + this.title + ", loading=" + this.loading + ", error=" + this.error + ", unreadCount=" + this.unreadCount + ", progress=" + this.progress + ", canBack=" + this.canBack + ", modalOpen=" + this.modalOpen + ", fullScreen=" + this.fullScreen + ", fullScreenLandscape=" + this.fullScreenLandscape + ", light=" + this.light + ", background=" + this.background + ", primary=" + this.primary + ", gold=" + this.gold + ", notice=" + this.notice + ", userId=" + this.userId + ")"; }
}
