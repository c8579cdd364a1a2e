/*
 * Re-runs SessionStatusSection with the view model, paint and flags captured when that section
 * finished, since SessionStatusSection assigns a new instance with variant 0 to its scope's d.
 * variant only picks a switch branch, and both branches make the same call.
 */
package app.offline;

import app.shell.HybridShellScreens;

/**
 * Both variants render SessionStatusSection the same way. Each call reuses the changed flags
 * captured at construction, OR-ed with 1, and f's own second argument is ignored.
 */
public final class SessionStatusRestart implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final HybridViewModel viewModel;
   public final ShellPaint paint;
   public final int changed;

   public SessionStatusRestart(HybridViewModel viewModel, ShellPaint paint, int changed, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.paint = paint;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArgument) {
      int variant = this.variant;
      // The first argument must be a P.o_2; anything else fails the cast with ClassCastException.
      P.o_2 composerValue = (P.o_2) composer;
      switch (variant) {
      case 0: {
         // Whatever changed held, the value given to P.b_2.A has its lowest bit set; for example 4
         // becomes 5 and 5 stays 5.
         int updatedFlags = P.b_2.A(this.changed | 1);
         HybridShellScreens.SessionStatusSection(this.viewModel, this.paint, composerValue, updatedFlags);
         return kotlin.Unit.INSTANCE;
      }
      default: {
         int updatedFlags = P.b_2.A(this.changed | 1);
         HybridShellScreens.SessionStatusSection(this.viewModel, this.paint, composerValue, updatedFlags);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
