// Stand-in for AndroidX lifecycle's ViewTreeLifecycleOwner / ViewTreeViewModelStoreOwner helpers
// (R8-merged as Q_2): e/f read the owner tags up the view tree, j sets the lifecycle owner tag.
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

import ir.melvator.app.R;

public final class Q_2 {
    private Q_2() {}

    public static LifecycleOwner e(View view) {
        return (LifecycleOwner) findTag(view, R.id.view_tree_lifecycle_owner);
    }

    public static ViewModelStoreOwner f(View view) {
        return (ViewModelStoreOwner) findTag(view, R.id.view_tree_view_model_store_owner);
    }

    public static void j(View view, LifecycleOwner owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    private static Object findTag(View view, int key) {
        while (view != null) {
            Object tag = view.getTag(key);
            if (tag != null) return tag;
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
