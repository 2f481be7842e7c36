package com.pelrovik.pbx;

import org.junit.Before;
import org.junit.runner.RunWith;

import java.lang.reflect.Constructor;

/** Base of the app's tests: the device-like runner, and a fresh process state before each test. */
@RunWith(PbxTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshProcess() throws Exception {
        // Robolectric gives each test a new Application and empty preferences; the app's own statics live on.
        Constructor<AppInfo> create = AppInfo.class.getDeclaredConstructor();
        create.setAccessible(true);
        AppInfo.setInstance(create.newInstance());
        AppInfo.ACCESS_TOKEN = "";
        AppInfo.TOKEN_TYPE = "Bearer";
    }
}
