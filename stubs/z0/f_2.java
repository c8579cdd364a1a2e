// Stand-in for a Compose window-insets value type (only its type is named by the project).
package z0;

public class f_2 {
}
