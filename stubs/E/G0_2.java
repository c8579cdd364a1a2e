// Stand-in for Compose foundation's UndoManager flag holder (e = forceNextSnapshot).
package E;

public final class G0_2 {
    public boolean e;
}
