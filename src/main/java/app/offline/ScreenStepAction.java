/*
 * Packages one of several back or forward navigation actions for the native guide as a no-argument
 * function. Each instance holds the captured Compose state, preferences, scroll holders and
 * coroutine scope. On invoke it reads the current step index from step.h(), derives a target index
 * and passes it with all of that state to HybridShellScreens.goToGuideStep. A target of -1 is
 * passed on, not filtered out here. Variant 3 alone handles the case where no step is active, by
 * closing the overlay or the screen itself.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import java.util.List;

import app.shell.HybridShellScreens;

/**
 * The variant picks one parameterless action. All but variant 3 compute a target index and pass it
 * to goToGuideStep with the same captured state. Variants 0, 1 and 4 step back, and variant 2 and
 * the default step forward.
 */
public final class ScreenStepAction implements kotlin.jvm.functions.Function0 {
   public final int variant;
   public final P.d0_2 step;
   public final NativeGuideAnchors anchors;
   public final SharedPreferences preferences;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final MutableState guideSeen;
   public final MutableState widgetsShown;
   public final MutableState settingsWasOpen;
   public final MutableState settingsOpen;
   public final v.s0_2 settingsScroll;
   public final P.d0_2 savedScroll;

   public ScreenStepAction(int variant, kotlinx.coroutines.CoroutineScope scope, MutableState guideSeen, MutableState widgetsShown, MutableState settingsWasOpen, MutableState settingsOpen, P.d0_2 step, P.d0_2 savedScroll, NativeGuideAnchors anchors, SharedPreferences preferences, v.s0_2 settingsScroll) {
      this.variant = variant;
      this.step = step;
      this.anchors = anchors;
      this.preferences = preferences;
      this.scope = scope;
      this.guideSeen = guideSeen;
      this.widgetsShown = widgetsShown;
      this.settingsWasOpen = settingsWasOpen;
      this.settingsOpen = settingsOpen;
      this.settingsScroll = settingsScroll;
      this.savedScroll = savedScroll;
   }

   @Override
   public final Object invoke() {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      int none = -1;
      // Every branch returns the same Unit instance, so the object fits where a Kotlin function
      // returning Unit is expected.
      switch (this.variant) {
      case 0: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.step;
         int previous = selected.h() - 1;
         // Stepping back stops at -1. From step 2 the target is 1, and from step 0 it is -1. From
         // -1 it stays -1, because the computed -2 is raised to -1.
         int target = previous < -1 ? -1 : previous;
         HybridShellScreens.goToGuideStep(target, this.scope, this.guideSeen, this.widgetsShown, this.settingsWasOpen, this.settingsOpen, selected, this.savedScroll, this.anchors, this.preferences, this.settingsScroll);
         return unit;
      }
      case 1: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.step;
         int previous = selected.h() - 1;
         int target = previous < -1 ? -1 : previous;
         HybridShellScreens.goToGuideStep(target, this.scope, this.guideSeen, this.widgetsShown, this.settingsWasOpen, this.settingsOpen, selected, this.savedScroll, this.anchors, this.preferences, this.settingsScroll);
         return unit;
      }
      case 2: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.step;
         int current = selected.h();
         // Advances only from a non-negative index below the bound from getLastIndex. For example, -1
         // or an index at that bound gives -1 instead of moving on.
         int target = current >= 0 && current < kotlin.collections.CollectionsKt.getLastIndex(NativeGuideSteps.items) ? current + 1 : none;
         // The -1 from the guard reaches goToGuideStep as an ordinary target value.
         HybridShellScreens.goToGuideStep(target, this.scope, this.guideSeen, this.widgetsShown, this.settingsWasOpen, this.settingsOpen, selected, this.savedScroll, this.anchors, this.preferences, this.settingsScroll);
         return unit;
      }
      case 3: {
         P.d0_2 selected = this.step;
         int current = selected.h();
         MutableState overlay = this.widgetsShown;
         MutableState screen = this.settingsOpen;
         // Only a non-negative index counts as an active step. In that case back works like
         // variants 0, 1 and 4: step 2 goes to 1, and step 0 goes to -1.
         if (current >= 0) {
            List sections = NativeGuideSteps.items;
            int previous = selected.h() - 1;
            int target = previous < -1 ? -1 : previous;
            // The locals overlay and screen are the widgetsShown and settingsOpen fields, so this
            // call gets the same arguments as the other back branches.
            HybridShellScreens.goToGuideStep(target, this.scope, this.guideSeen, overlay, this.settingsWasOpen, screen, selected, this.savedScroll, this.anchors, this.preferences, this.settingsScroll);
         } else if ((Boolean) overlay.getValue()) {
            // Back closes the overlay first, then the screen.
            overlay.setValue(Boolean.FALSE);
         } else {
            // With no step active and no overlay shown, back clears settingsOpen without calling
            // goToGuideStep.
            screen.setValue(Boolean.FALSE);
         }
         return unit;
      }
      case 4: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.step;
         int previous = selected.h() - 1;
         int target = previous < -1 ? -1 : previous;
         HybridShellScreens.goToGuideStep(target, this.scope, this.guideSeen, this.widgetsShown, this.settingsWasOpen, this.settingsOpen, selected, this.savedScroll, this.anchors, this.preferences, this.settingsScroll);
         return unit;
      }
      default: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.step;
         int current = selected.h();
         // Same rule as variant 2. With five guide items the last index is 4, so step 3 goes to 4,
         // while step 4 gives -1.
         int target = current >= 0 && current < kotlin.collections.CollectionsKt.getLastIndex(NativeGuideSteps.items) ? current + 1 : none;
         HybridShellScreens.goToGuideStep(target, this.scope, this.guideSeen, this.widgetsShown, this.settingsWasOpen, this.settingsOpen, selected, this.savedScroll, this.anchors, this.preferences, this.settingsScroll);
         return unit;
      }
      }
   }
}
