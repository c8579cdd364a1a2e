/*
 * Coroutine body that sets a Compose boolean state to whether the guide step at index step.h() in
 * NativeGuideSteps.items is on the Settings surface. invoke builds a fresh instance through create
 * and runs its body at once, returning Unit.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import app.shell.HybridShellScreens;

public final class SettingsSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final P.d0_2 step;
    public final MutableState flagState;

    public SettingsSyncCoroutine(P.d0_2 step, MutableState flagState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.step = step;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SettingsSyncCoroutine coroutine = (SettingsSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SettingsSyncCoroutine(this.step, this.flagState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        P.d0_2 index = this.step;
        // A negative index leaves the flag exactly as it was.
        if (index.h() >= 0) {
            // getOrNull returns null past the end of the list. Example: index 5 with three items
            // gives null.
            NativeGuideStep item = (NativeGuideStep) kotlin.collections.CollectionsKt.getOrNull(NativeGuideSteps.items, index.h());
            // A missing item compares null with Settings, so the flag is set to false.
            HybridShellScreens.setBoolState(this.flagState, (item != null ? item.surface : null) == GuideSurface.Settings);
        }
        return kotlin.Unit.INSTANCE;
    }
}
