/*
 * Packs eight unrelated one-argument functions into one class. kind selects the branch, and target
 * holds the object that branch casts and uses. Branch 0 unlocks the stored session with an
 * authenticated cipher; on failure it wipes stored biometric data, then hands a success flag to a
 * consumer. Branches 1, 2, 4 and 6 are drawing, layer-alpha, accessibility and offset callbacks.
 * Branch 3 formats a long, and branch 5 merges notification flags from JSON over old preferences.
 * Branch 7 and the default render collection elements and map entries as strings, guarding against
 * self-reference.
 */
package app.callbacks;

import androidx.compose.runtime.MutableIntState;

import app.offline.GuidePlacement;
import app.offline.ShellPaint;

import app.session.SupabaseClient;
import app.session.AuthSession;
import app.session.NotificationPreferences;
import app.session.SessionStore;

import app.AppServices;

import android.content.SharedPreferences;
import android.webkit.WebView;


import graphics.ComposeColor;
import graphics.GraphicsLayerScope;
import graphics.LinearGradientBrush;

import ir.melvator.app.MainActivity;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import drawing.DrawScope;

import org.json.JSONObject;

import animation.AnimatedFloatState;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import unit.DensityScope;
import unit.OffsetValue;

public final class MixedFunction1 implements Function1 {
    /**
     * Values 0 to 7 have their own branch, and any other value, negative ones included, takes the
     * map-entry default.
     */
    public final int kind;
    public final Object target;

    public MixedFunction1(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always builds branch 0, with target acting as the consumer that receives the unlock outcome.
     */
    public MixedFunction1(MainActivity activity, Function1 target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 consumer1 = (Function1) this.target;
                Cipher cipher = (Cipher) obj;
                Intrinsics.checkNotNullParameter(cipher, "authenticatedCipher");
                Object result;
                // Inside this try, an uninitialized repository or any throw from unlockSession
                // becomes a Failure instead of escaping.
                try {
                    SupabaseClient repository = AppServices.client;
                    if (repository == null) {
                        // throwUninitializedPropertyAccessException always throws, so the
                        // following throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("client");
                        throw null;
                    }
                    result = repository.unlockSession(cipher);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                boolean failed = result instanceof Result.Failure;
                boolean unlocked = !failed;
                if (failed) {
                    SupabaseClient repository = AppServices.client;
                    if (repository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("client");
                        throw null;
                    }

                    // The in-memory session is read before the preferences are wiped, so it can be
                    // handed back to saveSession afterwards.
                    final SessionStore sessionStore = repository.store;
                    final AuthSession authSession = repository.session;
                    // The cached key is dropped before the keystore entry is deleted, so nothing
                    // keeps using the old key.
                    sessionStore.cachedKey = null;
                    try {
                        sessionStore.keyStore.deleteEntry("melvator_biometric_wrap_v1");
                    } catch (Throwable th) {
                        // A failure to delete the keystore entry is wrapped and discarded, and the
                        // cleanup carries on.
                        ResultKt.createFailure(th);
                    }
                    SharedPreferences sharedPreferences = sessionStore.preferences;
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
                    {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.remove("wrapped_key");
                        editor.remove("biometric");
                        editor.apply();
                    }
                    SharedPreferences sharedPreferences2 = sessionStore.preferences;
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "preferences");
                    {
                        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                        // The whole preference file is then cleared, so keys other than the two
                        // removed above are gone too.
                        editor2.clear();
                        editor2.apply();
                    }

                    // The session is written back only if one existed in memory; otherwise the
                    // store stays empty.
                    if (authSession != null) sessionStore.saveSession(authSession);
                }
                // The consumer gets true only when unlockSession returned without a Failure.
                consumer1.invoke(Boolean.valueOf(unlocked));
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                ComposeColor[] colors = new ComposeColor[3];
                ShellPaint palette = (ShellPaint) this.target;
                long primary = ComposeColor.copyWithAlpha(0.08f, palette.primary);
                // getSize packs width as float bits in the upper 32 bits and height in the lower
                // 32. For a 400 by 100 canvas the radius is 180.
                float radius = 0.45f * Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                float centerX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.9f;
                // For the same canvas the centre is (360, -100), above the top edge, so the circle
                // reaches down only to y 80.
                float centerY = -Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                // Offsets are packed the same way as the size. Masking with 0xffffffffL keeps a
                // negative y's sign bits out of the x half.
                DrawScope.drawCircleDefault(drawScope, primary, radius,
                        (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, null,
                        120);
                long transparent = ComposeColor.Transparent;
                colors[0] = new ComposeColor(transparent);
                long gold = ComposeColor.copyWithAlpha(0.28f, palette.gold);
                colors[1] = new ComposeColor(gold);
                colors[2] = new ComposeColor(transparent);
                // The colour stops run transparent, then gold at 0.28 alpha, then transparent.
                List stops = ArraysKt.asList(colors);
                long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                // The gradient runs from (0, 0) to (+Infinity, 0), packed like the other offsets.
                long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                LinearGradientBrush brush = new LinearGradientBrush(stops, start, end);
                // Line along the bottom edge, inset by 20 on both sides.
                float inset = drawScope.toPx(20.0f);
                float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                long lineStart = (long) Float.floatToRawIntBits(inset) << 32
                        | Float.floatToRawIntBits(height - 1.0f) & 0xffffffffL;
                // For a 400 by 100 canvas where toPx(20) is 40, the line runs from (40, 99) to
                // (360, 99) with a stroke of toPx(1).
                float endX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - drawScope.toPx(20.0f);
                float endY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - 1.0f;
                long lineEnd = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
                DrawScope.drawLineDefault(drawScope, brush, lineStart, lineEnd, drawScope.toPx(1.0f), 0.0F, 496);
                return Unit.INSTANCE;
            }
            case 2: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(
                        ((Number) ((AnimatedFloatState) this.target).state.getValue()).floatValue() * 0.25f + 0.75f);
                return Unit.INSTANCE;
            }
            case 3: {
                long longValue = ((Long) obj).longValue();
                // Grouping and digits follow whatever locale the NumberFormat in target was built
                // with.
                String format = ((NumberFormat) this.target).format(longValue);
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                return format;
            }
            case 4: {
                WebView view = (WebView) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS and 0 is AUTO. Any index of
                // 0 or above hides the WebView and its children from accessibility services, and a
                // negative index restores automatic handling.
                view.setImportantForAccessibility(((MutableIntState) this.target).getIntValue() >= 0 ? 4 : 0);
                return Unit.INSTANCE;
            }
            case 5: {
                NotificationPreferences notificationPreferences = (NotificationPreferences) obj;
                Intrinsics.checkNotNullParameter(notificationPreferences, "old");
                JSONObject jSONObject = (JSONObject) this.target;
                // opt returns null for a missing key, and non-Boolean values fail the instanceof
                // check. So {"messages":"true"} leaves messages at its old value, while
                // {"messages":false} turns it off.
                Object showPreview = jSONObject.opt("showPreview");
                Boolean bool = showPreview instanceof Boolean ? (Boolean) showPreview : null;
                boolean booleanValue = bool != null ? bool.booleanValue() : notificationPreferences.showPreview;
                Object messages = jSONObject.opt("messages");
                Boolean bool2 = messages instanceof Boolean ? (Boolean) messages : null;
                boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : notificationPreferences.messages;
                Object consultant = jSONObject.opt("consultant");
                Boolean bool3 = consultant instanceof Boolean ? (Boolean) consultant : null;
                boolean booleanValue3 = bool3 != null ? bool3.booleanValue() : notificationPreferences.consultant;
                Object studyReminders = jSONObject.opt("studyReminders");
                Boolean bool4 = studyReminders instanceof Boolean ? (Boolean) studyReminders : null;
                boolean booleanValue4 = bool4 != null ? bool4.booleanValue() : notificationPreferences.studyReminders;
                Object updates = jSONObject.opt("updates");
                Boolean bool5 = updates instanceof Boolean ? (Boolean) updates : null;
                boolean booleanValue5 = bool5 != null ? bool5.booleanValue() : notificationPreferences.updates;
                // exams and community are never taken from JSON. They are always carried
                // over from the old preferences.
                return new NotificationPreferences(
                        booleanValue,
                        booleanValue2,
                        booleanValue3,
                        booleanValue4,
                        notificationPreferences.exams,
                        notificationPreferences.community,
                        booleanValue5);
            }
            case 6: {
                Intrinsics.checkNotNullParameter((DensityScope) obj, "$this$offset");
                // x is 0 in the upper half and the rounded top is stored as an int, not float
                // bits, in the lower half. A top of 12.6 gives y 13. roundToInt throws if top is
                // NaN.
                long l = (long) 0 << 32 | MathKt.roundToInt(((GuidePlacement) this.target).top) & 0xffffffffL;
                return new OffsetValue(l);
            }
            case 7:
                // The identity check stops a collection that contains itself from recursing into
                // its own string form.
                return obj == (AbstractCollection) this.target
                        ? "(this Collection)"
                        : String.valueOf(obj);
            default: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap f = (AbstractMap) this.target;
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // An entry ("a", 1) renders as "a=1". A key or value that is the map itself prints
                // as "(this Map)".
                StringBuilder builder1 = builder.append(key == f ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder1.append(value != f ? String.valueOf(value) : "(this Map)").toString();
            }
        }

    }
}
