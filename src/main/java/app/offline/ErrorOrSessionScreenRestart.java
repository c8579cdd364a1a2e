/*
 * Function2 that draws one of two screens from a captured text and two captured arguments: variant
 * 0 calls HybridShellScreens.ErrorContent, any other variant calls SessionScreen. It takes a
 * composer when invoked, leaves its second argument unread, and computes its flags from P.b_2.A(1)
 * on each call.
 */
package app.offline;

import app.shell.HybridShellScreens;

/**
 * The variant decides how the two arguments are cast. Variant 0 expects ShellPaint and
 * HybridViewModel. Any other variant expects kotlin.jvm.functions.Function0 and b0.m_2. A mismatch fails with
 * ClassCastException when invoke runs.
 */
public final class ErrorOrSessionScreenRestart implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final String text;
   public final Object firstArgument;
   public final Object secondArgument;

   public ErrorOrSessionScreenRestart(String text, Object firstArgument, Object secondArgument, int flags, int variant) {
      this.variant = variant;
      this.text = text;
      this.firstArgument = firstArgument;
      this.secondArgument = secondArgument;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      P.o_2 composerValue = (P.o_2) composer;
      switch (variant) {
      // Example: variant 0 with a ShellPaint and a HybridViewModel draws ErrorContent; variant 1
      // with a Function0 and a b0.m_2 draws SessionScreen.
      case 0: {
         int updatedFlags = P.b_2.A(1);
         ShellPaint paint = (ShellPaint) this.firstArgument;
         HybridViewModel viewModel = (HybridViewModel) this.secondArgument;
         HybridShellScreens.ErrorContent(this.text, paint, viewModel, composerValue, updatedFlags);
         return kotlin.Unit.INSTANCE;
      }
      default: {
         int updatedFlags = P.b_2.A(1);
         kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.firstArgument;
         b0.m_2 target = (b0.m_2) this.secondArgument;
         HybridShellScreens.SessionScreen(this.text, action, target, composerValue, updatedFlags);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
