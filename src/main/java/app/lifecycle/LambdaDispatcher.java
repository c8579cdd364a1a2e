/*
 * Function1 whose kind selects one of eight callbacks and how target, payload and the single
 * argument are cast: removing a handler callback, unlocking a mutex, building disposal actions for
 * DisposableEffect scopes, registering lifecycle observers, posting a push token to the current
 * web session, and recording a node's root-relative bounds for a guide surface. Any Throwable from
 * a case escapes invoke as is.
 */
package app.lifecycle;

import androidx.compose.runtime.MutableState;

import runtime.DisposableEffectScope;

import app.offline.GuideBounds;
import app.offline.GuideSurface;
import app.offline.GuideTarget;
import app.offline.HybridViewModel;
import app.offline.LifecycleCallbacks;
import app.offline.NativeGuideAnchors;
import app.offline.WebSessionState;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.sync.Mutex;

import layout.LayoutCoordinates;

import org.json.JSONObject;

public final class LambdaDispatcher implements Function1 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public LambdaDispatcher(int kind, Object target, Object payload) {
        this.kind = kind; this.target = target; this.payload = payload;
    }

    @Override
    public final Object invoke(final Object it) {
        try {
            switch (kind) {
                case 0: {
                    Throwable cause = (Throwable) it;
                    ((HandlerHolder) target).handler.removeCallbacks((Runnable) payload);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Throwable cause = (Throwable) it;
                    ((Mutex) target).unlock(null);
                    return Unit.INSTANCE;
                }
                case 2: {
                    final DisposableEffectScope DisposableEffect = (DisposableEffectScope) it;
                    Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                    return new DisposeAction(5, (Activity) target, (MutableState) payload);
                }
                case 3: {
                    final DisposableEffectScope DisposableEffect = (DisposableEffectScope) it;
                    Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                    MutableState state = (MutableState) payload;
                    LifecycleRegistry lifecycle = (LifecycleRegistry) target;
                    LifecycleCallbacks observer = new LifecycleCallbacks(0, lifecycle, state);
                    // The observer is added before the DisposeAction is returned, and that action
                    // is given the same lifecycle and observer so disposal can reach both.
                    lifecycle.addObserver(observer);
                    return new DisposeAction(4, lifecycle, observer);
                }
                case 4: {
                    String token = (String) it;
                    HybridViewModel model = (HybridViewModel) target;
                    // The token is posted only when the model is not busy and payload is, by
                    // identity, the tab stored under the current bucket; a session that has been
                    // replaced in webTabs gets nothing.
                    if (!model.isBusy()) {
                        Object current = model.webTabs.get(model.getBucket());
                        WebSessionState session = (WebSessionState) payload;
                        if (current == session) {
                            JSONObject data = new JSONObject().put("token", token);
                            Intrinsics.checkNotNullExpressionValue(data, "put(...)");
                            model.postEvent(session, "push.token", data);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    LayoutCoordinates coords = (LayoutCoordinates) it;
                    Intrinsics.checkNotNullParameter(coords, "coordinates");
                    // position and size are packed: x in the high 32 bits, y in the low 32 bits
                    long pos = coords.localToRoot(0L);
                    ((NativeGuideAnchors) target).surfaceBounds.put((GuideSurface) payload, new GuideBounds(Float.intBitsToFloat((int) (pos >> 32)), Float.intBitsToFloat((int) (pos & 4294967295L)), Float.intBitsToFloat((int) (pos >> 32)) + ((int) (coords.getSize() >> 32)), Float.intBitsToFloat((int) (pos & 4294967295L)) + ((int) (coords.getSize() & 4294967295L))));
                    return Unit.INSTANCE;
                }
                case 6: {
                    final DisposableEffectScope DisposableEffect = (DisposableEffectScope) it;
                    Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                    return new DisposeAction(6, (NativeGuideAnchors) target, (GuideTarget) payload);
                }
                default: {
                    final DisposableEffectScope DisposableEffect = (DisposableEffectScope) it;
                    Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                    MutableState state = (MutableState) payload;
                    LifecycleOwner owner = (LifecycleOwner) target;
                    // Same as kind 3, but the observer is added to the owner's lifecycle and the
                    // DisposeAction keeps the owner itself; kinds outside 0 to 6 all land here.
                    LifecycleCallbacks observer = new LifecycleCallbacks(1, owner, state);
                    owner.getLifecycle().addObserver(observer);
                    return new DisposeAction(7, owner, observer);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the compiler
            // see that invoke ends here.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as JSONException unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
