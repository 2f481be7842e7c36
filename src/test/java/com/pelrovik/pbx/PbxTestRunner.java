package com.pelrovik.pbx;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.Backend;

/**
 * Runs the app as a device does, against the backend stand-in of stubs/backend:
 * - the stand-in starts once per JVM on a free port of 127.0.0.1, and the setting pbx.base_url points the
 *   app's DBService.BaseUrl at it;
 * - java.vm.name reads "Dalvik", so Retrofit and OkHttp choose their Android behaviour, as on a phone:
 *   callbacks come on the main thread (a Handler on the main Looper), not on OkHttp's threads;
 * - the stand-in's classes and BACKEND are shared by every Robolectric sandbox, so tests read the one store
 *   the app wrote.
 */
public class PbxTestRunner extends RobolectricTestRunner {

    public static final Backend BACKEND = new Backend();

    static {
        System.setProperty("java.vm.name", "Dalvik");
        try {
            System.setProperty("pbx.base_url", BACKEND.start() + "api/app/v1/");
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public PbxTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquireClass(PbxTestRunner.class.getName())
                .build();
    }
}
