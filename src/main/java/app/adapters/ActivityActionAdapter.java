/*
 * Adapts eight receiver methods to one Kotlin Function1 type: the constructor stores a receiver
 * and a variant number, and invoke casts the receiver and its single argument to the types that
 * variant expects. The branches queue an action on a C_2 view, move focus with Android's
 * FocusFinder, cancel a coroutine continuation, turn key events into committed text or editing
 * commands, launch a web file chooser with optional camera capture, run biometric prompts for
 * unlock and for enabling or using biometric sign-in, navigate to a route, and clean up pending
 * interactions when focus is lost. Any throwable from a branch leaves invoke unchanged through
 * sneakyThrow.
 */
package app.adapters;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

import ir.melvator.app.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineStart;

import B0.C_2;
import app.callbacks.BiometricAuthCallback;
import app.callbacks.BiometricCallback;
import app.callbacks.MixedFunction1;
import sequences.ThunkAction;
import app.session.SupabaseClient;
import app.AppServices;
import app.offline.HybridViewModel;

public final class ActivityActionAdapter extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 7 pick a case and any other value runs the default
     * focus branch. It must match the receiver type given to the constructor, or the casts fail
     * with ClassCastException.
     */
    public final int variant;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * invoke reads back; only variant is stored here.
     */
    public ActivityActionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    /**
     * Returns a Boolean for cases 1 and 3 and Unit for every other branch, so callers must know
     * which variant they hold before using the result.
     */
    @Override
    public final Object invoke(Object p0) {
        try {
            Unit unit = Unit.INSTANCE;
            Object target = this.receiver;
            switch (this.variant) {
                case 0: {
                    Function0 action = (Function0) p0;
                    // The action is passed to a only when f(action) is negative; any non-negative
                    // result from f skips it, and Unit is returned either way.
                    r.E_2 pendingActions = ((C_2) target).y0_3;
                    if (pendingActions.f(action) < 0) {
                        pendingActions.a(action);
                    }
                    return unit;
                }
                case 1: {
                    int direction = ((g0.d_2) p0).a;
                    C_2 hostView = (C_2) target;
                    hostView.getClass();
                    boolean moved = false;
                    // Directions 7 and 8 skip the search and return false. Every other direction
                    // must map through C to an Android focus direction, or an
                    // IllegalStateException is thrown.
                    if (direction != 7 && direction != 8) {
                        Number focusDirection = g0.f_2.C(direction);
                        if (focusDirection == null) {
                            throw new IllegalStateException("Invalid focus direction");
                        }
                        int androidDirection = focusDirection.intValue();
                        Rect rect = null;
                        // When y() supplies a rectangle, the search starts from that rectangle as
                        // converted by u; otherwise it starts from the view's currently focused
                        // child.
                        h0.c_2 focusRect = hostView.y();
                        if (focusRect != null) {
                            rect = i0.D_2.u(focusRect);
                        }
                        FocusFinder focusFinder = FocusFinder.getInstance();
                        View nextFocus = rect == null ? focusFinder.findNextFocus(hostView, hostView.findFocus(), androidDirection) : focusFinder.findNextFocusFromRect(hostView, rect, androidDirection);
                        if (nextFocus != null) {
                            // moved is true only if a candidate view was found and z returns true
                            // for it with the same direction and rectangle.
                            moved = g0.f_2.z(nextFocus, androidDirection, rect);
                        }
                    }
                    return moved;
                }
                case 2: {
                    ((CancellableContinuation) target).cancel((Throwable) p0);
                    return unit;
                }
                case 3: {
                    boolean handled = false;
                    KeyEvent keyEvent = ((s0.b_2) p0).a;
                    E.t0_2 inputSession = (E.t0_2) target;
                    inputSession.getClass();
                    Q0.a_2 commit;
                    // Only key-down events (action 0) whose Unicode character is not an ISO
                    // control character can produce text; anything else falls through to the
                    // command lookup below.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        E.O_2 deadKeyState = inputSession.i;
                        deadKeyState.getClass();
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // The sign bit of getUnicodeChar is KeyCharacterMap's combining-accent
                        // flag, so this event yields no code point of its own.
                        if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                            // Remember the dead key so it can be combined with the next character.
                            deadKeyState.a = unicodeChar & Integer.MAX_VALUE;
                            codePoint = null;
                        } else {
                            Integer pendingDeadChar = deadKeyState.a;
                            if (pendingDeadChar != null) {
                                deadKeyState.a = null;
                                // getDeadChar returns 0 when the stored accent and this character
                                // have no combined form. The plain character is then committed and
                                // the accent is lost, because a was already cleared.
                                int combinedChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                                codePoint = combinedChar;
                                if (combinedChar == 0) {
                                    codePoint = null;
                                }
                                if (codePoint == null) {
                                    codePoint = unicodeChar;
                                }
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            // The code point becomes a one-character string, so a supplementary
                            // character turns into a surrogate pair.
                            commit = new Q0.a_2(new StringBuilder().appendCodePoint(codePoint).toString(), 1);
                        } else {
                            commit = null;
                        }
                    } else {
                        commit = null;
                    }
                    I.f0_2 inputState = inputSession.f;
                    boolean editable = inputSession.d;
                    // A character commits only while d is true. When d is false the event is
                    // returned as unhandled and is not retried as a command.
                    if (commit != null) {
                        if (editable) {
                            inputSession.a(CollectionsKt.listOf(commit));
                            inputState.a = null;
                            handled = true;
                        }
                    } else if (s0.c_2.I(keyEvent) == 2) {
                        E.V_2 keyCommand = inputSession.j.a(keyEvent);
                        if (keyCommand != null && (!keyCommand.e || editable)) {
                            // commandResult starts true and is handed to the A.L_2 runner, which
                            // can change it; its final value becomes the return value.
                            Ref.BooleanRef commandResult = new Ref.BooleanRef();
                            commandResult.element = true;
                            A.L_2 applyCommand = new A.L_2(keyCommand, inputSession, commandResult, 5);
                            E.F0_2 imeProvider = inputSession.a.d();
                            Q0.u_2 imeState = inputSession.c;
                            Q0.o_2 imeConfig = inputSession.g;
                            // The command runs against a fresh O_2 built from state c, config g,
                            // the provider and f, and its edits are published by the comparison
                            // below.
                            I.O_2 editSession = new I.O_2(imeState, imeConfig, imeProvider, inputState);
                            L0.g_2 text = editSession.g;
                            applyCommand.g(editSession);
                            // A new state goes to k only when the selection f or the text differs
                            // from the stored state c, so a command that changes nothing sends no
                            // update.
                            if (!L0.K.a(editSession.f, imeState.b) || !Intrinsics.areEqual(text, imeState.a)) {
                                Q0.u_2 updatedState = Q0.u_2.a(imeState, text, editSession.f, 4);
                                inputSession.k.invoke(updatedState);
                            }
                            E.G0_2 keyFlags = inputSession.h;
                            // Whether or not the text changed, a non-null h gets its e flag set
                            // once any matching command has run.
                            if (keyFlags != null) {
                                keyFlags.e = true;
                            }
                            handled = commandResult.element;
                        }
                    }
                    return handled;
                }
                case 4: {
                    WebChromeClient.FileChooserParams fileChooserParams = (WebChromeClient.FileChooserParams) p0;
                    Intrinsics.checkNotNullParameter(fileChooserParams, "p0");
                    MainActivity mainActivity = (MainActivity) target;
                    mainActivity.getClass();
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    Intrinsics.checkNotNullExpressionValue(acceptTypes, "getAcceptTypes(...)");
                    ArrayList validTypes = new ArrayList();
                    for (String mimeType : acceptTypes) {
                        Pattern mimePattern = Pattern.compile("[a-zA-Z0-9.+_-]+/(?:[a-zA-Z0-9.+_-]+|\\*)");
                        Intrinsics.checkNotNullExpressionValue(mimePattern, "compile(...)");
                        Intrinsics.checkNotNull(mimeType);
                        if (mimePattern.matcher(mimeType).matches()) {
                            validTypes.add(mimeType);
                        }
                    }
                    String[] mimeTypes = (String[]) validTypes.toArray(new String[0]);
                    Intent pickIntent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*").putExtra("android.intent.extra.ALLOW_MULTIPLE", fileChooserParams.getMode() == 1);
                    Intrinsics.checkNotNullExpressionValue(pickIntent, "putExtra(...)");
                    if (mimeTypes.length > 1) {
                        pickIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                    }
                    int length = mimeTypes.length;
                    Intent captureIntent = null;
                    // Only the first image/ type matters. It creates a temporary .jpg under
                    // cache/web-camera, exposes it through FileProvider with the package name plus
                    // ".files" as authority, and stores the URI in cameraUri. Flags 3 grant read
                    // and write access to that URI.
                    for (int index = 0; index < length; index++) {
                        String mimeType = mimeTypes[index];
                        Intrinsics.checkNotNull(mimeType);
                        if (StringsKt.startsWith(mimeType, "image/", false)) {
                            File captureDir = new File(mainActivity.getCacheDir(), "web-camera");
                            captureDir.mkdirs();
                            mainActivity.cameraUri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".files", File.createTempFile("capture-", ".jpg", captureDir));
                            captureIntent = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", mainActivity.cameraUri).addFlags(3);
                            break;
                        }
                    }
                    try {
                        // When capture is enabled and an image type was accepted, the camera opens
                        // directly with no chooser. Otherwise the document picker opens, with the
                        // camera offered as an extra initial choice when it exists.
                        if (fileChooserParams.isCaptureEnabled() && captureIntent != null) {
                            mainActivity.filePickerLauncher.O(captureIntent);
                            return unit;
                        }
                        Intent chooserIntent = Intent.createChooser(pickIntent, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u0627\u06cc\u0644");
                        if (captureIntent != null) {
                            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{captureIntent});
                        }
                        Intrinsics.checkNotNullExpressionValue(chooserIntent, "apply(...)");
                        mainActivity.filePickerLauncher.O(chooserIntent);
                        return unit;
                    } catch (Throwable th) {
                        Object failure = ResultKt.createFailure(th);
                        if ((failure instanceof Result.Failure ? ((Result.Failure) failure).exception : null) != null) {
                            ValueCallback valueCallback = mainActivity.getViewModel().fileCallback;
                            if (valueCallback != null) {
                                valueCallback.onReceiveValue(null);
                            }
                            mainActivity.getViewModel().fileCallback = null;
                            mainActivity.getViewModel().showMessage("\u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u0627\u06cc\u0644 \u0645\u0645\u06a9\u0646 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646.");
                        }
                        return unit;
                    }
                }
                case 5: {
                    final Function1 resultCallback = (Function1) p0;
                    Intrinsics.checkNotNullParameter(resultCallback, "p0");
                    final MainActivity unlockActivity = (MainActivity) target;
                    unlockActivity.getClass();
                    // Any nonzero result from i(15) reports false at once, without showing a
                    // prompt.
                    if (new A0.I0_2(new P0.a_2(unlockActivity, 4)).i(15) != 0) {
                        resultCallback.invoke(Boolean.FALSE);
                    } else {
                        Object cipherResult;
                        try {
                            // An uninitialized client throws inside the try, so it becomes a
                            // failure and is reported as false, like any other cipher error.
                            SupabaseClient repository = AppServices.client;
                            if (repository == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("client");
                                throw null;
                            }
                            cipherResult = repository.createBiometricCipher();
                        } catch (Throwable th) {
                            cipherResult = ResultKt.createFailure(th);
                        }
                        // cipherResult holds either the Cipher or a Result.Failure. Only a real
                        // Cipher reaches the prompt, which is bound to it through y_2.
                        if ((cipherResult instanceof Result.Failure ? ((Result.Failure) cipherResult).exception : null) == null) {
                            Cipher cipher = (Cipher) cipherResult;
                            // Once the prompt is shown, this branch returns Unit without calling
                            // resultCallback. The answer is left to ThunkAction and
                            // MixedFunction1, which both hold the callback.
                            ThunkAction thunkAction = new ThunkAction(2, resultCallback);
                            MixedFunction1 mixedFunction1 = new MixedFunction1(unlockActivity, resultCallback);
                            BiometricCallback biometricCallback = new BiometricCallback(thunkAction, mixedFunction1);
                            // From API 28 the prompt uses the context's main executor. Below that,
                            // callbacks are posted through a Handler on the main looper.
                            A1.I_2 biometricPrompt = new A1.I_2(unlockActivity, Build.VERSION.SDK_INT >= 28 ? ContextCompat.getMainExecutor(unlockActivity) : new l1.a_2(new Handler(unlockActivity.getMainLooper()), 0), biometricCallback);
                            p.r_2 promptInfoBuilder = new p.r_2();
                            promptInfoBuilder.a = "\u0648\u0631\u0648\u062f \u0628\u06cc\u0648\u0645\u062a\u0631\u06cc\u06a9";
                            promptInfoBuilder.b = "\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0646\u0634\u0633\u062a \u0627\u0645\u0646 Nimbus";
                            promptInfoBuilder.c = "\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631";
                            biometricPrompt.b(promptInfoBuilder.a(), new T2.y_2(cipher));
                        } else {
                            resultCallback.invoke(Boolean.FALSE);
                        }
                    }
                    return unit;
                }
                case 6: {
                    final boolean enabling = (Boolean) p0;
                    MainActivity authActivity = (MainActivity) target;
                    // Nothing happens while the view model is suspended, or when the argument is
                    // true and userId is null. A false argument proceeds even without a userId.
                    if (!authActivity.getViewModel().isSuspended() && (!enabling || authActivity.getViewModel().getShellState().userId != null)) {
                        P0.a_2 biometricInjector = new P0.a_2(authActivity, 4);
                        // A nonzero i(15) result sets a status text and also shows it as a message
                        // by reading statusText back.
                        if (new A0.I0_2(biometricInjector).i(15) != 0) {
                            authActivity.getViewModel().setStatusText("\u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u0627\u0645\u0646 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u061b \u062f\u0631 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u06af\u0648\u0634\u06cc \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u062b\u0628\u062a \u06a9\u0646 \u06cc\u0627 \u0628\u0627 \u0631\u0645\u0632 \u062d\u0633\u0627\u0628 \u0648\u0627\u0631\u062f \u0634\u0648.");
                            authActivity.getViewModel().showMessage((String) authActivity.getViewModel().statusText.getValue());
                        } else {
                            // The userId is read before the prompt opens, so the callback gets the
                            // account that was current at that moment.
                            final String account = authActivity.getViewModel().getShellState().userId;
                            Object cipherResult;
                            try {
                                // True requests the encrypting cipher and false the decrypting
                                // one; an exception from either becomes a failure.
                                if (enabling) {
                                    cipherResult = authActivity.getViewModel().repository.encryptCipher();
                                } else {
                                    cipherResult = authActivity.getViewModel().repository.decryptCipher();
                                }
                            } catch (Throwable th) {
                                cipherResult = ResultKt.createFailure(th);
                            }
                            if ((cipherResult instanceof Result.Failure ? ((Result.Failure) cipherResult).exception : null) == null) {
                                Cipher cipher = (Cipher) cipherResult;
                                // Suspended is set before the prompt opens, which blocks a second
                                // request through the check above until it is cleared; the status
                                // text is reset at the same time.
                                authActivity.getViewModel().setSuspended(true);
                                authActivity.getViewModel().setStatusText(null);
                                BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(authActivity, enabling, account);
                                A1.I_2 biometricPrompt = new A1.I_2(authActivity, Build.VERSION.SDK_INT >= 28 ? ContextCompat.getMainExecutor(authActivity) : new l1.a_2(new Handler(authActivity.getMainLooper()), 0), biometricAuthCallback);
                                p.r_2 promptInfoBuilder = new p.r_2();
                                promptInfoBuilder.a = enabling ? "\u0641\u0639\u0627\u0644\u200c\u06a9\u0631\u062f\u0646 \u0648\u0631\u0648\u062f \u0628\u0627 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a" : "\u0648\u0631\u0648\u062f \u0627\u0645\u0646 \u0628\u0647 Nimbus";
                                promptInfoBuilder.b = enabling ? "\u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u062d\u0633\u0627\u0628 \u062a\u0623\u06cc\u06cc\u062f \u06a9\u0646" : "\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u062d\u0633\u0627\u0628\u060c \u062d\u0633\u06af\u0631 \u06af\u0648\u0634\u06cc \u0631\u0627 \u0644\u0645\u0633 \u06a9\u0646";
                                // Only this prompt sets d to 15; the unlock prompt in case 5
                                // leaves d untouched.
                                promptInfoBuilder.d = 15;
                                promptInfoBuilder.c = "\u0627\u0646\u0635\u0631\u0627\u0641";
                                biometricPrompt.b(promptInfoBuilder.a(), new T2.y_2(cipher));
                                authActivity.biometricPrompt = biometricPrompt;
                            } else {
                                // A cipher failure sets a status text and shows it as a message,
                                // and suspended stays false.
                                authActivity.getViewModel().setStatusText("\u062a\u0646\u0638\u06cc\u0645 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0631\u062f\u0647 \u0627\u0633\u062a. \u0628\u0627 \u0631\u0645\u0632 \u062d\u0633\u0627\u0628 \u0648\u0627\u0631\u062f \u0634\u0648 \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u0641\u0639\u0627\u0644\u0634 \u06a9\u0646.");
                                authActivity.getViewModel().showMessage((String) authActivity.getViewModel().statusText.getValue());
                            }
                        }
                    }
                    return unit;
                }
                case 7: {
                    // The route must be non-null and is passed straight to
                    // HybridViewModel.navigate.
                    String route = (String) p0;
                    Intrinsics.checkNotNullParameter(route, "p0");
                    ((HybridViewModel) target).navigate(route);
                    return unit;
                }
                default: {
                    boolean focused = (Boolean) p0;
                    v.z_2 focusNode = (v.z_2) target;
                    // Gaining focus only calls N0. Losing focus walks the set F and, when u is
                    // set, launches one v.f_2 coroutine per element on y0's scope; F is emptied
                    // afterwards whether or not u was set.
                    if (focused) {
                        focusNode.N0();
                    } else {
                        y.k_2 interactionSource = focusNode.u;
                        r.A_2 interactions = focusNode.F;
                        if (interactionSource != null) {
                            Object[] elements = interactions.c;
                            long[] metadata = interactions.a;
                            // lastGroup is the final group the loop visits: metadata of length 3
                            // gives 1, and a length below 2 skips the scan.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Visit every occupied slot of the set's metadata groups.
                                while (true) {
                                    long slots = metadata[group];
                                    // -9187201950435737472L equals 0x8080808080808080L, so a group
                                    // is skipped when each of its 8 bytes has the top bit set and
                                    // the lowest bit clear. Only bytes below 128 mark slots whose
                                    // elements are visited.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Every group but the last scans 8 slots. For the last
                                        // group ~(0) >>> 31 is 1, so it scans 7, and that partial
                                        // count ends the loop.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((slots & 0xffL) < 128L) {
                                                // Slot s of group g maps to element (g << 3) + s;
                                                // for example, group 1 slot 2 is element 10.
                                                y.m_2 interaction = (y.m_2) elements[(group << 3) + slot];
                                                BuildersKt.launch(focusNode.y0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new v.f_2(focusNode, interaction, null));
                                            }
                                            // Shifting by 8 brings the next slot's byte into the
                                            // low bits for the test above.
                                            slots >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        }
                        interactions.a();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves invoke unchanged. sneakyThrow throws itself,
            // so this throw keyword is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those of File.createTempFile) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
