/*
 * Hooks Robolectric's per-test environment setup to install the in-memory keystore provider, so
 * code that opens the keystore while the application is created finds one.
 */
package ir.melvator.app;

import keystore.MemoryKeyStoreProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The device's Android Keystore for every Robolectric run: the in-memory stand-in provider is
 * installed, with no keys, before the application is created (HooshApplication's SessionStore and
 * the view model's WebCredentialStore open it). Registered in META-INF/services.
 */
public final class DeviceKeystore implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        MemoryKeyStoreProvider.install();
    }
}
