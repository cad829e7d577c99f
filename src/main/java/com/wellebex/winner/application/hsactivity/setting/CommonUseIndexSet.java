/*
 * Builds a settings screen of tappable indicator labels, each paired with a marker image, whose
 * on/off state is read from and written back to the application's runtime config. On creation it
 * binds the views and parses the stored strings into int fields, and onResume then repaints the
 * labels from those fields. A tap on a label flips the matching field between 0 and 1, writes it
 * back as a string, repaints all labels and asks the config to save. The int fields are the one
 * in-memory copy that both the click listener and the repaint read, so the screen shows whatever
 * the last load or tap put there. Label colours also depend on a theme value read once, when the
 * instance is built.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Settings screen where each common chart indicator is switched on or off with a tap. Every switch
 * is kept twice, as an int field here and as a string under the same lower-case key in the store
 * returned by WinnerApplication.getInstance().getRuntimeConfig().
 */
public class CommonUseIndexSet extends AbstractActivity {
    /**
     * Creation hook for this screen: it only binds views and loads state, and it neither repaints
     * nor saves; the first repaint shown in this class comes from onResume.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout must contain every id looked up in initView, because findViewById returns
        // null for a missing id and the following setOnClickListener call on it would throw
        // NullPointerException.
        setContentView(R.layout.common_use_index_set);
        // Runs before initValue and before any repaint, because resetBackgroundColor dereferences
        // every TextView and ImageView field without a null check.
        initView();
        // Loads the switch fields after the views exist; nothing is painted yet, so the labels
        // keep their layout look until onResume calls resetBackgroundColor.
        initValue();
    }

    @Override
    protected void onResume() {
        // Set before super.onResume() so the application context already points at this activity
        // while the base class resumes.
        WinnerApplication.setAppContext(this);
        super.onResume();
        // The fields are loaded only in onWellebexCreate, so this repaint reflects the last load
        // or tap rather than a fresh read of the config.
        resetBackgroundColor();
    }

    /**
     * Switch state per indicator: 0 means off, and any other value is painted as on by
     * resetBackgroundColor; taps keep a field at 0 or 1, but initValue copies whatever integer is
     * stored.
     */
    int mavalue = 0;
    int expmavalue = 0;
    int sarvalue = 0;
    int bollvalue = 0;
    int pubuvalue = 0;
    int wrvalue = 0;
    int macdvalue = 0;
    int kdjvalue = 0;
    int rsivalue = 0;
    int atrvalue = 0;
    int dmivalue = 0;
    int ccivalue = 0;
    int psyvalue = 0;
    int dmavalue = 0;
    int vrvalue = 0;
    int obvvalue = 0;
    int asivalue = 0;
    int cjlvalue = 0;
    int biasvalue = 0;

    /**
     * Each key must hold a decimal integer string, because Integer.parseInt throws
     * NumberFormatException on null, empty or non-numeric text and the exception propagates out of
     * onWellebexCreate. Other integers are copied as they are: a stored 2 paints as on, one tap
     * gives 3 % 2 = 1 so it stays on, and only the next tap reaches 0.
     */
    private void initValue() {
        mavalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("ma"));
        expmavalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("expma"));
        sarvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("sar"));
        bollvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("boll"));
        pubuvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("pubu"));
        wrvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("wr"));
        macdvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("macd"));
        kdjvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("kdj"));
        rsivalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("rsi"));
        atrvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("atr"));
        dmivalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("dmi"));
        ccivalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("cci"));
        psyvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("psy"));
        dmavalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("dma"));
        vrvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("vr"));
        obvvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("obv"));
        asivalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("asi"));
        cjlvalue = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("cjl"));
    }

    // app_theme_style 0-红色主题 1-蓝色主题
    private String app_theme_style = WinnerApplication.getInstance().getParamConfig()
            .getString("app_theme_style");
    /**
     * Tappable labels; each one has a matching _iv marker and a config key spelled like its field
     * name.
     */
    private TextView ma ;
    private TextView expma ;
    private TextView sar ;
    private TextView boll ;
    private TextView pubu ;
    private TextView wr ;
    private TextView macd ;
    private TextView kdj ;
    private TextView rsi ;
    private TextView atr ;
    private TextView dmi ;
    private TextView cci ;
    private TextView psy ;
    private TextView dma ;
    private TextView vr ;
    private TextView obv ;
    private TextView asi ;
    private TextView cjl;
    /**
     * Marker images, made visible only while the matching switch field is non-zero and hidden with
     * GONE otherwise.
     */
    private ImageView ma_iv ;
    private ImageView expma_iv ;
    private ImageView sar_iv ;
    private ImageView boll_iv ;
    private ImageView pubu_iv ;
    private ImageView wr_iv ;
    private ImageView macd_iv ;
    private ImageView kdj_iv ;
    private ImageView rsi_iv ;
    private ImageView atr_iv ;
    private ImageView dmi_iv ;
    private ImageView cci_iv ;
    private ImageView psy_iv ;
    private ImageView dma_iv ;
    private ImageView vr_iv ;
    private ImageView obv_iv ;
    private ImageView asi_iv ;
    private ImageView cjl_iv;
    /**
     * Finds every label and attaches the shared listener, then finds the markers; all of these
     * lookups must finish before the first repaint, since the repaint touches every pair.
     */
    private void initView() {
      ma = (TextView) findViewById(R.id.ma);
      // The listener field is initialised at construction, before any lifecycle callback, so it is
      // already non-null when it is attached here.
      ma.setOnClickListener(moncliklistener);
      expma = (TextView) findViewById(R.id.expma);
      expma.setOnClickListener(moncliklistener);
      sar = (TextView) findViewById(R.id.sar);
      sar.setOnClickListener(moncliklistener);
      boll = (TextView) findViewById(R.id.boll);
      boll.setOnClickListener(moncliklistener);
      pubu = (TextView) findViewById(R.id.pubu);
      pubu.setOnClickListener(moncliklistener);
      wr = (TextView) findViewById(R.id.wr);
      wr.setOnClickListener(moncliklistener);
      macd = (TextView) findViewById(R.id.macd);
      macd.setOnClickListener(moncliklistener);
      kdj = (TextView) findViewById(R.id.kdj);
      kdj.setOnClickListener(moncliklistener);
      rsi = (TextView) findViewById(R.id.rsi);
      rsi.setOnClickListener(moncliklistener);
      atr = (TextView) findViewById(R.id.atr);
      atr.setOnClickListener(moncliklistener);
      dmi = (TextView) findViewById(R.id.dmi);
      dmi.setOnClickListener(moncliklistener);
      cci = (TextView) findViewById(R.id.cci);
      cci.setOnClickListener(moncliklistener);
      psy = (TextView) findViewById(R.id.psy);
      psy.setOnClickListener(moncliklistener);
      dma = (TextView) findViewById(R.id.dma);
      dma.setOnClickListener(moncliklistener);
      vr = (TextView) findViewById(R.id.vr);
      vr.setOnClickListener(moncliklistener);
      obv = (TextView) findViewById(R.id.obv);
      obv.setOnClickListener(moncliklistener);
      asi = (TextView) findViewById(R.id.asi);
      asi.setOnClickListener(moncliklistener);
      cjl = (TextView) findViewById(R.id.cjl);
        cjl.setOnClickListener(moncliklistener);
      // The cjl marker is looked up here next to its label instead of in the block below; the
      // position has no effect as long as it happens before resetBackgroundColor first runs.
      cjl_iv = (ImageView) findViewById(R.id.cjl_iv);

      ma_iv = (ImageView) findViewById(R.id.ma_iv);
      expma_iv = (ImageView) findViewById(R.id.expma_iv);
      sar_iv = (ImageView) findViewById(R.id.sar_iv);
      boll_iv = (ImageView) findViewById(R.id.boll_iv);
      pubu_iv = (ImageView) findViewById(R.id.pubu_iv);
      wr_iv = (ImageView) findViewById(R.id.wr_iv);
      macd_iv = (ImageView) findViewById(R.id.macd_iv);
      kdj_iv = (ImageView) findViewById(R.id.kdj_iv);
      rsi_iv = (ImageView) findViewById(R.id.rsi_iv);
      atr_iv = (ImageView) findViewById(R.id.atr_iv);
      dmi_iv = (ImageView) findViewById(R.id.dmi_iv);
      cci_iv = (ImageView) findViewById(R.id.cci_iv);
      psy_iv = (ImageView) findViewById(R.id.psy_iv);
      dma_iv = (ImageView) findViewById(R.id.dma_iv);
      vr_iv = (ImageView) findViewById(R.id.vr_iv);
      obv_iv = (ImageView) findViewById(R.id.obv_iv);
      asi_iv = (ImageView) findViewById(R.id.asi_iv);
       
    }

    /**
     * One listener serves every label and tells them apart by view id; each case flips one field,
     * writes it back and repaints, and the save after the switch runs once per click.
     */
    private View.OnClickListener moncliklistener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // each tap toggles the indicator between 0 and 1 and stores it
            switch (view.getId()) {

                case R.id.ma:
                    // Increment then modulo 2 maps 0 to 1 and 1 to 0; a negative stored value also
                    // lands on 0 or a negative number, for example -3 becomes -2 and -2 % 2 = 0.
                    mavalue++;
                    mavalue = mavalue % 2;
                    // Written as a string, so mavalue + "" gives "0" or "1", which is what
                    // initValue parses back on the next creation.
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("ma", mavalue + "");
                    // Repaints every label rather than just this one, so this branch also relies
                    // on every view field being bound.
                    resetBackgroundColor();
                    break;
                // Same toggle, store and repaint steps as the ma case, under the expma key; the
                // cases below follow this pattern, each with its own field and key.
                case R.id.expma:
                    expmavalue++;
                    expmavalue = expmavalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("expma", expmavalue + "");
                    resetBackgroundColor();
                    break;

                case R.id.sar:
                    sarvalue++;
                    sarvalue = sarvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("sar", sarvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.boll:
                    bollvalue++;
                    bollvalue = bollvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("boll", bollvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.pubu:
                    pubuvalue++;
                    pubuvalue = pubuvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("pubu", pubuvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.wr:
                    wrvalue++;
                    wrvalue = wrvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("wr", wrvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.macd:
                    macdvalue++;
                    macdvalue = macdvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("macd", macdvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.kdj:
                    kdjvalue++;
                    kdjvalue = kdjvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("kdj", kdjvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.rsi:
                    rsivalue++;
                    rsivalue = rsivalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("rsi", rsivalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.atr:
                    atrvalue++;
                    atrvalue = atrvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("atr", atrvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.dmi:
                    dmivalue++;
                    dmivalue = dmivalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("dmi", dmivalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.cci:
                    ccivalue++;
                    ccivalue = ccivalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("cci", ccivalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.psy:
                    psyvalue++;
                    psyvalue = psyvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("psy", psyvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.dma:
                    dmavalue++;
                    dmavalue = dmavalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("dma", dmavalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.vr:
                    vrvalue++;
                    vrvalue = vrvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("vr", vrvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.obv:
                    obvvalue++;
                    obvvalue = obvvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("obv", obvvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.asi:
                    asivalue++;
                    asivalue = asivalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("asi", asivalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.cjl:
                    cjlvalue++;
                    cjlvalue = cjlvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("cjl", cjlvalue + "");
                    resetBackgroundColor();
                    break;
                case R.id.bias:
                    biasvalue++;
                    biasvalue = biasvalue % 2;
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("bias", biasvalue + "");
                    resetBackgroundColor();
                    break;
               

            }
            // Sits outside the switch, so it runs after every click, including one whose view id
            // matches no case.
            WinnerApplication.getInstance().getRuntimeConfig().saveConfig();
        }
    };

    /**
     * Paints every label from its field: 0 gives the _333333 colour and hides the marker, while
     * any other value gives _EB3349, replaced by _3491f6 when app_theme_style is "1", and shows
     * the marker. It is called from onResume and after every tap, and it only reads fields and
     * sets view state, never the config.
     */
    final void resetBackgroundColor() {
        if (mavalue == 0) {
            ma.setTextColor(getResources().getColor(R.color._333333));					
            ma_iv.setVisibility(View.GONE);
        } else {
            // The default on-colour is set first and then overwritten for theme "1", so an on
            // label ends with one of exactly two colours.
            ma.setTextColor(getResources().getColor(R.color._EB3349));
            // Calling equals on the literal means a null app_theme_style falls through to the
            // _EB3349 colour instead of throwing; by the field's note, 1 selects the blue theme
            // and any other value keeps red.
            if ("1".equals(app_theme_style)) {
            	ma.setTextColor(getResources().getColor(R.color._3491f6));
            }
            // Visibility is set in both branches, so repeated repaints after toggling always leave
            // the marker matching the current field.
            ma_iv.setVisibility(View.VISIBLE);
        }
        if (expmavalue == 0) {
        	expma.setTextColor(getResources().getColor(R.color._333333));
        	expma_iv.setVisibility(View.GONE);
        } else {
        	expma.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	expma.setTextColor(getResources().getColor(R.color._3491f6));
            }
            expma_iv.setVisibility(View.VISIBLE);
        }
        if (sarvalue == 0) {
        	sar.setTextColor(getResources().getColor(R.color._333333));
        	sar_iv.setVisibility(View.GONE);
        } else {
        	sar.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	sar.setTextColor(getResources().getColor(R.color._3491f6));
            }
            sar_iv.setVisibility(View.VISIBLE);
        }
        if (bollvalue == 0) {
        	boll.setTextColor(getResources().getColor(R.color._333333));
            boll_iv.setVisibility(View.GONE);
        } else {
        	boll.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	boll.setTextColor(getResources().getColor(R.color._3491f6));
            }
            boll_iv.setVisibility(View.VISIBLE);
        }
        if (pubuvalue == 0) {
        	pubu.setTextColor(getResources().getColor(R.color._333333));
        	pubu_iv.setVisibility(View.GONE);
        } else {
        	pubu.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	pubu.setTextColor(getResources().getColor(R.color._3491f6));
            }
            pubu_iv.setVisibility(View.VISIBLE);
        }
        if (wrvalue == 0) {
        	wr.setTextColor(getResources().getColor(R.color._333333));
        	wr_iv.setVisibility(View.GONE);
        } else {
        	wr.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	wr.setTextColor(getResources().getColor(R.color._3491f6));
            }
            wr_iv.setVisibility(View.VISIBLE);
        }
        if (macdvalue == 0) {
        	macd.setTextColor(getResources().getColor(R.color._333333));
        	macd_iv.setVisibility(View.GONE);
        } else {
        	macd.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	macd.setTextColor(getResources().getColor(R.color._3491f6));
            }
            macd_iv.setVisibility(View.VISIBLE);
        }
        if (kdjvalue == 0) {
        	kdj.setTextColor(getResources().getColor(R.color._333333));
        	kdj_iv.setVisibility(View.GONE);
        } else {
        	kdj.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	kdj.setTextColor(getResources().getColor(R.color._3491f6));
            }
            kdj_iv.setVisibility(View.VISIBLE);
        }
        if (rsivalue == 0) {
        	rsi.setTextColor(getResources().getColor(R.color._333333));
            rsi_iv.setVisibility(View.GONE);
        } else {
        	rsi.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	rsi.setTextColor(getResources().getColor(R.color._3491f6));
            }
            rsi_iv.setVisibility(View.VISIBLE);
        }
        if (atrvalue == 0) {
        	atr.setTextColor(getResources().getColor(R.color._333333));
        	atr_iv.setVisibility(View.GONE);
        } else {
        	atr.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	atr.setTextColor(getResources().getColor(R.color._3491f6));
            }
            atr_iv.setVisibility(View.VISIBLE);
        }
        if (dmivalue == 0) {
        	dmi.setTextColor(getResources().getColor(R.color._333333));
        	dmi_iv.setVisibility(View.GONE);
        } else {
        	dmi.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	dmi.setTextColor(getResources().getColor(R.color._3491f6));
            }
            dmi_iv.setVisibility(View.VISIBLE);
        }
        // dma is painted before cci here, unlike the field order; each block touches only its own
        // label and marker, so the order does not change the result.
        if (dmavalue == 0) {
        	dma.setTextColor(getResources().getColor(R.color._333333));
        	dma_iv.setVisibility(View.GONE);
        } else {
        	dma.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	dma.setTextColor(getResources().getColor(R.color._3491f6));
            }
            dma_iv.setVisibility(View.VISIBLE);
        }
        if (ccivalue == 0) {
        	cci.setTextColor(getResources().getColor(R.color._333333));
        	cci_iv.setVisibility(View.GONE);
        } else {
        	cci.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	cci.setTextColor(getResources().getColor(R.color._3491f6));
            }
            cci_iv.setVisibility(View.VISIBLE);
        }
        if (psyvalue == 0) {
        	psy.setTextColor(getResources().getColor(R.color._333333));
            psy_iv.setVisibility(View.GONE);
        } else {
        	psy.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	psy.setTextColor(getResources().getColor(R.color._3491f6));
            }
            psy_iv.setVisibility(View.VISIBLE);
        }
        if (vrvalue == 0) {
        	vr.setTextColor(getResources().getColor(R.color._333333));
            vr_iv.setVisibility(View.GONE);
        } else {
        	vr.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	vr.setTextColor(getResources().getColor(R.color._3491f6));
            }
            vr_iv.setVisibility(View.VISIBLE);
        }
        if (obvvalue == 0) {
        	obv.setTextColor(getResources().getColor(R.color._333333));
            obv_iv.setVisibility(View.GONE);
        }else {
        	obv.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	obv.setTextColor(getResources().getColor(R.color._3491f6));
            }
            obv_iv.setVisibility(View.VISIBLE);
        }
        if (asivalue == 0) {
        	asi.setTextColor(getResources().getColor(R.color._333333));
        	asi_iv.setVisibility(View.GONE);
        }else {
        	asi.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	asi.setTextColor(getResources().getColor(R.color._3491f6));
            }
            asi_iv.setVisibility(View.VISIBLE);
        }
        // Paints with cjl_iv, the marker that initView looks up apart from the others.
        if (cjlvalue == 0) {
        	cjl.setTextColor(getResources().getColor(R.color._333333));
            cjl_iv.setVisibility(View.GONE);
        }else {
        	// This branch sets the red colour and switches to blue for the blue theme.
        	cjl.setTextColor(getResources().getColor(R.color._EB3349));
            if ("1".equals(app_theme_style)) {
            	cjl.setTextColor(getResources().getColor(R.color._3491f6));
            }
            cjl_iv.setVisibility(View.VISIBLE);
        }

    }

	/**
	 * Returns true unconditionally to this base-class hook; what that value controls is decided by
	 * the superclass that declares it.
	 */
	@Override
	protected boolean isNeedTopJiange() {
		return true;
	}
}
