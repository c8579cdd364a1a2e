// Stand-in for datatransport's BackendRegistry: the backend for a name, or null.
package backend;

public interface BackendRegistry {
    T1.g_2 a(String name);
}
