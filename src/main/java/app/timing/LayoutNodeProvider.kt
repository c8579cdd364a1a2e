/*
 * Each invoke builds a new FactoryViewHost from the stored context, view factory, parent context,
 * state registry and key, and returns that host's layout node.
 */
package app.timing

import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner
import app.runtime.ParentContext
import app.savedstate.StateRegistry

internal class LayoutNodeProvider(
    private val context: Context,
    private val factory: (Context) -> View,
    private val parentContext: ParentContext,
    private val stateRegistry: StateRegistry,
    private val key: Int,
    private val view: View,
) : () -> ComposeLayoutNode {
    override fun invoke(): ComposeLayoutNode {
        // the hosting view is expected to be the Compose owner
        val owner = view as Owner
        return FactoryViewHost(context, factory, parentContext, stateRegistry, key, owner).layoutNode
    }
}
