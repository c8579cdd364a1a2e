// Stand-in for Compose UI's SemanticsPropertyKey (a = set the value on a receiver).
package I0;

public final class t_2 {
    public final String name;

    public t_2(String name) {
        this.name = name;
    }

    public void a(i_2 receiver, Object value) {
        receiver.values.put(this, value);
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
