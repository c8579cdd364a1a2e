/*
 * Stores the arguments of one NavigationDrawerContent call and repeats that call each time it is
 * invoked with a composer. Every value of variant reaches the same call with the same fields, so
 * variant does not change what is drawn.
 */
package app.offline;

import app.shell.HybridShellScreens;

/**
 * Variant 0 renders ConditionalScreen and every other variant renders NavigationDrawerContent.
 * Both receive the same captured arguments. The second argument of invoke is not read.
 */
public final class NavigationDrawerRestart implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final String route;
   public final ShellPaint paint;
   public final boolean active;
   public final NativeGuideAnchors anchors;
   public final GuideTarget guideTarget;
   public final kotlin.jvm.functions.Function1 onAction;

   public NavigationDrawerRestart(String route, ShellPaint paint, boolean active, NativeGuideAnchors anchors, GuideTarget guideTarget, kotlin.jvm.functions.Function1 onAction, int flags, int variant) {
      this.variant = variant;
      this.route = route;
      this.paint = paint;
      this.active = active;
      this.anchors = anchors;
      this.guideTarget = guideTarget;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
      case 0: {
         // The first argument must be a P.o_2 or the cast throws ClassCastException.
         P.o_2 composerValue = (P.o_2) composer;
         // The flags handed on are recomputed from the constant 3073 through P.b_2.A on every
         // invocation rather than taken from the constructor.
         int updatedFlags = P.b_2.A(3073);
         // Passes the captured fields unchanged, so a repeat draws the drawer with the same route,
         // paint, active flag, anchors, target and action.
         HybridShellScreens.NavigationDrawerContent(this.route, this.paint, this.active, this.anchors, this.guideTarget, this.onAction, composerValue, updatedFlags);
         return kotlin.Unit.INSTANCE;
      }
      default: {
         P.o_2 composerValue = (P.o_2) composer;
         int updatedFlags = P.b_2.A(3073);
         HybridShellScreens.NavigationDrawerContent(this.route, this.paint, this.active, this.anchors, this.guideTarget, this.onAction, composerValue, updatedFlags);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
