// Stand-in for AndroidX profileinstaller's ProfileInstaller.DiagnosticsCallback: e = onResultReceived(code,
// data), f = onDiagnosticReceived (R8 dropped its arguments).
package I1;

import java.io.Serializable;

public interface e_2 {
    void e(int code, Serializable data);

    void f();
}
