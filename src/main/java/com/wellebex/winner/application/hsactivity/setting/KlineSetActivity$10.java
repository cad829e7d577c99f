/*
 * Resets the indicator parameters for the position currently selected in KlineSetActivity to fixed
 * defaults. On click it reads currentPosition and writes that group's default strings into the
 * shared RuntimeConfig. It then reads them back as ints and hands each to setDataToEditText with
 * the matching maValueN field, in order. The config is saved once afterwards and a toast is shown,
 * so stored values and on-screen fields are updated in one pass.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.tools.Tool;

//重置
class KlineSetActivity$10 implements View.OnClickListener {
	final KlineSetActivity activity;

	KlineSetActivity$10(KlineSetActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		// value1 to value3 are declared outside the switch so several cases can share them;
		// positions that need more than three fields declare value4 onward inside their own braced
		// block.
		int value1 = 0;
		int value2 = 0;
		int value3 = 0;

		// One RuntimeConfig from the application singleton serves every write, every read-back and
		// the final save, so all changes land in the same store.
		RuntimeConfig config = WinnerApplication.getInstance().getRuntimeConfig();
		// Each position maps to one key family; positions 0 to 14 are handled, and any other value
		// matches no case, so nothing is reset, yet the save and toast below still run.
		switch (this.activity.currentPosition) {
        case 0: {
        	// Only position 0 calls setValueLayout(8) and relabels eight inputs N1 to N8; the
        	// other cases keep whatever layout and labels are already in place.
        	this.activity.setValueLayout(8);
        	this.activity.valueLabel1.setText("参数N1");
        	this.activity.valueLabel2.setText("参数N2");
        	this.activity.valueLabel3.setText("参数N3");
        	this.activity.valueLabel4.setText("参数N4");
        	this.activity.valueLabel5.setText("参数N5");
        	this.activity.valueLabel6.setText("参数N6");
        	this.activity.valueLabel7.setText("参数N7");
        	this.activity.valueLabel8.setText("参数N8");
        	
        	// Defaults for position 0 are 5, 10, 20, 40 and 60 for the first five keys, with keys
        	// 6 to 8 set to "0".
        	config.setConfig("kline_set_ma1", "5");
        	config.setConfig("kline_set_ma2", "10");
        	config.setConfig("kline_set_ma3", "20");
        	config.setConfig("kline_set_ma4", "40");
        	config.setConfig("kline_set_ma5", "60");
        	config.setConfig("kline_set_ma6", "0");
        	config.setConfig("kline_set_ma7", "0");
        	config.setConfig("kline_set_ma8", "0");
        	
        	// Values are read back from config instead of reusing the literals, so the fields show
        	// exactly what getConfigInt returns for the strings just stored.
        	value1 = config.getConfigInt("kline_set_ma1");
        	value2 = config.getConfigInt("kline_set_ma2");
        	value3 = config.getConfigInt("kline_set_ma3");
        	int value4 = config.getConfigInt("kline_set_ma4");
        	int value5 = config.getConfigInt("kline_set_ma5");
        	int value6 = config.getConfigInt("kline_set_ma6");
        	int value7 = config.getConfigInt("kline_set_ma7");
        	int value8 = config.getConfigInt("kline_set_ma8");
        	
        	
        	// Field order follows key order: key 1 goes to maValue1 and key 8 to maValue8, and
        	// every case pairs valueN with maValueN the same way.
        	activity.setDataToEditText(value1, activity.maValue1);
        	activity.setDataToEditText(value2, activity.maValue2);
        	activity.setDataToEditText(value3, activity.maValue3);
        	activity.setDataToEditText(value4, activity.maValue4);
        	activity.setDataToEditText(value5, activity.maValue5);
        	activity.setDataToEditText(value6, activity.maValue6);
        	activity.setDataToEditText(value7, activity.maValue7);
        	activity.setDataToEditText(value8, activity.maValue8);
        	
        	break;
        }
        case 1: {
	        	// Position 1 uses the same eight defaults (5, 10, 20, 40, 60, 0, 0, 0) as position
	        	// 0 under its own key prefix and fills the same eight fields.
	        	config.setConfig("kline_set_expma1", "5");
	        	config.setConfig("kline_set_expma2", "10");
	        	config.setConfig("kline_set_expma3", "20");
	        	config.setConfig("kline_set_expma4", "40");
	        	config.setConfig("kline_set_expma5", "60");
	        	config.setConfig("kline_set_expma6", "0");
	        	config.setConfig("kline_set_expma7", "0");
	        	config.setConfig("kline_set_expma8", "0");
	        	
	        	value1 = config.getConfigInt("kline_set_expma1");
	        	value2 = config.getConfigInt("kline_set_expma2");
	        	value3 = config.getConfigInt("kline_set_expma3");
	        	int value4 = config.getConfigInt("kline_set_expma4");
	        	int value5 = config.getConfigInt("kline_set_expma5");
	        	int value6 = config.getConfigInt("kline_set_expma6");
	        	int value7 = config.getConfigInt("kline_set_expma7");
	        	int value8 = config.getConfigInt("kline_set_expma8");
	        	
	        	
	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
	        	activity.setDataToEditText(value3, activity.maValue3);
	        	activity.setDataToEditText(value4, activity.maValue4);
	        	activity.setDataToEditText(value5, activity.maValue5);
	        	activity.setDataToEditText(value6, activity.maValue6);
	        	activity.setDataToEditText(value7, activity.maValue7);
	        	activity.setDataToEditText(value8, activity.maValue8);
	        	
        	break;
        }
        case 2:
        		// Three-value groups such as this one (4, 2, 20) fill only maValue1 to maValue3;
        		// fields 4 and up are not written here, so they keep any text they already had.
        		config.setConfig("kline_set_sar1", "4");
	        	config.setConfig("kline_set_sar2", "2");
	        	config.setConfig("kline_set_sar3", "20");
				value1 = config.getConfigInt("kline_set_sar1");
	        	value2 = config.getConfigInt("kline_set_sar2");
	        	value3 = config.getConfigInt("kline_set_sar3");

	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
	        	activity.setDataToEditText(value3, activity.maValue3);
        		
        	break;
        case 3:
	    		// Here the first two defaults are both 26 and the third is 2; the keys use the
	    		// kline_index prefix rather than kline_set.
	    		config.setConfig("kline_index_boll1", "26");
	        	config.setConfig("kline_index_boll2", "26");
	        	config.setConfig("kline_index_boll3", "2");
				value1 = config.getConfigInt("kline_index_boll1");
	        	value2 = config.getConfigInt("kline_index_boll2");
	        	value3 = config.getConfigInt("kline_index_boll3");

	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
	        	activity.setDataToEditText(value3, activity.maValue3);
        	break;
        case 4: {
	        	// Position 4 writes six defaults that rise from 4 to 24 and fills six fields, so
	        	// this block declares value4 to value6 locally.
	        	config.setConfig("kline_set_pubu1", "4");
	        	config.setConfig("kline_set_pubu2", "6");
	        	config.setConfig("kline_set_pubu3", "9");
	        	config.setConfig("kline_set_pubu4", "13");
	        	config.setConfig("kline_set_pubu5", "18");
	        	config.setConfig("kline_set_pubu6", "24");
	        	
	        	value1 = config.getConfigInt("kline_set_pubu1");
	        	value2 = config.getConfigInt("kline_set_pubu2");
	        	value3 = config.getConfigInt("kline_set_pubu3");
	        	int value4 = config.getConfigInt("kline_set_pubu4");
	        	int value5 = config.getConfigInt("kline_set_pubu5");
	        	int value6 = config.getConfigInt("kline_set_pubu6");

	        	
	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
	        	activity.setDataToEditText(value3, activity.maValue3);
	        	activity.setDataToEditText(value4, activity.maValue4);
	        	activity.setDataToEditText(value5, activity.maValue5);
	        	activity.setDataToEditText(value6, activity.maValue6);
	        	
    	break;
        }
        case 5:
	    		// Order matters: key 1 (12) feeds maValue1, key 2 (26) feeds maValue2 and key 3
	    		// (9) feeds maValue3.
	    		config.setConfig("kline_index_macd1", "12");
	        	config.setConfig("kline_index_macd2", "26");
	        	config.setConfig("kline_index_macd3", "9");
				value1 = config.getConfigInt("kline_index_macd1");
	        	value2 = config.getConfigInt("kline_index_macd2");
	        	value3 = config.getConfigInt("kline_index_macd3");

	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
	        	activity.setDataToEditText(value3, activity.maValue3);
    	break;
        case 6:
	    		config.setConfig("kline_index_kdj1", "9");
	        	config.setConfig("kline_index_kdj2", "3");
	        	config.setConfig("kline_index_kdj3", "3");
				value1 = config.getConfigInt("kline_index_kdj1");
	        	value2 = config.getConfigInt("kline_index_kdj2");
	        	value3 = config.getConfigInt("kline_index_kdj3");

	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
	        	activity.setDataToEditText(value3, activity.maValue3);
    	break;
        case 7:
	    		// Two-value groups fill only maValue1 and maValue2, here with 7 and 14.
	    		config.setConfig("kline_index_rsi1", "7");
	        	config.setConfig("kline_index_rsi2", "14");
				value1 = config.getConfigInt("kline_index_rsi1");
	        	value2 = config.getConfigInt("kline_index_rsi2");
	        	
	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
    	break;
        case 8:
	    		config.setConfig("kline_index_wr1", "14");
				// Only one key is reset in this group, and its 14 goes to maValue1.
				value1 = config.getConfigInt("kline_index_wr1");
	        	value2 = config.getConfigInt("kline_index_wr2");
	        	activity.setDataToEditText(value1, activity.maValue1);
    	break;
        case 9:
	    		// Single-value groups like this one (26) touch only maValue1.
	    		config.setConfig("kline_set_atr", "26");
				value1 = config.getConfigInt("kline_set_atr");
				activity.setDataToEditText(value1, activity.maValue1);
    	break;
        case 10:
	    		// Defaults 14 and 6 fill maValue1 and maValue2.
	    		config.setConfig("kline_index_dmi1", "14");
	        	config.setConfig("kline_index_dmi2", "6");
				value1 = config.getConfigInt("kline_index_dmi1");
	        	value2 = config.getConfigInt("kline_index_dmi2");
	        	
	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
	        	
    	break;
        case 11:
	    		config.setConfig("kline_index_cci1", "14");
				value1 = config.getConfigInt("kline_index_cci1");
				activity.setDataToEditText(value1, activity.maValue1);
    	break;
        case 12:
	    		config.setConfig("kline_index_psy1", "12");
	        	config.setConfig("kline_index_psy2", "6");
				value1 = config.getConfigInt("kline_index_psy1");
	        	value2 = config.getConfigInt("kline_index_psy2");
	        	
	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
    	break;
        case 13:
	    		// The first and third defaults are both 10, and the second is 50.
	    		config.setConfig("kline_index_dma1", "10");
	        	config.setConfig("kline_index_dma2", "50");
	        	config.setConfig("kline_index_dma3", "10");
				value1 = config.getConfigInt("kline_index_dma1");
	        	value2 = config.getConfigInt("kline_index_dma2");
	        	value3 = config.getConfigInt("kline_index_dma3");

	        	activity.setDataToEditText(value1, activity.maValue1);
	        	activity.setDataToEditText(value2, activity.maValue2);
	        	activity.setDataToEditText(value3, activity.maValue3);
    	break;
        case 14:
	    		config.setConfig("kline_index_vr1", "26");
				value1 = config.getConfigInt("kline_index_vr1");
				activity.setDataToEditText(value1, activity.maValue1);
    	break;
		}
			
			// Saving once after the switch persists the chosen case's writes together; the toast
			// then reports success for every position, including ones the switch did not handle.
			config.saveConfig();
			Tool.showToast("重置成功");
	}

}
