// Stand-in for Compose runtime's Composer (ComposerImpl), together with the Composition and the
// Recomposer around it: one instance per composition (a ComposeView's content). Nothing is drawn.
// - remember slots are kept per group (X/V = start group, Z = start node, p/s/r = end) across
//   passes; L() reads the slot at the group's cursor (P.k_2.a when new), g0(v) writes it.
// - O (inserting) is true while the current group is new; B() (skipping) is always false.
// - the changed family (g/i/h/f) compares with the value stored at the previous pass.
// - effects (P.b_2.e LaunchedEffect, P.b_2.b DisposableEffect) start after a pass and stop when
//   their slot leaves; LaunchedEffect runs on the main looper with a frame clock (runtime.FrameClock).
// - a state write (P.g0_2, P.d0_2, P.e0_2) schedules a pass of every live composition on the main
//   looper.
// - each pass rebuilds `root`, the runtime.UiNode tree of texts and handlers shown (see UiNode).
// Driving one (tests): o_2 c = new o_2(); c.setContent(fn);  // fn: Function2 (composer, changed)
//   shadowOf(getMainLooper()).idle() or o_2.flush();      // runs the pending pass
//   UiNode.root().find("text").click(); o_2.flush();      // press, then recompose
//   o_2.disposeAll();                                     // test teardown (static registry)
package P;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import runtime.FrameClock;
import runtime.UiNode;

public class o_2 {
    public boolean O;   // inserting
    public int P_3;     // compound key hash
    public UiNode root; // what the last pass showed

    private static final CopyOnWriteArrayList<o_2> live = new CopyOnWriteArrayList<>();
    private static volatile o_2 last;

    private static final class Group {
        final ArrayList<Object> slots = new ArrayList<>();
        final HashMap<Object, Group> children = new HashMap<>();
    }

    private static final class Frame {
        final Group group;
        final boolean inserting, node;
        final int hash;
        int cursor, pending = -1;
        final HashMap<Object, Integer> counts = new HashMap<>();
        final HashSet<Object> visited = new HashSet<>();

        Frame(Group group, boolean inserting, int hash, boolean node) {
            this.group = group; this.inserting = inserting; this.hash = hash; this.node = node;
        }
    }

    /** A remembered object that starts when it enters the composition and stops when it leaves. */
    public abstract static class Effect {
        public abstract void onRemembered(o_2 composition);
        public abstract void onForgotten();
    }

    private Group rootGroup = new Group();
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayList<UiNode> nodes = new ArrayList<>();
    private final ArrayList<n0_2> provided = new ArrayList<>();
    private final j0_2 locals = new j0_2();
    private Set<Object> remembered = Collections.newSetFromMap(new IdentityHashMap<>());
    private Function2 content;
    private volatile boolean scheduled;
    private Handler main;
    private CoroutineScope scope;
    private final Runnable pass = () -> { if (scheduled) recomposeNow(); };

    // ---- driving ----

    public void setContent(Function2 content) {
        this.content = content;
        if (!live.contains(this)) live.add(this);
        schedule();
    }

    public static o_2 last() {
        return last;
    }

    /** A state changed: every live composition recomposes on the main looper. */
    public static void invalidateAll() {
        for (o_2 c : live) c.schedule();
    }

    /** Runs the pending passes of all live compositions now (call on the main thread). */
    public static void flush() {
        for (o_2 c : live) if (c.scheduled) c.recomposeNow();
    }

    /** Test teardown: disposes every live composition and forgets the last one. */
    public static void disposeAll() {
        for (o_2 c : live) c.dispose();
        last = null;
    }

    public void schedule() {
        if (scheduled || content == null) return;
        scheduled = true;
        // Posted straight to the main looper instead of waiting for a frame as Compose's
        // Recomposer does; flush() runs it at once.
        handler().post(pass);
    }

    public boolean isScheduled() {
        return scheduled;
    }

    private Handler handler() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    /** The scope LaunchedEffects run in: main looper dispatcher + frame clock (rememberCoroutineScope). */
    public CoroutineScope effectScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null)
                    .plus(HandlerDispatcherKt.from(handler())).plus(new FrameClock(handler())));
        }
        return scope;
    }

    public void recomposeNow() {
        scheduled = false;
        if (content == null) return;
        if (!live.contains(this)) live.add(this);
        root = new UiNode("Root");
        nodes.clear();
        nodes.add(root);
        provided.clear();
        frames.clear();
        boolean fresh = rootGroup.slots.isEmpty() && rootGroup.children.isEmpty();
        frames.push(new Frame(rootGroup, fresh, 0, false));
        O = fresh;
        P_3 = 0;
        // The whole content reruns from the root with changed 0 on every pass, where Compose
        // reruns only the invalidated restart scopes.
        content.invoke(this, 0);
        while (frames.size() > 1) endGroup();
        finish(frames.pop());
        applyEffects();
        last = this;
    }

    /** The composition leaves: effects stop, slots are dropped (setContent/schedule starts anew). */
    public void dispose() {
        for (Object o : remembered) ((Effect) o).onForgotten();
        remembered = Collections.newSetFromMap(new IdentityHashMap<>());
        rootGroup = new Group();
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        scope = null;
        live.remove(this);
        if (main != null) main.removeCallbacks(pass);
        scheduled = false;
    }

    private void applyEffects() {
        Set<Object> now = Collections.newSetFromMap(new IdentityHashMap<>());
        collect(rootGroup, now);
        for (Object o : remembered) if (!now.contains(o)) ((Effect) o).onForgotten();
        Set<Object> before = remembered;
        remembered = now;
        // Effects start in the identity set's iteration order, which is unspecified, where Compose
        // dispatches onRemembered in composition order.
        for (Object o : now) if (!before.contains(o)) ((Effect) o).onRemembered(this);
    }

    private static void collect(Group g, Set<Object> out) {
        // Only Effect subclasses get callbacks; Compose notifies every RememberObserver held in a
        // slot.
        for (Object o : g.slots) if (o instanceof Effect) out.add(o);
        for (Group c : g.children.values()) collect(c, out);
    }

    // ---- groups ----

    private void startGroup(Object key, int keyHash, boolean node) {
        Frame parent = frames.peek();
        int n = parent.counts.merge(key, 1, Integer::sum) - 1;
        Object id = n == 0 ? key : Arrays.asList(key, n);
        parent.visited.add(id);
        Group g = parent.group.children.get(id);
        boolean fresh = g == null;
        if (fresh) {
            g = new Group();
            parent.group.children.put(id, g);
        }
        Frame f = new Frame(g, fresh, Integer.rotateLeft(parent.hash, 3) ^ keyHash, node);
        frames.push(f);
        O = fresh;
        P_3 = f.hash;
    }

    private void endGroup() {
        if (frames.size() <= 1) return;
        Frame f = frames.pop();
        finish(f);
        if (f.node) closeNode();
        Frame parent = frames.peek();
        O = parent.inserting;
        P_3 = parent.hash;
    }

    private static void finish(Frame f) {
        ArrayList<Object> slots = f.group.slots;
        if (slots.size() > f.cursor) slots.subList(f.cursor, slots.size()).clear();
        f.group.children.keySet().retainAll(f.visited);
    }

    /** startReplaceableGroup / startRestartGroup */
    public void X(int key) {
        startGroup(key, key, false);
    }

    /** startMovableGroup(key, dataKey) */
    public void V(int key, Object data) {
        startGroup(Arrays.asList(key, data), key ^ Objects.hashCode(data), false);
    }

    /** startReusableNode: a layout node, shown as a "Layout" UiNode */
    public void Z() {
        startGroup(125, 125, true);
        openNode(new UiNode("Layout"));
    }

    /** end(isNode): endReplaceableGroup (false) / endNode (true) */
    public void p(boolean node) {
        // The node flag is ignored; a node closes only if its group was opened by Z().
        endGroup();
    }

    /** endRestartGroup: the scope updateScope fills (the stand-in keeps it, see P.u0_2) */
    public u0_2 u() {
        endGroup();
        // Always a fresh scope whose block is kept but never run; Compose returns null when the
        // group read no state.
        return new u0_2();
    }

    /** endReplaceableGroup */
    public void s() {
        endGroup();
    }

    /** endNode */
    public void r() {
        endGroup();
    }

    /** createNode(factory) */
    public void l(Object factory) {
    }

    /** useNode */
    public void j0() {
    }

    /** skipToGroupEnd: never reached, skipping is off */
    public void R() {
    }

    /** getSkipping */
    public boolean B() {
        return false;
    }

    /** getInserting */
    public boolean A() {
        return O;
    }

    /** currentCompositionLocalMap */
    public j0_2 m() {
        return locals;
    }

    public j0_2 x() {
        return locals;
    }

    // ---- slots ----

    /** rememberedValue / nextSlot */
    public Object L() {
        Frame f = frames.peek();
        ArrayList<Object> slots = f.group.slots;
        if (f.cursor >= slots.size()) slots.add(k_2.a);
        f.pending = f.cursor;
        return slots.get(f.cursor++);
    }

    /** updateRememberedValue */
    public void g0(Object value) {
        Frame f = frames.peek();
        ArrayList<Object> slots = f.group.slots;
        if (f.pending >= 0) {
            slots.set(f.pending, value);
        } else {
            if (f.cursor < slots.size()) slots.set(f.cursor, value); else slots.add(value);
            f.cursor++;
        }
        f.pending = -1;
    }

    private boolean changed(Object value, boolean identity) {
        Object previous = L();
        boolean changed = identity ? previous != value : !Objects.equals(previous, value);
        if (changed) g0(value); else frames.peek().pending = -1;
        return changed;
    }

    public boolean g(Object value) {
        return changed(value, false);
    }

    /** changedInstance */
    public boolean i(Object value) {
        return changed(value, true);
    }

    public boolean h(boolean value) {
        return changed(value, false);
    }

    public boolean f(long value) {
        return changed(value, false);
    }

    // ---- composition locals ----

    public Object k(Object local) {
        // Provided values form one flat stack per pass, searched from the last entry back, so
        // callers must pair provide with unprovide; Compose scopes them to the providing group.
        for (int n = provided.size() - 1; n >= 0; n--) {
            if (provided.get(n).a == local) return provided.get(n).b;
        }
        return ((y_2) local).b();
    }

    public void provide(n0_2 value) {
        provided.add(value);
    }

    public void unprovide() {
        provided.remove(provided.size() - 1);
    }

    // ---- shown tree (runtime.UiNode) ----

    public UiNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    public void openNode(UiNode node) {
        UiNode parent = currentNode();
        node.parent = parent;
        parent.children.add(node);
        nodes.add(node);
    }

    public void closeNode() {
        if (nodes.size() > 1) nodes.remove(nodes.size() - 1);
    }

    // ---- effects ----

    /** LaunchedEffect's remembered job: launched after the pass, cancelled when it leaves. */
    public static final class Launched extends Effect {
        final Function2 block;
        Job job;

        public Launched(Function2 block) {
            this.block = block;
        }

        @Override
        public void onRemembered(o_2 composition) {
            job = BuildersKt.launch(composition.effectScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) job.cancel(null);
        }
    }

    /** DisposableEffect's remembered effect: run after the pass, disposed when it leaves. */
    public static final class Disposable extends Effect {
        final Function1 effect;
        D_2 result;

        public Disposable(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered(o_2 composition) {
            result = (D_2) effect.invoke(E_2.a);
        }

        @Override
        public void onForgotten() {
            if (result != null) result.a();
            result = null;
        }
    }
}
