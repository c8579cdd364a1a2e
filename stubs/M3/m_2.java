// Stand-in for Compose UI's vector PathBuilder (R8 put it among OkHttp's classes). It builds the list
// of path nodes (a), in SVG path terms: c = close, d/e = curveTo(Relative), f/g = horizontalLineTo
// (Relative), h = lineTo, j = moveTo, k/l = reflectiveCurveTo(Relative), n/o = verticalLineTo(Relative).
package M3;

import java.util.ArrayList;

public final class m_2 {
    /** One path command: its SVG letter (lower case when relative) and its arguments. */
    public static final class Node {
        public final char command;
        public final float[] args;

        public Node(char command, float... args) {
            this.command = command;
            this.args = args;
        }
    }

    public final ArrayList<Node> a = new ArrayList<>();
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    private void add(char command, float... args) {
        a.add(new Node(command, args));
    }

    public void c() {
        add('Z');
    }

    public void d(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('C', x1, y1, x2, y2, x3, y3);
    }

    public void e(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void f(float x) {
        add('H', x);
    }

    public void g(float dx) {
        add('h', dx);
    }

    public void h(float x, float y) {
        add('L', x, y);
    }

    public void j(float x, float y) {
        add('M', x, y);
    }

    public void k(float x1, float y1, float x2, float y2) {
        add('S', x1, y1, x2, y2);
    }

    public void l(float dx1, float dy1, float dx2, float dy2) {
        add('s', dx1, dy1, dx2, dy2);
    }

    public void n(float y) {
        add('V', y);
    }

    public void o(float dy) {
        add('v', dy);
    }
}
