package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsFundCompnayQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

/**
 * Table row for one fund company of the fund market: its name, its code and how many funds it runs.
 */
public class FundSituationView extends DataSetTableView {

	private final TextView nameTv;
	private final TextView countTv;
	private final TextView codeTv;

	public FundSituationView(Context context) {
		super(context);
		inflate(context, R.layout.fund_situation_item, this);
		nameTv = (TextView) findViewById(R.id.fund_situation_name);
		countTv = (TextView) findViewById(R.id.fund_situation_count);
		codeTv = (TextView) findViewById(R.id.fundcompanycode);
	}

	@Override
	public void bindData(TablePacket tablePacket, int index) {
		super.bindData(tablePacket, index);
		MacsFundCompnayQuery query = (MacsFundCompnayQuery) tablePacket;
		query.setRowIndex(index);
		nameTv.setText(query.getCompanyName().trim());
		countTv.setText(query.getFundCount().trim());
		// the fund list's click forwards the company by this code
		codeTv.setText(query.getFundCompany().trim());
	}
}
