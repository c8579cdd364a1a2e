/*
 * Pairs a JavaScript dialog's message with the JsResult that answers it, with value equality over
 * both fields.
 */
package app.offline;

import android.webkit.JsResult;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserPrompt {
    public final String message;
    public final JsResult result;

    public BrowserPrompt(String message, JsResult result) {
        this.message = message;
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof BrowserPrompt) && Intrinsics.areEqual(this.message, ((BrowserPrompt) other).message) && Intrinsics.areEqual(this.result, ((BrowserPrompt) other).result);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31: the message hash times 31, plus the result hash.
        return this.result.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BrowserPrompt(message=" + this.message + ", result=" + this.result + ")";
    }
}
