// Stand-in for Compose UI's Path operations (a = addRoundRect, b = addRect).
package i0;

public final class B_2 {
    public static void a(f_2 path, h0.d_2 roundRect) {
        path.shapes.add(roundRect);
    }

    public static void b(f_2 path, h0.c_2 rect) {
        path.shapes.add(rect);
    }
}
