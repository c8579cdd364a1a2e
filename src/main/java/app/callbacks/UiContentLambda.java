/*
 * One Function2 class serves three composable bodies, chosen by the kind fixed at construction;
 * payload and extra are cast to a different type in each case. Kind 0 takes a MainActivity and a
 * Bundle, runs a cached MainStartupEffect and then draws the main screen. Kind 1 draws the extra
 * string with a colour from a ShellPaint. Any other kind sums the segments of an
 * OfflineStudyRecord and draws the total as formatted text.
 */
package app.callbacks;

import L0.L_2;

import M.c0_2;
import M.d0_2;
import M.e0_2;

import P.k_2;
import P.o_2;

import P0.u_2;
import P0.w_2;

import android.os.Bundle;

import app.shell.HybridShellScreens;
import app.offline.OfflineStudyRecord;
import app.offline.OfflineStudySegment;
import app.offline.ShellPaint;

import ir.melvator.app.MainActivity;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UiContentLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public UiContentLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                o_2 composer2 = (o_2) composer;
                // When the low two bits of flags equal 2 and composer2.B() returns true, only
                // composer2.R() runs and nothing is drawn; every case starts with this same gate.
                if ((((Number) flags).intValue() & 3) == 2 && composer2.B()) composer2.R();
                else {
                    composer2.X(-1633490746);
                    MainActivity mainActivity = (MainActivity) payload;
                    boolean activityChanged = composer2.i(mainActivity);
                    Bundle bundle = (Bundle) extra;
                    boolean changed = composer2.i(bundle) | activityChanged;
                    Object object = composer2.L();
                    // The stored effect is rebuilt only on a reported change or when the stored
                    // object is k_2.a.
                    if (changed || object == k_2.a) {
                        object = new MainStartupEffect(mainActivity, bundle, null);
                        composer2.g0(object);
                    }
                    // The cast assumes the stored object is the MainStartupEffect saved by g0
                    // above, or one stored under this same slot earlier.
                    Function2 effect = (Function2) object;
                    composer2.p(false);
                    P.b_2.e(composer2, unit, effect);
                    // Runs after the effect is handed to P.b_2.e, and uses the view model of the
                    // same activity that keys the effect.
                    HybridShellScreens.MainScreen(mainActivity.getViewModel(), composer2, 0);
                }
                return unit;
            case 1:
                o_2 composer3 = (o_2) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer3.B()) composer3.R();
                else {
                    ShellPaint shellPaint = (ShellPaint) payload;
                    // The style is the d field of the value the composer returns for e0_2.a, so it
                    // is read fresh on each pass rather than stored.
                    L_2 style = ((d0_2) composer3.k(e0_2.a)).d;
                    u_2 weight = u_2.k;
                    c0_2.b((String) extra, null, shellPaint.gold, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, style, composer3, 196608, 0, 65498);
                }
                return unit;
            default:
                o_2 composer4 = (o_2) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer4.B()) composer4.R();
                else {
                    // Each segment adds end minus start, so segments 0–1500 and 2000–4000 give a
                    // total of 1500 + 2000 = 3500; an empty list gives 0.
                    Iterator iterator = ((OfflineStudyRecord) payload).segments.iterator();
                    long total = 0L;
                    while (iterator.hasNext()) {
                        OfflineStudySegment offlineStudySegment = (OfflineStudySegment) iterator.next();
                        total += offlineStudySegment.end - offlineStudySegment.start;
                    }

                    // Integer division drops the remainder, so 3500 becomes 3 before formatting.
                    String text = s0.c_2.p(total / 1000);
                    w_2 fontFamily = P0.j_2.g;
                    u_2 fontWeight = u_2.k;
                    c0_2.b(text, null, ((M.j_2) extra).a, 0L, fontWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer4, 196608, 0, 130970);
                }
                return unit;
        }
    }
}
