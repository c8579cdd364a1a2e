// Stand-in for datatransport's javax.inject-style Provider (get = the instance).
package inject;

public interface InstanceProvider {
    Object get();
}
