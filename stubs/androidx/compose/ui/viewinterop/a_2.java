// Stand-in for Compose UI's AndroidView(factory, modifier, update). The view is made once per place in
// the composition with the host view's context (a ComposeView registers itself with host()), added
// to the host while that place stays in the composition, and given update on every pass.
package androidx.compose.ui.viewinterop;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private static final Map<P.o_2, ViewGroup> hosts = new WeakHashMap<>();

    /** The view group a composition's Android views go into. */
    public static void host(P.o_2 composition, ViewGroup host) {
        hosts.put(composition, host);
    }

    private static final class Holder extends P.o_2.Effect {
        View view;
        ViewGroup host;

        @Override
        public void onRemembered(P.o_2 composition) {
            if (view != null && host != null && view.getParent() != host) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
                host.addView(view);
            }
        }

        @Override
        public void onForgotten() {
            if (view != null && view.getParent() == host && host != null) host.removeView(view);
        }
    }

    public static void a(Function1 factory, b0.p_2 modifier, Function1 update, P.o_2 composer, int changed) {
        composer.X(-1783766393);
        Object remembered = composer.L();
        if (remembered == P.k_2.a) {
            remembered = new Holder();
            composer.g0(remembered);
        }
        composer.p(false);
        Holder holder = (Holder) remembered;
        runtime.UiNode.open(composer, "AndroidView", modifier);
        runtime.UiNode.close(composer);
        if (holder.view == null) {
            ViewGroup host = hosts.get(composer);
            // With no host registered for this composer, nothing is made or updated, and a later
            // pass tries again; Compose's AndroidView always makes the view.
            if (host == null) return;
            holder.host = host;
            holder.view = (View) factory.invoke(host.getContext());
        }
        update.invoke(holder.view);
    }
}
