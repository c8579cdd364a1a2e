// Stand-in for datatransport's Factory (get = build a new instance from its providers).
package factory;

public interface InstanceFactory {
    Object get();
}
