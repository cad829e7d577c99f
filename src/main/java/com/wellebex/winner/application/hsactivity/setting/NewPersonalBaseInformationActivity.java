/*
 * Shows the current client's personal details. Each onResume sends a trade query packet for the
 * bound account's client id through MacsNetManager, with the handler as the reply target. The
 * handler parses the reply into a TablePacket and fills the text views bound in onWellebexCreate
 * from its fields. Memory usage is logged at creation, around a large temporary bitmap after each
 * reply, and at destruction.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

public class NewPersonalBaseInformationActivity extends AbstractActivity {
	TextView nameTv; 
	TextView sexTv;
	TextView birdayTv;
	TextView idTv;
	TextView dateTv;
	TextView telephoneTv;
	TextView branchNo;
	TextView addressTv;
	TextView codeTv;
	TextView emailTv; 
	TextView workTv; 
	Bitmap bitmap;
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        ImageButton btn = (ImageButton)findViewById(R.id.search_button);
	        btn.setVisibility(View.GONE);
	        HsLog.debug("test---"+Tool.getMemoryUsage());
	    }
		@Override
		public void onWellebexCreate(Bundle savedInstanceState) {
			// The handler writes into these fields, so they must be bound before any reply is
			// handled.
			setContentView(R.layout.newpersonalinfor_base_information_layout);
			nameTv = (TextView) findViewById(R.id.user_info_name);
			sexTv = (TextView) findViewById(R.id.user_info_sex);
			birdayTv = (TextView) findViewById(R.id.user_info_birthday);
			idTv = (TextView) findViewById(R.id.user_info_id);
			dateTv = (TextView) findViewById(R.id.user_info_date);
			telephoneTv = (TextView) findViewById(R.id.user_info_phone);
			branchNo = (TextView) findViewById(R.id.user_info_branch_no);
			addressTv = (TextView) findViewById(R.id.user_info_address);
			codeTv = (TextView) findViewById(R.id.user_info_code);
			emailTv = (TextView) findViewById(R.id.user_info_email);
			workTv = (TextView) findViewById(R.id.user_info_work);
		}

		@Override
		protected void onResume() {
		    super.onResume();
		    // Querying on every resume, not only at creation, refreshes the details each time the
		    // screen returns to the front.
		    queryPersonInfo();
		}

		private void queryPersonInfo() {
		    // The trade-bound account is preferred and the asset account is the fallback. With
		    // neither, no request is sent and the views keep the layout's text.
		    BindAccountModel bindAccountModel = MyUserInfoYA.tradeBindAccount;
		    if (bindAccountModel == null) {
		        bindAccountModel = MyUserInfoYA.assetAccount;
		    }
		    if(bindAccountModel == null) return;
            TablePacket tp = new TablePacket(27, 840011);
            tp.putString("client_id", bindAccountModel.getClientId());
            tp.putString("assetmg_type", "0");
            tp.putString("client_status", "0");
            // Configured as "operator_no,password"
            String operator_no_password = WinnerApplication.getInstance().getParamConfig().getConfig("operator_no_password");
            // The config value must contain a comma: "x,y" gives operator "x" and password "y". A
            // value with no comma leaves a one-element array, so split[1] throws before anything
            // is sent.
            String[] split = operator_no_password.split(",");
            String op_no = split[0];
            String op_pass = split[1];
            tp.putString("operator_no",op_no);
            tp.putString("op_password",op_pass);
            tp.putString("op_station", WinnerApplication.getInstance().getRuntimeConfig().getOpStation());
            tp.putString("op_branch_no", "8888");
            tp.putString("branch_no", "8888");
            // The reply comes back as a Message whose obj is an INetworkEvent, which the handler
            // below unpacks.
            MacsNetManager.sendTradePacket(tp, handler,false);
		}

		/**
		 * The no-argument constructor binds the handler to the looper of the thread that builds
		 * the activity, so handleMessage can update the views directly.
		 */
		private Handler handler = new Handler() {

		    @Override
		    public void handleMessage(Message msg) {
		        if (msg.obj != null && msg.obj instanceof INetworkEvent) {
		            INetworkEvent networkEvent = (INetworkEvent) msg.obj;
		            try {
		                TablePacket asset = new TablePacket(networkEvent.getMessageBody());
		                // A reply with zero rows changes nothing on screen.
		                if (asset.getRowCount() > 0 ) {
		                    nameTv.setText(asset.getStringValue("full_name"));
		                    // Any client_gender other than "0", including a missing value, shows
		                    // the second label.
		                    if ("0".equals(asset.getStringValue("client_gender"))) {
		                        sexTv.setText("男");
		                    } else {
		                        sexTv.setText("女");
		                    }
		                    // Birthday is taken from digits 7-14 of the ID number
		                    String idNo = asset.getStringValue("id_no");
		                    // For an id_no such as "11010119900307123X", indexes 6 to 13 give
		                    // "1990", "03" and "07", so the text is "1990.03.07". An id_no that is
		                    // null or shorter than 14 characters throws here, and the catch then
		                    // skips every field set after this point.
		                    String year = idNo.substring(6,10);
		                    String month = idNo.substring(10,12);
		                    String day = idNo.substring(12,14);
		                    birdayTv.setText(year+"."+month+"."+day);
		                    idTv.setText(asset.getStringValue("id_no"));
		                    dateTv.setText(asset.getStringValue("id_enddate"));
		                    telephoneTv.setText(asset.getStringValue("client_card"));
		                    branchNo.setText(asset.getStringValue("branch_no"));
		                    addressTv.setText(asset.getStringValue("id_address"));
		                    codeTv.setText(asset.getStringValue(""));
		                    emailTv.setText(asset.getStringValue(""));
		                    workTv.setText(asset.getStringValue("company_type"));

		                    // Allocates and frees a large bitmap, logging memory usage around it
		                    HsLog.debug("test---"+Tool.getMemoryUsage());
		                    // ARGB_8888 uses 4 bytes per pixel, so each row is 1080 × 4 = 4320
		                    // bytes, and 10080 rows make 43,545,600 bytes. The next line logs this
		                    // as 41 after integer division by 1024 twice.
		                    bitmap =  Bitmap.createBitmap(1080, 10080,Bitmap.Config.ARGB_8888 );
		                    HsLog.debug("---"+bitmap.getRowBytes()*bitmap.getHeight()/1024/1024);
		                    HsLog.debug("test---"+Tool.getMemoryUsage());
		                    if(!bitmap.isRecycled()){
		                    	bitmap.recycle();
		                    	bitmap = null;
		                    }
		                    // System.gc only requests a collection, so the next log shows usage
		                    // after the recycle but not necessarily after the memory is reclaimed.
		                    System.gc();
		                    HsLog.debug("test---"+Tool.getMemoryUsage());
		                }
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        }
		    }
		};

	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	  HsLog.debug("test---"+Tool.getMemoryUsage());
	    }
	    @Override
	    protected void onPause() {
	    	super.onPause();
	    }
	    @Override
	    public void handleLeftHomeButton() {
	    	super.handleLeftHomeButton();
	    }
	    @Override
	    protected boolean isNeedTopJiange() {
	    	return true;
	    }
}
