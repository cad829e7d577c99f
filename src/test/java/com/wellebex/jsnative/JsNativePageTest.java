package com.wellebex.jsnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;

import com.wellebex.frameworkgmu.GMUActivity;
import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.jsnative.extend.module.HeadModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsNativePageTest {

    @Test
    public void jsNativePageOpensInItsHostAndHeadModuleSetsItsTitle() throws Exception {
        HybridCore.getInstance().init(RuntimeEnvironment.getApplication());
        File bundle = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.js");
        FileWriter writer = new FileWriter(bundle);
        writer.write("// page");
        writer.close();

        // a page module asks for a new JS-native page; GmuManager routes it to the gmu:// host
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        GmuManager.getInstance().openGmu(opener, "gmu://jsnative?startPage=" + Uri.encode("file://" + bundle.getAbsolutePath()), null, null);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(GMUActivity.class.getName(), intent.resolveActivity(opener.getPackageManager()).getClassName());

        ActivityController<GMUActivity> controller = Robolectric.buildActivity(GMUActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        GMUActivity host = controller.get();
        Fragment page = host.getFragmentManager().findFragmentById(R.id.bodyLayout);
        assertTrue(page instanceof CommonJsNativeFragment);
        CommonJsNativeFragment jsPage = (CommonJsNativeFragment) page;
        assertEquals("file://" + bundle.getAbsolutePath(), jsPage.mUri.toString());
        assertSame(jsPage, HybridCore.getInstance().getPageManager().getCurrentPage());

        // the page's script calls head.setTitle: the title reaches the host's navigation bar
        HeadModule head = new HeadModule();
        head.mWXSDKInstance = jsPage.mInstance;
        head.setTitle("{\"title\":\"Quotes\"}", null);
        assertEquals("Quotes", host.getHeader().getTitleView().getTitle().getText().toString());
    }
}
