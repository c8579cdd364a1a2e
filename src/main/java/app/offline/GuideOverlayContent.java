/*
 * Lays out the guide card for one step inside a constraint-aware box. It measures the container
 * and looks up the step's registered anchor. The anchor is kept only if it belongs to this
 * surface, is the active target, and fits both the container and the surface bounds; it is then
 * shifted into container-relative coordinates. From those bounds it picks a GuidePlacement, either
 * beside the control or centered, and draws the highlight through a remembered BorderCanvasDraw.
 * It then emits a card column holding a header row with progress text and skip, a text column with
 * title, body and an optional hint, and a button row with back and next. The callbacks are only
 * handed to buttons; invoke itself never calls them.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.callbacks.MixedFunction1;
import app.semantics.SemanticsLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// The guide popup itself (progress chip, body text, skip/next/done buttons).
public final class GuideOverlayContent implements Function3 {
    /**
     * Every size in this layout (container width and height, popup bounds, spacing) goes through
     * its M method, and the popup height goes back through p0.
     */
    public final X0.c_2 density;
    public final NativeGuideAnchors anchors;
    public final NativeGuideStep step;
    /**
     * Used for the progress text, the border, the highlight drawing and the next button's fill.
     */
    public final long highlightColor;
    /**
     * Must be 0 to 6, because it indexes a seven-character string for the progress text. It also
     * keys the step group and decides whether the back button appears.
     */
    public final int stepIndex;
    public final long backdropColor;
    /**
     * Holds the container position packed in one long: the high 32 bits are the left edge and the
     * low 32 bits the top edge, each stored as float bits.
     */
    public final MutableState containerOrigin;
    public final GuideSurface surface;
    public final Function0 onSkip;
    public final long contentColor;
    /**
     * When true and the popup is centered rather than beside its control, an extra hint line is
     * shown.
     */
    public final MutableState showHelp;
    public final Function0 onBack;
    public final Function0 onNext;

    public GuideOverlayContent(X0.c_2 density, NativeGuideAnchors anchors, NativeGuideStep step, long highlightColor, int stepIndex, long backdropColor, MutableState containerOrigin, GuideSurface surface, Function0 onSkip, long contentColor, MutableState showHelp, Function0 onBack, Function0 onNext) {
        this.density = density;
        this.anchors = anchors;
        this.step = step;
        this.highlightColor = highlightColor;
        this.stepIndex = stepIndex;
        this.backdropColor = backdropColor;
        this.containerOrigin = containerOrigin;
        this.surface = surface;
        this.onSkip = onSkip;
        this.contentColor = contentColor;
        this.showHelp = showHelp;
        this.onBack = onBack;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        A.u_2 scope = (A.u_2) scopeArg;
        P.o_2 composer = (P.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // Skips only when composer.B() is true and the adjusted flags, masked with 0x13, equal 18.
        // When bits 1 and 2 of changed are both clear, 4 or 2 is added first, depending on
        // composer.g(scope). Skipping calls composer.R() and emits nothing.
        if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            float maxWidth = scope.a();
            X0.c_2 density = this.density;
            float widthPx = density.M(maxWidth);
            long constraints = scope.b;
            float maxHeight;
            // When X0.a_2.c reports a bounded height, the value from X0.a_2.g goes through k0;
            // otherwise the height is taken as infinite.
            if (X0.a_2.c(constraints)) {
                int maxHeightPx = X0.a_2.g(constraints);
                maxHeight = scope.a.k0(maxHeightPx);
            } else {
                maxHeight = Float.POSITIVE_INFINITY;
            }
            float heightPx = density.M(maxHeight);
            MutableState containerOrigin = this.containerOrigin;
            // Unpacks containerOrigin. For example, an origin holding 100 and 50 with widthPx 400
            // and heightPx 800 gives the box 100..500 by 50..850, which an anchor must fit.
            float containerLeft = Float.intBitsToFloat((int) (((h0.b_2) containerOrigin.getValue()).a >> 32));
            float containerTop = Float.intBitsToFloat((int) (((h0.b_2) containerOrigin.getValue()).a & 0xffffffffL));
            float containerRight = Float.intBitsToFloat((int) (((h0.b_2) containerOrigin.getValue()).a >> 32)) + widthPx;
            float containerBottom = Float.intBitsToFloat((int) (((h0.b_2) containerOrigin.getValue()).a & 0xffffffffL)) + heightPx;
            NativeGuideAnchors guideAnchors = anchors;
            Z.u_2 anchorMap = guideAnchors.anchors;
            GuideTarget stepTarget = step.target;
            // Null when no anchor is registered for this step's target, which leads to the
            // centered placement.
            NativeGuideAnchor anchor = (NativeGuideAnchor) anchorMap.get(stepTarget);
            // Bounds of the highlighted control relative to this container, or null when it is not usable.
            GuideBounds relativeBounds;
            if (anchor != null) {
                GuideSurface anchorSurface = anchor.surface;
                GuideSurface guideSurface = surface;
                // An anchor from another surface, or one whose target is not the active target, is
                // ignored even though it is registered; surfaces and targets are compared by
                // identity.
                if (anchorSurface != guideSurface || (GuideTarget) guideAnchors.activeTarget.getValue() != stepTarget) {
                    anchor = null;
                }
                if (anchor != null) {
                    GuideBounds bounds = anchor.bounds;
                    float right = bounds.right;
                    float left = bounds.left;
                    // Bounds with zero or negative width or height are dropped.
                    if (right - left > 0.0F) {
                        float bottom = bounds.bottom;
                        float top = bounds.top;
                        if (bottom - top > 0.0F) {
                            float tolerance = 1;
                            // Each edge may stick out of the container by at most 1: a left edge
                            // of 99.5 with containerLeft 100 passes, while 98.9 fails.
                            if (left >= containerLeft - tolerance && top >= containerTop - tolerance && right <= containerRight + tolerance
                                    && bottom <= containerBottom + tolerance) {
                                // When this surface has registered bounds, the anchor must also
                                // fit inside them with the same tolerance; with no entry, the
                                // container check alone decides.
                                GuideBounds surfaceBounds = (GuideBounds) guideAnchors.surfaceBounds.get(guideSurface);
                                if (surfaceBounds != null && (!(right - left > 0.0F) || !(bottom - top > 0.0F) || !(left >= surfaceBounds.left - tolerance)
                                        || !(top >= surfaceBounds.top - tolerance) || !(right <= surfaceBounds.right + tolerance) || !(bottom <= surfaceBounds.bottom + tolerance))) {
                                    bounds = null;
                                }
                            } else {
                                bounds = null;
                            }
                        } else {
                            bounds = null;
                        }
                    } else {
                        bounds = null;
                    }
                    if (bounds != null) {
                        // Shifts into container coordinates by subtracting the origin, so an
                        // anchor left of 150 with origin x 100 becomes 50.
                        relativeBounds = new GuideBounds(bounds.left - Float.intBitsToFloat((int) (((h0.b_2) containerOrigin.getValue()).a >> 32)), bounds.top - Float.intBitsToFloat((int) (((h0.b_2) containerOrigin.getValue()).a & 0xffffffffL)), bounds.right - Float.intBitsToFloat((int) (((h0.b_2) containerOrigin.getValue()).a >> 32)), bounds.bottom - Float.intBitsToFloat((int) (((h0.b_2) containerOrigin.getValue()).a & 0xffffffffL)));
                    } else {
                        relativeBounds = null;
                    }
                } else {
                    relativeBounds = null;
                }
            } else {
                relativeBounds = null;
            }
            // Each bound takes the larger of a fixed value and a multiple of density.o(); if o()
            // returns 2, the inputs to M are 320 and 420.
            float minPopupHeight = density.M(Math.max(240.0F, density.o() * 160.0F));
            float maxPopupHeight = density.M(Math.max(420.0F, density.o() * 210.0F));
            float spacing = 12;
            float marginPx = density.M(spacing);
            float gapPx = density.M(spacing);
            // Container height minus a margin at top and bottom, kept at least 1 so the centered
            // fallback never gets a zero or negative height.
            float availableHeight = (heightPx - (marginPx * 2));
            if (availableHeight < 1.0f) {
                availableHeight = 1.0f;
            }
            // Place the popup above or below the highlighted control when there is room, else center it.
            GuidePlacement placement = null;
            // Anchored placement is tried only when the control lies vertically inside the
            // container. Example: heightPx 1000, marginPx and gapPx 30, control top 200 and bottom
            // 260, minPopupHeight 600, maxPopupHeight 1050. Space above is 140 and below is 680,
            // so the popup goes below at y 290 with height 680, ending exactly at the bottom
            // margin.
            if (relativeBounds != null && relativeBounds.top >= 0.0f && relativeBounds.bottom <= heightPx) {
                float spaceAboveRaw = (relativeBounds.top - gapPx) - marginPx;
                float spaceAbove = spaceAboveRaw < 0.0f ? 0.0f : spaceAboveRaw;
                float spaceBelowRaw = (((heightPx - marginPx) - relativeBounds.bottom) - gapPx);
                float spaceBelow = spaceBelowRaw < 0.0f ? 0.0f : spaceBelowRaw;
                if (Math.max(spaceAbove, spaceBelow) >= minPopupHeight) {
                    float min = Math.min(maxPopupHeight, Math.max(spaceAbove, spaceBelow));
                    // Ties go above, where the popup's top is the control's top minus the gap
                    // minus the chosen height.
                    placement = new GuidePlacement(spaceBelow > spaceAbove ? relativeBounds.bottom + gapPx : (relativeBounds.top - gapPx) - min, min, true);
                }
            }
            if (placement == null) {
                float min = Math.min(maxPopupHeight, availableHeight);
                // Centered fallback: with heightPx 1000, margins of 30 and maxPopupHeight 1050,
                // the available 940 wins, giving y 30. The false flag marks it as not beside a
                // control, which lets the help hint show.
                placement = new GuidePlacement((heightPx - min) / 2, min, false);
            }
            float popupHeight = placement.height;
            // True only when the chosen height is below the lower bound. It adds the extra a_2.h
            // modifier to the card and removes the weight from the text column.
            boolean compact = popupHeight < minPopupHeight;
            b0.m_2 modifier = b0.m_2.a;
            b0.p_2 fillModifier = androidx.compose.foundation.layout.a_2.a.b();
            composer.X(-1746271574);
            // The drawing lambda is rebuilt when placement, bounds or highlightColor differ from
            // the last composition, or when the slot still holds the empty marker P.k_2.a;
            // otherwise the remembered instance is reused.
            boolean inputsChanged = composer.g(placement) | composer.g(relativeBounds);
            long highlightColor = this.highlightColor;
            boolean drawChanged = inputsChanged | composer.f(highlightColor);
            Object rememberedDraw = composer.L();
            P.S_2 empty = P.k_2.a;
            if (drawChanged || rememberedDraw == empty) {
                rememberedDraw = new BorderCanvasDraw(placement, relativeBounds, highlightColor);
                composer.g0(rememberedDraw);
            }
            Function1 onDraw = (Function1) rememberedDraw;
            composer.p(false);
            v.w_2.a(fillModifier, onDraw, composer, 0);
            int stepIndex = this.stepIndex;
            // Everything from here sits in a group keyed by stepIndex, which the last
            // composer.p(false) in this branch closes.
            composer.V(-977363947, stepIndex);
            composer.X(5004770);
            boolean placementChanged = composer.g(placement);
            Object rememberedOffset = composer.L();
            if (placementChanged || rememberedOffset == empty) {
                // Depends only on placement, so it is rebuilt only when placement changes.
                rememberedOffset = new MixedFunction1(6, placement);
                composer.g0(rememberedOffset);
            }
            Function1 offset = (Function1) rememberedOffset;
            composer.p(false);
            // Combines the remembered offset, spacing 12, fill fraction 1 and a fixed height
            // derived from popupHeight through density.p0.
            b0.p_2 sizedModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.b_2.b(offset),
                    spacing, 0.0F, 2), 1.0F), density.p0(popupHeight));
            float cornerRadius = 24;
            b0.p_2 clippedModifier = s0.c_2.n(sizedModifier, D.e_2.a(cornerRadius));
            h2.f_2 backgroundShape = i0.D_2.a_3;
            // The same corner radius of 24 goes to both the clip and the border so they line up.
            // The border color is highlightColor through i0.o_2.b with 0.7, and the outer b_2.d
            // call receives 18.
            b0.p_2 cardModifier = androidx.compose.foundation.layout.b_2.d(v.s_2.d(androidx.compose.foundation.a_2.b(clippedModifier, backdropColor, backgroundShape),
                    1, i0.o_2.b(0.7F, highlightColor), D.e_2.a(cornerRadius))
                    .d(compact ? androidx.compose.foundation.a_2.h(modifier, androidx.compose.foundation.a_2.g(composer)) : modifier), 18);
            A.b_2 topArrangement = A.j_2.a;
            A.f_2 columnSpacing = new A.f_2(spacing);
            b0.f_2 startAlignment = b0.c_2.p;
            A.x_2 columnPolicy = A.v_2.a(columnSpacing, startAlignment, composer, 6);
            int columnKey = composer.P_3;
            P.j0_2 columnLocals = composer.m();
            b0.p_2 columnModifier = b0.a_2.c(composer, cardModifier);
            A0.i_2.a.getClass();
            A0.C_2 setContent = A0.h_2.b;
            // Every layout node here follows a fixed order, which the header row, text column and
            // button row repeat. First Z, then l with setContent while composer.O is set, or j0
            // otherwise. Then come the measure policy and the locals. The key hash follows, set
            // only when composer.O is set or the stored value differs from the key. The modifier
            // comes last.
            composer.Z();
            if (composer.O) {
                composer.l(setContent);
            } else {
                composer.j0();
            }
            A0.g_2 setMeasurePolicy = A0.h_2.e;
            P.b_2.y(composer, columnPolicy, setMeasurePolicy);
            A0.g_2 setLocalCompositionEnvironment = A0.h_2.d;
            P.b_2.y(composer, columnLocals, setLocalCompositionEnvironment);
            A0.g_2 setCompositeKeyHash = A0.h_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.L(), columnKey)) {
                A1.f0_2.s(columnKey, composer, columnKey, setCompositeKeyHash);
            }
            A0.g_2 setModifier = A0.h_2.c;
            P.b_2.y(composer, columnModifier, setModifier);
            b0.p_2 headerFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            A.d_2 spaceBetween = A.j_2.d;
            b0.g_2 centerVertically = b0.c_2.n;
            A.V_2 headerPolicy = A.T_2.a(spaceBetween, centerVertically, composer, 6);
            int headerKey = composer.P_3;
            P.j0_2 headerLocals = composer.m();
            b0.p_2 headerModifier = b0.a_2.c(composer, headerFill);
            composer.Z();
            if (composer.O) {
                composer.l(setContent);
            } else {
                composer.j0();
            }
            P.b_2.y(composer, headerPolicy, setMeasurePolicy);
            P.b_2.y(composer, headerLocals, setLocalCompositionEnvironment);
            if (composer.O || !Intrinsics.areEqual(composer.L(), headerKey)) {
                A1.f0_2.s(headerKey, composer, headerKey, setCompositeKeyHash);
            }
            P.b_2.y(composer, headerModifier, setModifier);
            A.W_2 rowScope = A.W_2.a;
            // Takes the character at stepIndex from a seven-character string and appends a fixed
            // suffix; a stepIndex below 0 or above 6 makes charAt throw
            // StringIndexOutOfBoundsException.
            String progress = "\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7".charAt(stepIndex) + " \u0627\u0632 \u06f7";
            b0.p_2 progressAlign = A.W_2.a(rowScope);
            composer.X(1849434622);
            Object rememberedSemantics = composer.L();
            // Created once with no keys, since it captures nothing from this call.
            if (rememberedSemantics == empty) {
                rememberedSemantics = new SemanticsLambdas(6);
                composer.g0(rememberedSemantics);
            }
            Function1 semantics = (Function1) rememberedSemantics;
            composer.p(false);
            b0.p_2 progressModifier = I0.k_2.a(progressAlign, semantics);
            P.T0_2 localTypography = M.e0_2.a;
            L0.L_2 progressStyle = ((M.d0_2) composer.k(localTypography)).m;
            long stepColor = this.highlightColor;
            M.c0_2.b(progress, progressModifier, stepColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, progressStyle, composer, 0, 0, 65528);
            A.O_2 buttonPadding = M.b_2.a;
            long transparent = i0.o_2.g;
            P.T0_2 localColorScheme = M.l_2.a;
            M.j_2 colorScheme = (M.j_2) composer.k(localColorScheme);
            M.a_2 textButtonColors = colorScheme.M;
            // The default colors are built on first use and cached in colorScheme.M for later
            // compositions; the skip button then overrides them with transparent and contentColor.
            if (textButtonColors == null) {
                long baseColor = i0.o_2.f;
                long defaultContent = M.l_2.a(colorScheme, 26);
                long disabledContent = i0.o_2.b(0.38F, M.l_2.a(colorScheme, 18));
                textButtonColors = new M.a_2(baseColor, defaultContent, baseColor, disabledContent);
                colorScheme.M = textButtonColors;
            }
            long contentColor = this.contentColor;
            M.a_2 skipColors = textButtonColors.a(transparent, contentColor, transparent, transparent);
            X.d_2 skipLabel = GuideComposableSingletons.skipLabel;
            M.P_2.d(onSkip, null, false, null, skipColors, null, skipLabel, composer, 805306368);
            // Closes the header row.
            composer.p(true);
            composer.X(-919142390);
            b0.p_2 textColumnFill;
            // In compact mode the text column keeps its natural height. Otherwise it takes weight
            // 1 with fill set to true, so it absorbs the card's remaining height.
            if (compact) {
                textColumnFill = modifier;
            } else {
                // With the literal 1.0, this check always passes.
                if (!(1.0F > 0.0)) {
                    B.a_2.a("invalid weight; must be greater than zero");
                }
                textColumnFill = androidx.compose.foundation.a_2.h(new LayoutWeightElement(1.0F, true),
                        androidx.compose.foundation.a_2.g(composer));
            }
            composer.p(false);
            A.x_2 textPolicy = A.v_2.a(new A.f_2(spacing), startAlignment, composer, 6);
            int textKey = composer.P_3;
            P.j0_2 textLocals = composer.m();
            b0.p_2 textModifier = b0.a_2.c(composer, textColumnFill);
            composer.Z();
            if (composer.O) {
                composer.l(setContent);
            } else {
                composer.j0();
            }
            P.b_2.y(composer, textPolicy, setMeasurePolicy);
            P.b_2.y(composer, textLocals, setLocalCompositionEnvironment);
            if (composer.O || !Intrinsics.areEqual(composer.L(), textKey)) {
                A1.f0_2.s(textKey, composer, textKey, setCompositeKeyHash);
            }
            P.b_2.y(composer, textModifier, setModifier);
            L0.L_2 titleStyle = ((M.d0_2) composer.k(localTypography)).g;
            P0.u_2 bold = P0.u_2.k;
            M.c0_2.b(step.title, null, contentColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
            long bodyColor = i0.o_2.b(0.85F, contentColor);
            L0.L_2 bodyStyle = ((M.d0_2) composer.k(localTypography)).k;
            M.c0_2.b(step.body, null, bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
            composer.X(1499693756);
            // The hint appears only when showHelp is true and the popup is centered. The first
            // text is used when no usable anchor was found, the second when an anchor was found
            // but the popup could not sit beside it.
            if ((Boolean) showHelp.getValue() && !placement.highlight) {
                String hint = relativeBounds == null
                        ? "\u062c\u0627\u06cc \u0627\u06cc\u0646 \u06a9\u0646\u062a\u0631\u0644 \u0627\u06a9\u0646\u0648\u0646 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0631\u0627\u0647\u0646\u0645\u0627 \u0646\u06cc\u0633\u062a\u061b \u067e\u0633 \u0627\u0632 \u0628\u0633\u062a\u0646 \u0631\u0627\u0647\u0646\u0645\u0627\u060c \u0622\u0646 \u0631\u0627 \u0628\u0627 \u0639\u0646\u0648\u0627\u0646 \u06af\u0641\u062a\u0647\u200c\u0634\u062f\u0647 \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u067e\u06cc\u062f\u0627 \u06a9\u0646."
                        : "\u062f\u0631 \u0627\u06cc\u0646 \u0627\u0646\u062f\u0627\u0632\u0647\u0654 \u0635\u0641\u062d\u0647\u060c \u06a9\u0646\u062a\u0631\u0644 \u0645\u0648\u0631\u062f\u0646\u0638\u0631 \u06a9\u0646\u0627\u0631 \u062a\u0648\u0636\u06cc\u062d \u062c\u0627 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f\u061b \u0628\u0631\u0627\u06cc \u062f\u06cc\u062f\u0646\u0634 \u0631\u0627\u0647\u0646\u0645\u0627 \u0631\u0627 \u0628\u0628\u0646\u062f \u0648 \u0627\u0632 \u0639\u0646\u0648\u0627\u0646 \u06af\u0641\u062a\u0647\u200c\u0634\u062f\u0647 \u06a9\u0645\u06a9 \u0628\u06af\u06cc\u0631.";
                M.c0_2.b(hint, null, i0.o_2.b(0.7F, contentColor), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((M.d0_2) composer.k(localTypography)).l, composer, 0, 0, 65530);
            }
            // Closes the hint group, then the text column.
            composer.p(false);
            composer.p(true);
            b0.p_2 buttonRowFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            A.V_2 buttonRowPolicy = A.T_2.a(new A.f_2(10), centerVertically, composer, 6);
            int buttonRowKey = composer.P_3;
            P.j0_2 buttonRowLocals = composer.m();
            b0.p_2 buttonRowModifier = b0.a_2.c(composer, buttonRowFill);
            composer.Z();
            if (composer.O) {
                composer.l(setContent);
            } else {
                composer.j0();
            }
            P.b_2.y(composer, buttonRowPolicy, setMeasurePolicy);
            P.b_2.y(composer, buttonRowLocals, setLocalCompositionEnvironment);
            if (composer.O || !Intrinsics.areEqual(composer.L(), buttonRowKey)) {
                A1.f0_2.s(buttonRowKey, composer, buttonRowKey, setCompositeKeyHash);
            }
            P.b_2.y(composer, buttonRowModifier, setModifier);
            composer.X(-1537447318);
            // The back button appears only after the first step, and it invokes onBack.
            if (stepIndex > 0) {
                b0.p_2 backModifier = androidx.compose.foundation.layout.c_2.g(A.W_2.a(rowScope), 48, 0.0F, 2);
                M.a_2 backColors = M.b_2.b((M.j_2) composer.k(localColorScheme)).a(transparent, contentColor, transparent, transparent);
                X.d_2 backLabel = GuideComposableSingletons.backLabel;
                M.P_2.c(this.onBack, backModifier, false, null, backColors, null, null, backLabel, composer, 805306368, 492);
            }
            composer.p(false);
            b0.p_2 actionModifier = androidx.compose.foundation.layout.c_2.g(A.W_2.a(rowScope), 48, 0.0F, 2);
            // Dark label on light button colors, white label otherwise.
            long actionTextColor = i0.D_2.o(stepColor) > 0.45F ? i0.D_2.d(4279701539L) : i0.o_2.c;
            M.a_2 actionColors = M.b_2.a((M.j_2) composer.k(localColorScheme)).a(stepColor, actionTextColor, transparent, transparent);
            // The label content comes from ButtonLabel with stepIndex, so the next button's text
            // can vary per step.
            X.d_2 actionLabel = X.j_2.d(-953873956, new ButtonLabel(stepIndex), composer);
            // Filled with the highlight color; tapping it calls onNext.
            M.P_2.a(onNext, actionModifier, false, null, actionColors, null, null, null, actionLabel, composer, 805306368, 492);
            // Closes the button row, then the card column, then the stepIndex group, in reverse
            // order of opening.
            composer.p(true);
            composer.p(true);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
