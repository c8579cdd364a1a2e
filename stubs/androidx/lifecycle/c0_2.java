// Stand-in for AndroidX lifecycle's ViewModel under its R8 name c0_2: the real ViewModel.
package androidx.lifecycle;

public abstract class c0_2 extends ViewModel {
}
