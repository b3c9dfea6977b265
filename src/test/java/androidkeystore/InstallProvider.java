package androidkeystore;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.security.Security;

/**
 * Robolectric plugin (META-INF/services): before each application starts, installs the
 * AndroidKeyStore stand-in that the JVM lacks, for the tests and the start.
 */
public final class InstallProvider implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }
}
