/*
 * Writes two HTML files and one PNG into HOME_DIR under the app's files directory. It then checks
 * that homeUrls returns only the HTML pages as file URLs with index.html first. It also checks
 * that a new HomeHybridViewPage builds one view per page.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/** The home page shows the pages of the home package the server sent, index.html first. */
@RunWith(RobolectricTestRunner.class)
public class HomeHybridViewPageTest {

    @Test
    public void showsThePagesOfTheUnzippedHomePackage() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), HomeHybridViewPage.HOME_DIR);
        // mkdirs creates HOME_DIR and any missing parent folders before the files are written.
        dir.mkdirs();
        for (String name : new String[]{"a.html", "index.html", "logo.png"}) {
            FileWriter w = new FileWriter(new File(dir, name));
            w.write("<html></html>");
            w.close();
        }
        List<String> urls = HomeHybridViewPage.homeUrls(context);
        // Three files are written but only the two .html files count; logo.png is left out.
        assertEquals(2, urls.size());
        // index.html must come first even though a.html precedes it by name.
        assertEquals("file://" + new File(dir, "index.html").getAbsolutePath(), urls.get(0));
        assertEquals(2, new HomeHybridViewPage(context).getListViews().size());
    }
}
