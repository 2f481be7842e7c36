package com.pelrovik.pbx;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Constructor;

/** Base of the app's tests: the device-like runner on the 360×640 dp phone of robolectric.properties, drawn as a device draws, and a fresh process state before each test. */
@RunWith(PbxTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @Rule
    public final TestName name = new TestName();

    @Before
    public void freshProcess() throws Exception {
        // Robolectric gives each test a new Application and empty preferences; the app's own statics live on.
        Constructor<AppInfo> create = AppInfo.class.getDeclaredConstructor();
        create.setAccessible(true);
        AppInfo.setInstance(create.newInstance());
        AppInfo.ACCESS_TOKEN = "";
        AppInfo.TOKEN_TYPE = "Bearer";
        Ui.startTest(getClass().getSimpleName() + "." + name.getMethodName());
    }

    @After
    public void lastScreen() {
        Ui.lastShot();
    }
}
