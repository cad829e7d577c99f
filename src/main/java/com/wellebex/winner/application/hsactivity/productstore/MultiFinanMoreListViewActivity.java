/*
 * Shows a full-screen list for one product category and puts three sort headers above it. The
 * product_more_list_type extra picks the category. onWellebexCreate reads that extra and inflates
 * the layout. initView then labels and tags the headers, stores each header with its arrow icon in
 * sortViewMap, builds the matching list view and asks it for the first page under the default
 * sort. A header tap flips or changes the sort key and direction kept in sortId and sortType
 * through setProductSortType, then requests data again from whichever list view was built.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionBarImpl;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionbarListener;
import com.wellebex.winner.application.hsactivity.productstore.view.BankFinanListView;
import com.wellebex.winner.application.hsactivity.productstore.view.InsuranceListView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceListView;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;

public class MultiFinanMoreListViewActivity extends AbstractActivity implements FunctionBarImpl {
    /**
     * Category code read from the intent: "4" picks the bank-finance list, "5" the service list
     * and any other value the insurance list. initView, the click listener and getCustomeTitle all
     * branch on it in that same way.
     */
    String                      type            = "";
    String                      OTHER           = "其他";
    TextView     sortTv1;
    TextView     sortTv2;
    TextView     sortTv3;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    private static final String ProductRateSortId = "prod_year_yield_rate";
    private static final String ProductBalanceSortId = "prod_start_balance";
    private static final String ProductRiskSortId = "prod_risk_level";
    /**
     * Current sort key, one of the tag constants, with sortType holding "asc" or "desc". Both are
     * sent with every requestData call and are changed only by the click listener and
     * setProductSortType.
     */
    String sortId;
    String sortType;
    private static final String prodStatusId = "prod_status";
    private static final String prodTermId = "prod_term";
    private static final String prodValueId = "prod_parvalue";
    InsuranceListView insuranceListView;
    BankFinanListView financeListView;
    ServiceListView serviceListView;
    String requestType;
    HashMap<String, String> requestTypeHashMap;
    /**
     * Maps each header's tag to its label and arrow icon, so setProductSortType can find the icon
     * to redraw from a sort key alone. Only keys put here by initView can be looked up.
     */
    HashMap<String, MultiFinanMoreListViewActivity.SortTagView> sortViewMap = new HashMap<String, MultiFinanMoreListViewActivity.SortTagView>();


    @Override
    public void onWellebexCreate(Bundle bundle) {
        functionBarColorStyle = 1;
        Intent intent = getIntent();
        // Read before initView runs, because initView branches on it.
        type = intent.getStringExtra("product_more_list_type");
        setContentView(R.layout.product_more_list_activity);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wires all three headers to one shared listener, then fills them per category. The tag set on
     * a header is the sort key the listener reads back, so tapping a header without a tag leaves
     * the sort as it is.
     */
    private void initView() {
        sortTv1 = (TextView) this.findViewById(R.id.sort_tv1);
        sortTv1.setOnClickListener(sortClickListener);

        sortTv2 = (TextView) this.findViewById(R.id.sort_tv2);
        sortTv2.setOnClickListener(sortClickListener);

        sortTv3 = (TextView) this.findViewById(R.id.sort_tv3);
        sortTv3.setOnClickListener(sortClickListener);

        img1 = (ImageView) this.findViewById(R.id.img_button1);
        img2 = (ImageView) this.findViewById(R.id.img_button2);
        img3 = (ImageView) this.findViewById(R.id.img_button3);

        LinearLayout layout = (LinearLayout) this.findViewById(R.id.more_list_layout);


        // One set of full-size params, shared by whichever list view is added below.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        if (type.equals("4")) {  //银行理财
            sortTv1.setText("预期收益");
            sortTv1.setTag(MultiFinanMoreListViewActivity.ProductRateSortId);

            sortViewMap.put(MultiFinanMoreListViewActivity.ProductRateSortId,new MultiFinanMoreListViewActivity.SortTagView(sortTv1, img1));
            sortTv2.setText("起购金额");
            sortTv2.setTag(MultiFinanMoreListViewActivity.ProductBalanceSortId);

            sortViewMap.put(MultiFinanMoreListViewActivity.ProductBalanceSortId,new MultiFinanMoreListViewActivity.SortTagView(sortTv2, img2));

            sortTv3.setText("风险等级");

            sortTv3.setTag(MultiFinanMoreListViewActivity.ProductRiskSortId);
            sortViewMap.put(MultiFinanMoreListViewActivity.ProductRiskSortId,new MultiFinanMoreListViewActivity.SortTagView(sortTv3, img3));

            // Default sort for bank products before any header is tapped: the yield-rate key,
            // ascending.
            sortId = MultiFinanMoreListViewActivity.ProductRateSortId;
            sortType = "asc";

            financeListView = new BankFinanListView(this);
            financeListView.setLayoutParams(p);
            layout.addView(financeListView);
            financeListView.requestData((String) null, false, sortId, sortType);

        } else if (type.equals("5")) { //服务产品
            // The fund_title view is hidden and no header gets a tag here. So sortId and sortType
            // are still null when the service list is first asked for data, and later taps repeat
            // that same request.
            this.findViewById(R.id.fund_title).setVisibility(View.GONE);
            serviceListView = new ServiceListView(this);
            serviceListView.setLayoutParams(p);
            layout.addView(serviceListView);
            serviceListView.requestData((String) null, false, sortId, sortType);

        } else { //保险 其他

            // The first header and its icon are laid out but not shown, so they receive no taps.
            // Its status key is still the default sort below, so the insurance list starts sorted
            // by status while only term and price can be chosen.
            sortTv1.setVisibility(View.INVISIBLE);
            sortTv1.setText("产品状态");
            sortTv1.setTag(MultiFinanMoreListViewActivity.prodStatusId);
            img1.setVisibility(View.INVISIBLE);
            sortViewMap.put(MultiFinanMoreListViewActivity.prodStatusId,new MultiFinanMoreListViewActivity.SortTagView(sortTv1, img1));

            sortTv2.setText("产品期限");
            sortTv2.setTag(MultiFinanMoreListViewActivity.prodTermId);
            sortViewMap.put(MultiFinanMoreListViewActivity.prodTermId,new MultiFinanMoreListViewActivity.SortTagView(sortTv2, img2));

            sortTv3.setText("产品价格");
            sortTv3.setTag(MultiFinanMoreListViewActivity.prodValueId);
            sortViewMap.put(MultiFinanMoreListViewActivity.prodValueId,new MultiFinanMoreListViewActivity.SortTagView(sortTv3, img3));

            sortId = MultiFinanMoreListViewActivity.prodStatusId;
            sortType = "asc";

            insuranceListView = new InsuranceListView(this);
            insuranceListView.setLayoutParams(p);
            layout.addView(insuranceListView);
            insuranceListView.requestData((String) null, false, sortId, sortType);

        }
    }

    View.OnClickListener sortClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Tapping the active header flips only the direction; tapping another header moves the
            // sort to its key. Example, starting from the yield key, asc: a tap on the yield
            // header gives desc with the drop icon. A later tap on the start-balance header clears
            // the yield icon, sets asc with the up icon and moves sortId to the start-balance key.
            String id = (String) v.getTag();
            if (id != null) {

                if (id.equals(sortId)) {
                    setProductSortType(sortType, sortId, "");
                } else {
                    // Passing "desc" as the current direction makes setProductSortType switch to
                    // asc, so a newly chosen key always starts ascending. sortId changes only
                    // after the call, because the old key is needed to clear its icon.
                    setProductSortType("desc", id, sortId);
                    sortId = id;
                }

            }
            // The list is requested again even when the tapped view had no tag; in that case the
            // sort values are unchanged.
            if (type.equals("4")){
                financeListView.requestData((String) null, false, sortId, sortType);
            } else if (type.equals("5")) {
                serviceListView.requestData((String) null, false, sortId, sortType);
            }  else  {
                insuranceListView.requestData((String) null, false, sortId, sortType);
            }
        }

    };


    /**
     * Sets sortType to the opposite of currentSortType and shows the matching arrow on newSortId's
     * icon. Before that, it resets oldSortId's icon to the transparent drawable when oldSortId is
     * not empty. Any currentSortType other than "asc" or "desc" leaves sortType and both icons as
     * they were. Both ids must already be keys of sortViewMap.
     */
    public void setProductSortType(String currentSortType, String newSortId,
                                   String oldSortId) {
        if (!Tool.isEmpty(oldSortId)) {
            sortViewMap.get(oldSortId).icon.setImageResource(R.drawable.transparent);
        }

        if ("desc".equals(currentSortType)) {
            this.sortType ="asc";
            sortViewMap.get(newSortId).icon.setImageResource(R.drawable.icon_up);
        } else if ("asc".equals(currentSortType)) {
            this.sortType = "desc";
            sortViewMap.get(newSortId).icon.setImageResource(R.drawable.icon_drop);
        }
    }


    /**
     * Pairs a header's label with its arrow icon and is stored in sortViewMap under that header's
     * sort key. setProductSortType reads only the icon.
     */
    class SortTagView {
        TextView  text;
        ImageView icon;
        String    sortId;
        String    sortType;

        SortTagView(TextView keyText,
                    ImageView icon) {
            this.text = keyText;
            this.icon = icon;
        }

        SortTagView(TextView keyText,
                    ImageView icon, String sortId, String sortType) {
            this.text = keyText;
            this.icon = icon;
            this.sortId = sortId;
            this.sortType = sortType;
        }

    }



    @Override
    public CharSequence getCustomeTitle() {

        // Same three-way choice on type as initView, so the title matches the list shown. Every
        // code other than "4" and "5" gets the insurance title.
        if (type.equals("4")) {  //银行理财
            return "银行理财";
        } else if (type.equals("5")) { //服务产品
            return "服务产品";
        }  else  {
            return "保险产品";
        }
    }

    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public ArrayList<Integer> getExcludeList() {
        // Returns a new empty list on each call.
        return new ArrayList<Integer>();
    }

    @Override
    public ViewGroup getView() {
        // Returns a new, childless, full-size LinearLayout on each call.
        LinearLayout view = new LinearLayout(this);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(p);
        return view;
    }

    @Override
    public FunctionbarListener getOnClickListener() {

        return null;
    }
}
