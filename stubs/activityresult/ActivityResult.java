// Stand-in for AndroidX activity's ActivityResult: the result code and data intent of a finished activity.
package activityresult;

import android.content.Intent;

public final class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * Prints the code as a number, where AndroidX prints RESULT_OK or RESULT_CANCELED for -1 and
     * 0.
     */
    @Override public String toString() {
        return "ActivityResult{resultCode=" + resultCode + ", data=" + data + "}";
    }
}
