/*
 * Opens a product detail screen from intent extras: code, name and id are read once, and a kind
 * decides which detail view fills the page. The kind is either given directly or fetched by id.
 * When it is fetched, the network callback overwrites the code, name and type fields and updates
 * the title, so createTitleView and the callback share these fields.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.product.DetailProductPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.BankFinanDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinancingDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceDetailView;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

/**
 * Shows one product detail view, chosen by the "product_detail_type" extra (without it, by the kind of
 * the product that "product_id" names), filling the page under the title.
 */
public class DetailActivity extends AbstractActivity {
	
	private String code = "";
	private String name = "";
	private String id = "";
	String type ="";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.product_main_activity);
		code = getIntent().getStringExtra("product_code");
		name = getIntent().getStringExtra("product_name");
		// The name is formatted only when present; code and id are passed on as given and may be
		// null.
		if(name != null){
			name = Tool.formatName(name);
		}
		id = getIntent().getStringExtra("product_id");
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.finance_main_linear);
		type = getIntent().getStringExtra("product_detail_type");
		if (type == null) {
			// a product announcement's row names the product by its id alone
			type = "";
			loadProduct(linearLayout);
		} else {
			linearLayout.addView(createView(type));
		}
	}

	/** The product of the id from the product service (721002): its code, name and kind, then its detail view. */
	private void loadProduct(final LinearLayout linearLayout) {
		DetailProductPacket packet = new DetailProductPacket();
		packet.putString("prod_id", id);
		MacsNetManager.sendPacket(packet, new HsHandler() {
			@Override
			public void hsHandleMessage(Message msg) {
				// The event body is wrapped in a new packet and rewound so that moveNext lands on
				// the first row. Only that row is read, and with no row nothing is added to the
				// page.
				DetailProductPacket product = new DetailProductPacket(((INetworkEvent) msg.obj).getMessageBody());
				product.rewind();
				if (product.moveNext()) {
					code = product.getProdCode();
					name = Tool.formatName(product.getProdAbbrname());
					type = product.getProdKind();
					// Title and subtitle are set here as well as in createTitleView, so that they
					// follow the fetched name and code.
					titleTv.setText(name);
					titleChild.setText(code);
					// Visibility is set both ways here: kind "1" hides the code subtitle, and any
					// other kind shows it.
					titleChild.setVisibility(type.equals("1") ? View.GONE : View.VISIBLE);
					linearLayout.addView(createView(type));
				}
			}

			@Override
			public void errorResult() {
			}
		});
	}
	
	@Override
	protected void createTitleView() {
		super.createTitleView();
		titleTv.setText(name);
		// Products of kind "1" show only the name; every other kind, including "", also shows the
		// code under it.
		if(!type.equals("1")){
			titleChild.setVisibility(View.VISIBLE);
			titleChild.setText(code);
		}
	}


	/**
	 * Maps the kind to a full-size detail view that starts loading its own data. "3" gives the
	 * fund view, the only one also given the id. "2" gives finance, "4" bank finance and "5"
	 * service. Any other value, such as "" or "1", gives the financing view.
	 */
	private View createView(String type){
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		//基金
		if(type.equals("3")){
			FundDetailView fundDetailView = new FundDetailView(this);
			fundDetailView.setLayoutParams(lp);
			fundDetailView.loadData(code, id);
			return fundDetailView;
		}else if(type.equals("2")){
			FinanceDetailView financeDetailView = new FinanceDetailView(this);
			financeDetailView.setLayoutParams(lp);
			financeDetailView.loadData(code);
			return financeDetailView;
		}else if(type.equals("4")){
			BankFinanDetailView bankFinanDetailView = new BankFinanDetailView(this);
			bankFinanDetailView.setLayoutParams(lp);
			bankFinanDetailView.loadData(code);
			return bankFinanDetailView;
		}else if(type.equals("5")){
				ServiceDetailView serviceDetailView = new ServiceDetailView(this);
				serviceDetailView.setLayoutParams(lp);
				serviceDetailView.loadData(code);
				return serviceDetailView;
			}else{
			FinancingDetailView financingDetailView = new FinancingDetailView(this);
			financingDetailView.setLayoutParams(lp);
			financingDetailView.loadData(code);
			return financingDetailView;
		}
		
	}
	@Override
    public boolean showSearch() {
    	return false;
    }
}
