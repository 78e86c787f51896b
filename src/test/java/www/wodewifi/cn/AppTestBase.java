package www.wodewifi.cn;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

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
        // A click's re-enabling runnable dies with the previous test's looper.
        set(DebouncingOnClickListener.class, "enabled", true);
        Constant.isWifiConnection = false;
        Constants.AD_JRTT_OFF = true;
        Constants.AD_Tencent_OFF = true;
    }

    private static void clear(Class<?> type, String name) throws Exception {
        set(type, name, null);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Every shown text under the view, in layout order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The class names of the activities that the activity started, oldest first.
     */
    protected static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return names;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
