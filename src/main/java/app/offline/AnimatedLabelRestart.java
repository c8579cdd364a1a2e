/*
 * Function2 wrapper that calls HybridShellScreens.AnimatedLabel with the four values captured at
 * construction and the composer it is invoked with.
 */
package app.offline;

import app.shell.HybridShellScreens;

/**
 * Re-invokes AnimatedLabel with the captured text, paint, holder and action each time a composer
 * is passed in. The second argument of invoke is not read.
 */
public final class AnimatedLabelRestart implements kotlin.jvm.functions.Function2 {
   public final String text;
   public final ShellPaint paint;
   public final b0.p_2 holder;
   public final kotlin.jvm.functions.Function0 action;

   public AnimatedLabelRestart(String text, ShellPaint paint, b0.p_2 holder, kotlin.jvm.functions.Function0 action, int flags) {
      this.text = text;
      this.paint = paint;
      this.holder = holder;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      P.o_2 composerValue = (P.o_2) composer;
      // Computed afresh on every invoke, so repeated calls all pass the same flags whatever the
      // caller's changed value.
      int updatedFlags = P.b_2.A(1);
      HybridShellScreens.AnimatedLabel(this.text, this.paint, this.holder, this.action, composerValue, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
