// Stand-in for the Compose UI node a bounds-watching pointer block reports to.
package bounds;

public class BoundsHolder {
}
