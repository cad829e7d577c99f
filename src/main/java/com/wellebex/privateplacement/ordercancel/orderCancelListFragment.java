/*
 * Lists cancel orders of one kind, chosen by the "type" argument, and lets the user submit a
 * pending one. requestOrderList fetches orders whose status matches the tab, then on the UI thread
 * refills mList, which the adapter shares, and notifies it; it runs on every resume and on
 * pull-to-refresh. On the pending tab, tapping a row highlights it and opens a confirm dialog;
 * confirming sends a cancel request with that row's cancel number and then reloads the list, while
 * cancelling restores the row's background.
 */
package com.wellebex.privateplacement.ordercancel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.appropriateness.PrivateChaAlertDialog;
import com.wellebex.privateplacement.base.BasePagerFragment;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.CrmCancelDetail;
import com.wellebex.privateplacement.beans.CrmCancelOrderList;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import android.content.DialogInterface;

public class orderCancelListFragment extends BasePagerFragment {

  /**
   * 待处理
   */
  public static final int TYPE_PENDING_DISPOSAL = 0;
  /**
   * 已处理
   */
  public static final int TYPE_DISPOSED = 1;
  /**
   * 审核查询
   */
  public static final int TYPE_AUDIT_QUERY = 2;

  /**
   * The same list object is handed to the adapter, so it must be cleared and refilled in place,
   * never reassigned.
   */
  List<CrmCancelOrderList.DataBean> mList = new ArrayList<>();

  orderCancelListAdapter mInstructionListAdapter;
  SwipeRefreshLayout refreshLayout;

  public orderCancelListFragment() {
  }

  public static orderCancelListFragment newInstance(int type) {
    return newInstance(type, false);
  }

  /**
   * Stores type and nextShowMenu in the arguments bundle, which survives fragment re-creation,
   * instead of in fields.
   */
  public static orderCancelListFragment newInstance(int type, boolean nextShowMenu) {
    Bundle args = new Bundle();
    args.putBoolean("nextShowMenu", nextShowMenu);
    args.putInt("type", type);
    orderCancelListFragment fragment = new orderCancelListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected View onCreateViewReal(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_instruction_list, container, false);
    ListView listView = (ListView) view.findViewById(R.id.list_view);
    // refreshLayout is kept in a field because the request callbacks stop its spinner.
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);

    // 设置空视图
    listView.setEmptyView(view.findViewById(R.id.list_view_empty));
    // 空的头部视图，点击位置因此需减一
    listView.addHeaderView(new View(inflater.getContext()));

    // 列表点击
    listView.setOnItemClickListener(new ListView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        Bundle args = getArguments();
        // Missing arguments default to type 0, the pending tab; taps on any other type do nothing.
        int type = args != null ? args.getInt("type", 0) : 0;

        if(type == TYPE_PENDING_DISPOSAL){
          // The tapped row stays tinted until the dialog is cancelled or the cancel request
          // answers.
          view.setBackgroundColor(Color.parseColor("#FFF6F6"));
          final int realPosition = position - 1;

          new PrivateChaAlertDialog.Builder(getContext())
                  .setTitle("请确认是否提交订单")
                  .setCancel("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      HandlerHelper.runOnUIThread(() -> {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                      });
                      dialog.dismiss();
                    }
                  })
                  .setAllow("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      dialog.dismiss();
                      // Sends the tapped row's cancel number; realPosition still indexes mList as
                      // it was at the tap.
                      PrivatePlacementOkHttpUtils.crmCancelRequest(mList.get(realPosition).getCancel_no(),
                              new PrivatePlacementOkHttpCallback<CrmCancelDetail>() {
                                @Override
                                public void onSuccess(final CrmCancelDetail crmCancelDetail) {
                                  refreshLayout.setRefreshing(false);
                                  HandlerHelper.runOnUIThread(() -> {
                                    Toast.makeText(getContext(), crmCancelDetail.isSuccess() ? "请求成功" : "请求失败", Toast.LENGTH_SHORT).show();
                                    view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                  });

                                  // The list is reloaded after any server reply, whether isSuccess
                                  // is true or not, so the tab reflects the server's new state.
                                  requestOrderList();
                                }

                                @Override
                                public void onFailure(final String info) {
                                  refreshLayout.setRefreshing(false);
                                  HandlerHelper.runOnUIThread(() -> {
                                    // A failed request only shows the message and clears the
                                    // highlight; the list is not reloaded.
                                    Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
                                    view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                  });
                                }

                                @Override
                                public Class<CrmCancelDetail> getClassType() {
                                  return CrmCancelDetail.class;
                                }
                              });
                    }
                  })
                  .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                      // Cancelling the dialog other than by the Cancel button also clears the
                      // highlight.
                      view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                      dialog.dismiss();
                    }
                  })
                  .show();
        }
      }
    });

    // 下拉刷新设置
    refreshLayout.setColorSchemeColors(getResources().getColor(R.color._FF785F));
    // Pulling down reruns the same request as onResumeReal.
    refreshLayout.setOnRefreshListener(
            () -> requestOrderList()
    );

    mInstructionListAdapter = new orderCancelListAdapter(mList);
    listView.setAdapter(mInstructionListAdapter);
    return view;
  }

  @Override
  protected void onResumeReal() {
    super.onResumeReal();
    // Reloads on every resume, so returning to the tab always shows fresh data.
    requestOrderList();
  }

  @Override
  protected void onPauseReal() {
    super.onPauseReal();
  }

  final void requestOrderList(){
    Bundle args = getArguments();
    int type = args != null ? args.getInt("type", 0) : 0;

    // The pending tab asks for status "10"; every other type, including TYPE_AUDIT_QUERY, asks for
    // "20,50,60".
    PrivatePlacementOkHttpUtils.crmRequestOrderCancel(type == TYPE_PENDING_DISPOSAL ? "10" : "20,50,60", new PrivatePlacementOkHttpCallback<CrmCancelOrderList>() {
      @Override
      public void onSuccess(CrmCancelOrderList crmCancelOrderList) {
        refreshLayout.setRefreshing(false);
        // Only code "0" counts as success; any other code is passed to onFailure with the server's
        // error_info as the toast text.
        if("0".equals(crmCancelOrderList.getCode())){
          // Clearing and refilling on the UI thread keeps mList and the adapter in step; a null
          // data array leaves the list empty, so the empty view shows.
          HandlerHelper.runOnUIThread(() -> {
            mList.clear();
            List<CrmCancelOrderList.DataBean> list = crmCancelOrderList.getData();
            if(list != null) mList.addAll(list);
            mInstructionListAdapter.notifyDataSetChanged();
          });
        }else{
          onFailure(crmCancelOrderList.getError_info());
        }
      }

      @Override
      public void onFailure(String info) {
        // The spinner is stopped on failure too, so a failed pull-to-refresh does not leave it
        // spinning.
        refreshLayout.setRefreshing(false);
        HandlerHelper.runOnUIThread(() -> {
          Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        });
      }

      @Override
      public Class<CrmCancelOrderList> getClassType() {
        return CrmCancelOrderList.class;
      }
    });
  }
}
