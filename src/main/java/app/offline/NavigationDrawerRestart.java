package app.offline;

import app.shell.HybridShellScreens;

/**
 * Variant 0 renders ConditionalScreen and every other variant renders NavigationDrawerContent.
 * Both receive the same captured arguments. The second argument of invoke is not read.
 */
public final class NavigationDrawerRestart implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final String label;
   public final ShellPaint paint;
   public final boolean active;
   public final NativeGuideAnchors screenState;
   public final GuideTarget guideTarget;
   public final kotlin.jvm.functions.Function1 onAction;

   public NavigationDrawerRestart(String label, ShellPaint paint, boolean active, NativeGuideAnchors screenState, GuideTarget guideTarget, kotlin.jvm.functions.Function1 onAction, int flags, int variant) {
      this.variant = variant;
      this.label = label;
      this.paint = paint;
      this.active = active;
      this.screenState = screenState;
      this.guideTarget = guideTarget;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
      case 0: {
         P.o_2 composerValue = (P.o_2) composer;
         int updatedFlags = P.b_2.A(3073);
         HybridShellScreens.NavigationDrawerContent(this.label, this.paint, this.active, this.screenState, this.guideTarget, this.onAction, composerValue, updatedFlags);
         return kotlin.Unit.INSTANCE;
      }
      default: {
         P.o_2 composerValue = (P.o_2) composer;
         int updatedFlags = P.b_2.A(3073);
         HybridShellScreens.NavigationDrawerContent(this.label, this.paint, this.active, this.screenState, this.guideTarget, this.onAction, composerValue, updatedFlags);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
