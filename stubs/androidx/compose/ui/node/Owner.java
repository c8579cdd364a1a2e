// Stand-in for Compose UI's Owner (the view that hosts layout nodes).
package androidx.compose.ui.node;

public interface Owner {
}
