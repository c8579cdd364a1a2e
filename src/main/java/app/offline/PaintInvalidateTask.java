package app.offline;

import app.shell.HybridShellScreens;

/**
 * Re-invokes AnimatedLabel with the captured text, paint, holder and action each time a composer
 * is passed in. The second argument of f is not read.
 */
public final class PaintInvalidateTask implements t3.e_2 {
   public final String text;
   public final ShellPaint paint;
   public final b0.p_2 holder;
   public final t3.a_2 action;

   public PaintInvalidateTask(String text, ShellPaint paint, b0.p_2 holder, t3.a_2 action, int flags) {
      this.text = text;
      this.paint = paint;
      this.holder = holder;
      this.action = action;
   }

   @Override
   public final Object f(Object composer, Object changed) {
      P.o_2 composerValue = (P.o_2) composer;
      int updatedFlags = P.b_2.A(1);
      HybridShellScreens.AnimatedLabel(this.text, this.paint, this.holder, this.action, composerValue, updatedFlags);
      return g3.o_2.a;
   }
}
