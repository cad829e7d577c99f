/*
 * Row view for the fund table: bindData points the shared MacsFundInCompanyQuery at one row,
 * copies its fields into six text views and tags the view, the order button and the table row with
 * the row index. Tapping the row opens a detail dialog through showFundDetail, and tapping the
 * order button is handled by FundCompanyDetailView$2. Both paths read the index back from a tag
 * and reset the packet's row index before reading, because the packet stays at whichever row was
 * set last.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsFundInCompanyQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.data.requirmentconfig.RequirmentConfig;
import com.wellebex.winner.tools.Tool;

public class FundCompanyDetailView extends DataSetTableView {

	private TextView companyNameTv;
	private TextView companyCodeTv;
	private TextView companyPriceTv;
	private TextView companyStateTv;
	private TextView companyTotalNavTv;
	private TextView companyRiskLevelTv;
	private TableRow companyRow;

	/**
	 * Inflates funddetail_list_item into this view and caches its widgets; the activity's adapter
	 * is given this class to create rows.
	 */
	public FundCompanyDetailView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.funddetail_list_item, this, true);
		companyNameTv = (TextView) findViewById(R.id.funddetailcompanynameTv);
		companyCodeTv = (TextView) findViewById(R.id.funddetailcompanycodeTv);
		companyPriceTv = (TextView) findViewById(R.id.funddetailcompanypriceTv);
		companyStateTv = (TextView) findViewById(R.id.funddetailcompanystateTv);
		companyTotalNavTv = (TextView) findViewById(R.id.funddetailcompanystotalnavTv);
		companyRiskLevelTv = (TextView) findViewById(R.id.funddetailcompanysrisklevelTv);
		companyRow = (TableRow) findViewById(R.id.funddetailcompanyRow);
		companyRow.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Relies on bindData having tagged the row with its index.
				int index = (Integer) v.getTag();
				showFundDetail(index);
			}
		});

		/*
		 * 没有基金详细信息功能时,隐藏不需要的部分
		 */
		RequirmentConfig config = WinnerApplication.getInstance()
				.getRequirmentConfig();
		// With config item 1-29 off, the fundtotalnavandsrisklevel cells are hidden, mirroring the
		// section hidden in the activity.
		if (!config
				.isItemEnabled("1-29")) {
			((findViewById(R.id.fundtotalnavandsrisklevel))).setVisibility(View.GONE);
		}

		orderButton = (Button) findViewById(R.id.order);
		orderButton.setOnClickListener(new FundCompanyDetailView$2(this));
	}

	private Button orderButton;

	private void setButtonTitle(Button button) {
		MacsFundInCompanyQuery macsfundincompanyquery = (MacsFundInCompanyQuery) dataSet;
		if ("".equals(macsfundincompanyquery.getFundCode())) {
			button.setText("交易");
		}
	}

	/**
	 * Every getter below reads the packet's current row, so the row index must be set before the
	 * dialog is filled.
	 */
	final void showFundDetail(int currIndex) {

		Context context = getContext();
		MacsFundInCompanyQuery macsfundincompanyquery = (MacsFundInCompanyQuery) dataSet;
		macsfundincompanyquery.setRowIndex(currIndex);
		final Dialog dialog = new Dialog(context, R.style.stock_detail_window);
		// The literal equals Context.LAYOUT_INFLATER_SERVICE, the constant used in the
		// constructor.
		View view = ((LayoutInflater) context.getSystemService("layout_inflater"))
				.inflate(R.layout.fund_detail, null);
		((TextView) view.findViewById(R.id.TV_fund_name_value))
				.setText(macsfundincompanyquery.getFundName());
		((TextView) view.findViewById(R.id.TV_fund_code_value))
				.setText(macsfundincompanyquery.getFundCode());
		((TextView) view.findViewById(R.id.TV_fund_nav_value))
				.setText(macsfundincompanyquery.getNav());
		// When Tool.isEmpty reports the total value empty, its whole table row is hidden rather
		// than left blank.
		if (Tool.isEmpty(macsfundincompanyquery.getTotalNav()))
			((TableRow) view.findViewById(R.id.total_nav_row))
					.setVisibility(View.GONE);
		else
			((TextView) view.findViewById(R.id.TV_fund_total_nav_value))
					.setText(macsfundincompanyquery.getTotalNav());
		((TextView) view.findViewById(R.id.TV_fund_status_value))
				.setText(macsfundincompanyquery.getStatusName());
		((TextView) view.findViewById(R.id.TV_fund_risklevel_value))
				.setText(macsfundincompanyquery.getFundRisklevel());
		((TextView) view.findViewById(R.id.TV_fund_risklevel_name_value))
				.setText(macsfundincompanyquery.getFundRisklevelName());
		Button button1 = (Button) view.findViewById(R.id.close_dialog);
		button1.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}

		});
		dialog.setContentView(view);
		dialog.show();
	}

	@Override
	public void bindData(TablePacket tablePacket, int index) {
		// The cast below assumes the adapter was given a MacsFundInCompanyQuery, which both
		// loading paths in the activity supply.
		super.bindData(tablePacket, index);
		MacsFundInCompanyQuery macsfundincompanyquery = null;
		setTag(Integer.valueOf(index));
		macsfundincompanyquery = (MacsFundInCompanyQuery) tablePacket;
		macsfundincompanyquery.setRowIndex(index);
		// Values are trimmed before display, so padded fields show without surrounding spaces.
		companyNameTv.setText(macsfundincompanyquery.getFundName().trim());
		companyCodeTv.setText(macsfundincompanyquery.getFundCode().trim());
		companyPriceTv.setText(macsfundincompanyquery.getNav().trim());
		companyStateTv.setText(macsfundincompanyquery.getStatusName().trim());
		companyTotalNavTv.setText(macsfundincompanyquery.getTotalNav().trim());
		companyRiskLevelTv.setText(macsfundincompanyquery.getFundRisklevelName()
				.trim());
		orderButton.setTag(Integer.valueOf(index));
		// Uses the same empty-code test as the order button's click handler, so the label matches
		// the branch taken.
		if ("".equals(macsfundincompanyquery.getFundCode())) {
			orderButton.setText("交易");
		}
		// These tags are what the row and order-button click listeners read to find their row.
		companyRow.setTag(Integer.valueOf(index));
	}
}
