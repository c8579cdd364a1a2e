// Stand-in for Compose UI's ViewFactoryHolder: makes the view with the factory and keeps the layout
// node that stands for it in the owner's tree.
package app.timing;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;

public class FactoryViewHost {
    public final View view;
    public final ComposeLayoutNode layoutNode = new ComposeLayoutNode();
    public final app.runtime.ParentContext parentContext;
    public final app.savedstate.StateRegistry stateRegistry;
    public final int key;
    public final androidx.compose.ui.node.Owner owner;

    public FactoryViewHost(Context context, Function1<? super Context, ? extends View> factory,
                           app.runtime.ParentContext parentContext, app.savedstate.StateRegistry stateRegistry,
                           int key, androidx.compose.ui.node.Owner owner) {
        // Only makes the view; Compose's ViewFactoryHolder also restores the view's saved state
        // from the registry and registers it for saving.
        this.view = factory.invoke(context);
        this.parentContext = parentContext;
        this.stateRegistry = stateRegistry;
        this.key = key;
        this.owner = owner;
    }
}
