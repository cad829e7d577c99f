/*
 * Lets the user choose one of five default order-price labels for one of two modes, and saves the
 * choice at once in the runtime config. The launching intent's "isdrawprice" extra picks the mode,
 * and with it the title and the config key: drawline_price or fanshou_price. onWellebexCreate
 * reads the stored label, binds five text-and-check-image pairs, and showview highlights the
 * stored option. Each click clears all highlights with resetcolor, highlights the clicked option
 * and writes its label under the current mode's key. The highlight colour is _EB3349, or _3491f6
 * when app_theme_style is "1".
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * The five TextView and ImageView pairs match one-to-one: paidui, duishou, zuixin, chaojia and
 * shijia, each with its "_image" check mark.
 */
public class PriceSetActivity extends AbstractActivity {
    TextView paidui;
    TextView duishou;
    TextView zuixin;
    TextView chaojia;
    TextView shijia;
    ImageView paidui_image;
    ImageView duishou_image;
    ImageView zuixin_image;
    ImageView chaojia_image;
    ImageView shijia_image;
    /**
     * The label stored for the current mode, read once during creation; clicks write to the config
     * but do not update this field.
     */
    private String price;
    /**
     * Static, so getCustomeTitle and the click handler see the mode set in onWellebexCreate.
     */
    static boolean isdrawlineprice;
    /**
     * Read once per instance when the field is initialised; the "1".equals checks below also
     * handle a null value.
     */
    String app_theme_style = WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style");
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.price_set_layout);
        Intent intent = getIntent();
        // The default is true, so an intent without the extra opens the draw-line mode.
        if(intent.getBooleanExtra("isdrawprice",true)) {
            isdrawlineprice = true;
        }else isdrawlineprice = false;
        if (isdrawlineprice){
            price =  WinnerApplication.getInstance().getRuntimeConfig().getString("drawline_price");
        }else price =  WinnerApplication.getInstance().getRuntimeConfig().getString("fanshou_price");
        paidui = (TextView) findViewById(R.id.paiduijia);
        paidui.setOnClickListener(mOnclicklistener);
        duishou = (TextView) findViewById(R.id.duishoujia);
        duishou.setOnClickListener(mOnclicklistener);
        shijia = (TextView) findViewById(R.id.shijia);
        shijia.setOnClickListener(mOnclicklistener);
        chaojia = (TextView) findViewById(R.id.chaojia);
        chaojia.setOnClickListener(mOnclicklistener);
        zuixin = (TextView) findViewById(R.id.new_price);
        zuixin.setOnClickListener(mOnclicklistener);
        paidui_image = (ImageView) findViewById(R.id.paiduijia_image);
        duishou_image = (ImageView) findViewById(R.id.duishoujia_image);
        shijia_image = (ImageView) findViewById(R.id.shijia_image);
        chaojia_image = (ImageView) findViewById(R.id.chaojia_image);
        zuixin_image = (ImageView) findViewById(R.id.new_price_image);
        // Must run after all ten views are bound, because showview changes them directly.
        showview();
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Depends on isdrawlineprice, so it reflects the mode set in onWellebexCreate.
        if(isdrawlineprice)return "画线下单默认价格设置";
        else return "反手默认下单方式";
    }

    /**
     * Highlights the option whose label equals the stored one; for example, a stored "市价" colours
     * shijia and shows shijia_image. A label matching no case leaves every option unhighlighted.
     */
    private void showview(){
        switch (price){
            case "排队价":
                paidui.setTextColor(getResources().getColor(R.color._EB3349));
                // The default red is set first and replaced only for theme "1"; the same pattern
                // repeats in each case and in the click handler.
                if("1".equals(app_theme_style)){ paidui.setTextColor(getResources().getColor(R.color._3491f6)); }
                paidui_image.setVisibility(View.VISIBLE);
                break;
            case "对手价":
                duishou.setTextColor(getResources().getColor(R.color._EB3349));
                if("1".equals(app_theme_style)){ duishou.setTextColor(getResources().getColor(R.color._3491f6)); }
                duishou_image.setVisibility(View.VISIBLE);
                break;
            case "最新价":
                zuixin.setTextColor(getResources().getColor(R.color._EB3349));
                if("1".equals(app_theme_style)){ zuixin.setTextColor(getResources().getColor(R.color._3491f6)); }
                zuixin_image.setVisibility(View.VISIBLE);
                break;
            case "超价":
                chaojia.setTextColor(getResources().getColor(R.color._EB3349));
                if("1".equals(app_theme_style)){ chaojia.setTextColor(getResources().getColor(R.color._3491f6)); }
                chaojia_image.setVisibility(View.VISIBLE);
                break;
            case "市价":
                shijia.setTextColor(getResources().getColor(R.color._EB3349));
                if("1".equals(app_theme_style)){ shijia.setTextColor(getResources().getColor(R.color._3491f6)); }
                shijia_image.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Returns all five options to _333333 and hides every check image, so exactly one option is
     * highlighted after each click.
     */
    final void resetcolor(){
        paidui.setTextColor(getResources().getColor(R.color._333333));
        zuixin.setTextColor(getResources().getColor(R.color._333333));
        chaojia.setTextColor(getResources().getColor(R.color._333333));
        shijia.setTextColor(getResources().getColor(R.color._333333));
        duishou.setTextColor(getResources().getColor(R.color._333333));
        paidui_image.setVisibility(View.GONE);
        zuixin_image.setVisibility(View.GONE);
        chaojia_image.setVisibility(View.GONE);
        shijia_image.setVisibility(View.GONE);
        duishou_image.setVisibility(View.GONE);
    }
    /**
     * There is no separate save step: each click changes the highlight and writes the clicked
     * label straight to the config key for the current mode.
     */
    View.OnClickListener mOnclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.duishoujia:
                    resetcolor();
                    duishou.setTextColor(getResources().getColor(R.color._EB3349));
                    if("1".equals(app_theme_style)){ duishou.setTextColor(getResources().getColor(R.color._3491f6)); }
                    duishou_image.setVisibility(View.VISIBLE);
                    if(isdrawlineprice)WinnerApplication.getInstance().getRuntimeConfig().putString("drawline_price", "对手价");
                    else WinnerApplication.getInstance().getRuntimeConfig().putString("fanshou_price", "对手价");
                    break;
                case R.id.paiduijia:
                    resetcolor();
                    paidui.setTextColor(getResources().getColor(R.color._EB3349));
                    if("1".equals(app_theme_style)){ paidui.setTextColor(getResources().getColor(R.color._3491f6)); }
                    paidui_image.setVisibility(View.VISIBLE);
                    if(isdrawlineprice) WinnerApplication.getInstance().getRuntimeConfig().putString("drawline_price", "排队价");
                    else WinnerApplication.getInstance().getRuntimeConfig().putString("fanshou_price", "排队价");
                    break;
                case R.id.chaojia:
                    resetcolor();
                    chaojia.setTextColor(getResources().getColor(R.color._EB3349));
                    if("1".equals(app_theme_style)){ chaojia.setTextColor(getResources().getColor(R.color._3491f6)); }
                    chaojia_image.setVisibility(View.VISIBLE);
                    if(isdrawlineprice) WinnerApplication.getInstance().getRuntimeConfig().putString("drawline_price", "超价");
                    else WinnerApplication.getInstance().getRuntimeConfig().putString("fanshou_price", "超价");
                    break;
                case R.id.new_price:
                    resetcolor();
                    zuixin.setTextColor(getResources().getColor(R.color._EB3349));
                    if("1".equals(app_theme_style)){ zuixin.setTextColor(getResources().getColor(R.color._3491f6)); }
                    zuixin_image.setVisibility(View.VISIBLE);
                    if(isdrawlineprice) WinnerApplication.getInstance().getRuntimeConfig().putString("drawline_price", "最新价");
                    else WinnerApplication.getInstance().getRuntimeConfig().putString("fanshou_price", "最新价");
                    break;
                case R.id.shijia:
                    resetcolor();
                    shijia.setTextColor(getResources().getColor(R.color._EB3349));
                    if("1".equals(app_theme_style)){ shijia.setTextColor(getResources().getColor(R.color._3491f6)); }
                    shijia_image.setVisibility(View.VISIBLE);
                    if(isdrawlineprice)WinnerApplication.getInstance().getRuntimeConfig().putString("drawline_price", "市价");
                    else WinnerApplication.getInstance().getRuntimeConfig().putString("fanshou_price", "市价");
                    break;
            }
        }
    };

    @Override
    protected boolean isNeedTopJiange() {
        return true;
    }
}
