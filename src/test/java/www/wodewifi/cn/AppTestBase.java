package www.wodewifi.cn;

import android.os.Looper;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

import www.wodewifi.cn.ad.util.Constants;
import www.wodewifi.cn.ad.util.SharedPreUtils;
import www.wodewifi.cn.util.Constant;
import www.wodewifi.cn.util.WifiUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric gives each test a new application; the app's singletons and flags are reset so
 * that each test starts as a fresh process would.
 */
public abstract class AppTestBase {

    @Before
    public void resetProcessState() throws Exception {
        clear(SharedPreUtils.class, "sInstance");
        clear(WifiUtils.class, "sInstance");
        clear(EventBus.class, "defaultInstance");
        Constant.isWifiConnection = false;
        Constants.AD_JRTT_OFF = true;
        Constants.AD_Tencent_OFF = true;
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
