/*
 * Lists finance or fund products under three sortable column headers, chosen by the
 * "product_more_list_type" extra: "2" builds a FinanceListView, "3" a FundListView, and any other
 * value builds no list. Each header carries a sort id as its tag, and sortViewMap maps that id
 * back to the header's label and arrow icon. sortId and sortType hold the current sort sent with
 * every request. For funds, getTitles reads the category list from config for the function bar.
 * Picking a category runs resetSort before requestType changes, which relabels the headers when
 * entering or leaving category code "5".
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionBarImpl;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionbarListener;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundListView;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;

public class InvestMoreListViewActivity extends AbstractActivity implements FunctionBarImpl {
	/**
	 * Sort field ids sent with list requests; they also serve as header tags and sortViewMap keys.
	 */
	private static final String ProductRateSortId = "prod_year_yield_rate";//预期收益率
	private static final String ProductBalanceSortId = "prod_start_balance";//起购金额
	private static final String  ProductNavSortId= "prod_nav";//单位净值
	private static final String ProductTotalNavSortId = "prod_nav_total";//累积净值
	private static final String ProductGainSortId ="gain";//万份收益
	private static final String ProductRiskSortId= "prod_risk_level";//风险等级
	
	String type = "";
	/**
	 * Every tag set on a header needs an entry here, because setProductSortType looks icons up by
	 * that id.
	 */
	HashMap<String,SortTagView> sortViewMap = new HashMap<String, InvestMoreListViewActivity.SortTagView>();
	TextView sortTv1;
	TextView sortTv2;
	TextView sortTv3;
	ImageView sortIcon1;
	ImageView sortIcon2;
	ImageView sortIcon3;
	
	FinanceListView financeListView;
	FundListView fundListView;
	
	String sortId;
	String sortType;
	
	FunctionbarListener functionbarListener;
	HashMap<String,String>requestTypeHashMap;//记录请求参数，key为基金类型文本，value为请求参数
	String requestType;
	String OTHER = "其他";//“其他”选项
	@Override
	public void onWellebexCreate(Bundle bangbundle) {
		functionBarColorStyle = 1;
		type = getIntent().getStringExtra("product_more_list_type");
		setContentView(R.layout.product_more_list_activity);
		initView();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		
	}
	/**
	 * 初始化控件
	 */
	private void initView(){
		
		sortTv1 = (TextView)findViewById(R.id.sort_tv1);
		sortTv1.setOnClickListener(sortClickListener);
		sortTv2 = (TextView)findViewById(R.id.sort_tv2);
		sortTv2.setOnClickListener(sortClickListener);
		sortTv3 = (TextView)findViewById(R.id.sort_tv3);
		sortTv3.setOnClickListener(sortClickListener);
		sortIcon1 = (ImageView)findViewById(R.id.img_button1);
		sortIcon2 = (ImageView)findViewById(R.id.img_button2);
		sortIcon3 = (ImageView)findViewById(R.id.img_button3);

		LinearLayout financeLayout = (LinearLayout)findViewById(R.id.more_list_layout);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		if(type.equals("2")){//理财
			
			sortTv1.setText("预期收益");
			sortTv1.setTag(ProductRateSortId);
			sortViewMap.put(ProductRateSortId, new SortTagView(sortTv1,sortIcon1));

			sortTv2.setText("起购金额");
			sortTv2.setTag(ProductBalanceSortId);
			sortViewMap.put(ProductBalanceSortId, new SortTagView(sortTv2,sortIcon2));

			sortTv3.setTag(ProductRiskSortId);
			sortViewMap.put(ProductRiskSortId, new SortTagView(sortTv3,sortIcon3));

			//设置默认排序条件(排序id与排序类型)
			sortId = ProductRateSortId ;
			sortType = "asc";
			
			financeListView = new FinanceListView(this);
			financeListView.setLayoutParams(params);
			financeLayout.addView(financeListView);
			financeListView.requestData(null, false, sortId, sortType);
			
			if(Tool.isCurrentApp("2:金玉管家") ){//金玉管家应用,不显示基金模块
				findViewById(R.id.fund_title).setVisibility(View.GONE);
			}
			// Hidden for every app, whatever the check above found.
			findViewById(R.id.fund_title).setVisibility(View.GONE);//始终隐藏

		}else if(type.equals("3")){//基金
			
			sortTv1.setTag(ProductNavSortId);
			sortViewMap.put(ProductNavSortId, new SortTagView(sortTv1,sortIcon1));

			sortTv2.setTag(ProductTotalNavSortId);
			sortViewMap.put(ProductTotalNavSortId, new SortTagView(sortTv2,sortIcon2));

			sortTv3.setTag(ProductRiskSortId);
			sortViewMap.put(ProductRiskSortId, new SortTagView(sortTv3,sortIcon3));

			//设置默认排序条件(排序id与排序类型)
			sortId = ProductNavSortId;
			sortType = "asc";
			
			fundListView = new FundListView(this);
			fundListView.setLayoutParams(params);
			financeLayout.addView(fundListView);
			// requestType holds the first category code only if getTitles has already run; until
			// then it is null.
			fundListView.requestData(requestType, false, sortId, sortType);
		}

	}
	
	/**
	 * 切换基金类型时重置sortId及表头文字
	 */
	final void resetSort(String requestType){
		// Entering code "5" points the first two headers at the yield and gain ids and adds them
		// to sortViewMap. An active sort carries over: prod_nav becomes prod_year_yield_rate,
		// prod_nav_total becomes gain, and prod_risk_level stays.
		if("5".equals(requestType)){//货币型
			sortTv1.setTag(ProductRateSortId);
			sortTv1.setText("七日年化");
			sortViewMap.put(ProductRateSortId, new SortTagView(sortTv1,sortIcon1));
			sortTv2.setTag(ProductGainSortId);
			sortTv2.setText("万份收益");
			sortViewMap.put(ProductGainSortId, new SortTagView(sortTv2,sortIcon2));
			if(sortId.equals(ProductNavSortId)){
				sortId = ProductRateSortId;
			}else if(sortId.equals(ProductTotalNavSortId)){
				sortId = ProductGainSortId;
			}
			
		}else{
			// this.requestType still holds the old category here, so callers must run resetSort
			// before assigning the new one. Leaving "5" restores the net-value tags, whose map
			// entries from initView still point at the same views.
			if("5".equals(this.requestType)){//由货币型切换到其他类型
				sortTv1.setTag(ProductNavSortId);
				sortTv1.setText("单位净值");
				sortTv2.setTag(ProductTotalNavSortId);
				sortTv2.setText("累积净值");
				if(sortId.equals(ProductRateSortId)){
					sortId = ProductNavSortId;
				}else if(sortId.equals(ProductGainSortId)){
					sortId = ProductTotalNavSortId;
				}
			}
		}
	}
	
	/**
	 * Flips the given current direction and shows its arrow: "desc" becomes "asc" with the up
	 * icon, "asc" becomes "desc" with the drop icon, and any other value changes nothing. When
	 * oldSortId is not empty, that header's icon is cleared first.
	 */
	public void setProductSortType(String sortTypeInput,String sortIdInput,String oldSortId){
		//reset oldSortId
		if(!Tool.isEmpty(oldSortId)){//点击了其他排序条件时清除旧条件的标记
			//重置当前排序类别的图像资源.
			sortViewMap.get(oldSortId).imageView.setImageResource(R.drawable.transparent);
		}
		if("desc".equals(sortTypeInput)){//降序
			sortType = "asc";
			sortViewMap.get(sortIdInput).imageView.setImageResource(R.drawable.icon_up);
		}else if("asc".equals(sortTypeInput)){//升序
			sortType = "desc";
			sortViewMap.get(sortIdInput).imageView.setImageResource(R.drawable.icon_drop);
		}
		 
	}
	
	View.OnClickListener sortClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String sortIdInput = (String) v.getTag();//当前点击的id
			if (sortIdInput.equals(sortId)) {//判断排序方式是否为当前的排序方式
				// Same header clicked again: the current direction is flipped and no other icon is
				// cleared.
				setProductSortType(sortType, sortId, "");//resetOld id
			} else {//设置一个新的排序方式
				// New header: passing "desc" makes its first sort ascending. The old header's icon
				// is cleared while sortId still names it, which is why the assignment comes after
				// this call.
				setProductSortType("desc"/* desc 是首次点击的 */, sortIdInput, sortId);
				//赋值给当前排序id
				sortId = sortIdInput;
			}
			// Both paths reload the list with the updated sort; funds also keep the current
			// category.
			if (type.equals("2")) {
				financeListView.requestData(null, false, sortId, sortType);
			} else if (type.equals("3")) {
				fundListView.requestData(requestType, false, sortId,
						sortType);
			}
		}
	};
	
	/**
	 * Pairs one sort header's label with its arrow icon; setProductSortType reads the icon through
	 * sortViewMap.
	 */
	class SortTagView{
		TextView textView;
		ImageView imageView;
		String sortId;
		String sortType;
		SortTagView(TextView textView,ImageView imageView){
			this.textView = textView;
			this.imageView = imageView;
		}
		SortTagView(TextView textView,ImageView imageView,String sortId,String sortType){
			this.textView = textView;
			this.imageView = imageView;
			this.sortId = sortId;
			this.sortType = sortType;
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		// The finance title differs for one particular app; every type other than "2" is titled as
		// funds.
		if(type.equals("2")){
			if(Tool.isCurrentApp("2:金玉管家")){
				return "资管产品";
			}
			return "理财";
		}else{
			return "基金";
		}
	}
	@Override
	public FunctionbarListener getOnClickListener() {//选择基金分类
		// Created on the first call and reused on later calls.
		if(functionbarListener ==null){
			functionbarListener = new FunctionbarListener() {
				
				@Override
				public boolean onClick(View v) {
					String textTitles = ((TextView)v).getText().toString();
					// The "other" entry returns false and leaves the category and the list
					// unchanged.
					if(textTitles.equals(OTHER)){
						Rect rect =new Rect();
						v.getGlobalVisibleRect(rect);
						return false;
					}
					//变更请求参数及相关
					resetSort(requestTypeHashMap.get(textTitles));//重新设置排序id(货币型与其他条件是不同的)
					//更新请求类型并刷新列表
					requestType = requestTypeHashMap.get(textTitles);
					
					// requestTypeHashMap must already have been filled by getTitles; a title
					// missing from it gives a null category.
					fundListView.requestData(requestType, false, sortId, sortType);
					
					return true;
				}
			};
		}
		return functionbarListener;
	}
	
	/**
	 * 分类名称，基金界面
	 */
	@Override
	public String[] getTitles() {
		// Reads "product_fund_type" as comma-separated title-code pairs. For example, "A-1,B-5"
		// gives titles [A, B], the map {A=1, B=5} and the default requestType "1". Each pair needs
		// a dash. A repeated title keeps the later code in the map but appears twice in the
		// titles.
		if(type.equals("3")){//基金产品
			
			//分类id与分类里名称
			requestTypeHashMap = new HashMap<String, String>(20);
			String productTypeParam  = WinnerApplication.getInstance().getParamConfig().getConfig("product_fund_type");
			String tempFundTypeTitle[] = productTypeParam.split(",");
			int length = tempFundTypeTitle.length;
			String titleStrings[] = new String[length];
			for(int i=0;i<length;i++){
				String elementTitles[] = tempFundTypeTitle[i].split("-");//准备存储至map中时的cut
				requestTypeHashMap.put(elementTitles[0], elementTitles[1]);//在标题与数据之间做缓冲
				titleStrings[i] = elementTitles[0];
			}
			//初始默认的类型在首位
			requestType = tempFundTypeTitle[0].split("-")[1];
			
			return titleStrings;
		}
		// Other types offer no category titles.
		return null;
	}
	@Override
	public ArrayList<Integer> getExcludeList() {
		ArrayList<Integer> excludeList = new ArrayList<Integer>();
		excludeList.add(Integer.valueOf(4));
		return excludeList;
	}
	@Override
	public ViewGroup getView() {
		// Only the finance type supplies an empty full-size LinearLayout; funds get null.
		if(type.equals("2")){
			LinearLayout linearLayout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			linearLayout.setLayoutParams(params);
			return linearLayout;
		}
		return null;
	}
}
