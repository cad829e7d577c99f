/*
 * Checks that openWebView starts the in-app browser activity from the instance's context and
 * passes the given page address unchanged under the "key_url" extra.
 */
package com.wellebex.jsnative.extend.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebgmuModuleTest {

    @Test
    public void openWebViewOpensTheStartPageInTheWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebgmuModule module = new WebgmuModule();
        // The instance field is set by hand. The intent is read from this activity's shadow, so
        // the module has to start the activity through this context.
        module.mWXSDKInstance = new WXSDKInstance(activity);

        module.openWebView("http://127.0.0.1:18080/page.html");

        // getNextStartedActivity removes and returns the oldest intent this activity started, so
        // it yields the one the call above caused.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/page.html", started.getStringExtra("key_url"));
    }
}
