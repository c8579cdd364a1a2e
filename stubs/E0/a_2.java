// Stand-in for Compose UI's ViewCompatShims.getContentCaptureSession (API 29+).
package E0;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class a_2 {
    public static ContentCaptureSession a(View view) {
        return view.getContentCaptureSession();
    }
}
