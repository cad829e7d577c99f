/*
 * Lists market indexes whose codes come from a runtime config entry chosen by the launching
 * intent. initTitle maps the intent's index-type extra to a screen name and a config key, and
 * falls back to the default key for a missing or unknown value. loadCodeInfos then reads that
 * key's comma-separated codes into codeInfoList, whose size setTotalNum uses as the row count.
 * initData runs this at creation with no fixed market, and onNewIntent repeats it before setting
 * the screen title.
 */
package com.wellebex.winner.application.hsactivity.quote.indexs;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

public class DapanStockActivity extends AbstractSinglePageHListActivity {
    public static final String INDEX_TYPE = "index_type";

    /**
     * Config key for the code list; initTitle resets it before every load.
     */
    public String indexType = "page_indexs";

    private void getMarketIndexData() {
        String marketIndex = getWinnerApplication().getRuntimeConfig().getConfig(indexType);
        // A missing or empty entry returns before the clear, so codeInfoList keeps any items from
        // an earlier load.
        if (marketIndex == null || marketIndex.length() ==0) {
            return;
        }

        // comma-separated list of index codes
        String[] marketIndexs = marketIndex.split(",");

        // For "A,B,C" three parses run, and any code for which Tool.parseCodeInfo returns null is
        // skipped.
        if (codeInfoList == null) {
            codeInfoList = new ArrayList<CodeInfo>();
        } else {
            codeInfoList.clear();
        }
        for (String code : marketIndexs) {
            CodeInfo tob = Tool.parseCodeInfo(code);
            if (tob != null) {
                codeInfoList.add(tob);
            }
        }
    }

    @Override
    protected void setTotalNum() {
        // total keeps its previous value while no list has been built.
        if (codeInfoList != null) {
            total = codeInfoList.size();
        }
     }

    private void loadCodeInfos()
    {
        // Any exception from reading or parsing becomes a toast, so codeInfoList may hold a
        // partial load if parsing fails midway.
        try {
            getMarketIndexData();
        } catch (Exception e) {
            showToast("指数缓存出错！");
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        title = new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收",
                "成交量", "成交额", "最高", "最低", "振幅", "量比"};
        // These ids pair with title by index, 11 entries each.
        sequenceIds = new int[]{-1, 10049, 10050, 10057, -1,
                10051, 10067, -1, -1, -1, -1};
        fileds = new byte[]{1, 49, 72, 2, 50,
                51, 47, 48, 3, 93,
                72};
        showFields = new byte[]{(byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4,
                (byte) 5, (byte) 6, (byte) 7, (byte) 22, (byte) 23,
                (byte) 10, (byte) 13};
        marketType = -1;

        // Must run before loadCodeInfos, because the load reads the indexType this sets.
        initTitle(getIntent());
        loadCodeInfos();
        sortIndex = 0;
        sequenceId=0;
        isThreeType = true;
    }

    protected void initTitle(Intent intent){
        String name = "大盘指数";
        indexType = "page_indexs";
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String tmp = extras.getString(INDEX_TYPE);
            if (tmp != null) {

                if (tmp.equals("sz_indexs")) {
                    name = "上证指数";
                    indexType = "sz_indexs";
                } else if (tmp.equals("zz_indexs")) {
                    name = "中证指数";
                    indexType = "zz_indexs";
                }  else {
                    name = "大盘指数";
                    indexType = "page_indexs";
                }
            }
        }
        titleNameA = name;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Recomputes the name and key from the new intent and reloads the codes before the title
        // is set.
        initTitle(intent);

        loadCodeInfos();
        setCustomeTitle(getHSTitle());
    }
}
