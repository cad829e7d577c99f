/*
 * Screen that lists every configured site, shows each one's measured speed, and marks the current
 * site. Tapping a row asks ServiceConnectionHelper.switchSite to move to that site. The screen
 * closes on success and shows a toast on failure. The speed button measures all sites in the
 * background. The adapter shares addrList by reference, so speed texts written onto the
 * NetworkAddress objects appear after the adapter is notified through mHandler.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

public class SiteSelectActivity extends AbstractActivity {

    /**
     * Package-private so the click and speed callbacks can reach it through the captured activity
     * reference.
     */
    SiteAdapter mSiteAdapter;
    private List<NetworkAddress> addrList = new ArrayList<>();
    /**
     * A no-argument Handler uses the looper of the thread that builds the activity, so speed
     * refreshes are posted back to that thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.siteselect_activity);
        // The initial-selection loop in initView reads addrList, so the sites are loaded first.
        initSites();
        initView();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        getSearchBtn().setVisibility(View.GONE);
        getSpeedButton().setVisibility(View.VISIBLE);
    }

    /**
     * Restores the SDK user name read before the call. doVelocity returns once the measurement is
     * queued, so the name is restored right after queuing.
     */
    @Override
    public void siteSpeedButton() {
        String originUserName = DtkConfig.getInstance().getUserName();
        doVelocity();
        DtkConfig.getInstance().setUserName(originUserName);
    }

    private void initSites() {
        // load all the network address
        addrList.addAll(ServiceConnectionHelper.getAllSites());
    }

    private void initView() {
        // all the sites
        final ListView listView = (ListView) findViewById(R.id.sites_list);
        final SiteSelectActivity activity = this;
        mSiteAdapter = new SiteAdapter(addrList);
        listView.setAdapter(mSiteAdapter);
        // The row is highlighted before switching starts. On success a toast is shown and the
        // screen closes. On failure the progress dialog is dismissed and a fixed toast is shown;
        // failInfo is not used.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            activity.mSiteAdapter.setSelectedPosition(position);
            activity.showProgressDialog();
            NetworkAddress networkAddress = activity.mSiteAdapter.getAddress(position);
            ServiceConnectionHelper.switchSite(networkAddress, new ServiceConnectionListener() {
                @Override
                public void onSuccess(boolean needRestart) {
                    String info = needRestart ?
                            "站点更新，请重启后修改" :
                            "站点更新成功";
                    Toast.makeText(activity,
                            info, Toast.LENGTH_SHORT).show();
                    activity.finish();
                }

                @Override
                public void onFailure(CharSequence failInfo) {
                    activity.dismissProgressDialog();
                    Toast.makeText(activity, "网络连接失败，您可以尝试切换其他站点", Toast.LENGTH_SHORT).show();
                }
            });
        });
        // The current site is the first entry of the stored list. A row is selected when its
        // address equals that entry, and if several rows match, the last one stays selected.
        String siteString = ServiceConnectionHelper.getCurrentSiteHost();
        // set initial selection
        for (int i = 0; i < addrList.size(); i++) {
            NetworkAddr addr = addrList.get(i);
            // TextUtils.isEmpty also covers null, so no row is selected when there is no current
            // site.
            if (!TextUtils.isEmpty(siteString) && siteString.equals(addr.getAddress())) {
                mSiteAdapter.setSelectedPosition(i);
            }
        }
    }

    @Override
    public String getCustomeTitle() {
        return "站点选择";
    }

    @Override
    protected boolean isNeedTopJiange() {
        return true;
    }

    /**
     * For each measured address, the callback finds the first list entry with the same address and
     * sets its text. It shows "连接失败" on failure, or the speed plus "ms" otherwise, so 35 becomes
     * "35ms". It then posts one list refresh.
     */
    private void doVelocity() {
        final SiteSelectActivity activity = this;
        ServiceConnectionHelper.measureSpeed(addrList, (addr, speed, failed) -> {
            for (NetworkAddr anAddrList : activity.addrList) {
                if (anAddrList.getAddress().equals(addr.getAddress())) {
                    ((NetworkAddress) anAddrList).setSpeedText(
                            failed ? "连接失败" : speed + "ms");
                    break;
                }
            }
            mHandler.post(mUpdateResults);
        });
    }

    /**
     * One shared Runnable, reused for every refresh post.
     */
    Runnable mUpdateResults = new Runnable() {
        public void run() {
            mSiteAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Wraps the activity's list without copying it and tracks one selected row, where -1 means
     * none is selected.
     */
    static class SiteAdapter extends BaseAdapter {

        private List<NetworkAddress> addresses;
        private int selectedPosition = -1;

        public int getCount() {
            return addresses == null ? 0 : addresses.size();
        }

        public NetworkAddress getAddress(int position) {
            // Returns null when there is no list.
            return addresses == null || position > addresses.size() ? null : addresses.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getAddress(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private SiteAdapter(List<NetworkAddress> addrList) {
            addresses = addrList;
        }

        /**
         * Reuses convertView and its ViewHolder. The theme-specific layout is chosen only when a
         * row is first inflated.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            if (convertView == null) {
                int resId;
                if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                    resId = R.layout.siteselect_sitelist_item_blue;
                } else {
                    resId = R.layout.siteselect_sitelist_item;
                }
                convertView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.site_name);
                holder.pingView = (TextView) convertView.findViewById(R.id.site_ping);
                holder.radioView = (ImageView) convertView.findViewById(R.id.site_radiobtn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            NetworkAddress address = getAddress(position);

            holder.nameView.setText(address.getName());
            holder.pingView.setText(address.getSpeedText());
            // Both branches set colors and the activated state, because a recycled row keeps
            // whatever the previous position left on it.
            if (position == selectedPosition) {
                holder.nameView.setTextColor(parent.getContext().getResources().getColor(R.color._EB3349));
                holder.pingView.setTextColor(parent.getContext().getResources().getColor(R.color._EB3349));
                holder.radioView.setActivated(true);
            } else {
                holder.nameView.setTextColor(parent.getContext().getResources().getColor(R.color._333333));
                holder.pingView.setTextColor(parent.getContext().getResources().getColor(R.color._333333));
                holder.radioView.setActivated(false);
            }
            return convertView;
        }

        private void setSelectedPosition(int position) {

            // Selecting the row that is already selected skips the list refresh.
            if (selectedPosition == position) return;
            selectedPosition = position;
            this.notifyDataSetChanged();
        }

    }

    /**
     * Caches a row's child views so getView does not look them up again for recycled rows.
     */
    private static class ViewHolder {
        private TextView nameView;
        private TextView pingView;
        private ImageView radioView;
    }


}
