/*
 * No-argument handler that reads a minutes entry from inputState, turns it into an integer and
 * starts an offline save. Digits from any script are first mapped to their decimal values, so
 * non-ASCII numerals parse like ASCII ones. If parsing fails, an error message goes to errorState
 * and nothing is launched. Otherwise a SessionTask carrying the minutes is passed to
 * OfflineStudyKt.launchOfflineSave along with the scope, the result and error states, and the
 * launcher.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class MinutesInputHandler implements Function0 {
    public final MutableState inputState;
    public final MutableState errorState;
    public final SessionRepository client;
    public final String key;
    public final OfflineStudyRecord record;
    public final CoroutineScope scope;
    public final MutableState resultState;
    public final P.d0_2 launcher;

    public MinutesInputHandler(MutableState inputState, MutableState errorState, SessionRepository client, String key, OfflineStudyRecord record, CoroutineScope scope, MutableState resultState, P.d0_2 launcher) {
        this.inputState = inputState;
        this.errorState = errorState;
        this.client = client;
        this.key = key;
        this.record = record;
        this.scope = scope;
        this.resultState = resultState;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        String input = ((String)inputState.getValue());
        // Replace every digit (of any script) with its decimal value before parsing.
        ArrayList<String> digits = new ArrayList<>(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Non-digit characters are kept as they are, so an entry such as 45m still fails to
            // parse.
            digits.add(Character.isDigit(c) ? String.valueOf(kotlin.text.CharsKt.digitToInt(c)) : String.valueOf(c));
        }
        // A limit of -1 joins every piece. toIntOrNull gives null for empty text or a value beyond
        // Int range, which takes the error branch, while a leading minus still parses, so -5
        // yields -5.
        Integer desired = StringsKt.toIntOrNull(CollectionsKt.joinToString(digits, "", "", "", -1, "...", null));
        if (desired == null) {
            errorState.setValue("مدت مطالعه را به دقیقه وارد کن.");
        } else {
            SessionRepository client = this.client;
            String key = this.key;
            OfflineStudyRecord record = this.record;
            CoroutineScope scope = this.scope;
            MutableState resultState = this.resultState;
            MutableState errorState = this.errorState;
            P.d0_2 launcher = this.launcher;
            // The parsed minutes value goes into the task that launchOfflineSave runs for this
            // key.
            SessionTask task = new SessionTask(client, key, record, desired, 1);
            app.sync.SyncCallback statusLambda = new app.sync.SyncCallback(7);
            OfflineStudyKt.launchOfflineSave(key, scope, resultState, errorState, launcher, statusLambda, task);
        }
        return Unit.INSTANCE;
    }
}
