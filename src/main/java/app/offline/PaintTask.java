package app.offline;

import app.sessions.SessionKt;
import app.shell.HybridShellScreens;

/**
 * The variant decides how the two arguments are cast. Variant 0 expects ShellPaint and
 * HybridViewModel. Any other variant expects t3.a_2 and b0.m_2. A mismatch fails with
 * ClassCastException when f runs.
 */
public final class PaintTask implements t3.e_2 {
   public final int variant;
   public final String text;
   public final Object firstArgument;
   public final Object secondArgument;

   public PaintTask(String text, Object firstArgument, Object secondArgument, int flags, int variant) {
      this.variant = variant;
      this.text = text;
      this.firstArgument = firstArgument;
      this.secondArgument = secondArgument;
   }

   @Override
   public final Object f(Object composer, Object changed) {
      int variant = this.variant;
      P.o_2 composerValue = (P.o_2) composer;
      switch (variant) {
      case 0: {
         int updatedFlags = P.b_2.A(1);
         ShellPaint paint = (ShellPaint) this.firstArgument;
         HybridViewModel viewModel = (HybridViewModel) this.secondArgument;
         HybridShellScreens.ErrorContent(this.text, paint, viewModel, composerValue, updatedFlags);
         return g3.o_2.a;
      }
      default: {
         int updatedFlags = P.b_2.A(1);
         t3.a_2 action = (t3.a_2) this.firstArgument;
         b0.m_2 target = (b0.m_2) this.secondArgument;
         SessionKt.SessionScreen(this.text, action, target, composerValue, updatedFlags);
         return g3.o_2.a;
      }
      }
   }
}
