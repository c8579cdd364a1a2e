/*
 * Hosts the app's Compose screen and acts as the activity side of HybridViewModel. On create it
 * attaches itself, gives the view model callbacks bound to its own methods, and records a
 * destination and a timer action from the launching intent. onNewIntent repeats that parsing and
 * navigates at once. onSaveInstanceState and onCreate carry web tab state, the camera URI and the
 * export file across recreation. onDestroy detaches the view model and clears its callbacks, but
 * only when it still points at this instance. The activity also drives its own LifecycleRegistry
 * and steps a fragment manager through numbered states in lifecycle order.
 */
package ir.melvator.app;

import A1.A_2;
import A1.B_2;
import A1.C_2;
import A1.I_2;
import A1.N_2;
import A1.T_2;
import A1.z_2;

import B0.F0_2;


import G.r_2;

import P.g0_2;

import V2.c_2;

import X.d_2;

import app.adapters.ActivityActionAdapter;
import app.adapters.DispatchTask;
import app.callbacks.BiometricCancelOrViewModel;
import app.callbacks.MainActivityResultHandler;
import app.callbacks.SaveExportAction;
import app.callbacks.UiContentLambda;

import app.offline.ActiveSessionStore;
import app.offline.HybridViewModel;
import app.offline.WebSessionState;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import c.j_2;
import c.m_2;
import c.o_2;

import e.a_2;

import f.g_2;


import p.n_2;


import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressWarnings("unchecked")
public final class MainActivity extends j_2 {
    /**
     * Saved and restored under "camera_uri", so a capture in progress survives recreation.
     */
    public Uri cameraUri;
    /**
     * Restored under "export_file" only when the saved path resolves inside the cache directory;
     * otherwise it stays null.
     */
    public File exportFile;
    /**
     * The constructor never reads this, so the view model is built on the first getViewModel call.
     */
    public final Lazy viewModelLazy;
    /**
     * Cancelled in onDestroy when set, before the view model is detached.
     */
    public I_2 biometricPrompt;
    public final g_2 filePickerLauncher;
    public final g_2 exportLauncher;
    /**
     * Holds the most recently parsed destination, or null when parseDestination rejected it. Both
     * onCreate and onNewIntent overwrite it.
     */
    public final g0_2 pendingDestination;
    public final g_2 permissionLauncher;
    public final c_2 fragmentController;
    public final LifecycleRegistry lifecycleRegistry;
    /**
     * Set on the first onStart and never cleared. It also guards the first-start step there, while
     * resumed and stopped are read only by dump.
     */
    public boolean created;
    public boolean resumed;
    public boolean stopped;

    public MainActivity() {
        C_2 host = new C_2(this);
        fragmentController = new c_2(3, host);
        lifecycleRegistry = new LifecycleRegistry(this);
        // Starts true because the activity has not started yet. onStart clears it and performStop
        // sets it again.
        stopped = true;
        ((r_2) h.g).V("android:support:lifecycle", new z_2(this, 0));
        i(new A_2(this, 0));
        A_2 newIntentListener = new A_2(this, 1);
        p.add(newIntentListener);
        B_2 contextAvailableListener = new B_2(this, 0);
        a_2 contextAwareHelper = f;
        j_2 availableContext = contextAwareHelper.b;
        // If a context is already available, the listener is called right away; it is added to the
        // list in either case.
        if (availableContext != null) {
            contextAvailableListener.a(availableContext);
        }
        contextAwareHelper.a.add(contextAvailableListener);
        viewModelLazy = LazyKt.lazy(new BiometricCancelOrViewModel(this, 0));
        // Each result goes to MainActivityResultHandler with its own index: 0 for the file picker,
        // 1 for export and 2 for the permission request.
        filePickerLauncher = m(new N_2(3), new MainActivityResultHandler(this, 0));
        exportLauncher = m(new N_2(3), new MainActivityResultHandler(this, 1));
        pendingDestination = P.b_2.u(null);
        permissionLauncher = m(new N_2(2), new MainActivityResultHandler(this, 2));
    }

    public final HybridViewModel getViewModel() {
        return (HybridViewModel) viewModelLazy.getValue();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        // The body can throw checked exceptions, such as the IOException from getCanonicalPath.
        // The catch rethrows any throwable unchanged through sneakyThrow.
        try {
            // Must run first. It calls the superclass onCreate, dispatches ON_CREATE and moves the
            // fragment manager to state 1 before anything below touches the window or the view
            // model.
            performCreate(savedInstanceState);
            // Edge-to-edge with the default system bar styles.
            int scrim = c.l_2.a;
            Function1 detectDarkMode = c.z_2.f;
            c.A_2 statusBarStyle = new c.A_2(0, 0, detectDarkMode);
            int lightScrim = c.l_2.a;
            int darkScrim = c.l_2.b;
            c.A_2 navigationBarStyle = new c.A_2(lightScrim, darkScrim, detectDarkMode);
            View decorView = getWindow().getDecorView();
            Resources resources = decorView.getResources();
            // Dark mode is evaluated separately for each bar from the decor view's resources,
            // using the same detector.
            boolean statusBarDark = (Boolean) detectDarkMode.invoke(resources);
            Resources navigationResources = decorView.getResources();
            boolean navigationBarDark = (Boolean) detectDarkMode.invoke(navigationResources);
            int sdk = Build.VERSION.SDK_INT;
            m_2 edgeToEdge;
            // Picks the edge-to-edge implementation by SDK level. For example, SDK 29 gets o_2,
            // and SDK 27 falls back to the base m_2.
            if (sdk >= 30) {
                edgeToEdge = new c.p_2();
            } else if (sdk >= 29) {
                edgeToEdge = new o_2();
            } else if (sdk >= 28) {
                edgeToEdge = new c.n_2();
            } else {
                edgeToEdge = new m_2();
            }
            Window window = getWindow();
            edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
            Window window2 = getWindow();
            edgeToEdge.a(window2);
            Intent intent = getIntent();
            String destination = parseDestination(intent);
            // This may store null. Unlike onNewIntent, onCreate only records the destination and
            // does not navigate.
            pendingDestination.setValue(destination);
            HybridViewModel viewModel = getViewModel();
            // Attached before the callbacks below are installed; onResume attaches again.
            viewModel.attachActivity(this);
            HybridViewModel viewModel2 = getViewModel();
            ActiveSessionStore activeSessionStore = getViewModel().timerStore;
            Intent intent2 = getIntent();
            viewModel2.pendingTimerAction = activeSessionStore.parseControlAction(intent2);
            // Each adapter binds one method of this class, named together with its JVM signature
            // string, as a view model callback. onDestroy nulls all six callbacks again.
            getViewModel().fileChooser = new ActivityActionAdapter(1, this,
                    MainActivity.class, "chooseWebFile",
                    "chooseWebFile(Landroid/webkit/WebChromeClient$FileChooserParams;)V", 0, 4);
            getViewModel().saveExport = new SaveExportAction(this);
            getViewModel().notificationPermissionRequest = new DispatchTask(0, this, MainActivity.class,
                    "askNotificationPermission", "askNotificationPermission()V", 0,
                    3);
            getViewModel().biometricPrompt = new ActivityActionAdapter(1, this,
                    MainActivity.class, "unlockBiometric",
                    "unlockBiometric(Lkotlin/jvm/functions/Function1;)V", 0, 5);
            getViewModel().setSuspended(false);
            getViewModel().webSessionAuthenticator = new ActivityActionAdapter(1, this,
                    MainActivity.class, "authenticateWebSession",
                    "authenticateWebSession(Z)V", 0, 6);
            getViewModel().biometricCancel = new BiometricCancelOrViewModel(this, 1);
            // A missing bundle or key leaves cameraUri null.
            String string = savedInstanceState == null ? null : savedInstanceState.getString("camera_uri");
            Uri uri = null;
            if (string != null) {
                uri = Uri.parse(string);
            }
            cameraUri = uri;
            exportFile = null;
            if (savedInstanceState != null) {
                String string2 = savedInstanceState.getString("export_file");
                if (string2 != null) {
                    File file = new File(string2);
                    String canonicalPath = file.getCanonicalPath();
                    // Only files inside the cache directory are restored.
                    if (!StringsKt.startsWith(canonicalPath, getCacheDir().getCanonicalPath() + File.separator, false)) {
                        file = null;
                    }
                    exportFile = file;
                }
            }
            UiContentLambda content = new UiContentLambda(0, this, savedInstanceState);
            d_2 composable = new d_2(-960817248, true, content);
            ViewGroup.LayoutParams layoutParams = d.c_2.a;
            // If the content view's first child is already an F0_2, it is reused with the new
            // content and the rest of the method is skipped.
            View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            F0_2 existingView;
            if (childAt instanceof F0_2) {
                existingView = (F0_2) childAt;
            } else {
                existingView = null;
            }
            if (existingView != null) {
                existingView.setParentCompositionContext(null);
                existingView.setContent(composable);
                return;
            }
            F0_2 composeView = new F0_2(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            View decorView2 = getWindow().getDecorView();
            // Each owner tag is set only when its lookup on the decor view returns null, so an
            // owner set elsewhere is kept.
            if (Q_2.e(decorView2) == null) {
                Q_2.j(decorView2, this);
            }
            if (Q_2.f(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (w3.a_2.L(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            setContentView(composeView, d.c_2.a);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override public final void onResume() {
        // performResume runs the superclass onResume but dispatches no ON_RESUME; that happens in
        // onPostResume.
        performResume();
        HybridViewModel viewModel = getViewModel();
        // Re-attached on every resume, so the view model points at this instance even if another
        // instance attached in the meantime.
        viewModel.attachActivity(this);
        viewModel.onResumed();
    }

    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the launching
        // one.
        setIntent(intent);
        HybridViewModel viewModel = getViewModel();
        viewModel.pendingTimerAction = viewModel.timerStore.parseControlAction(intent);
        String destination = parseDestination(intent);
        g0_2 stateFlowValue = pendingDestination;
        stateFlowValue.setValue(destination);
        // Navigation happens only for a destination that passed parseDestination. A rejected link
        // stores null and changes nothing else.
        String str = (String) stateFlowValue.getValue();
        if (str != null) getViewModel().navigate(str);
    }

    @Override public final void onPause() {
        // Tabs are suspended before the superclass and fragment pause steps run.
        getViewModel().suspendTabs();
        performPause();
    }

    @Override public final void onStop() {
        // Skipped during a configuration change, so a rotation leaves the session as it is.
        if (!isChangingConfigurations()) {
            HybridViewModel viewModel = getViewModel();
            // Only a connected session that is not already suspended is wound down here. Otherwise
            // onStop goes straight to performStop.
            if (viewModel.isConnected() && !viewModel.isSuspended()) {
                viewModel.showMessage(null);
                viewModel.permissionPrompted = false;
                viewModel.busy.setValue(Boolean.TRUE);
                viewModel.setStatusText(null);
                viewModel.resolveJsDialog(false);
                viewModel.suspendTabs();
            }
        }
        performStop();
    }

    @Override public final void onDestroy() {
        // A biometric prompt that is still open is cancelled first. A missing manager or fragment
        // is only logged.
        I_2 prompt = biometricPrompt;
        if (prompt != null) {
            T_2 clientManager = prompt.b;
            if (clientManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else {
                n_2 biometricFragment = (n_2) clientManager.D("androidx.biometric.BiometricFragment");
                if (biometricFragment == null) {
                    Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                } else {
                    biometricFragment.I(3);
                }
            }
        }
        HybridViewModel viewModel = getViewModel();
        // When the view model now points at another instance, its callbacks and tab contexts
        // belong to that instance and are left in place.
        if (viewModel.activityRef.get() != this) {
            performDestroy();
            return;
        }
        viewModel.activityRef.clear();
        Collection values = viewModel.webTabs.values();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            ((WebSessionState) it.next()).contextWrapper.setBaseContext(viewModel.getApplication());
        }
        // Clearing the callbacks keeps the view model from calling into a destroyed activity.
        viewModel.fileChooser = null;
        viewModel.saveExport = null;
        viewModel.notificationPermissionRequest = null;
        viewModel.biometricPrompt = null;
        viewModel.webSessionAuthenticator = null;
        viewModel.biometricCancel = null;
        performDestroy();
    }

    @Override public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        // Context menu selections are passed on to the fragments.
        if (featureId == 6) {
            return fragmentController.f.q.j();
        }
        return false;
    }

    @Override public final void onSaveInstanceState(Bundle outState) {
        HybridViewModel viewModel = getViewModel();
        // Each tab's WebView state goes into its own bundle, keyed by "hybrid_" plus the tab key.
        // For example, tab "home" is saved under "hybrid_home".
        for (Map.Entry entry : (Iterable<Map.Entry>) viewModel.webTabs.entrySet()) {
            String str = (String) entry.getKey();
            WebSessionState pageSession = (WebSessionState) entry.getValue();
            String concat = "hybrid_".concat(str);
            Bundle bundle = new Bundle();
            pageSession.webView.saveState(bundle);
            outState.putBundle(concat, bundle);
        }
        outState.putString("hybrid_bucket", viewModel.getBucket());
        Uri uri = cameraUri;
        if (uri != null) {
            outState.putString("camera_uri", uri.toString());
        }
        File file = exportFile;
        if (file != null) {
            // The path is stored as given; onCreate checks it against the cache directory on
            // restore.
            outState.putString("export_file", file.getPath());
        }
        // The superclass is called last, after every key is in outState.
        super.onSaveInstanceState(outState);
    }

    // Only https links to the app's own host and plain in-app paths are accepted.
    public static String parseDestination(Intent intent) {
        String str;
        Uri data = intent.getData();
        // A data URI with any other scheme or host rejects the intent outright, even when a
        // "destination" extra is present.
        if (data != null && (!Intrinsics.areEqual(data.getScheme(), "https") || !Intrinsics.areEqual(data.getHost(), "studyapp.example"))) {
            return null;
        }
        String stringExtra = intent.getStringExtra("destination");
        if (stringExtra == null) {
            if (data == null) {
                str = null;
            } else {
                String encodedPath = data.getEncodedPath();
                if (encodedPath == null) {
                    // A URI with no path becomes "/" followed by any query and fragment, e.g.
                    // "/?x=1".
                    encodedPath = "/";
                }
                String encodedQuery = data.getEncodedQuery();
                String concat = encodedQuery == null ? "" : "?".concat(encodedQuery);
                String encodedFragment = data.getEncodedFragment();
                if (encodedFragment == null) {
                    encodedFragment = "";
                } else {
                    String concat2 = "#".concat(encodedFragment);
                    if (concat2 != null) {
                        encodedFragment = concat2;
                    }
                }
                str = encodedPath + concat + encodedFragment;
            }
            stringExtra = str;
        }
        if (stringExtra == null) {
            return null;
        }
        // Rejects values that do not start with "/", protocol-relative ones such as
        // "//other.host/x", any value containing a backslash, and anything longer than 500
        // characters.
        if (!StringsKt.startsWith(stringExtra, "/", false) || StringsKt.startsWith(stringExtra, "//", false) || StringsKt.contains(stringExtra, '\\', false) || stringExtra.length() > 500) {
            return null;
        }
        return stringExtra;
    }

    @Override public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // fragmentController.t() runs before the superclass handles the result, the same order
        // used in onActivityResult and onStateNotSaved.
        fragmentController.t();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragmentController.t();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public final void onStart() {
        // The fragment manager moves to state 4 only on the first start. On every start it then
        // goes to state 5, after ON_START reaches the registry.
        c_2 controller = fragmentController;
        controller.t();
        super.onStart();
        stopped = false;
        boolean wasCreated = created;
        C_2 host = controller.f;
        if (!wasCreated) {
            created = true;
            T_2 createManager = host.q;
            createManager.H = false;
            createManager.I = false;
            createManager.O.g = false;
            createManager.u(4);
        }
        // A(true) runs before ON_START and before the move to state 5.
        host.q.A(true);
        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        T_2 startManager = host.q;
        startManager.H = false;
        startManager.I = false;
        startManager.O.g = false;
        startManager.u(5);
    }

    @Override public final void onPostResume() {
        super.onPostResume();
        // ON_RESUME is dispatched here, after the superclass onPostResume. The fragment manager
        // then moves to state 7, the highest state used in this class.
        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
        T_2 fragmentManager = fragmentController.f.q;
        fragmentManager.H = false;
        fragmentManager.I = false;
        fragmentManager.O.g = false;
        fragmentManager.u(7);
    }

    @Override public final void onStateNotSaved() {
        fragmentController.t();
    }

    @Override public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        // Dump modes the platform handles itself skip the fragment state.
        if (args != null && args.length != 0) {
            switch (args[0]) {
                case "--contentcapture":
                    if (Build.VERSION.SDK_INT >= 29) {
                        return;
                    }
                    break;
                case "--autofill":
                    return;
                case "--dump-dumpable":
                    if (Build.VERSION.SDK_INT >= 33) {
                        return;
                    }
                    break;
                case "--list-dumpables":
                    if (Build.VERSION.SDK_INT >= 33) {
                        return;
                    }
                    break;
                case "--translation":
                    if (Build.VERSION.SDK_INT >= 31) {
                        return;
                    }
                    break;
            }
        }
        // Prints the three lifecycle flags, indented two spaces past the prefix.
        writer.print(prefix);
        writer.print("Local FragmentActivity ");
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append("  ");
        String sb2 = sb.toString();
        writer.print(sb2);
        writer.print("mCreated=");
        writer.print(created);
        writer.print(" mResumed=");
        writer.print(resumed);
        writer.print(" mStopped=");
        writer.print(stopped);
        // r_2.I(this).B is called only when an Application is attached.
        if (getApplication() != null) {
            r_2.I(this).B(sb2, writer);
        }
        fragmentController.f.q.w(prefix, fd, writer, args);
    }

    @Override public final View onCreateView(String name, Context context, AttributeSet attrs) {
        C_2 host = fragmentController.f;
        // The fragment manager's view factory is asked first, and a null answer falls back to the
        // superclass inflation.
        View onCreateView = host.q.f.onCreateView(null, name, context, attrs);
        return onCreateView == null ? super.onCreateView(name, context, attrs) : onCreateView;
    }

    @Override public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        C_2 host = fragmentController.f;
        View onCreateView = host.q.f.onCreateView(parent, name, context, attrs);
        return onCreateView == null ? super.onCreateView(parent, name, context, attrs) : onCreateView;
    }

    /**
     * Used by onCreate: superclass create, then ON_CREATE, then fragment state 1 with the flags
     * cleared.
     */
    public final void performCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
        T_2 fragmentManager = fragmentController.f.q;
        fragmentManager.H = false;
        fragmentManager.I = false;
        fragmentManager.O.g = false;
        fragmentManager.u(1);
    }

    public final void performDestroy() {
        // Runs in a fixed order: superclass destroy, then the fragment manager's l(), then
        // ON_DESTROY. onDestroy reaches this on both of its paths.
        super.onDestroy();
        fragmentController.f.q.l();
        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
    }

    public final void performPause() {
        // Reverses the resume: resumed is cleared, the fragment manager drops back to state 5, and
        // ON_PAUSE follows.
        super.onPause();
        resumed = false;
        fragmentController.f.q.u(5);
        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
    }

    public final void performResume() {
        c_2 controller = fragmentController;
        // Ends with A(true) on the fragment manager without dispatching a lifecycle event.
        controller.t();
        super.onResume();
        resumed = true;
        controller.f.q.A(true);
    }

    public final void performStop() {
        c_2 controller;
        super.onStop();
        stopped = true;
        // The loop repeats until a pass of dispatchPendingStart lowers no fragment. Only then does
        // the manager go to state 4 and ON_STOP get dispatched.
        do {
            controller = fragmentController;
        } while (dispatchPendingStart(controller.f.q));
        T_2 fragmentManager = controller.f.q;
        fragmentManager.I = true;
        fragmentManager.O.g = true;
        fragmentManager.u(4);
        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
    }

    /**
     * Walks the manager's fragments and skips null entries. It recurses into the child manager of
     * each fragment whose host has a non-null r, and moves any fragment at STARTED or above down
     * to CREATED. Returns true if it lowered a fragment here or in any child.
     */
    public static boolean dispatchPendingStart(T_2 fragmentManager) {
        Iterator it = fragmentManager.c.m().iterator();
        boolean z = false;
        while (it.hasNext()) {
            A1.y_2 fragment = (A1.y_2) it.next();
            if (fragment == null) {
                continue;
            }
            C_2 fragmentHost = fragment.y;
            if ((fragmentHost == null ? null : fragmentHost.r) != null) {
                z |= dispatchPendingStart(fragment.j());
            }
            Lifecycle.State startedState = Lifecycle.State.STARTED;
            if (fragment.R.getCurrentState().compareTo(startedState) >= 0) {
                fragment.R.setCurrentState(Lifecycle.State.CREATED);
                z = true;
            }
        }
        return z;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
