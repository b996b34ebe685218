package com.elravel.ttspintar;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * A JNI library binds to one class loader per JVM, and Robolectric makes a sandbox class loader
 * per configuration: Keys, which loads the api-keys library, is loaded outside the sandbox.
 */
public class TtsTestRunner extends RobolectricTestRunner {
    public TtsTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // This must match Keys' full class name. If the class is renamed, each sandbox loads its
        // own copy, and loading the native library a second time fails.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.elravel.ttspintar.manager.Keys")
                .build();
    }
}
