/*
 * Lays out a grid of navigation destinations in a BoxWithConstraints scope. A column count is
 * picked from scope.a() and itemSpacing, and everything is wrapped in one outer column with
 * shaded, gradient-filled and gradient-bordered styling. Destinations are split into rows of that
 * size, and each gets one weighted, clickable item. Each item works out selection from its route
 * and currentRoute, derives highlightProgress and pressScale from that and from presses, and uses
 * them for colors, label weight and a bottom bar. The route "/" shows a logo badge; every other
 * route shows its own icon.
 */
package app.offline;

import androidx.compose.runtime.State;

import app.shell.HybridShellScreens;
import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;

public final class NavigationDrawerContent implements kotlin.jvm.functions.Function3 {
    /**
     * Used only as a divisor in the column-count test; nothing is spaced by it directly.
     */
    public final float itemSpacing;
    /**
     * navigator and onItemSelected go to each item's PlatformTask together with its route, and a
     * reported change to either rebuilds that task.
     */
    public final q0.a_2 navigator;
    public final kotlin.jvm.functions.Function1 onItemSelected;
    /**
     * One shape serves g0, the s0.c_2.n call and the border of the outer container, so all three
     * share one outline.
     */
    public final D.d_2 shape;
    /**
     * Each element must be a kotlin.Triple of label, route and icon; rows keep the list's order.
     */
    public final List destinations;
    public final ShellPaint palette;

    public NavigationDrawerContent(float itemSpacing, D.d_2 shape, ShellPaint palette, List destinations, String currentRoute, boolean enabled, q0.a_2 navigator, kotlin.jvm.functions.Function1 onItemSelected) {
        this.itemSpacing = itemSpacing;
        this.shape = shape;
        this.palette = palette;
        this.destinations = destinations;
        this.currentRoute = currentRoute;
        this.enabled = enabled;
        this.navigator = navigator;
        this.onItemSelected = onItemSelected;
    }

    /**
     * Must be non-null, since equals is called on it for routes without a prefix rule.
     */
    public final String currentRoute;
    /**
     * Passed both to the click modifier and to PressScaleLayerBlock, whose instance is rebuilt
     * when h(enabled) reports true.
     */
    public final boolean enabled;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        A.u_2 scope = (A.u_2) scopeArg;
        P.o_2 composer = (P.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // The body is skipped via R() only when B() is true and the masked flags equal 18. If
        // changed & 6 is zero, 4 or 2 from g(scope) is folded in first. Changed 0 with g true
        // gives 4, and 4 & 0x13 = 0, so the body runs.
        if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            // Three destinations per row on narrow widths, five otherwise
            int columns = (scope.a() - 34.0F) / 5.0F / this.itemSpacing < 42.0F ? 3 : 5;
            b0.m_2 modifier = b0.m_2.a;
            float verticalPadding = 4;
            // verticalPadding is reused for each item's clickable area below, so editing it moves
            // both.
            b0.p_2 container = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.e(modifier, 8, verticalPadding),
                    1.0F);
            i0.o_2[] borderColors = new i0.o_2[3];
            i0.o_2[] backgroundColors = new i0.o_2[2];
            ShellPaint palette = this.palette;
            long accent = palette.primary;
            // cornerRadius 12 is also reused as each non-home icon box shape.
            long ambientShadow = i0.o_2.b(0.18F, accent);
            long spotShadow = i0.o_2.b(0.2F, i0.o_2.b);
            D.d_2 shape = this.shape;
            float cornerRadius = 12;
            b0.p_2 shadowed = s0.c_2.n(w3.a_2.g0(container, cornerRadius, shape, ambientShadow, spotShadow, 4), shape);
            long surface = palette.surface();
            backgroundColors[0] = new i0.o_2(surface);
            // Array order is the stop order handed to e2.g_2.l: surface first, then base blended
            // toward accent by 0.06.
            long tintedBackground = i0.D_2.n(palette.base, accent, 0.06F);
            backgroundColors[1] = new i0.o_2(tintedBackground);
            b0.p_2 filled = androidx.compose.foundation.a_2.a(shadowed, e2.g_2.l(kotlin.collections.CollectionsKt.listOf(backgroundColors)), null, 6);
            float borderWidth = 1;
            long highlight = palette.gold;
            // Border stops are gold at 0.3, ink at 0.07 and accent at 0.35. highlight and
            // textColor stay as locals because the items reuse them for badge, icon, label and bar
            // colors.
            long borderStart = i0.o_2.b(0.3F, highlight);
            borderColors[0] = new i0.o_2(borderStart);
            long textColor = palette.ink;
            long borderMiddle = i0.o_2.b(0.07F, textColor);
            borderColors[1] = new i0.o_2(borderMiddle);
            long borderEnd = i0.o_2.b(0.35F, accent);
            borderColors[2] = new i0.o_2(borderEnd);
            i0.w_2 borderBrush = e2.g_2.l(kotlin.collections.CollectionsKt.listOf(borderColors));
            b0.p_2 bordered = filled.d(new BorderModifierNodeElement(borderWidth, borderBrush, shape));
            float smallPadding = 3;
            // smallPadding is reused in the label modifier, so it moves the label too.
            b0.p_2 padded = androidx.compose.foundation.layout.b_2.e(bordered, 5, smallPadding);
            A.x_2 columnPolicy = A.v_2.a(A.j_2.b, b0.c_2.p, composer, 0);
            int columnHash = composer.P_3;
            P.j0_2 columnLocals = composer.m();
            b0.p_2 columnModifier = b0.a_2.c(composer, padded);
            A0.i_2.a.getClass();
            A0.C_2 columnFactory = A0.h_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(columnFactory);
            } else {
                composer.j0();
            }
            P.b_2.y(composer, columnPolicy, A0.h_2.e);
            P.b_2.y(composer, columnLocals, A0.h_2.d);
            A0.g_2 columnSetHash = A0.h_2.f;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), columnHash)) {
                A1.f0_2.s(columnHash, composer, columnHash, columnSetHash);
            }
            P.b_2.y(composer, columnModifier, A0.h_2.c);
            // Each X or V call from here is matched by a later p(false), and each Z block by a
            // p(true), closed in reverse order. Keep these pairs together when adding or removing
            // UI.
            composer.X(2146074457);
            // Rows come from chunked with the column count. Each row is cast to List, and its items are
            // cast to kotlin.Triple below.
            Iterator rows = kotlin.collections.CollectionsKt.chunked(destinations, columns).iterator();
            while (rows.hasNext()) {
                Iterable row = (List) rows.next();
                b0.p_2 rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                b0.g_2 centerVertically = b0.c_2.o;
                A.V_2 rowPolicy = A.T_2.a(A.j_2.a, centerVertically, composer, 48);
                int rowHash = composer.P_3;
                P.j0_2 rowLocals = composer.m();
                b0.p_2 rowMaterialized = b0.a_2.c(composer, rowModifier);
                A0.i_2.a.getClass();
                A0.C_2 rowFactory = A0.h_2.b;
                composer.Z();
                if (composer.O) {
                    composer.l(rowFactory);
                } else {
                    composer.j0();
                }
                P.b_2.y(composer, rowPolicy, A0.h_2.e);
                P.b_2.y(composer, rowLocals, A0.h_2.d);
                A0.g_2 rowSetHash = A0.h_2.f;
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), rowHash)) {
                    A1.f0_2.s(rowHash, composer, rowHash, rowSetHash);
                }
                P.b_2.y(composer, rowMaterialized, A0.h_2.c);
                composer.X(-421527254);
                // first, second and third are cast to String, String and o0.f_2, so any other type
                // throws ClassCastException. route must be non-null because its hashCode is taken.
                for (kotlin.Triple destination : (Iterable<kotlin.Triple>) row) {
                    String label = (String) destination.getFirst();
                    String route = (String) destination.getSecond();
                    o0.f_2 icon = (o0.f_2) destination.getThird();
                    composer.V(857469469, route);
                    // Each hash constant below is followed by an equals check on route, so a hash
                    // match alone never triggers a special rule. Routes outside the three special
                    // cases fall back to exact equality.
                    int routeHash = route.hashCode();
                    String currentRoute = this.currentRoute;
                    // Some destinations also stay selected on their sub-routes
                    boolean selected;
                    if (routeHash != -1462362665) {
                        if (routeHash != -893631123) {
                            // For "/tools", currentRoute "/calendar" or "/calendar/week" selects
                            // it. "/calendarx" does not, because the prefix test includes the
                            // trailing slash.
                            if (routeHash != 1456115468 || !route.equals("/tools")) {
                                selected = currentRoute.equals(route);
                            } else if (currentRoute.equals("/tools") || currentRoute.equals("/calendar")
                                    || kotlin.text.StringsKt.startsWith(currentRoute, "/calendar/", false)) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                        } else if (!route.equals("/my-consultant")) {
                            selected = currentRoute.equals(route);
                        } else if (kotlin.text.StringsKt.startsWith(currentRoute, "/my-consultant", false) || kotlin.text.StringsKt.startsWith(currentRoute, "/consultants", false)
                                || kotlin.text.StringsKt.startsWith(currentRoute, "/consultations", false)) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                    } else if (route.equals("/study-plans")) {
                        // Here selection comes only from startsWith, never from plain equality.
                        selected = kotlin.text.StringsKt.startsWith(currentRoute, "/study-plans", false);
                    } else {
                        selected = currentRoute.equals(route);
                    }
                    // A new interactionSource is built only when L() returns the P.k_2.a sentinel,
                    // and g0 stores it. Later passes reuse that instance for both the pressed
                    // state and the click modifier.
                    composer.X(1849434622);
                    Object rememberedSource = composer.L();
                    P.S_2 empty = P.k_2.a;
                    if (rememberedSource == empty) {
                        rememberedSource = new y.k_2();
                        composer.g0(rememberedSource);
                    }
                    y.k_2 interactionSource = (y.k_2) rememberedSource;
                    composer.p(false);
                    State pressed = v.F_2.c(interactionSource, composer);
                    // The target is 1.0 when selected and 0.0 otherwise. The State's float scales
                    // the alphas, blends and bar size below: 0 gives the resting look, 1 the
                    // selected look.
                    float targetHighlight = selected ? 1.0F : 0.0F;
                    State highlightProgress = u.g_2.a(targetHighlight, u.d_2.h(0.9F, 420.0F, null, 4), "destination-highlight", composer);
                    // Targets 0.92 while pressed reads true and 1.0 otherwise. It reaches the
                    // layer only through PressScaleLayerBlock.
                    State pressScale = u.g_2.a(((Boolean) pressed.getValue()).booleanValue() ? 0.92F : 1.0F,
                            u.d_2.h(0.85F, 550.0F, null, 4), "destination-press", composer);
                    if (!(1.0F > 0.0)) {
                        B.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 with fill on every item makes a row's items share its width
                    // equally. In the 7-by-3 example, the single item in the last row takes the
                    // whole row.
                    b0.p_2 weighted = androidx.compose.foundation.layout.c_2.g(new LayoutWeightElement(1.0F, true), 48, 0.0F,
                            2);
                    composer.X(-1633490746);
                    boolean scaleChanged = composer.g(pressScale);
                    boolean enabled = this.enabled;
                    boolean scaleInvalid = scaleChanged | composer.h(enabled);
                    Object rememberedScale = composer.L();
                    // The block is rebuilt when g(pressScale) or h(enabled) reports true, or when
                    // the sentinel comes back. The single | evaluates both calls every pass.
                    if (scaleInvalid || rememberedScale == empty) {
                        rememberedScale = new PressScaleLayerBlock(enabled, pressScale, 1);
                        composer.g0(rememberedScale);
                    }
                    kotlin.jvm.functions.Function1 scaleLayer = (kotlin.jvm.functions.Function1) rememberedScale;
                    composer.p(false);
                    b0.p_2 scaled = s0.c_2.n(androidx.compose.ui.graphics.a_2.a(weighted, scaleLayer), D.e_2.a(18));
                    composer.X(5004770);
                    boolean selectedChanged = composer.h(selected);
                    Object rememberedSemantics = composer.L();
                    // SemanticsToggle carries selected into I0.k_2.a and is rebuilt only when
                    // h(selected) reports true or the sentinel comes back.
                    if (selectedChanged || rememberedSemantics == empty) {
                        rememberedSemantics = new SemanticsToggle(selected);
                        composer.g0(rememberedSemantics);
                    }
                    kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) rememberedSemantics;
                    composer.p(false);
                    b0.p_2 described = I0.k_2.a(scaled, semantics);
                    I0.f_2 role = new I0.f_2(4);
                    composer.X(-1746271574);
                    q0.a_2 navigator = this.navigator;
                    boolean navigatorChanged = composer.i(navigator);
                    kotlin.jvm.functions.Function1 onItemSelected = this.onItemSelected;
                    // PlatformTask gets mode 1 and is rebuilt when navigator, onItemSelected or
                    // route is reported changed, or when the sentinel is returned.
                    boolean clickInvalid = navigatorChanged | composer.g(onItemSelected) | composer.g(route);
                    Object rememberedClick = composer.L();
                    if (clickInvalid || rememberedClick == empty) {
                        rememberedClick = new PlatformTask(navigator, onItemSelected, route, 1);
                        composer.g0(rememberedClick);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedClick;
                    composer.p(false);
                    // The shared interactionSource, enabled, role I0.f_2(4) and onClick go to
                    // a_2.d, then b_2.f applies verticalPadding (4).
                    b0.p_2 clickable = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.d(described, interactionSource,
                            null, enabled, role, onClick, 8), 0.0F, verticalPadding, 1);
                    b0.f_2 centerHorizontally = b0.c_2.q;
                    A.b_2 startArrangement = A.j_2.a;
                    float spacing = 2;
                    // Icon and label stack with spacing 2; spacing also becomes the bar's second
                    // size value.
                    A.x_2 itemPolicy = A.v_2.a(new A.f_2(spacing), centerHorizontally, composer, 54);
                    int itemHash = composer.P_3;
                    P.j0_2 itemLocals = composer.m();
                    b0.p_2 itemModifier = b0.a_2.c(composer, clickable);
                    A0.i_2.a.getClass();
                    A0.C_2 itemFactory = A0.h_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(itemFactory);
                    } else {
                        composer.j0();
                    }
                    A0.g_2 setPolicy = A0.h_2.e;
                    P.b_2.y(composer, itemPolicy, setPolicy);
                    A0.g_2 setLocals = A0.h_2.d;
                    P.b_2.y(composer, itemLocals, setLocals);
                    A0.g_2 setHash = A0.h_2.f;
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), itemHash)) {
                        A1.f0_2.s(itemHash, composer, itemHash, setHash);
                    }
                    A0.g_2 setModifier = A0.h_2.c;
                    P.b_2.y(composer, itemModifier, setModifier);
                    // Only the exact route "/" takes the badge branch; a route such as "/tools"
                    // shows its Triple icon instead.
                    boolean isHome = route.equals("/");
                    b0.h_2 center = b0.c_2.i;
                    if (isHome) {
                        composer.X(-449835738);
                        b0.p_2 badgeSize = androidx.compose.foundation.layout.c_2.i(modifier, 34);
                        i0.o_2[] badgeColors = new i0.o_2[2];
                        // The first badge stop is accent at 0.38 + 0.2 × progress (0.38 to 0.58),
                        // the second is accent at 0.05. The circle border is gold at 0.25 + 0.35 ×
                        // progress (0.25 to 0.60).
                        long badgeStart = i0.o_2.b(((Number) highlightProgress.getValue()).floatValue() * 0.2F + 0.38F, accent);
                        badgeColors[0] = new i0.o_2(badgeStart);
                        long badgeEnd = i0.o_2.b(0.05F, accent);
                        badgeColors[1] = new i0.o_2(badgeEnd);
                        List badgeColorList = kotlin.collections.CollectionsKt.listOf(badgeColors);
                        i0.C_2 badgeBrush = new i0.C_2(badgeColorList);
                        D.d_2 circle = D.e_2.a;
                        b0.p_2 badge = v.s_2.d(androidx.compose.foundation.a_2.a(badgeSize, badgeBrush, circle, 4), borderWidth,
                                i0.o_2.b(((Number) highlightProgress.getValue()).floatValue() * 0.35F + 0.25F, highlight), circle);
                        // The box node reuses itemFactory and the setters captured for the item
                        // column.
                        y0.F_2 boxPolicy = A.o_2.d(center, false);
                        int boxHash = composer.P_3;
                        P.j0_2 boxLocals = composer.m();
                        b0.p_2 boxModifier = b0.a_2.c(composer, badge);
                        composer.Z();
                        if (composer.O) {
                            composer.l(itemFactory);
                        } else {
                            composer.j0();
                        }
                        P.b_2.y(composer, boxPolicy, setPolicy);
                        P.b_2.y(composer, boxLocals, setLocals);
                        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), boxHash)) {
                            A1.f0_2.s(boxHash, composer, boxHash, setHash);
                        }
                        P.b_2.y(composer, boxModifier, setModifier);
                        // The logo from HybridShellScreens is sized 28 inside the 34 badge. Its
                        // HighlightLayerBlock uses mode 1 and is rebuilt only when
                        // g(highlightProgress) reports true.
                        n0.b_2 logo = HybridShellScreens.painterResource(composer);
                        b0.p_2 logoSize = androidx.compose.foundation.layout.c_2.i(modifier, 28);
                        composer.X(5004770);
                        boolean highlightChanged = composer.g(highlightProgress);
                        Object rememberedLayer = composer.L();
                        if (highlightChanged || rememberedLayer == empty) {
                            rememberedLayer = new HighlightLayerBlock(highlightProgress, 1);
                            composer.g0(rememberedLayer);
                        }
                        kotlin.jvm.functions.Function1 logoLayer = (kotlin.jvm.functions.Function1) rememberedLayer;
                        composer.p(false);
                        s3.a_2.a(logo, null, androidx.compose.ui.graphics.a_2.a(logoSize, logoLayer), null, null, 0.0F, composer, 48);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        i0.o_2[] iconColors = new i0.o_2[2];
                        composer.X(-449819328);
                        // Stop factors are 0.26 × progress on accent and 0.06 × progress on gold,
                        // so both are 0 for an item resting at progress 0.
                        b0.p_2 iconBoxSize = androidx.compose.foundation.layout.c_2.i(modifier, 32);
                        long iconStart = i0.o_2.b(((Number) highlightProgress.getValue()).floatValue() * 0.26F, accent);
                        iconColors[0] = new i0.o_2(iconStart);
                        long iconEnd = i0.o_2.b(((Number) highlightProgress.getValue()).floatValue() * 0.06F, highlight);
                        iconColors[1] = new i0.o_2(iconEnd);
                        List iconColorList = kotlin.collections.CollectionsKt.listOf(iconColors);
                        b0.p_2 iconBox = androidx.compose.foundation.a_2.a(iconBoxSize,
                                new i0.w_2(iconColorList, 0L, 9187343241974906880L), D.e_2.a(cornerRadius), 4);
                        y0.F_2 boxPolicy = A.o_2.d(center, false);
                        int boxHash = composer.P_3;
                        P.j0_2 boxLocals = composer.m();
                        b0.p_2 boxModifier = b0.a_2.c(composer, iconBox);
                        composer.Z();
                        if (composer.O) {
                            composer.l(itemFactory);
                        } else {
                            composer.j0();
                        }
                        P.b_2.y(composer, boxPolicy, setPolicy);
                        P.b_2.y(composer, boxLocals, setLocals);
                        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), boxHash)) {
                            A1.f0_2.s(boxHash, composer, boxHash, setHash);
                        }
                        P.b_2.y(composer, boxModifier, setModifier);
                        b0.p_2 iconSize = androidx.compose.foundation.layout.c_2.i(modifier, 24);
                        composer.X(5004770);
                        boolean highlightChanged = composer.g(highlightProgress);
                        Object rememberedLayer = composer.L();
                        if (highlightChanged || rememberedLayer == empty) {
                            rememberedLayer = new HighlightLayerBlock(highlightProgress, 2);
                            composer.g0(rememberedLayer);
                        }
                        kotlin.jvm.functions.Function1 iconLayer = (kotlin.jvm.functions.Function1) rememberedLayer;
                        composer.p(false);
                        // The 24-size icon uses HighlightLayerBlock mode 2 (the logo uses 1). Its
                        // tint comes from i0.D_2.n between mutedContent and gold, with progress as
                        // the third argument.
                        M.w_2.a(icon, null, androidx.compose.ui.graphics.a_2.a(iconSize, iconLayer),
                                i0.D_2.n(palette.mutedContent(), highlight, ((Number) highlightProgress.getValue()).floatValue()), composer, 48, 0);
                        composer.p(true);
                        composer.p(false);
                    }
                    b0.p_2 labelModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0F), smallPadding, 0.0F, 2);
                    // Color uses the same i0.D_2.n blend toward ink. Weight switches between
                    // P0.u_2.k and P0.u_2.j on the boolean selected, so it changes at once while
                    // color follows progress.
                    long labelColor = i0.D_2.n(palette.mutedContent(), textColor, ((Number) highlightProgress.getValue()).floatValue());
                    L0.L_2 labelStyle = ((M.d0_2) composer.k(M.e0_2.a)).o;
                    M.c0_2.b(label, labelModifier, labelColor, 0L, selected ? P0.u_2.k : P0.u_2.j, null, 0L, new W0.k_2(3), 0L, 0, false, 0, 0,
                            labelStyle, composer, 48, 0, 64984);
                    // Selection indicator that widens with the highlight
                    float indicatorWidth = 10;
                    // The bar's size value is 10 × progress + 10, from 10 at 0 to 20 at 1. Its
                    // color factor equals progress, so it is 0 for an unselected item at rest.
                    A.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.l(((Number) highlightProgress.getValue())
                            .floatValue() * indicatorWidth + indicatorWidth), spacing), i0.o_2.b(((Number) highlightProgress.getValue()).floatValue(), highlight),
                            D.e_2.a), composer, 0);
                    // Closes the item's node block, then the V(route) group, in that order.
                    composer.p(true);
                    composer.p(false);
                }
                // Closes the row's X group and then its node block; the outer column repeats this
                // order after the loop.
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
