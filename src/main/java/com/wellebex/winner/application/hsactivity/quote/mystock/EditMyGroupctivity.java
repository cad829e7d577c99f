/*
 * Lets the user manage their named watch-list groups. The group names come from MyStockTool into
 * the shared myStockCode list, and GroupIconAdapter shows them in a drag-sortable
 * ListViewInterceptor. From there the user can check groups for batch deletion, rename one, pin it
 * to the top, add a new one, or drag to reorder. checkMap holds the checked names and drives each
 * row's select icon, the select-all checkbox and the "(n)" counter; fixed groups can never be
 * checked. Each change is persisted through MyStockTool, and several paths then refetch the list
 * and build a fresh adapter, while confirmations go through the shared FutureTradeDialog
 * singleton.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.newmarket.NewMyStockLinearLayout;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;

public class EditMyGroupctivity extends AbstractActivity {
	/**
	 * Stays null until the runnable posted by loadListView runs, which is why the drag and drop
	 * listeners return early when it is null.
	 */
	GroupIconAdapter iconAdapter = null;
	/**
	 * Ordered group names as displayed. Refetches replace this field with a new list instead of
	 * mutating it, and the adapter reads the field directly, so code must not hold on to an older
	 * reference.
	 */
	ArrayList<String> myStockCode = new ArrayList<String>();
	TextView deleteNumTv;
	/**
	 * Keys are the names of checked groups and the value is always "true"; only the key set
	 * matters, and its size is what the counter shows.
	 */
	HashMap<String,String> checkMap = new HashMap<String,String>();
	ListViewInterceptor listView;
	/**
	 * Select-all toggle; its button drawable is swapped by hand every time setChecked is called,
	 * so both must be updated together.
	 */
	CheckBox checkBox;
	private LinearLayout deleteLayout;
    private TextView deleteBtn;
    private TextView selectAllBtn;
    private Button addNewGroupBtn;
    private ImageButton backImage;
	/**
	 * Handles only the title bar back button, which closes the activity.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.left_back_button:
				finish();
				break;

			}
		}
	};
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The layout must be set before any findViewById below, or those lookups return null.
		setContentView(R.layout.quote_mygroup_edit);		
		listView = (ListViewInterceptor) this.findViewById(R.id.edit_mystock_list);
		// Drag events reorder the list live, and the drop event persists the final order.
		listView.setDropListener(onDrop);
		listView.setOnDragListener(onDrag);
		deleteLayout = (LinearLayout) findViewById(R.id.delete_btn_layout);
		checkBox = (CheckBox) findViewById(R.id.all_stock_check_box);
        selectAllBtn = (TextView) findViewById(R.id.all_stock_check_btn);
        deleteNumTv = (TextView) findViewById(R.id.quote_mystock_delete_num);
        deleteBtn = (TextView) findViewById(R.id.quote_mystock_delete_btn);
		
        findViewById(R.id.quote_mygroup_edit_layout).setBackgroundColor(ColorUtils.getTabSelectedColor());
		// Loads the groups and posts adapter creation to the UI thread before the click listeners
		// are attached.
		loadListView();
		// With nothing checked only a toast appears; otherwise a confirmation is shown whose OK
		// runs deletetStock, which also dismisses the dialog.
		deleteLayout.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				if(checkMap.size() == 0)
					Tool.showToast("没有选中任何分组");
				else {
					FutureTradeDialog.getInstance().createDialog(EditMyGroupctivity.this, 11, "是否删除选中分组？");
					FutureTradeDialog.getInstance().getOkButton().setText("确定");
					FutureTradeDialog.getInstance().getCancelButton().setText("取消");
					FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							
							deletetStock();
						}
					});
					FutureTradeDialog.getInstance().show();
				}
			}
		});
		// Android has already toggled the checkbox when onClick fires, so isChecked is the new
		// state. Checking adds every non-fixed group to checkMap: for groups [F1, F2, X, Y] with
		// F1 and F2 fixed, checkMap becomes {X, Y} and the counter reads "(2)". Unchecking clears
		// the map.
		checkBox.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if(checkBox.isChecked()){
					for(int i=0;i<myStockCode.size();i++){
						String stockMarket=myStockCode.get(i);
						//判断除去自选四大基本分类
						if(!MyStockTool.isFixedGroup(stockMarket)){
							checkMap.put(myStockCode.get(i),"true");
							iconAdapter.notifyDataSetChanged();
						}
					}
					checkBox.setButtonDrawable(R.drawable.my_stock_selected_item);
					checkBox.setChecked(true);
				} else {
					checkMap.clear();
					iconAdapter.notifyDataSetChanged();
					checkBox.setButtonDrawable(R.drawable.my_stock_select_item);
					checkBox.setChecked(false);
				}
				deleteNumTv.setText("(" + checkMap.size() + ")");
			}
		});
		
		// Tapping the counter behaves exactly like tapping the delete area above.
		deleteNumTv.setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View v) {
                
                if(checkMap.size() == 0)
                                Tool.showToast("没有选中任何分组");
                else {
                    FutureTradeDialog.getInstance().createDialog(EditMyGroupctivity.this, 11, "是否删除选中分组？");
                    FutureTradeDialog.getInstance().getOkButton().setText("确定");
                    FutureTradeDialog.getInstance().getCancelButton().setText("取消");
                    FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
                        
                        public void onClick(View v) {
                            
                            deletetStock();
                        }
                    });
                    FutureTradeDialog.getInstance().show();
                }
            }
        });
		
		findViewById(R.id.edit_mygroup_top).setBackgroundColor(ColorUtils.getHintColor());
		deleteBtn.setTextColor(ColorUtils.getHighlightColor());
        selectAllBtn.setTextColor(ColorUtils.getHighlightColor());
        checkBox.setTextColor(ColorUtils.getHighlightColor());
		// checkMap is empty at this point, so the counter starts as "(0)".
		deleteNumTv.setText("(" + checkMap.size() + ")");
		
		
	}
	/**
	 * 删除获取提示框确定后所有选中股票
	 */
	final void deletetStock(){
		// Removing at i shifts later names left, so i is stepped back to re-examine the same
		// index. For [A, B, C] with B and C checked: removing B at i=1 gives [A, C], i goes back
		// to 0, then C is found at i=1 and removed, leaving [A].
		for(int i = 0; i < myStockCode.size(); i++) {
			String stockCode = myStockCode.get(i);
			if(checkMap.containsKey(stockCode)) {
				myStockCode.remove(i);
				checkMap.remove(stockCode);
				//删除后，将标记为i--。
				i--; 
				// Any deletion resets the shared current market to the literal default group name,
				// so no screen keeps pointing at a deleted group.
				NewMyStockLinearLayout.currentMarket = "国内期货";
				iconAdapter.notifyDataSetChanged();
			}
		}
		deleteNumTv.setText("(" + checkMap.size() + ")");
		// Persists the remaining order once, after the loop has removed every checked name.
		MyStockTool.saveGroups(myStockCode);
		Tool.showToast("删除成功");
		// Select-all is shown as checked only when the checked count plus the fixed groups equals
		// the number of groups; an empty map always leaves it unchecked.
		if(checkMap.size() != 0 && checkMap.size() + countFixedGroups() == myStockCode.size()) {
			checkBox.setButtonDrawable(R.drawable.my_stock_selected_item);
			checkBox.setChecked(true);	
		} else {
			checkBox.setChecked(false);
			checkBox.setButtonDrawable(R.drawable.my_stock_select_item);
		}
		
		// The dialog is dismissed only after the list, counter and checkbox are updated.
		FutureTradeDialog.getInstance().dismiss();
	}
	/**
	 * 读自选股数据加载到listview
	 */
	private void loadListView() {
		// The adapter's getCount and getView read the myStockCode field, so after setAdapter the
		// list shows the freshly loaded groups whichever branch runs.
		loadMyStock();
		runOnUiThread(new Runnable() {
			
			public void run() {
				if (iconAdapter == null) {
					iconAdapter = new GroupIconAdapter(myStockCode);
				} else {
					iconAdapter.setStockCodes(myStockCode);
				}
				listView.setAdapter(iconAdapter);
				listView.postInvalidate();
				
				
			}
		});
	}
	/**
	 * Counts groups MyStockTool treats as fixed. Callers add this to checkMap.size() to test
	 * whether every selectable group is checked: 6 groups, 4 fixed and 2 checked give 2 + 4 == 6.
	 */
	private int countFixedGroups() {
		int count = 0;
		for (String group : myStockCode) {
			if (MyStockTool.isFixedGroup(group))
				count++;
		}
		return count;
	}
	/**
	 * Empties the current list object, then points the field at the list returned by
	 * MyStockTool.getGroups.
	 */
	public void loadMyStock() {
		myStockCode.clear();
		myStockCode = MyStockTool.getGroups();
	}
	/**
	 * check button check box 的控制
	 * @param holder
	 */
	private void fillItem(final ViewHolder holder,int position) {
		String stockMarket=myStockCode.get(position);
		//设置分类名称
		holder.nameText.setText(stockMarket);
		//如果是固定分类（国内期货，国外期货，国内期权，金交所等），那么check和修改按钮不可用
		if("国内期货".equals(stockMarket) || "国外期货".equals(stockMarket) 
				|| "国内期权".equals(stockMarket)|| MyStockTool.RESERVED_GROUP_NAME.equals(stockMarket) 
				||"金交所".equals(stockMarket)){
			holder.editButton.setEnabled(false);
			holder.editButton.setImageResource(R.drawable.my_stock_edit_disable);
			
			holder.selectButton.setImageResource(R.drawable.my_stock_select_disable_item);
			holder.selectButton.setEnabled(false);
		} else {
			holder.editButton.setEnabled(true);
			holder.editButton.setImageResource(R.drawable.my_stock_edit);
			
			holder.selectButton.setEnabled(true);
			//根据选中记录设置选择图标
			if(checkMap.containsKey(stockMarket)) {
				holder.selectButton.setImageResource(R.drawable.my_stock_selected_item);
			} else {
				holder.selectButton.setImageResource(R.drawable.my_stock_select_item);
			}
		}
	}
	/**
	 * Per-row view references; getView builds a new holder on every call and never stores it as a
	 * view tag.
	 */
	static class ViewHolder {
		
		ImageButton selectButton;
		TextView nameText;
		ImageView editButton;
		ImageView topButton;
	}
	/**
	 * Called when a drag ends. By then drag events have already moved the name within myStockCode,
	 * so this only unhides the row and lets SortingStock persist the order.
	 */
	private ListViewInterceptor.DropListener onDrop  = new ListViewInterceptor.DropListener() {
			
			public void drop(int from, int to) {
				
				HsLog.d("editdrop", "from="+from +  "//////to="+to);
				if(iconAdapter == null)
					return;
				iconAdapter.setHiddenPosition(AdapterView.INVALID_POSITION);
				iconAdapter.notifyDataSetChanged();
				SortingStock(from ,to);
			}
		};

	/**
	 * Confirms deletion of one group. On OK it deletes through MyStockTool, reloads the list,
	 * rebuilds the adapter and resets both screens' current market to the default group name.
	 */
	private void deleteMyGroupDialog(final int position){
		FutureTradeDialog.getInstance().createDialog(EditMyGroupctivity.this, 11, "是否删除当前自选分组？");

		FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				FutureTradeDialog.getInstance().dismiss();
				// The name is read by position when OK is pressed, from the list as it is at that
				// moment.
				String groupName = myStockCode.get(position);
				MyStockTool.deleteGroup(groupName);
				loadMyStock();
				Tool.showToast(groupName + "删除成功");
				myStockCode = MyStockTool.getGroups();
				iconAdapter = new GroupIconAdapter(myStockCode);
				listView.setAdapter(iconAdapter);
					EditMyStockActivity.currentMarket = "国内期货";
					NewMyStockLinearLayout.currentMarket="国内期货";
			}
		});
		FutureTradeDialog.getInstance().show();
	}
	/**
	 * Each drag step moves the name in myStockCode straight away and hides the row at the target
	 * position until onDrop clears it. The counter is refreshed, but checkMap is keyed by name, so
	 * reordering never changes its size.
	 */
	private ListViewInterceptor.OnDragListener onDrag  = new ListViewInterceptor.OnDragListener() {
			
			public void drag(int from, int to) {
				
				if(iconAdapter == null)
					return;
				iconAdapter.moveItem(from, to);
				iconAdapter.setHiddenPosition(to);
				iconAdapter.notifyDataSetChanged();
				deleteNumTv.setText("(" + checkMap.size() + ")");	
			}
		};
	
		/**
		 * 排序从from至to  返回当前顺序数组
		 */
		private ArrayList<String> ListViewPaiXU(int from ,int to,ArrayList<String> myStockCode){
			String temp= myStockCode.get(from);
			if(from<to){
				for(int i=from;i<to;i++){
					myStockCode.set(i, myStockCode.get(i+1));
				}
				myStockCode.set(to, temp);
			}
			if(from>to){
				for(int j=from;j>to;j--){
					myStockCode.set(j, myStockCode.get(j-1));
				}
				myStockCode.set(to,temp );
			}
			return myStockCode;
		}
		/**
		 * Runs after the list has already been reordered by drag events. It reads the name now at
		 * toindex and its neighbour: toindex-1 when moving down, toindex+1 when moving up. These
		 * neighbours are always in range, since from<to implies to≥1 and from>to implies
		 * to+1≤from. When the indices are equal, both strings stay a single space, and saving
		 * happens only if both looked-up strings are found in the list.
		 */
		final void SortingStock(int fromindex,int toindex){
			String frompsition=" " ;
			String  topsition=" ";
				if(fromindex<toindex){
					frompsition= myStockCode.get(toindex);
					topsition= myStockCode.get(toindex-1);
				}else if(fromindex>toindex){
					frompsition= myStockCode.get(toindex);
					topsition= myStockCode.get(toindex+1);
				}
			HsLog.d("list", "fromdate="+frompsition+ "%^%^%todate="+topsition);
			int frompointion=-1;
			int topointion=-1;
			for (int i = 0; i < myStockCode.size(); i++) {
				if (myStockCode.get(i).equals(frompsition))
					frompointion = i;
				if (myStockCode.get(i).equals(topsition))
					topointion = i;
			}
			// Builds a comma-joined copy of the order for the debug log only.
			StringBuilder builder =new StringBuilder();
			for(String stockCode:myStockCode){
				builder.append(stockCode);
				builder.append(",");
			}
			HsLog.d("保存1---"+builder);
			if(frompointion!=-1&&topointion!=-1){
					MyStockTool.saveGroups(myStockCode);
			}

			
		}
	/**
	 * Same shift-based move as ListViewPaiXU, followed by a save. When from equals to, the else
	 * branch runs with no loop steps and just writes the element back onto itself.
	 */
	protected void saveMyStock(int from ,int to){
		
		HsLog.d("from==="+from +"?????"+to);
		for(int i =0 ;i<myStockCode.size();i++){
			
			HsLog.d("from==="+myStockCode.get(i));
			
		}
		if (from > to) {
    		String temp= myStockCode.get(from);
    		for (int j = from; j > to; j--) {
				myStockCode.set(j, myStockCode.get(j-1));
			}
    		myStockCode.set(to,temp );
    	}else{
    		String temp= myStockCode.get(from);
    		for (int i = from; i < to; i++) {
    			myStockCode.set(i, myStockCode.get(i+1));
    		}
    		myStockCode.set(to, temp);
    	}
		
		MyStockTool.saveGroups(myStockCode);
	}
	/**
	 * ArrayAdapter whose count and row contents come from the outer myStockCode field rather than
	 * from the list passed to the constructor.
	 */
	class GroupIconAdapter extends ArrayAdapter<String> {
		
		
		/**
		 * AdapterView.INVALID_POSITION means no row is hidden; during a drag it holds the target
		 * index.
		 */
		private int hiddenPosition = AdapterView.INVALID_POSITION;
		
		private static final int DELAY_MS = 300;
		GroupIconAdapter(ArrayList<String> stockCode) {
			
	        super(EditMyGroupctivity.this, R.layout.item_list_element,stockCode);
	    }
		 
		 public void setStockCodes(ArrayList<String> stockCodes) {
	        
		 }
		 
		  /**
		   * Returns the activity's current list, not a copy.
		   */
		  public ArrayList<String> getStockCodes() {
	        
			  return myStockCode;
		  }
		  
		  /**
		   * Removing from first shifts later indices left, and inserting at to then leaves the
		   * item at index to. For [A, B, C, D] with 1→3: removing B gives [A, C, D], then adding B
		   * at 3 gives [A, C, D, B].
		   */
		  public void moveItem(int from, int to) {

			if(myStockCode.size() == 0 || myStockCode.size() == 0)
				return;
		    myStockCode.add(to, myStockCode.remove(from));
			
			
		}
		  @Override
	    public int getCount() {
	        
	        return myStockCode.size();
	    }
		  
		  /**
		   * Inflates a fresh row on every call, ignoring the recycled view. The row's listeners
		   * capture this position and name at bind time.
		   */
		  @Override
		  public View getView(final int position, View view, ViewGroup parent) {
			  final String stockCode = myStockCode.get(position);
		        final ViewHolder holder = new ViewHolder();
		        
		        LayoutInflater inflater = getLayoutInflater();
		        view = inflater.inflate(R.layout.group_item_list_element, parent, false);
		        holder.selectButton = (ImageButton) view.findViewById(R.id.delete_stock);
		        holder.nameText = (TextView) view.findViewById(R.id.stock_name);
		        holder.editButton = (ImageView) view.findViewById(R.id.eidtId);
		        holder.topButton = (ImageView) view.findViewById(R.id.settop);
		        // 保证条目高度
		        view.setMinimumHeight(60);
		        view.setBackgroundColor(ColorUtils.getTabSelectedColor());
		        holder.nameText.setTextColor(ColorUtils.getHighlightColor());
		        // Toggles this group's membership in checkMap and its icon, then refreshes the
		        // counter and sets select-all on when checked plus fixed equals the total. For
		        // example, with 5 groups, 3 fixed and the second free group just checked, 2 + 3 ==
		        // 5 turns select-all on.
		        holder.selectButton.setOnClickListener(new View.OnClickListener() {
		            
		            public void onClick(View v) {
		            	if(checkMap.containsKey(stockCode)) {
		            		checkMap.remove(stockCode);
		            		deleteNumTv.setText("(" + checkMap.size() + ")");
		            		holder.selectButton.setImageResource(R.drawable.my_stock_select_item);
		            		if(checkMap.size() + countFixedGroups() == myStockCode.size()) {
		            			checkBox.setButtonDrawable(R.drawable.my_stock_selected_item);
		            			checkBox.setChecked(true);
		            		} else {
		            			checkBox.setButtonDrawable(R.drawable.my_stock_select_item);
		            			checkBox.setChecked(false);
		            		}
		            		
		            	} else {
		            		holder.selectButton.setImageResource(R.drawable.my_stock_selected_item);
		            		checkMap.put(stockCode, "true");
		            		deleteNumTv.setText("(" + checkMap.size() + ")");
		            		if(checkMap.size() + countFixedGroups() == myStockCode.size()) {
		            			checkBox.setButtonDrawable(R.drawable.my_stock_selected_item);
		            			checkBox.setChecked(true);
		            		} else {
		            			checkBox.setButtonDrawable(R.drawable.my_stock_select_item);
		            			checkBox.setChecked(false);
		            		}
		            	}
		            }
		        });
		        // Opens the rename dialog for the group at the position captured when this row was
		        // bound.
		        holder.editButton.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						
						editMyGroupDialog(position);
						
						}
				});
		        // Moves this row's group to the top and persists the new order.
		        holder.topButton.setOnClickListener(new View.OnClickListener() {
		                
		                public void onClick(View v) {
		                    
		                    setTop(position);
		                }
		        });
		        fillItem(holder,position);
		        // 拖动中的条目隐藏
		     	if (position == hiddenPosition) {
			    	view.setVisibility(View.INVISIBLE);
			    }
		     	
		        return view;
		    }
		 	// 设置需隐藏的条目
		    public void setHiddenPosition(int hide) {
		    	
		    	this.hiddenPosition = hide;
		    }
	}

    /**
     * Shows the back button in the title bar and routes it to onClickListener.
     */
    @Override
    protected void createTitleView() {
        super.createTitleView();
        backImage = (ImageButton) this.findViewById(R.id.left_back_button);
        backImage.setVisibility(View.VISIBLE);
        backImage.setImageResource(R.drawable.home_title_btn_back);
        backImage.setOnClickListener(onClickListener);
    }

    /**
     * Title colours and the add-group icon are reapplied on every resume, not only on creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setTitleBackgroudColor();
        setTitleTextColor();
        setAddNewGroupIcon();
        
    }
    @Override
    public void addNewGroup() {
    
        // Picks the first unused default name by counting up from 1: if the names ending in 1 and
        // 2 exist, the suggestion ends in 3.
        int addName = 1;
        
        while(MyStockTool.hasGroup("自选" + addName))
            addName++;
        
        final String defaultName = "自选" + addName;
        FutureTradeDialog.getInstance().createDialog(EditMyGroupctivity.this, 5, "新建分组");
        FutureTradeDialog.getInstance().getEditText().setText(defaultName);
        FutureTradeDialog.getInstance().show();
        FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
            
            // Checks run in this order: empty name, the reserved literal name, more than 8 Java
            // chars, then a duplicate. Only input that passes all four adds the group, refetches
            // the list, rebuilds the adapter and recomputes select-all.
            public void onClick(View v) {
                HsLog.d("test---save---"+FutureTradeDialog.getInstance().getEditText().getText().toString());
                String groupName = FutureTradeDialog.getInstance().getEditText().getText().toString();
                if(Tool.isEmpty(groupName)) {
                    Tool.showToast("分组名称不能为空");
                }else if("金交所".equals(groupName)){
                    Tool.showToast("当前分组暂不支持命名为“金交所”");
                } else if(FutureTradeDialog.getInstance().getEditText().getText().toString().length() > 8) {
                    // The input dialog is dismissed and replaced by one showing the length
                    // message, so the typed name is not kept.
                    FutureTradeDialog.getInstance().dismiss();
                    FutureTradeDialog.getInstance().createDialog(EditMyGroupctivity.this, 9, "分组名称长度需控制在8个字符内");
                    FutureTradeDialog.getInstance().show();
                } else if(MyStockTool.hasGroup(groupName)){
                    Tool.showToast("分组已经存在，请重新编辑");
                } else {
                    FutureTradeDialog.getInstance().dismiss();
                    MyStockTool.addGroup(groupName);

                    myStockCode = MyStockTool.getGroups();
                    iconAdapter = new GroupIconAdapter(myStockCode);
                    listView.setAdapter(iconAdapter);
                    // A newly added group starts unchecked, so select-all turns off if it was on.
                    checkSelectMap();
                }
            }
        });
    }

	/**
	 * 新建分组之后进行添加数字
	 */
	public void checkSelectMap() {
		HashMap<String,String> chekMap01 = new HashMap<String,String>();
		for(int i=0;i<myStockCode.size();i++){
			String stoceCode=myStockCode.get(i);
			//判断除去自选四大基本分类
			if(!MyStockTool.isFixedGroup(stoceCode)) {
				chekMap01.put(stoceCode,"true");
			}
		}
		if(checkMap.size() == chekMap01.size()){
			checkBox.setButtonDrawable(R.drawable.my_stock_selected_item);
			checkBox.setChecked(true);
		}else{
			checkBox.setButtonDrawable(R.drawable.my_stock_select_item);
			checkBox.setChecked(false);
		}
		deleteNumTv.setText("(" + checkMap.size() + ")");
	}
	/**
	 * Moves the group at position to index 0, saves, refetches and rebuilds the adapter. Checks
	 * survive because checkMap is keyed by name, not position.
	 */
	public void setTop(int position){
	    
	    String groupName = myStockCode.get(position);
	    
	    myStockCode.remove(position);
	    myStockCode.add(0, groupName);
	    MyStockTool.saveGroups(myStockCode);
	    myStockCode = MyStockTool.getGroups();
	    iconAdapter = new GroupIconAdapter(myStockCode);
	    listView.setAdapter(iconAdapter);
	}
    @Override
    public CharSequence getCustomeTitle() {
        return "自选分组管理";
    }
	
	/**
     * 弹出修改分组名称的对话框
     * 
     * @param position
     */
    final void editMyGroupDialog(int position){
        final String oldGroupName = myStockCode.get(position);
        FutureTradeDialog.getInstance().createDialog(EditMyGroupctivity.this, 5, "修改名称");
        FutureTradeDialog.getInstance().getEditText().setText(oldGroupName);
        FutureTradeDialog.getInstance().getOkButton().setText("确定");
        FutureTradeDialog.getInstance().show();
        FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View v) {
                HsLog.d("test---save---"+FutureTradeDialog.getInstance().getEditText().getText().toString());
                String newGroupName = FutureTradeDialog.getInstance().getEditText().getText().toString();
                if(Tool.isEmpty(newGroupName)) {
                    Tool.showToast("分组名称不能为空");
                }else if("金交所".equals(newGroupName)){
                    Tool.showToast("当前分组暂不支持命名为“金交所”");
                } else if(FutureTradeDialog.getInstance().getEditText().getText().toString().length() > 8) {
                    FutureTradeDialog.getInstance().createDialog(EditMyGroupctivity.this, 9, "分组名称长度需控制在8个字符内");
                    FutureTradeDialog.getInstance().show();
                } else if(MyStockTool.hasGroup(newGroupName)){
                    Tool.showToast("分组已经存在，请重新编辑");
                } else {
                    FutureTradeDialog.getInstance().dismiss();
                    // Takes the list returned by the rename and makes the new name the current
                    // market. The old name is then dropped from checkMap, so the renamed group
                    // shows as unchecked, and checkSelectMap recomputes select-all and the
                    // counter.
                    myStockCode = MyStockTool.renameGroup(oldGroupName, newGroupName);
                    NewMyStockLinearLayout.currentMarket = newGroupName;
                    iconAdapter.setStockCodes(myStockCode);
                    iconAdapter.notifyDataSetChanged();
                    checkMap.remove(oldGroupName);
                    checkSelectMap();
  
                }
            }
        });
    }

}
