// Stand-in for datatransport's TransportContext (a = backend name).
package S1;

public final class i_2 {
    public final String a;

    public i_2(String backendName) {
        this.a = backendName;
    }
}
