// Stand-in for AndroidX activity's ActivityResultLauncher (R8 name f.g_2). O(input) records the input and
// launches the contract's intent through the activity (startActivityForResult, or requestPermissions for a
// permission); the result the system, or a run, sends back to the activity with this requestCode reaches the
// registered callback. deliver(resultCode, data) answers the launch directly, as the system would.
package f;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import activityresult.ActivityResultCallback;

public final class g_2 {
    public final c.j_2 activity;
    public final int requestCode;
    public final A1.N_2 contract;
    public final ActivityResultCallback callback;
    public final List<Object> inputs = new ArrayList<>();
    public Object lastInput;

    public g_2(c.j_2 activity, int requestCode, A1.N_2 contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void O(Object input) {
        lastInput = input;
        inputs.add(input);
        Object synchronous = contract.getSynchronousResult(activity, input);
        if (synchronous != null) {
            // The synchronous result reaches the callback before O returns, whereas AndroidX's
            // activity registry posts it to the main looper and delivers it after launch returns.
            callback.onActivityResult(synchronous);
            return;
        }
        Intent intent = contract.createIntent(activity, input);
        if (A1.N_2.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(A1.N_2.EXTRA_PERMISSIONS), requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
