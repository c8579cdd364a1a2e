package app.offline;

import android.content.SharedPreferences;

import java.util.List;

import app.shell.HybridShellScreens;

/**
 * The variant picks one parameterless action. All but variant 3 compute a target index and pass it
 * to onTabSelected with the same captured state. Variants 0, 1 and 4 step back, and variant 2 and
 * the default step forward.
 */
public final class ScreenStepAction implements kotlin.jvm.functions.Function0 {
   public final int variant;
   public final P.d0_2 selectedIndex;
   public final NativeGuideAnchors screenState;
   public final SharedPreferences preferences;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final P.X_2 primaryState;
   public final P.X_2 overlayOpen;
   public final P.X_2 secondaryState;
   public final P.X_2 screenOpen;
   public final v.s0_2 listState;
   public final P.d0_2 detailIndex;

   public ScreenStepAction(int variant, kotlinx.coroutines.CoroutineScope scope, P.X_2 primaryState, P.X_2 overlayOpen, P.X_2 secondaryState, P.X_2 screenOpen, P.d0_2 selectedIndex, P.d0_2 detailIndex, NativeGuideAnchors screenState, SharedPreferences preferences, v.s0_2 listState) {
      this.variant = variant;
      this.selectedIndex = selectedIndex;
      this.screenState = screenState;
      this.preferences = preferences;
      this.scope = scope;
      this.primaryState = primaryState;
      this.overlayOpen = overlayOpen;
      this.secondaryState = secondaryState;
      this.screenOpen = screenOpen;
      this.listState = listState;
      this.detailIndex = detailIndex;
   }

   @Override
   public final Object invoke() {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      int none = -1;
      switch (this.variant) {
      case 0: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.selectedIndex;
         // Stepping back is clamped at -1. For example, 3 gives 2, 0 gives -1, and -1 gives -2,
         // which is clamped to -1.
         int previous = selected.h() - 1;
         int target = previous < -1 ? -1 : previous;
         HybridShellScreens.onTabSelected(target, this.scope, this.primaryState, this.overlayOpen, this.secondaryState, this.screenOpen, selected, this.detailIndex, this.screenState, this.preferences, this.listState);
         return unit;
      }
      case 1: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.selectedIndex;
         int previous = selected.h() - 1;
         int target = previous < -1 ? -1 : previous;
         HybridShellScreens.onTabSelected(target, this.scope, this.primaryState, this.overlayOpen, this.secondaryState, this.screenOpen, selected, this.detailIndex, this.screenState, this.preferences, this.listState);
         return unit;
      }
      case 2: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.selectedIndex;
         int current = selected.h();
         // Advances only from a non-negative index below the bound from getLastIndex. For example, -1
         // or an index at that bound gives -1 instead of moving on.
         int target = current >= 0 && current < kotlin.collections.CollectionsKt.getLastIndex(NativeGuideSteps.items) ? current + 1 : none;
         HybridShellScreens.onTabSelected(target, this.scope, this.primaryState, this.overlayOpen, this.secondaryState, this.screenOpen, selected, this.detailIndex, this.screenState, this.preferences, this.listState);
         return unit;
      }
      case 3: {
         P.d0_2 selected = this.selectedIndex;
         int current = selected.h();
         P.X_2 overlay = this.overlayOpen;
         P.X_2 screen = this.screenOpen;
         // Back first steps out of a selected section, using the same clamped decrement as the
         // other back variants. Only when nothing is selected does it close the overlay or the
         // screen.
         if (current >= 0) {
            List sections = NativeGuideSteps.items;
            int previous = selected.h() - 1;
            int target = previous < -1 ? -1 : previous;
            HybridShellScreens.onTabSelected(target, this.scope, this.primaryState, overlay, this.secondaryState, screen, selected, this.detailIndex, this.screenState, this.preferences, this.listState);
         } else if ((Boolean) overlay.getValue()) {
            // Back closes the overlay first, then the screen.
            overlay.setValue(Boolean.FALSE);
         } else {
            screen.setValue(Boolean.FALSE);
         }
         return unit;
      }
      case 4: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.selectedIndex;
         int previous = selected.h() - 1;
         int target = previous < -1 ? -1 : previous;
         HybridShellScreens.onTabSelected(target, this.scope, this.primaryState, this.overlayOpen, this.secondaryState, this.screenOpen, selected, this.detailIndex, this.screenState, this.preferences, this.listState);
         return unit;
      }
      default: {
         List sections = NativeGuideSteps.items;
         P.d0_2 selected = this.selectedIndex;
         int current = selected.h();
         int target = current >= 0 && current < kotlin.collections.CollectionsKt.getLastIndex(NativeGuideSteps.items) ? current + 1 : none;
         HybridShellScreens.onTabSelected(target, this.scope, this.primaryState, this.overlayOpen, this.secondaryState, this.screenOpen, selected, this.detailIndex, this.screenState, this.preferences, this.listState);
         return unit;
      }
      }
   }
}
