/*
 * Shows two tabs for the user's sales department: one with the department saved in the runtime
 * config, and one for searching departments by city. The search tab is built the first time it is
 * opened. It sends a branch query, and mHandler groups the reply rows by trimmed region number in
 * saleDepartments. The handler then requests the city list, links each city name to its region's
 * list in regionNameSaleDepartments, and fills the spinner. Choosing a city fills the ListView.
 * Tapping a row opens a detail dialog whose checkbox saves or clears the department under
 * "my_sale_department". Phone, address and url fields open the dialer, SalesDepartmentMapActivity
 * or a browser.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.CustomerBranchInfoQuery;
import com.wellebex.armo.sdk.common.busi.customer.CustomerCityQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.model.SaleDepartmentModel;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SalesDepartmentInfoActivity extends AbstractActivity implements HsTabView.OnTabChangeListener {

    /**
     * Tab host whose listener is this activity. tab1 holds the saved-department view and tab2 the
     * search view; onTabChanged switches them by visibility.
     */
    private HsTabView tabView;
    private LinearLayout tab1;
    private LinearLayout tab2;
    /**
     * Inflated once into tab2. Once it is non-null, the search tab's widgets exist and its data
     * has already been requested.
     */
    private View salesDepartmentInfo;
    /**
     * Inflated into tab1 on the first visit only. Later visits reuse it and just refill its text
     * fields.
     */
    private View mySaleDepartMentView;
    /**
     * Trimmed region number mapped to the departments from the branch reply. It is filled before
     * any city name is known.
     */
    HashMap<String, List<SaleDepartmentModel>> saleDepartments;
    /**
     * City name mapped to the same list objects held in saleDepartments. Its keys become the
     * spinner items, so only cities whose region has at least one department are listed.
     */
    HashMap<String, List<SaleDepartmentModel>> regionNameSaleDepartments;
    Spinner spinner;
    /**
     * Department of the last tapped list row. The detail dialog's click listener and the checkbox
     * listener both read it.
     */
    SaleDepartmentModel currentSelectedSaleDepartmentModel;

    ListView departments;
    /**
     * List currently shown by the ListView. It is replaced on each spinner selection, and
     * DoubleLineListAdapter reads this field directly.
     */
    List<SaleDepartmentModel> saleDepartmentModels;
    /**
     * Receives the replies to packets sent through MacsNetManager with this handler. Messages
     * whose obj is not an INetworkEvent are dropped.
     */
    private HsHandler mHandler = new HsHandler() {
        @Override
        public void hsHandleMessage(Message msg) {
            if (msg.obj == null || !(msg.obj instanceof INetworkEvent)) {
                return;
            }
            INetworkEvent event = (INetworkEvent) msg.obj;
            // Handles a two-step chain: the branch reply triggers the city request, and the city
            // reply fills the spinner. Other function ids fall through and are ignored.
            switch (event.getFunctionId()) {
                case 20027:
                    CustomerBranchInfoQuery result = new CustomerBranchInfoQuery(event.getMessageBody());
                    // Rewinds first so that moveNext starts at the first row.
                    result.rewind();
                    while (result.moveNext()) {
                        SaleDepartmentModel saleDepartment = new SaleDepartmentModel();
                        saleDepartment.address = result.getAddress();
                        saleDepartment.departmentName = result.getDepartName();
                        saleDepartment.mapCoordinate = result.getStringValue("vc_baidu_map");//百度地图click进入地图activity
                        saleDepartment.phone = result.getTelNo();
                        // Trimmed so that keys match the trimmed region numbers read from the city
                        // reply; for example "01 " and "01" land on the same key.
                        String regionNo = result.getRegionNo().trim();
                        saleDepartment.url = result.getStringValue("vc_url");//点击进入web页面
                        List<SaleDepartmentModel> departments = saleDepartments
                                .get(regionNo);
                        // The first department of a region creates its list, and later ones are
                        // appended. Putting the same list back under the same key changes nothing.
                        if (departments == null) {
                            departments = new ArrayList<SaleDepartmentModel>();
                        }
                        departments.add(saleDepartment);
                        saleDepartments.put(regionNo, departments);
                    }
                    //去请求城市名称
                    requestRegionNameData();
                    break;
                case 50203:
                    CustomerCityQuery cities = new CustomerCityQuery(event.getMessageBody());
                    cities.rewind();
                    while (cities.moveNext()) {
                        //收集Region No 和Region Name的对应关系
                        String regionNo = cities.getRegionNo().trim();
                        // Empty region numbers and regions without departments are skipped. If one
                        // city name appears twice, the later row's list replaces the earlier one.
                        if (!"".equals(regionNo)) {
                            if (saleDepartments.get(regionNo) != null) {
                                regionNameSaleDepartments.put(cities.getCityName(), saleDepartments.get(regionNo));
                            }
                        }
                    }
                    // Also closes the progress dialog that requestData opened.
                    updateSpinner();
                    break;
            }
        }

        public void errorResult() {
        }
    };

    /**
     * Copies the city names into an array in HashMap iteration order, so the spinner order is not
     * sorted. The adapter is then set through mHandler.post.
     */
    final void updateSpinner() {
        dismissProgressDialog();
        Set<String> cityNames = regionNameSaleDepartments.keySet();
        Iterator<String> citynameIterator = cityNames.iterator();
        // The array is sized from the key set, and the loop fills each slot once; i ends equal to
        // cityNames.size().
        String[] items = new String[cityNames.size()];
        int i = 0;
        while (citynameIterator.hasNext()) {
            items[i] = citynameIterator.next();
            i++;
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item_mktbuy, items);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Once the spinner has items, Android reports a first selection to onItemSelected,
                // and that fills the department list.
                spinner.setAdapter(adapter);
            }
        });
    }

    /**
     * Asks for the city list using the fixed branch and province values set here. The reply
     * arrives in mHandler as case 50203.
     */
    final void requestRegionNameData() {
        CustomerCityQuery regionNameQuery = new CustomerCityQuery();
        regionNameQuery.setBranch("");
        regionNameQuery.setProvinceId(0L);
        MacsNetManager.sendPacket(regionNameQuery, mHandler);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Both maps must exist before any request, because the handler writes into them; 5 is only
        // their initial capacity.
        saleDepartments = new HashMap<String, List<SaleDepartmentModel>>(5);
        regionNameSaleDepartments = new HashMap<String, List<SaleDepartmentModel>>(5);
        setContentView(R.layout.sales_departmentinfo_activity);
        tabView = (HsTabView) findViewById(R.id.tab_view);
        tabView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tab1 = (LinearLayout) findViewById(R.id.tab1);
        tab2 = (LinearLayout) findViewById(R.id.tab2);
        tabView.setOnTabChangeListener(this);
        // Tab index 0 is the saved department and index 1 is the search view; showMySaleDepView
        // relies on index 1 when it redirects.
        tabView.addTabFromResource(R.string.my_sales_deparment, R.id.tab1);
        tabView.addTabFromResource(R.string.sales_deparment_search, R.id.tab2);
        tabView.setTabHeight(40);
        // Opens the saved-department tab first. If nothing is saved, that view switches over to
        // the search tab.
        tabView.selectTab(0);

    }

    /**
     * The progress dialog shown here is dismissed in updateSpinner, after both the branch and the
     * city replies are handled. The fixed audit values go into the branch query, and its reply is
     * case 20027.
     */
    private void requestData() {
        showProgressDialog();
        CustomerBranchInfoQuery branchInfo = new CustomerBranchInfoQuery();
        branchInfo.setAuditNo("8888");
        branchInfo.setAuditDepart(10000L);
        MacsNetManager.sendPacket(branchInfo, mHandler);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.title_sales_departmenttitle);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Shows the chosen tab's container, hides the other one, and then fills the shown container.
     */
    @Override
    public void onTabChanged(CharSequence tabLabel, int tabIndex) {
        if (tabIndex == R.string.sales_deparment_search) {
            tab1.setVisibility(View.GONE);
            tab2.setVisibility(View.VISIBLE);
            showSalesDepSearchView();
        } else if (tabIndex == R.string.my_sales_deparment) {

            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.GONE);
            showMySaleDepView();
        }
    }

    private void showMySaleDepView() {
        // Department saved by OnToggleButtonClicked, read back through the runtime config. Null
        // means none is saved.
        SaleDepartmentModel saleDepartmentModel = WinnerApplication.getInstance().getRuntimeConfig().getMySaleDepartment();
        // With nothing saved, a warning is shown and selectTab(1) moves to the search tab, which
        // builds the search view there.
        if (saleDepartmentModel == null) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_waring_defalut)
                    .setMessage(R.string.alert_dialog_message)
                    .setPositiveButton(R.string.dialog_ok_btn_text, null)
                    .create().show();
            tabView.selectTab(1);
            return;
        }
        if (mySaleDepartMentView == null) {
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Attached straight into tab1, which is why the fields below are looked up on tab1.
            mySaleDepartMentView = inflater.inflate(
                    R.layout.my_sale_department_view,
                    tab1, true);
        }

        TextView TV_department_name = (TextView) tab1.findViewById(R.id.TV_department_name);
        TextView TV_tel_no = (TextView) tab1.findViewById(R.id.TV_tel_no);
        TextView TV_address = (TextView) tab1.findViewById(R.id.TV_address);
        TextView TV_url = (TextView) tab1.findViewById(R.id.TV_url);
        TV_department_name.setText(saleDepartmentModel.departmentName);
        TV_tel_no.setText(saleDepartmentModel.phone);
        TV_address.setText(saleDepartmentModel.address);
        TV_url.setText(saleDepartmentModel.url);
        // The phone number and coordinates are also stored as view tags.
        // MySaleDepartmentViewOnClickListener reads the tags, not
        // currentSelectedSaleDepartmentModel, which may be null on this tab.
        TV_tel_no.setOnClickListener(new MySaleDepartmentViewOnClickListener());
        TV_tel_no.setTag(saleDepartmentModel.phone);
        TV_address.setTag(saleDepartmentModel.mapCoordinate);
        TV_address.setOnClickListener(new MySaleDepartmentViewOnClickListener());

    }

    /**
     * Does work only on the first visit. Later visits keep the spinner, the list and the loaded
     * data, so the branch query is sent once per activity instance.
     */
    private void showSalesDepSearchView() {
        if (salesDepartmentInfo != null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        salesDepartmentInfo = inflater.inflate(
                R.layout.sales_department_info,
                tab2, true);
        spinner = (Spinner) tab2.findViewById(R.id.spinner1);
        departments = (ListView) tab2.findViewById(R.id.LV_departments);
        departments.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The position indexes saleDepartmentModels, the list that the adapter for the
                // current city is showing.
                currentSelectedSaleDepartmentModel = saleDepartmentModels.get(position);

                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popWindowView = layoutInflater.inflate(
                        R.layout.sale_department_detail_popup_window_view, null);
                LinearLayout.LayoutParams popup_window_view_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popWindowView.setLayoutParams(popup_window_view_params);
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        SalesDepartmentInfoActivity.this);
                // The popup view is filled below, after it has been handed to the builder;
                // builder.show() then builds and shows the dialog with the finished view.
                builder.setView(popWindowView).create();

                TextView department_name = (TextView) popWindowView.findViewById(R.id.TV_department_name);
                department_name.setText(currentSelectedSaleDepartmentModel.departmentName);
                TextView TV_address = (TextView) popWindowView.findViewById(R.id.TV_address);
                TV_address.setText(currentSelectedSaleDepartmentModel.address);
                // One listener serves the address, phone and url fields and tells them apart by
                // view id.
                SalesDepartmentViewOnClickListener clickListener = new SalesDepartmentViewOnClickListener();
                TV_address.setOnClickListener(clickListener);
                TextView TV_tel_no = (TextView) popWindowView.findViewById(R.id.TV_tel_no);
                TV_tel_no.setText(currentSelectedSaleDepartmentModel.phone);
                TV_tel_no.setOnClickListener(clickListener);
                TextView url = (TextView) popWindowView.findViewById(R.id.TV_url);
                url.setOnClickListener(clickListener);
                url.setText(currentSelectedSaleDepartmentModel.url);
                final CheckBox toggleButton = (CheckBox) popWindowView.findViewById(R.id.TB_set_my_sale_department);
                // Each check or uncheck immediately writes or clears the saved department for the
                // row tapped last.
                toggleButton.setOnCheckedChangeListener(new OnToggleButtonClicked());
                builder.show();
            }
        });

        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The city name is read back from the shown item's text and used as the key into
                // regionNameSaleDepartments.
                TextView spinnerText = (TextView) view;
                String cityName = (String) spinnerText.getText();
                saleDepartmentModels = regionNameSaleDepartments.get(cityName);
                // A new adapter is built on each selection so the ListView picks up the newly
                // assigned saleDepartmentModels.
                DoubleLineListAdapter adapter = new DoubleLineListAdapter();
                departments.setAdapter(adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // Sent after both listeners are wired, so the replies can fill the spinner and list once
        // they arrive.
        requestData();
    }

    /**
     * Stores the selected department as one string made of the name, phone, address, mapCoordinate
     * and url joined by ';'. For example, "Dept A;555;Road 1;30.5|114.3;site". A null field is
     * written as "null" by the string concatenation. Unchecking stores null.
     */
    class OnToggleButtonClicked implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if (isChecked) {
                //保存我的营业部信息

                String cacheString = currentSelectedSaleDepartmentModel.departmentName + ";"
                        + currentSelectedSaleDepartmentModel.phone + ";"
                        + currentSelectedSaleDepartmentModel.address + ";"
                        + currentSelectedSaleDepartmentModel.mapCoordinate + ";" + currentSelectedSaleDepartmentModel.url;
                WinnerApplication.getInstance().getRuntimeConfig().setConfig("my_sale_department", cacheString);
            } else {
                //删除我的营业部信息
                WinnerApplication.getInstance().getRuntimeConfig().setConfig("my_sale_department", null);
            }
        }
    }

    /**
     * Click handling for the detail dialog. The phone and url come from the tapped view's text,
     * and the coordinates come from currentSelectedSaleDepartmentModel.
     */
    class SalesDepartmentViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.TV_tel_no:
                    Intent intent = new Intent();
                    String tel = (String) ((TextView) v).getText();
                    intent.setAction(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    intent.setData(Uri.parse("tel:" + tel));
                    startActivity(intent);
                    break;
                case R.id.TV_address:
                    Intent mapIntent = new Intent();
                    // A missing or empty coordinate makes the address tap do nothing.
                    if (currentSelectedSaleDepartmentModel.mapCoordinate == null || "".equals(currentSelectedSaleDepartmentModel.mapCoordinate)) {
                        return;
                    }
                    // Expects "lat|lon"; for example "30.5|114.3" gives lat "30.5" and lon
                    // "114.3", passed on as strings. Any other number of parts shows a toast.
                    String[] coordinate = currentSelectedSaleDepartmentModel.mapCoordinate.split("\\|");//lat|lon
                    if (coordinate.length == 2) {
                        mapIntent.setClass(
                                SalesDepartmentInfoActivity.this,
                                SalesDepartmentMapActivity.class);
                        mapIntent.putExtra("lat", coordinate[0]);
                        mapIntent.putExtra("lon", coordinate[1]);
                        mapIntent.putExtra("coordinate_name", currentSelectedSaleDepartmentModel.address);
                        startActivity(mapIntent);
                    } else {
                        Tool.showToast("营业部地图信息错误");
                    }
                    break;

                case R.id.TV_url:
                    Uri uri = Uri.parse("http://" + (String) ((TextView) v).getText());
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(viewIntent);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Click handling for the saved-department tab. Values come from the tags set in
     * showMySaleDepView, and unlike the dialog listener, the map intent carries no
     * coordinate_name.
     */
    class MySaleDepartmentViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.TV_tel_no:
                    Intent intent = new Intent();
                    String tel = (String) v.getTag();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + tel));
                    startActivity(intent);
                    break;
                case R.id.TV_address:
                    Intent mapIntent = new Intent();
                    String coordinates = (String) v.getTag();
                    if (coordinates == null || "".equals(coordinates)) {
                        return;
                    }
                    String[] coordinate = coordinates.split("\\|");//lat|lon
                    if (coordinate.length == 2) {
                        mapIntent.setClass(
                                SalesDepartmentInfoActivity.this,
                                SalesDepartmentMapActivity.class);
                        mapIntent.putExtra("lat", coordinate[0]);
                        mapIntent.putExtra("lon", coordinate[1]);
                        startActivity(mapIntent);
                    } else {
                        Tool.showToast("营业部地图信息错误");
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Reads the saleDepartmentModels field each time it is called, so the count and the rows
     * always follow the list assigned most recently.
     */
    class DoubleLineListAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return saleDepartmentModels.size();
        }

        @Override
        public Object getItem(int position) {
            return saleDepartmentModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View Contentview, ViewGroup parent) {
            View view = null;

            // Reuses a recycled row when the ListView offers one; otherwise it inflates a new row
            // with no parent.
            if (Contentview != null) {
                view = Contentview;
            } else {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(
                        R.layout.sale_deparment_address_item_view, null, false);
            }

            TextView sale_name = (TextView) view.findViewById(R.id.TV_department_name);
            TextView address = (TextView) view.findViewById(R.id.TV_address);
            SaleDepartmentModel saleDepartmentModel = saleDepartmentModels.get(position);
            sale_name.setText(saleDepartmentModel.departmentName);
            address.setText(saleDepartmentModel.address);
            return view;
        }

    }
}
