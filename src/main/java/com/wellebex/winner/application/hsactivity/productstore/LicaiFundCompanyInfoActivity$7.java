/*
 * Applies response bodies posted by the activity's network callbacks, switching on message.what.
 * Case 1 fills the company fields and header views, 2 appends fund rows to the list adapter, 3
 * adds document links and starts the video lookup, 4 shows an explanation dialog, and 22 stores
 * the HLS play URL. Every case receives its body as a String in obj and writes results into the
 * activity's fields and views, so those views must exist before messages arrive.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.widget.DialogView;
import com.wellebex.winner.model.AreaProfitItem;
import com.wellebex.winner.tools.ImageViewUtil;
import com.wellebex.winner.tools.Tool;

import org.json.JSONException;

class LicaiFundCompanyInfoActivity$7 extends Handler {
   final LicaiFundCompanyInfoActivity activity;

   LicaiFundCompanyInfoActivity$7(LicaiFundCompanyInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      super.handleMessage(message);
      int what = message.what;
      // Every case casts obj to String, so a message sent with any other obj type throws here.
      String result = (String)message.obj;
      Log.e("tag---", result);
      switch(what) {
      case 1: {
         // Company information
         JSONObject object = JSONObject.parseObject(result);
         // An error payload shows the server's error_info as a toast and still calls setData, but
         // skips every field update below.
         if(object != null && "errorCode".equals(object.getString("return_code"))) {
            Tool.showToast(object.getString("error_info"));
            this.activity.setData();
            return;
         }

         this.activity.c_name = object.getString("c_name");
         this.activity.l_regcapital = object.getString("l_regcapital");
         this.activity.d_setuptime = object.getString("d_setuptime");
         this.activity.c_busirange = object.getString("c_busirange");
         this.activity.c_investstrategy = object.getString("c_investstrategy");
         this.activity.companypicture = object.getString("manager_logo");
         this.activity.invest_experience_score = object.getFloat("invest_experience_score");
         this.activity.invest_research_strength_score = object.getFloat("invest_research_strength_score");
         this.activity.growth_score = object.getFloat("growth_score");
         this.activity.profit_ability_score = object.getFloat("profit_ability_score");
         this.activity.risk_control_score = object.getFloat("risk_control_score");
         // The logo is loaded only when manager_logo is non-empty, and the loading flag is
         // switched on before the load.
         if(!Tool.isEmpty(this.activity.companypicture)) {
            ImageViewUtil.loadEnabled = true;
            ImageViewUtil.loadImage(this.activity.iv_manager, this.activity.companypicture);
         }

         // setData runs before the "--" placeholders below, so it sees the raw values, including
         // empty or null ones; only the text views set afterwards see the placeholders.
         this.activity.setData();
         if(Tool.isEmpty(this.activity.c_name)) {
            this.activity.c_name = "--";
         }

         if(Tool.isEmpty(this.activity.l_regcapital)) {
            this.activity.l_regcapital = "--";
         }

         if(Tool.isEmpty(this.activity.d_setuptime)) {
            this.activity.d_setuptime = "--";
         }

         if(Tool.isEmpty(this.activity.c_busirange)) {
            this.activity.c_busirange = "--";
         }

         if(Tool.isEmpty(this.activity.c_investstrategy)) {
            this.activity.c_investstrategy = "--";
         }

         // This placeholder comes after the image load above, so "--" is never passed on as an
         // image URL.
         if(Tool.isEmpty(this.activity.companypicture)) {
            this.activity.companypicture = "--";
         }

         this.activity.iv_company_record.setClickable(true);
         this.activity.tv_company_name.setText(this.activity.c_name);
         // The unit 万 is appended, so "500" shows as "500万" and a missing value shows as "--万".
         this.activity.tv_register_capital.setText(this.activity.l_regcapital + "万");
         this.activity.tv_establish_date.setText(this.activity.d_setuptime);
         break;
      }
      case 2: {
         // Fund product list
         JSONArray array = JSONArray.parseArray(JSONObject.parseObject(result).getString("rows"));
         for(int i = 0; array != null && i < array.size(); ++i) {
            JSONObject item = array.getJSONObject(i);
            String fundName = item.getString("c_fundname");
            String totalProfit = item.getString("total_profit");
            String yearYieldRate = item.getString("year_yield_rate");
            String fundCode = item.getString("c_fundcode");
            String managerCode = item.getString("c_managercode");
            String isFinish = item.getString("is_finish");
            AreaProfitItem profitItem = new AreaProfitItem(fundName, totalProfit, yearYieldRate);
            profitItem.setFundCode(fundCode);
            profitItem.setIsFinish(isFinish);
            profitItem.setManagerCode(managerCode);
            profitItem.setFundName(fundName);
            // Each row must carry is_show_netvalue, because the Boolean returned is unboxed here.
            profitItem.setShowNetValue(item.getBoolean("is_show_netvalue").booleanValue());
            // items is never cleared in this handler, so each what 2 message appends to the rows
            // already in the list.
            this.activity.items.add(profitItem);
         }

         // The check covers the whole list, so the empty state appears only if no earlier message
         // added rows either.
         if(this.activity.items.size() == 0) {
            this.activity.setNoFundData();
            this.activity.tv_watch_more.setVisibility(View.GONE);
         }

         this.activity.fundAdapter.notifyDataSetChanged();
         this.activity.lv_money_ziguan_product.setFocusable(false);
         break;
      }
      case 3: {
         // Company documents and video
         if(!Tool.isEmpty(result) && result.contains("errorCode")) {
            return;
         }

         JSONArray array = JSONArray.parseArray(result);
         if(array != null && array.size() > 0) {
            for(int i = 0; i < array.size(); ++i) {
               JSONObject item = array.getJSONObject(i);
               String storageId = item.getString("l_storageid_detail");
               String fileName = item.getString("c_filename_detail");
               item.getString("l_storageid_achieve");
               item.getString("c_filename_achieve");
               item.getString("v_url");
               // Each document becomes a TextView in ll_pdf showing its file name, and its tag
               // holds the storage id that the click listener reads back with getTag.
               TextView view = new TextView(this.activity);
               view.setText(fileName);
               view.setTextColor(this.activity.getResources().getColor(R.color._55A2F56));
               view.setTag(storageId);
               view.setOnClickListener(this.activity.pdfViewOnClickListener);
               this.activity.ll_pdf.addView(view);
            }

            // Only the first row's video URL and picture are used, and the play button is enabled
            // before the URL lookup returns.
            JSONObject first = array.getJSONObject(0);
            this.activity.v_url = first.getString("v_url");
            this.activity.btn_play.setEnabled(true);
            this.activity.queryVideoUrl(this.activity.v_url);
            String picture = first.getString("v_picture");
            if(!Tool.isEmpty(picture)) {
               this.activity.doLoadPicture(picture);
            }
         }
         break;
      }
      case 4: {
         DialogView dialog = new DialogView(this.activity, "5", "ssss", "sdsd");
         dialog.setDialogClickCallBack(new LicaiFundCompanyInfoActivity$7$1(this));
         // The default title stays if parsing fails before explain_name is read. For example,
         // {"explain_name":"A"} gives title "A" and content "".
         String title = "解释说明";
         String content;

         try {
            // This uses org.json rather than fastjson, so a missing key throws JSONException,
            // which is caught below.
            org.json.JSONObject json = new org.json.JSONObject(result);
            title = json.getString("explain_name");
            content = json.getString("explain_value");
         } catch (JSONException e) {
            e.printStackTrace();
            content = "";
         }

         dialog.setTitle(title);
         dialog.setContent(content);
         dialog.show();
         break;
      }
      case 22: {
         // Video play address
         JSONObject object = JSONObject.parseObject(result);
         if(object != null) {
            // ret is a nested JSON string parsed a second time; if it is absent, hdHlsUrl keeps
            // its earlier value, and the check below uses that value.
            JSONObject ret = JSONObject.parseObject(object.getString("ret"));
            if(ret != null) {
               this.activity.hdHlsUrl = ret.getString("hdHlsUrl");
            }

            if(!Tool.isEmpty(this.activity.hdHlsUrl)) {
               this.activity.btn_play.setEnabled(true);
            }
         }
         break;
      }
      default:
         break;
      }
   }
}
