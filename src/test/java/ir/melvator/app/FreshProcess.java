/*
 * Runs before each test's application is created: it resets AppServices.inForeground to 0 and
 * calls y2.f_2.clearInstancesForTest, so counts left by an earlier test do not carry over.
 */
package ir.melvator.app;

import app.AppServices;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each Robolectric test is a new app process, but the JVM keeps the statics of the last one: the
 * process-wide state the app and the Firebase stand-in keep starts over before the application is
 * created (no activity started yet, no FirebaseApp initialised). Registered in META-INF/services.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AppServices.inForeground = 0;
        y2.f_2.clearInstancesForTest();
    }
}
