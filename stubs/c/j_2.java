// Stand-in for AndroidX activity's ComponentActivity (R8 name c.j_2, merged with core's ComponentActivity):
// an Activity that is a real LifecycleOwner (its registry is a real LifecycleRegistry moved from the Activity
// callbacks) and ViewModelStoreOwner, with the saved-state controller h, the context-aware helper f, the
// new-intent listeners p, configuration listeners i(...), registerForActivityResult m(...) and the back
// dispatcher (onBackPressed goes through it; its fallback is the platform's back, which finishes).
package c;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.util.Consumer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import activityresult.ActivityResultCallback;

public class j_2 extends Activity implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    // SavedStateRegistryController: g is the registry (G.r_2), whose providers are saved with the instance state.
    public static final class SavedStateRegistryController {
        public final Object g = new G.r_2();
    }

    // SavedStateRegistry.SavedStateProvider.
    public interface SavedStateProvider {
        Bundle saveState();
    }

    static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final SavedStateRegistryController h = new SavedStateRegistryController();
    public final e.a_2 f = new e.a_2();
    public final CopyOnWriteArrayList<Consumer<? super Intent>> p = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Consumer<? super Configuration>> configurationListeners = new CopyOnWriteArrayList<>();
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final SparseArray<f.g_2> launchers = new SparseArray<>();
    private int nextRequestCode = 0x10000;
    private ViewModelStore viewModelStore;
    private final x_2 backDispatcher = new x_2(() -> super.onBackPressed());

    public j_2() {
        // On ON_CREATE the dispatcher gets the window's OnBackInvokedDispatcher.
        lifecycle.addObserver(new app.offline.LifecycleCallbacks(2, backDispatcher, this));
    }

    public final x_2 getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override public void onBackPressed() {
        backDispatcher.e();
    }

    @Override public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    @Override public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default here is a plain AndroidViewModelFactory, so view models get no
        // SavedStateHandle, unlike AndroidX, whose default is a SavedStateViewModelFactory.
        return new ViewModelProvider.AndroidViewModelFactory(getApplication());
    }

    // The view model store outlives a configuration change.
    @Override public Object onRetainNonConfigurationInstance() {
        // A store retained by the last instance but never fetched in this one is dropped here,
        // unlike AndroidX, which carries that store over.
        return viewModelStore;
    }

    public final void i(Consumer<? super Configuration> listener) {
        configurationListeners.add(listener);
    }

    public final f.g_2 m(A1.N_2 contract, ActivityResultCallback callback) {
        // Registration works in any lifecycle state and codes count up from 0x10000, unlike
        // AndroidX, which throws once the activity is STARTED and picks codes at random.
        f.g_2 launcher = new f.g_2(this, nextRequestCode++, contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The saved bundle never reaches the saved-state registry here, unlike AndroidX, which
        // restores it before super.onCreate.
        f.dispatch(this);
        super.onCreate(savedInstanceState);
        // ON_CREATE goes out before a subclass's code after super.onCreate, unlike AndroidX, which
        // sends it once onCreate has returned.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        f.b = null;
        if (!isChangingConfigurations() && viewModelStore != null) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
        Bundle components = new Bundle();
        for (Map.Entry<String, Object> entry : ((G.r_2) h.g).providers.entrySet()) {
            if (entry.getValue() instanceof SavedStateProvider) {
                components.putBundle(entry.getKey(), ((SavedStateProvider) entry.getValue()).saveState());
            }
        }
        if (!components.isEmpty()) outState.putBundle(SAVED_COMPONENTS_KEY, components);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (Consumer<? super Intent> listener : p) {
            listener.accept(intent);
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Consumer<? super Configuration> listener : configurationListeners) {
            listener.accept(newConfig);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        f.g_2 launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        f.g_2 launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(RESULT_OK, new Intent().putExtra(A1.N_2.EXTRA_PERMISSIONS, permissions)
                    .putExtra(A1.N_2.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
