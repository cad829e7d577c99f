/*
 * Shows a bottom-anchored list of trade accounts and lets the user switch the active one. onResume
 * builds the rows from two sources: the cached account history in DBUtils under
 * "account_his_list", and the sessions that are currently logged in, with logged-in rows placed
 * first. Tapping a row records its position in mLastPos and opens a FutureTradeDialog wired to the
 * onclick listener. Confirming a logged-in row makes its matching Session current and stores it as
 * the remembered account. Confirming any other row forwards to the login screen with the account's
 * details as Intent extras. Touching outside the window or on the root view closes the screen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeBottomView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换交易账户
 *
 */
public class FutureSwitchSessionActivity extends TradeAbstractListActivity {
  /**
   * Adapter position of the row last tapped in onListItemClick; both confirm listeners read the
   * chosen AccountObject from it, so a row must be tapped before either listener runs.
   */
  protected int mLastPos = 0;
  /**
   * Replaced with a new adapter on every onResume, so positions refer to the list built at the
   * most recent resume.
   */
  ArrayAdapter<AccountObject> mAdapter;
  private Button mAddAccountBtn;
  /**
   * Static, so other classes can read it without an instance; the confirm button handler sets it
   * to true before switching.
   */
  public static boolean isChangeAccount;
  /**
   * Starts at -1; the not-logged-in branches set it to 1, 3 or 4 from the row's trade type and add
   * it as the "tradeType" extra only when it is not -1.
   */
  int tradeTypeIndex = -1;

  /**
   * One row in the switch list; toString supplies the row text that ArrayAdapter draws, and
   * onListItemClick reuses that text in the confirm message.
   */
  public static class AccountObject {
    /**
     * May carry a counter-type prefix joined by "-", such as "X-123"; the confirm handler keeps
     * only the part after the first hyphen before comparing with a session.
     */
    private String account;
    private String tradeType;
    private String tradeTypeName;
    private String counterType;
    private String accountType;
    /**
     * Set only in onResume, when the row's account, type and counter type match a logged-in
     * session; this flag decides whether confirming switches the session or opens the login
     * screen.
     */
    private boolean loggedIn;
    /**
     * Taken from the last comma field of a history entry; non-logged-in history rows are shown
     * only when it is true.
     */
    private boolean selectable;
    

    /**
     * accountType is not a constructor argument; onResume sets it through setAccountType straight
     * after construction.
     */
    public AccountObject(String account, String tradeType, String tradeTypeName, String counterType, boolean loggedIn, boolean selectable) {
      this.account = account;
      this.tradeType = tradeType;
      this.loggedIn = loggedIn;
      this.counterType = counterType;
      this.tradeTypeName = tradeTypeName;
      this.selectable = selectable;
    }
    public String getCounterType() {
      return counterType;
    }
    public void setCounterType(String counterType) {
      this.counterType = counterType;
    }
    public String getAccount() {
      return account;
    }
    public void setAccount(String account) {
      this.account = account;
    }
    public String getAccountType() {
		return accountType;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public String getTradeType() {
      return tradeType;
    }

    public void setTradeType(String tradeType) {
      this.tradeType = tradeType;
    }
    public String getTradeTypeName2() {
      return tradeTypeName;
    }
    public void setTradeTypeName(String tradeTypeName) {
      this.tradeTypeName = tradeTypeName;
    }
    public boolean isLoggedIn() {
      return this.loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
      this.loggedIn = loggedIn;
    }

    public boolean isSelectable() {
      return selectable;
    }
    /**
     * Produces "name:account", with the logged-in marker appended when loggedIn is true; for
     * example, a logged-in futures row with account "123" shows 期货交易:123 followed by the marker.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder(tradeTypeName);
      sb.append(":").append(account);
      if (loggedIn) {
        sb.append(" ( 已登录  )");
      }

      return sb.toString();
    }
  }

  /**
   * Maps a numeric trade type string to its display name, so "2" gives 期货交易. Both an unknown
   * number and a non-numeric or null string give 未知类型, because parseInt throws
   * NumberFormatException and the catch returns the same fallback.
   */
  private String getTradeTypeName(String tradeType){
    try{
      switch(Integer.parseInt(tradeType)){
      case 1:
        return "普通交易";
      case 2:
        return "期货交易";
      case 3:
        return "融资融券";
      case 4:
        return "股票期权";
      default:
        return "未知类型";
      }
    }
    catch(Exception ex){
      return "未知类型";
    }
  }
  @Override
  public void onWellebexCreate(Bundle savedInstanceState) {
    setContentView(R.layout.future_trade_switchusers_activity);
    getListView().setOnCreateContextMenuListener(this);
    getListView().setTextFilterEnabled(false);
    getListView().requestFocus();
    getListView().requestFocusFromTouch();
    getListView().setScrollingCacheEnabled(true);
    getListView().setScrollContainer(true);
    // Opens the add-account screen with the switch-account flag set, the same flag the login
    // forwards below use.
    mAddAccountBtn = (Button) findViewById(R.id.add_account_btn);
    mAddAccountBtn.setOnClickListener(new View.OnClickListener(){

      @Override
      public void onClick(View v) {
        // 进入添加帐户界面
        Intent intent = new Intent();
        intent.putExtra("my_info_switch_account", true);
        ForwardUtils.forward(FutureSwitchSessionActivity.this, "1-21-1", intent);
      }

    });
    // Tapping the root layout closes the screen. Tapping a list row or the button is handled by
    // those views first.
    findViewById(R.id.root).setOnClickListener(new View.OnClickListener(){

      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Stretches the window to full width and height and pins it to the bottom edge over the custom
    // background, so the list shows as a bottom panel.
    WindowManager.LayoutParams params = getWindow().getAttributes();
    Drawable backgroundDrawable = WinnerApplication.getContext().getResources().getDrawable(R.drawable.bg_futureswitchsession);
    
    getWindow().setBackgroundDrawable(backgroundDrawable);
    params.width = WindowManager.LayoutParams.FILL_PARENT;
    params.height = WindowManager.LayoutParams.FILL_PARENT;
    params.gravity = Gravity.BOTTOM;
    getWindow().setAttributes(params);
    //作用 使触摸本窗口以外的区域，可以响应本窗口以外区域的可触摸事件
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        , WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    //作用 使本窗口能收到窗口以外区域的触摸事件
 
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        , WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    // The base class's onWellebexCreate runs only after the layout, listeners and window settings
    // are in place.
    super.onWellebexCreate(savedInstanceState);
  }

  /**
  * 点击切换按钮
  */
  private android.view.View.OnClickListener onclick = new android.view.View.OnClickListener(){

  @Override
  public void onClick(View v) {
    // The confirm handler. A logged-in row switches to the first session whose type id, account
    // and trade_server all match. Any other row forwards to login. Both paths then reset the asset
    // tab, flag the account change and close the dialog and this screen.
    isChangeAccount = true;
    AccountObject obj =(AccountObject)mAdapter.getItem(mLastPos);
    if (obj.isLoggedIn()) {
      List<Session> list = WinnerApplication.getInstance().getAppSessionManager().getSessions();
      if (list != null && list.size() > 0) {
        int count = list.size();
        String accountString="";
        // Removes the counter-type prefix that onResume adds, so "X-123" is compared as "123"; an
        // account without "-" is used unchanged.
        if(obj.getAccount().contains("-")){
      	  accountString=obj.getAccount().split("-")[1];
         }else{
      	   accountString=obj.getAccount();
          }
          for (int i = 0; i < count; i++) {
              Session s = list.get(i);
              String typeid = String.valueOf(list.get(i).getTradeType().getTypeId());
              HsLog.debug("test--账号切换","选中账号："+accountString+"\nSeeion=>trade_server"+(String) s.getLoginParams().get("trade_server")+"\nAccount"+s.getLoginAccount());
              // A session matches when its type id string equals the row's trade type, either its
              // fund or its login account equals the stripped account, and its "trade_server"
              // login parameter equals the row's counter type.
              if (typeid.equals(obj.getTradeType())
                      && (s.getFundAccount().equals(accountString) || 
                              s.getLoginAccount().equals(accountString)) && ((String) s.getLoginParams().get("trade_server")).equals(obj.getCounterType())
                      ) {
                  HsLog.debug("test--账号切换", "session  和  obj相同");
                  WinnerApplication.getInstance().getConfig().getString("trade_servers_list");
          // Sends the account request for the matched session before it becomes current; the reply
          // goes to Handler.
          requestAccount(s.getFundAccount(), s.getPassword(), (String)(s.getLoginParams().get("trade_server")));
                  
                  WinnerApplication.getInstance().getAppSessionManager().setCurrentSession(s);
                  //记住密码
                  DBUtils dbUtils = DBUtils.getInstance(getApplicationContext());
                  synchronized (dbUtils) {
                      // Everything written inside this transaction is committed only if
                      // setTransactionSuccessful runs before endTransaction. Android's
                      // SQLiteDatabase rolls back the remember-me writes when the account is not
                      // in the history list.
                      dbUtils.getDatabase().beginTransaction();
                      String t = obj.getTradeType();
                      List<TradeType> tradeTypes = WinnerApplication.getInstance().getAppSessionManager().getTradeTypes();
                      int count1 = tradeTypes.size();
                      // Turns the trade type id into its index in the session manager's type list.
                      // For example, with type ids [1, 3, 4], type "3" becomes "1". If no id
                      // matches, t keeps the raw id, and that value is used as the key suffix.
                      for (int j = 0; j < count1; j++) {
                          if (t.equals(String.valueOf(tradeTypes.get(j).getTypeId()))) {
                              t = String.valueOf(j);
                              break;
                          }
                      }
                      String account = dbUtils.getValue("account_his_list");
                      // Writes remember, account, acctype and tradetype under the index suffix
                      // only when the history string contains the account; this is a substring
                      // test on the whole history string.
                      if (!Tool.isTrimEmpty(account) && account.contains(accountString)) {
                          dbUtils.setValue("remember" + t, "true", null);
                          dbUtils.setValue("account" + t, accountString, null);
                          dbUtils.setValue("acctype" + t, obj.getAccountType(), null);
                          dbUtils.setValue("tradetype", String.valueOf(t), null);
                          dbUtils.getDatabase().setTransactionSuccessful();
                      }
                      dbUtils.getDatabase().endTransaction();
                  }
                  finish();
                  
                  // Maps the trade type to a TradeHomeView tab: "1" gives 0, "3" gives 1, "4"
                  // gives 2, and any other type stays on 0.
                  int tabIndex=0;
                  if(obj.getTradeType().equals("1")){
                    tabIndex=0;
                  }else if(obj.getTradeType().equals("3")){
                    tabIndex=1;
                  }else if(obj.getTradeType().equals("4")){
                    tabIndex=2;
                  }
                  
                  // Compares the exact class, so a subclass of TradeHomeView does not get its tab
                  // changed.
                  if(UiManager.getInstance().getCurrentView().getClass()==TradeHomeView.class){
                      TradeHomeView tradeHomeActivity = (TradeHomeView)UiManager.getInstance().getCurrentView();
                      tradeHomeActivity.setTab(tabIndex);
                  }
                  
                  // Stops at the first matching session; if none matches, nothing is switched, but
                  // the common steps after the branch still run.
                  break;
              }
          }
          
      }
  } else {
          // 切换后期望登入的交易类别
          Intent intent = new Intent();
          // The login screen receives the account without the counter-type prefix, split the same
          // way as in the logged-in branch.
          if(obj.getAccount().contains("-")){
          intent.putExtra("login_account", obj.getAccount().split("-")[1]);
          }else{
            intent.putExtra("login_account", obj.getAccount());
          }
          intent.putExtra("login_account_type", obj.getAccountType());
          intent.putExtra("login_trade_type", obj.getTradeType());
          intent.putExtra("login_countertype", obj.getCounterType());
          
          if(obj.getTradeType().equals("1")){
          tradeTypeIndex=1;
          }else if(obj.getTradeType().equals("3")){
            tradeTypeIndex=3;
          }else if(obj.getTradeType().equals("4")){
            tradeTypeIndex=4;
          }
          
          if(tradeTypeIndex != -1){
            intent.putExtra("tradeType", tradeTypeIndex);
          }
          intent.putExtra("my_info_switch_account", true);
          ForwardUtils.forward(FutureSwitchSessionActivity.this, "1-21-1", intent);
      }
    
      //我的资产分页标示处理
    FutureTradeBottomView.selectedTab = 0;
    WinnerApplication.getInstance().getAppSessionManager().setAccountChanged(true);
    FutureTradeDialog.getInstance().dismiss();
    finish();
  }};
  /**
   * Dialog-button variant of the confirm logic, returned for both the positive and the negative
   * button. Positive switches or forwards. Negative only dismisses the dialog and leaves this
   * screen open.
   */
  protected DialogInterface.OnClickListener mDialogListener = new DialogInterface.OnClickListener() {

    @Override
    public void onClick(DialogInterface dialog, int which) {
      if (which == DialogInterface.BUTTON_POSITIVE) {
        AccountObject obj =(AccountObject)mAdapter.getItem(mLastPos);
        if (obj.isLoggedIn()) {
          List<Session> list = WinnerApplication.getInstance().getAppSessionManager().getSessions();
          if (list != null && list.size() > 0) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
              Session s = list.get(i);
              

              String typeid = String.valueOf(list.get(i).getTradeType().getTypeId());
              // Unlike the confirm-button handler, this one compares the row's account as stored,
              // with any prefix included. It also skips the trade_server check and the
              // requestAccount call.
              if (typeid.equals(obj.getTradeType())
                  && (s.getFundAccount().equals(obj.getAccount()) || s.getLoginAccount().equals(obj.getAccount()))) {
                WinnerApplication.getInstance().getAppSessionManager().setCurrentSession(s);
                
                 //记住密码
                 DBUtils dbUtils = DBUtils.getInstance(getApplicationContext());
                 synchronized (dbUtils) {
                     dbUtils.getDatabase().beginTransaction();
                     String t = obj.getTradeType();
                     List<TradeType> tradeTypes = WinnerApplication.getInstance().getAppSessionManager().getTradeTypes();
                     int count1 = tradeTypes.size();
                     for (int k = 0; k < count1; k++) {
                         if (t.equals(String.valueOf(tradeTypes.get(k).getTypeId()))) {
                             t = String.valueOf(k);
                             break;
                         }
                     }
                     // Here the remember-me values are written and the transaction is marked
                     // successful unconditionally, without the history-list check.
                     dbUtils.setValue("remember" + t, "true", null);
                     dbUtils.setValue("account" + t, obj.getAccount(), null);
                     dbUtils.setValue("acctype" + t, obj.getAccountType(), null);
                     dbUtils.setValue("tradetype", String.valueOf(t), null);
                     dbUtils.getDatabase().setTransactionSuccessful();
                     dbUtils.getDatabase().endTransaction();

                 }

                 finish();
                  
                 int tabIndex=0;
                  if(obj.getTradeType().equals("1")){
                    tabIndex=0;
                  }else if(obj.getTradeType().equals("3")){
                    tabIndex=1;
                  }else if(obj.getTradeType().equals("4")){
                    tabIndex=2;
                  }
                  
                  if(UiManager.getInstance().getCurrentView().getClass()==TradeHomeView.class){
                      TradeHomeView tradeHomeActivity = (TradeHomeView)UiManager.getInstance().getCurrentView();
                      tradeHomeActivity.setTab(tabIndex);
                  }
                 break;
              }
            }
          }
        } else {
         // 切换后期望登入的交易类别
          Intent intent = new Intent();
          // The account is passed unchanged here, so a prefixed row sends its prefixed account as
          // "login_account".
          intent.putExtra("login_account", obj.getAccount());
          intent.putExtra("login_account_type", obj.getAccountType());
          intent.putExtra("login_trade_type", obj.getTradeType());
          intent.putExtra("login_countertype", obj.getCounterType());
          
          if(obj.getTradeType().equals("1")){
          tradeTypeIndex=1;
          }else if(obj.getTradeType().equals("3")){
            tradeTypeIndex=3;
          }else if(obj.getTradeType().equals("4")){
            tradeTypeIndex=4;
          }
          
          if(tradeTypeIndex != -1){
            intent.putExtra("tradeType", tradeTypeIndex);
          }
          
          intent.putExtra("my_info_switch_account", true);
          ForwardUtils.forward(FutureSwitchSessionActivity.this, "1-21-1", intent);
        
        }
        dialog.dismiss();
        finish();
      } else if (which == DialogInterface.BUTTON_NEGATIVE) {
        dialog.dismiss();
      }

    }
  };

  
  
  
  @Override
  public boolean onTouchEvent(MotionEvent event){
    // Action 4 is MotionEvent.ACTION_OUTSIDE, delivered only because FLAG_WATCH_OUTSIDE_TOUCH is
    // set in onWellebexCreate; a touch outside the window closes this screen.
    if(4 == event.getAction()){
      this.finish();
      return true;
    }
    return super.onTouchEvent(event);
  }

  @Override
  protected void createTitleView() {

  };
  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    // Keeps the tapped position for the listeners and builds the prompt from the row's visible
    // text, which works because each row view is cast to a TextView.
    mLastPos = position;
    waringDialogMessage = "是否切换至\n" + ((TextView) v).getText();
    FutureTradeDialog.getInstance().init(this, 18, waringDialogMessage);
    // Replaces the confirm button's listener on every tap, so the shared dialog instance always
    // runs this screen's onclick handler.
    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(onclick);
    FutureTradeDialog.getInstance().show();
  }
  @Override
  public DialogInterface.OnClickListener getPositiveButtonOnClickListener(){
    return mDialogListener;
  }

  @Override
  public DialogInterface.OnClickListener getNegativeButtonOnClickListener(){
    return mDialogListener;
  }
  @Override
  protected void onResume() {
      super.onResume();
      // Hides the title layout every time the screen resumes. The list below is rebuilt from
      // scratch on each resume, so changes to sessions or history show up when the user returns.
      mytitlelayout.setVisibility(View.GONE);

      List<Session> list = WinnerApplication.getInstance().getAppSessionManager().getSessions();
      // Keys for logged-in sessions in the form "fundAccount,typeId,counterType"; a history entry
      // with the same key is shown as logged in.
      Map<Object, Object> map = new HashMap<Object, Object>(10);
      if(list.size()>0){
       for (Session s : list) {
           StringBuilder sb = new StringBuilder();
           sb.append(s.getFundAccount()).append(",").append(s.getTradeType().getTypeId()).append(",").append(s.getCounterType());
           map.put(sb.toString(), true);
       }
      }
      List<AccountObject> dataList = new ArrayList<AccountObject>(); ;
      DBUtils dBUtils =DBUtils.getInstance(this);
      //加载账户切换列表的缓存
      Map<Object, Object> m = new HashMap<Object, Object>(10);
      if(dBUtils != null){
      String accountList = dBUtils.getValue("account_his_list");
      if (!Tool.isEmpty(accountList)) {
          // History entries are separated by "|" and their fields by ",": account, trade type,
          // account type, counter type, with a selectable flag as the last field. For example,
          // "123,1,0,5,true" gets the key "123,1,5".
          String[] parOfStr = accountList.split("\\|");
          for (int i = 0; i < parOfStr.length; i++) {
                  String[] item = parOfStr[i].split(",");
                  StringBuilder sb = new StringBuilder();
                  // Reads at least four fields, so each history entry must hold at least four
                  // comma-separated values or this throws ArrayIndexOutOfBoundsException.
                  sb.append(item[0]).append(",").append(item[1]).append(",").append(item[3]);
                  // 相同账号只加载一次
                  if (!m.containsKey(sb.toString())) {
                    // 根据交易服务器列表获取账户所属的counterType
                    String cttype = matchCounterType(item[0], item[3]);
                      m.put(sb.toString(), true);
                      
                      AccountObject acc;
                      // When the server list gives a counter type, the display account becomes
                      // "counterType-account", which the confirm handler later strips again.
                      if(!Tool.isTrimEmpty(cttype)){
                      acc = new AccountObject(cttype+"-"+item[0], item[1],getTradeTypeName(item[1]), item[3],false,Boolean.parseBoolean(item[item.length-1]));
                      }else{
                        acc = new AccountObject(item[0], item[1],getTradeTypeName(item[1]), item[3],false,Boolean.parseBoolean(item[item.length-1]));
                      }
                      acc.setAccountType(item[2]);
                      // Logged-in rows go to the front. Logged-out rows are appended only when
                      // selectable, so rows flagged false are hidden unless they are logged in.
                      if (map.containsKey(sb.toString())) {
                          acc.setLoggedIn(true);
                          dataList.add(0, acc);
                      } else {
                          if (acc.isSelectable()) {
                              dataList.add(acc);
                          }
                      }
                  }
          }

      }
      }
      // 添加已经登录的账户
      int size =list.size();
      if (size > 0) {
          
          for (int i = 0; i < size; i++) {
              Session s = list.get(i);

              String account = s.getLoginAccount();
              String account2 = s.getFundAccount();
              String type = ""+s.getTradeType().getTypeId();
              String counterType = s.getCounterType();
              StringBuilder sb = new StringBuilder();
              sb.append(account).append(",").append(type).append(",").append(counterType);
              StringBuilder sb1 = new StringBuilder();
              sb1.append(account2).append(",").append(type).append(",").append(counterType);

              // Adds a session not already listed under either its login account or its fund
              // account key. It is inserted at the front as logged in and selectable, after the
              // history rows, so these end up first in the list.
              if (!m.containsKey(sb.toString())&&!m.containsKey(sb1.toString())) {
                 String tmpType = String.valueOf(s.getTradeType().getTypeId());
                  //查找counterType
           			String cttype = matchCounterType(account, counterType);
           		 
                  // The row uses the fund account even though the counter-type lookup passes the
                  // login account; the prefix is added only when the lookup returns a non-blank
                  // value.
                  AccountObject obj = new AccountObject((Tool.isTrimEmpty(cttype) ? "" : cttype+"-")+s.getFundAccount(), tmpType,getTradeTypeName(tmpType), counterType,true,true);
                  obj.setAccountType(s.getAccountType());
                  dataList.add(0, obj);
              } else {
                  if (!m.containsKey(sb.toString())) {
                      m.containsKey(sb1.toString());
                  }
              }
          }
      }
      
      // ArrayAdapter draws each row from AccountObject.toString in the switch_item_layout view.
      mAdapter = new ArrayAdapter<AccountObject>(this, R.layout.switch_item_layout, dataList.toArray(new AccountObject[]{}));
      super.setListAdapter(mAdapter);
}
  
  /**
   * 根据counterType查找交易服务器列表中对应的counterType，主要用于切换
   * @param account
   * @param type
   * @return
   */
  private String matchCounterType(String account,String type){
    // Each comma-separated server entry is split on ":"; the first entry whose third field equals
    // type gives its fourth field. With no config value or no match, this returns null, and
    // callers check for that with Tool.isTrimEmpty.
    String tjsrv_list = WinnerApplication.getInstance().getConfig().getString("trade_servers_list");
    if(tjsrv_list != null ){
      String[] tjsrvs = tjsrv_list.split(",");
      for(String item : tjsrvs){
        String[] srvs = item.split(":");
        // Each matched entry needs at least four colon-separated fields; a shorter entry throws
        // ArrayIndexOutOfBoundsException.
        if(srvs[2].equals(type)){
          return srvs[3];
        }
      }
      
    }
    
    return null;
  }
  
  /**
   * Builds a function-111 TablePacket with the fund account, password and formatted server id,
   * then sends it through MacsNetManager, which reports back to Handler.
   */
  final void requestAccount(String fundAccount, String tradePwd, String serverId) {
    final int funcNo = 111;
    TablePacket dataPacket;

    dataPacket = new TablePacket(funcNo, 60000);

    dataPacket.putString("fund_account", fundAccount);
    dataPacket.putString("password", tradePwd);
    dataPacket.putString("trade_server", Tool.formatServerId(serverId));

    MacsNetManager.sendTradePacket(dataPacket, Handler, false);
  }
  
  /**
   * Receives the replies to requestAccount; a message's obj is cast to INetworkEvent, so any
   * message that reaches this handler must carry one.
   */
  HsHandler Handler = new HsHandler() {
    @Override
    public void hsHandleMessage(Message msg) {
      ((INetworkEvent) msg.obj).getFunctionId();
    }
    @Override
    public void errorResult() {
      
    }
  };
}
