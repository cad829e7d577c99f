/*
 * Hosts a HybridView that loads a page chosen from the launching intent. When activity_id is
 * "1-18", the address comes from the web_url_info config value; otherwise it comes from the
 * web_url extra. An empty choice closes the screen at once. The home button walks back through the
 * page history before falling back to the base behaviour.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class HybridBrowserActivity extends AbstractActivity {

    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        this.setContentView(R.layout.info_hybrid_main_activity);

        final HybridView hybridView = (HybridView) findViewById(R.id.gapview);
        // Black is stored under backgroundColor in this activity's own intent, so anything that
        // reads getIntent() afterwards sees it.
        getIntent().putExtra("backgroundColor", Color.BLACK);


        Intent intent = getIntent();
        String url = null;

        // activity_id is dereferenced directly, so the launching intent must carry it.
        String id = intent.getStringExtra("activity_id");
        //资讯
        if (id.equals("1-18")) {
            url = getWinnerApplication().getParamConfig()
                    .getString("web_url_info");
        } else {
            url = intent.getStringExtra("web_url");
        }
        if(url==null||url.length()==0){//直接关闭
            finish();
            return;
        }
        if(url!=null&&url.startsWith("localhost://")){
            url =url.replace("localhost://", "file:///android_asset/www");
        }
        hybridView.loadUrl(url);
    }

    /** The page's title (its plugin's setTitle, its document's title) is the title bar's. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        setCustomeTitle(String.valueOf(title));
    }

    @Override
    public void handleLeftHomeButton() {
        HybridView hybridView = (HybridView) findViewById(R.id.gapview);
        // backHistory reports whether there was a page to return to; only when there was none does
        // the base class handle the button.
        boolean back = hybridView.backHistory();

        if (!back)
            super.handleLeftHomeButton();
    }

}
