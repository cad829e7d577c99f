/*
 * Shows a list of orders that can be cancelled. initView inflates the list and builds the
 * business, and loadData sends the business's query packet and installs a fresh adapter. Replies
 * come back through the handler to handleQueryResult, which fills the list and shows any message.
 * Confirming a row sends the cancel with the same handler, so its answer returns along the same
 * path.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.util.AttributeSet;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.BusinessFactory;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.trade.model.TypeName;
import com.wellebex.winner.trade.views.EntrustConfirmView;
import com.wellebex.winner.trade.views.listview.OnItemMenuClickListener;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trade.views.listview.TitleListViewAdapter;
import com.wellebex.winner.trade.views.listview.TitleListViewItem;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabViewPagerController;

import java.util.List;

public class TradeWithdrawPage extends TabPage
{
  /**
   * Null until initBusiness runs from initView.
   */
  protected TradeWithdrawBusiness business;
  protected TitleListViewAdapter adapter;
  protected TitleListView titleListView;
  /**
   * Successful order lists (1104, or 401 as the stock business asks) and the answers to a cancel
   * (304, which the business turns into the message shown) reach handleQueryResult.
   */
  protected HsHandler handler = new HsHandler()
  {
    public void hsHandleMessage(Message message)
    {
      Object obj = message.obj;
      if (!(obj instanceof INetworkEvent))
        return;
      INetworkEvent event = (INetworkEvent)obj;
      int fid = event.getFunctionId();
      // Lets through any cancel answer (304), whatever its return code, and otherwise only
      // successful list replies. For example, 1104 with return code 0 passes, while 1104 with a
      // non-zero code, or any other id, is dropped.
      if (fid != 304 && (event.getReturnCode() != 0 || (fid != 1104 && fid != 401)))
        return;
      TradeWithdrawPage.this.handleQueryResult(event);
    }

    public void errorResult()
    {
    }
  };
  protected OnItemMenuClickListener menuClickListener = new TradeWithdrawPage$3(this);

  public TradeWithdrawPage(Context context, TabViewPagerController controller)
  {
    super(context, controller);
  }

  public TradeWithdrawPage(Context context, AttributeSet set)
  {
    super(context, set);
  }

  protected void initBusiness()
  {
    // Protected so a subclass can supply a different business; the string is handed to the factory
    // unchanged.
    business = BusinessFactory.createWithdrawBusiness("1-21-4-5");
  }

  @Override
  public void initView()
  {
    inflate(getContext(), R.layout.trade_title_listview, this);
    titleListView = ((TitleListView)findViewById(R.id.trade_titlelist));
    titleListView.setOnItemMenuClickListener(this.menuClickListener);
    initBusiness();
  }

  @Override
  protected void loadData()
  {
    if (business != null)
    {
      TablePacket packet = business.getPacket();
      // With no packet no request is sent, but the list still gets an empty adapter.
      if (packet != null)
        RequestAPI.sendTradeQuery(packet, this.handler, true);
      // Each load replaces the adapter, so handleQueryResult writes into the one from the latest
      // load.
      adapter = new TitleListViewAdapter(getContext());
      titleListView.setAdapter(adapter);
    }
  }

  protected void handleQueryResult(INetworkEvent event)
  {
    if (business == null)
      return;
    // A cancel's answer (304) is no list: only its message is shown.
    List<TitleListViewItem> items = event.getFunctionId() == 304 ? null : business.getItems(event);
    if (items != null)
    {
      // A getMaxCount of zero or less means no limit; with a limit of 3 and 5 items, index 3 is
      // removed twice, leaving 3.
      int maxCount = getMaxCount();
      while ((maxCount > 0) && (items.size() > maxCount))
        items.remove(maxCount);
      adapter.setItems(items);
      adapter.notifyDataSetChanged();
    }
    // The title is refreshed for every reply that gets here, including a cancel's answer that
    // brings no list.
    adapter.setTitle(business.getTitle());
    titleListView.updateTitles(adapter);
    TypeName typeName = business.handleEvent(event);
    if (typeName != null)
    {
      // Type "0" gets a dialog whose OK rebuilds and reloads the page; any other type is only a
      // toast.
      if ("0".equals(typeName.getType()))
        Tool.showMessageDialog(getContext(), typeName.getName(), new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            // Views are removed first so initView does not inflate the layout twice; initView also
            // builds a new business before loadData queries afresh.
            TradeWithdrawPage.this.removeAllViews();
            TradeWithdrawPage.this.initView();
            TradeWithdrawPage.this.loadData();
          }
        });
      else
        Tool.showToast(typeName.getName());
    }
  }

  protected int getMaxCount()
  {
    return -1;
  }

  /**
   * The eight strings come in the order getDialogFields returns them; the position is kept for the
   * OK button.
   */
  protected void showEntrustConfirm(final int position, String title, String code, String name, String prop, String bs, String price, String amount, String account)
  {
    EntrustConfirmView confirmView = new EntrustConfirmView(getContext());
    confirmView.setAccount(account);
    confirmView.setCode(code);
    confirmView.setName(name);
    confirmView.setProp(prop);
    confirmView.setBs(bs);
    confirmView.setPrice(price);
    confirmView.setAmount(amount);
    new AlertDialog.Builder(getContext()).setTitle(title).setView(confirmView).setPositiveButton("确定", new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        TradeWithdrawPage.this.withdrawOrder(position);
      }
    }).setNegativeButton("取消", null).show();
  }

  /**
   * Passes the page's handler so the cancel's answer (304) comes back to handleQueryResult.
   */
  protected void withdrawOrder(int position)
  {
    if (business != null)
      business.withdraw(getContext(), position, this.handler);
  }
}
