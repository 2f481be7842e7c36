package com.pelrovik.pbx;

import com.pelrovik.pbx.common.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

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
        // a new process has no waiting spinner of an earlier test's window to close
        Field waiting = CommonUtil.class.getDeclaredField("requestWaitingDialog");
        waiting.setAccessible(true);
        waiting.set(null, null);
        Ui.startTest(getClass().getSimpleName() + "." + name.getMethodName());
    }

    @After
    public void lastScreen() {
        Ui.lastShot();
    }
}
