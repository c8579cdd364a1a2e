// Stand-in for Compose runtime's CompositionContext (the parent an AndroidView's composition joins).
package app.runtime;

public class ParentContext {
}
