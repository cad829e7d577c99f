/*
 * Builds a "more functions" screen of two four-column icon grids from the comma-separated
 * desktop_function config, then routes icon taps to in-app pages, forwards, or an external
 * account-opening app. init parses entries of the form jumpID:label. createItem turns each entry
 * into a clickable item whose Bundle tag carries the jump ID, the label and any extras, and a
 * fixed ID set decides whether the item goes to the common or the extended grid. Both grids are
 * padded with inert "qq" items to a multiple of four and handed to NinecaseAdapter, which serves
 * the prebuilt views. onClick reads the Bundle back from the tapped view, and openAccount,
 * isCfmmcInstalled and launchApp handle the external-app path.
 */
package com.wellebex.winner.application.hsactivity.help;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ViewMapping;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionView extends BaseView
{

    
    LinearLayout functionContainer;
    protected NineCaseGridView commonGridView;
    protected NineCaseGridView extendGridView;
    protected ArrayList<View> commonItems;
    protected ArrayList<View> extendItems;
    /**
     * Raw desktop_function config; init appends padding entries to it before splitting.
     */
    private String functionConfig;
    View nineCaseLayout;
    /**
     * Runs init from the constructor, so both grids are built and given adapters as soon as the
     * view exists.
     */
    public MoreFunctionView(Context context, String tag, Bundle bundle)
    {
        super(context, tag, bundle);
        this.context = context;
        init();

    }
    
    @Override
    protected void init()
    {
        rootView = (LinearLayout) inflater.inflate(R.layout.morefunction, null);
        functionContainer = (LinearLayout) rootView.findViewById(R.id.morefunction);    
         inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         nineCaseLayout = inflater.inflate(R.layout.home_ninecase_layout, null);
         functionContainer.addView(nineCaseLayout);
         commonGridView = (NineCaseGridView) nineCaseLayout.findViewById(R.id.commonapplication);
         extendGridView = (NineCaseGridView) nineCaseLayout.findViewById(R.id.extentapplication);
         // The config must be non-null, because it is split right away.
         functionConfig = WinnerApplication.getInstance().getParamConfig().getConfig("desktop_function");
         commonItems = new ArrayList<View>();
         extendItems = new ArrayList<View>();
         // Pads the entry count up to a multiple of four with "qq: " entries; for example, 6
         // entries gives 6 % 4 = 2, so two are appended for 8 in total. Each padding entry splits
         // into "qq" and " ", so it reaches createItem, but "qq" is in neither grid set and the
         // item is not kept.
         int count =functionConfig.split(",").length %4;
         if(0!=count){
             for (int i = 0; i < (4-count); i++)
                    functionConfig +=",qq: ";
         }
         String[] items = functionConfig.split(",");
         for (int i = 0; i < items.length; i++)
         {
             // The label lets the skip for ID "2-20-1" leave the whole entry at once, not just the
             // inner loop.
             other:
                 if (null != items[i] && items[i].length()>0)
                     for (int j = 0; j < items[i].split(":").length; j++)
                            if(j==1){
                                String ac_name = items[i].split(":")[j];
                                String jumpID = items[i].split(":")[0];
                                
                                // Entries with this ID are dropped before any view is inflated.
                                if("2-20-1".equals(jumpID))
                                {
                                    break other;
                                }
                                
                                LinearLayout child = createItem(jumpID, ac_name, i);
                                if(null != child){
                                    // The two ID sets do not overlap, so a kept item lands in
                                    // exactly one grid, in config order. An item whose ID is in
                                    // neither set is built and then discarded.
                                    if("2-16".equals(jumpID)||"2-36".equals(jumpID)||"2-38".equals(jumpID)||"1-18".equals(jumpID)||"1-28".equals(jumpID)||"2-37".equals(jumpID)||"1-19".equals(jumpID)){
                                        commonItems.add(child);
                                    }
                                    if("2-34".equals(jumpID)||"2-33".equals(jumpID)||"2-31".equals(jumpID)||"2-32".equals(jumpID)||"2-35".equals(jumpID)||"2-21".equals(jumpID)||"2-22-2".equals(jumpID)){
                                        extendItems.add(child);
                                    }
                                }
                            }
         }
         
         // Pads each grid to full rows of four with blank "qq" items. For example, 5 common items
         // gives 5 % 4 = 1, so three placeholders are added for 8; a count already divisible by
         // four, including zero, gets none.
         int commonCount =commonItems.size() %4;
         if(0!=commonCount){
             for (int i = 0; i < (4-commonCount); i++){
                 LinearLayout child = createItem("qq", "", commonItems.size()+1+i);
                 commonItems.add(child);
                 }
         }
         int extendCount =extendItems.size() %4;
         if(0!=extendCount){
             for (int i = 0; i < (4-extendCount); i++){
                 LinearLayout child = createItem("qq", "", extendItems.size()+1+i);
                 extendItems.add(child);
                 }
         }
         // Each adapter keeps a reference to the list built here, not a copy.
         commonGridView.setAdapter(new NinecaseAdapter(context,commonItems));
         extendGridView.setAdapter(new NinecaseAdapter(context,extendItems));
    }

    /**
     * createitem
     */
    protected LinearLayout createItem(String jumpID, String ac_name, int index)
    {
        // The generic ninecase icon is used for "qq" and for any ID not matched below; such items
        // still get a label, a tag and the click listener.
        int ivrid=R.drawable.ninecase;
        Bundle bundle = new Bundle();
        if (jumpID.equals("qq"))
        {
            // 占位项，使用默认图标
        }
        else 
            
            if (jumpID.equals("1-7"))
            {
                
                ivrid=R.drawable.icon_home_mystock;
            }
        else if (jumpID.equals("1-21-31"))
        {//沪港通
            // Only an entry whose label is exactly 沪港通 gets the index and market_name extras and
            // the connection icon. Any other label under this ID gets the quote icon and no
            // extras.
            if(!"沪港通".equals(ac_name)){
                ivrid=R.drawable.icon_home_hsquote;
            }
            else{
                bundle.putInt("index", 1);
                bundle.putString("market_name", ac_name);
                ivrid=R.drawable.icon_home_shconnection;

            }
        }
        else if(jumpID.equals("1-36"))
        {
        	bundle.putString("market_name", ac_name);
			ivrid=R.drawable.icon_home_shconnection;
        }
        else if(jumpID.equals("trade"))
        {
            ivrid=R.drawable.icon_home_trade;
        }
        else if(jumpID.equals("1-10"))
        {
            // Extras set in these branches travel in the tag Bundle; onClick passes that Bundle on
            // only when it opens a mapped page through openPage.
            bundle.putString("market_name", ac_name);
            bundle.putInt("market_type", 42244);
            ivrid=R.drawable.icon_home_kaihu;
        }
        else if (jumpID.equals("1-21-31-1"))
        {
            bundle.putString("market_name", ac_name);
            bundle.putByte("upDownType", (byte) 1);
            bundle.putInt("sequenceId", 10057);
            bundle.putInt("market_type", 0x1301);
            ivrid=R.drawable.icon_home_uplist;
        }
        else if (jumpID.equals("1-19"))
        {
            ivrid=R.drawable.icon_home_help;
        }
        else if(jumpID.equals("1-9")){
            ivrid=R.drawable.icon_home_uplist;
        }
        else if(jumpID.equals("1-35")){
            ivrid=R.drawable.hs_newfutures_marketed;
        }
        else if(jumpID.equals("1-17")){
            ivrid=R.drawable.hs_newfound_market;//新基金
        }
        else if(jumpID.equals("1-21-52")){
            ivrid=R.drawable.icon_home_newstock;
        }
        else if(jumpID.equals("1-20")){//APP设置
            ivrid=R.drawable.icon_home_setting;
        }
        else if(jumpID.equals("1-22")){//新闻中心
            ivrid=R.drawable.icon_home_news_center;
        }
        else if(jumpID.equals("1-13")){//期货行情
            ivrid=R.drawable.icon_home_qihuo;
        }
        else if(jumpID.equals("1-48")){//排行榜
            ivrid=R.drawable.icon_home_rank_gz;
        }
        else if(jumpID.equals("1-65")){//选股公式
            ivrid=R.drawable.icon_home_select_stock;
        }
        else if(jumpID.equals("1-21-4-6")){//期货咨询
            ivrid=R.drawable.icon_home_qihuozixun;
        }else if(jumpID.equals("2-36")){//掌上营业
            ivrid=R.drawable.icon_home_palmhall;
        }
        else if(jumpID.equals("2-37")){
            ivrid=R.drawable.icon_home_feedback;
        }
        else if(jumpID.equals("2-31")){//境外投资
            ivrid=R.drawable.jingwaitouzi;
        }
        else if(jumpID.equals("2-32")){//现货业务
            ivrid=R.drawable.xianhuoyewu;
        }else if(jumpID.equals("2-33")){//期权天地
            ivrid=R.drawable.qiquantiandi;
        }
        else if(jumpID.equals("2-34")){//期货学苑
            ivrid=R.drawable.qihuoxueyuan;
        }
        else if(jumpID.equals("2-35")){
            ivrid=R.drawable.zoujinhongye;
        }
        else if(jumpID.equals("1-18")){
            ivrid=R.drawable.icon_home_qihuozixun;
        }
         else if(jumpID.equals("2-16")){
             ivrid=R.drawable.icon_home_kaihu;
        }
         else if(jumpID.equals("1-21-31-41")){
             ivrid=R.drawable.icon_home_feedback;
        }
         else if (jumpID.equals("2-38"))
        {
            ivrid = R.drawable.icon_home_shoppingmall;
        }
         else if (jumpID.equals("1-21-1")) {
            ivrid = R.drawable.icon_home_trade;
        }
        else if (jumpID.equals("1-28")) {
            ivrid = R.drawable.home_friend_recomemed;
        }
        else if (jumpID.equals("2-22-2")) {
            ivrid = R.drawable.caijingrili;
        }  
        else if (jumpID.equals("2-21")) {
            ivrid = R.drawable.yingyongzhongxin;
        }  
        // The context must be an Activity, since its layout inflater is reached through a cast.
        LinearLayout linear = (LinearLayout) ((Activity)context).getLayoutInflater().inflate(R.layout.home_function_item, null);
        ((ImageView)linear.findViewById(R.id.iv_icon_home)).setImageResource(ivrid);
        ((TextView)linear.findViewById(R.id.tv_icon_home)).setText(ac_name);
        // jumpId and title_name are written after the branch extras, so every tag that onClick
        // reads has them.
        bundle.putString("jumpId", jumpID);
        bundle.putString("title_name", ac_name);
        linear.setTag(bundle);
        // One listener, this view, serves every item; the tag Bundle is what tells the taps apart.
        linear.setOnClickListener(this);
        return linear;
    }


    /**
     * turn to the next view
     */
    
    @Override
    public void onClick(View v)
    {
        // Every item from createItem carries a Bundle tag, which these casts depend on.
        Bundle tag = (Bundle) v.getTag();
        final String jumpId = ((Bundle) v.getTag()).getString("jumpId");
        // Placeholder items do nothing when tapped.
        if ("qq".equals(jumpId))
        {
            return;
        }
        else if (ViewMapping.getViewMap().containsKey(jumpId))
        {
            boolean asset_is_use = WinnerApplication.getInstance().getParamConfig().getConfigBoolean("asset_view");
            // With asset_view off, "1-21" is rerouted: logged-in users open the trade page without
            // the item's Bundle, and everyone else is forwarded to "1-21-1".
            if (!asset_is_use && jumpId.equals("1-21"))
            {
                final boolean login_result = WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn();
                if (login_result)
                {
                    UiManager.getInstance().openPage("trade", null);
                }
                else
                {
                    ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "1-21-1");
                }
            }
            else
            {
                // Every other mapped ID opens its page with the full tag Bundle, so extras such as
                // market_name reach it.
                UiManager.getInstance().openPage(jumpId, tag);
            }
        }else{
            // An unmapped "2-16" chooses between two configured account-opening URLs by app type;
            // for example, app type "trade" reads trade_open_account_url_third. An empty URL falls
            // back to forwarding to "2-16" inside the app.
            if(jumpId .equals("2-16")){
                String url=null;
              boolean ishh = WinnerApplication.getInstance().getRequirmentConfig().getAppType().equals("trade");
              if(ishh){
                  url= WinnerApplication.getInstance().getParamConfig().getConfig("trade_open_account_url_third");
              }else{
                  url= WinnerApplication.getInstance().getParamConfig().getConfig("trade_open_account_url_normal");
              }     
             if(Tool.isEmpty((CharSequence)url))
                    ForwardUtils.forwardTo(context, "2-16");
                else
                    openAccount(url);
            }else{
                // Any other unmapped ID is left to ForwardUtils with no extras.
                ForwardUtils.forward(context, jumpId, null);
            }
                
        }
    }

    /**
     * The URL is the last resort. An installed external app is launched first; otherwise its
     * app-store page is opened via a market: URI, and the URL is opened only if no activity
     * handles that URI.
     */
    private void openAccount(String url)
    {
        if(isCfmmcInstalled()){
            launchApp("com.cfmmc.app.sjkh");
        }else{
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + "com.cfmmc.app.sjkh"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }

    /**
     * Scans the installed package list for one fixed package name and stops at the first match; it
     * returns false when nothing matches.
     */
    public Boolean isCfmmcInstalled()
    {
        PackageManager pm = context.getPackageManager();
        boolean hasInstalled = false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++)
        {
            PackageInfo packageInfo = packages.get(i);

            if ("com.cfmmc.app.sjkh".equals(packageInfo.applicationInfo.packageName))
            {
                hasInstalled = true;
                break;
            }
        }

        return hasInstalled;
    }

    /**
     * Serves views built ahead of time instead of inflating one per position, so getView ignores
     * convertView and returns the same View object for a given position every time.
     */
    static class NinecaseAdapter extends BaseAdapter
    {

        private ArrayList<View> items;

        /* (non-Javadoc)
         * @see android.widget.Adapter#getItem(int)
         */
        @Override
        public Object getItem(int position)
        {
           return getViewAt(position);
        }

        
        public NinecaseAdapter(Context contex,ArrayList<View> list){
            items=list;
        }
        
        /* (non-Javadoc)
         * @see android.widget.Adapter#getCount()
         */
        @Override
        public int getCount()
        {
            // A null list behaves as empty: the count is 0 and getViewAt returns null.
            if(null==items){
                return 0;
            }
            return items.size();
        }

        
        public View getViewAt(int position)
        {
            if(null==items){
                return null;
            }
            // Positions outside 0..size-1 throw from ArrayList.get.
            return items.get(position);
        }


        /* (non-Javadoc)
         * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            return getViewAt(position);
        }


        /* (non-Javadoc)
         * @see android.widget.Adapter#getItemId(int)
         */
        @Override
        public long getItemId(int position)
        {
            // Item IDs are just the positions.
            return position;
        }
        
    }
    
    /**
     * Finds the package's launcher activity and starts it by explicit component. If the package is
     * not found, the exception is printed and nothing is launched.
     */
    private void launchApp(String packagename) {  
        PackageInfo pi = null;  
        try {  
            pi = context.getPackageManager().getPackageInfo(packagename, 0);  
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();  
        }  
        if (pi == null)  
            return;  
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);  
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);  
        resolveIntent.setPackage(pi.packageName);  
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(resolveIntent, 0);  
        // Only the first launcher activity returned for the package is used.
        ResolveInfo ri = apps.iterator().next();  
        if (ri != null) {  
            String mPackageName = ri.activityInfo.packageName;  
            String mClassName = ri.activityInfo.name;  
            Intent intent = new Intent(Intent.ACTION_MAIN);  
            intent.addCategory(Intent.CATEGORY_LAUNCHER);  
            ComponentName cn = new ComponentName(mPackageName, mClassName);  
            intent.setComponent(cn);  
            context.startActivity(intent);  
        }  
    }


    /**
     * Left empty; all view setup happens in init, which the constructor calls.
     */
    @Override
    protected void initViews() {
    }
    
}
