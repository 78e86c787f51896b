package www.wodewifi.cn;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.wodewifi.cn.ui.activity.GuideActivity;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void guideStarts() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.viewPager));
    }
}
