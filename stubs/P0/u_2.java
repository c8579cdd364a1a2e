// Stand-in for Compose UI text's FontWeight (j = Medium, k = Bold, l = ExtraBold, m = Black).
package P0;

public final class u_2 {
    public static final u_2 j = new u_2(500);
    public static final u_2 k = new u_2(700);
    public static final u_2 l = new u_2(800);
    public static final u_2 m = new u_2(900);

    public final int weight;

    public u_2(int weight) {
        // No range check here; Compose's FontWeight rejects weights outside 1 to 1000.
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u_2 && ((u_2) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
