// Stand-in for datatransport's CCT backend (a TransportBackend).
package T1;

public abstract class g_2 implements Q1.c_2 {
}
