// Stand-in for Compose UI text input's ImeOptions.
package Q0;

public class o_2 {
}
