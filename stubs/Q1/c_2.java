// Stand-in for datatransport's TransportBackend (a = decorate an event before it is stored).
package Q1;

public interface c_2 {
    S1.h_2 a(S1.h_2 event);
}
