// Stand-in for Compose UI text's FontFamily (a generic family by name).
package P0;

public class w_2 {
    public final String name;

    public w_2(String name) {
        this.name = name;
    }
}
