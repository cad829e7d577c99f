/*
 * Builds a horizontal row of Button tabs whose normal and selected backgrounds depend on whether a
 * tab is first, middle or last, each with an optional indicator image at its right edge. Callers
 * add tabs and set backgrounds, divider and colors first, then call layoutTabs. That call wraps
 * each button with its indicator in a RelativeLayout, inserts dividers, applies the positional
 * backgrounds and tags, and posts a click on the first tab. A click restores the previous button's
 * normal look, applies the selected look to the clicked button and reports its index to
 * OnTabChangeListener. The first click handled is not reported.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.winner.R;

import java.util.ArrayList;
import java.util.List;

public class HsTabView4NinePatch extends LinearLayout {

	/**
	 * Position codes stored as each button's tag by applyTabBackgrounds and read back in onClick
	 * to pick the matching background.
	 */
	private static final int TAB_FIRST = 0;
	private static final int TAB_LAST = 1;
	private static final int TAB_MIDDLE = 2;
	
	private OnTabChangeListener tabChangeListener;
	/**
	 * -1 until the first click; onClick treats -1 as tab 0 when restoring the previous tab.
	 */
	private int selectedIndex;
	private int normalTextColor;
	private int selectedTextColor;
	private int normalBgFirst;
	private int normalBgLast;
	private int normalBgMiddle;
	private int selectedBgFirst;
	private int selectedBgMiddle;
	private int selectedBgLast;
	/**
	 * -1 means no divider; layoutTabs reads this value, so setTabDivider has to be called before
	 * layoutTabs.
	 */
	private int tabDivider = -1;
	
	/**
	 * False until the first click has been handled; that click, usually the one layoutTabs posts,
	 * is not passed to the listener.
	 */
	private boolean hasSelection;
	
	private List<Button> tabButtons = new ArrayList<Button>();
	/**
	 * Indicator images parallel to tabButtons by index; each starts GONE until an indicator is
	 * set.
	 */
	List<ImageView> tabIndicators = new ArrayList<ImageView>();
	
	public HsTabView4NinePatch(Context context) {
		super(context);
		init();
	}

	public HsTabView4NinePatch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		selectedIndex = -1;
		normalTextColor = getResources().getColor(R.color.home_text_color);
		selectedTextColor = normalTextColor;
		setOrientation(LinearLayout.HORIZONTAL);
	}
	
	/**
	 * Buttons are created here but not attached; layoutTabs adds them. Each call overwrites both
	 * the normal and the selected text color with this tab's color, so the last added tab's color
	 * is used for all tabs on selection changes unless setSelectedTabColor is called afterwards.
	 */
	public void addTab(String tabText,float tabTextSize,int tabTextColor) {
		Button tabBtn = new Button(getContext());
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		params.weight = 1;
		
		tabBtn.setText(tabText);
    tabBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabTextSize);//默认的tab标签文字尺寸
    normalTextColor = tabTextColor; //默认的tab标签文字颜色
    selectedTextColor = tabTextColor;//默认选中的tab标签文字颜色
    tabBtn.setTextColor(tabTextColor);
    tabBtn.setPadding(0, 0, 0, 0);
		tabButtons.add(tabBtn);
		
		tabBtn.setLayoutParams(params);
		
		tabBtn.setOnClickListener(new TabClickListener(tabButtons.size() - 1));
		
		//调整指示器图片的布局样式
    ImageView indicator = new ImageView(getContext());
    // The rules place the indicator at the right edge, centered vertically, inside the
    // RelativeLayout that layoutTabs creates for the tab.
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    lp.addRule(RelativeLayout.CENTER_VERTICAL);
    indicator.setLayoutParams(lp);
    indicator.setVisibility(View.GONE);
    tabIndicators.add(indicator);
	}
	
	/**
	 * 设置tab文字大小
	 * @param tabTextSize 
	 */
	public void setTabTextSize(int tabTextSize){
	  // Uses setTextSize without a unit, which Android treats as scaled pixels, whereas addTab
	  // sets sizes in dip.
	  for(int i=0;i<tabButtons.size();i++){
	    Button tabButton=tabButtons.get(i);
	    tabButton.setTextSize(tabTextSize);
	  }
	}
  
  /**
   * 修改tab的文字颜色
   * @param textColor
   */
  public void setTabTextColor(int textColor){
    for(int i=0;i<tabButtons.size();i++){
      Button tabButton=tabButtons.get(i);
      tabButton.setTextColor(textColor);
    }
  }
	
	
  /**
   * Each button and its indicator go into their own weight-1 RelativeLayout added to this row.
   * applyTabBackgrounds then sets the position tags that onClick casts, and setSelectedTab(0)
   * posts the first click.
   */
  public void layoutTabs() {
    for (int i = 0; i < tabButtons.size(); i++) {
      //透明布局，里面放置TextView和ImageView，使得ImageView位于TextView右侧且处于垂直居中位置
      RelativeLayout rl = new RelativeLayout(getContext());
      LayoutParams lp1 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
      lp1.weight = 1;
      rl.setLayoutParams(lp1);
      
      rl.addView(tabButtons.get(i));
      rl.addView(tabIndicators.get(i));
      
      addView(rl);
      
      //tab之间的分割线
			if (-1 != tabDivider && i != tabButtons.size() - 1) {
				ImageView divider = new ImageView(getContext());
				divider.setBackgroundResource(tabDivider);
				// This overload takes width and height, not an index: each divider is 2 px wide
				// and fills the row height, and one follows every tab except the last.
				addView(divider, 2, LayoutParams.FILL_PARENT);
			}
    }
    applyTabBackgrounds();
    setSelectedTab(0);//默认选中第一个tab
  }
	
	public void setTabIndicatorDrawable(final int tabIndex, final Drawable drawable) {
	  if (tabIndex != -1 && tabIndex < tabIndicators.size()) {
	    // The change is posted to the view's queue rather than applied at once; tabIndex is
	    // checked against the indicator count first.
	    post(new Runnable() {
          @Override
          public void run() {
            tabIndicators.get(tabIndex).setVisibility(View.VISIBLE);
            tabIndicators.get(tabIndex).setBackgroundDrawable(drawable);
          }
        });
	  }
  }
	
	public void setTabIndicatorResource(final int tabIndex, final int resId) {
    if (tabIndex != -1 && tabIndex < tabIndicators.size()) {
      post(new Runnable() {
          @Override
          public void run() {
            tabIndicators.get(tabIndex).setVisibility(View.VISIBLE);
            // Unlike the drawable variant, which sets the background, this sets the image content.
            tabIndicators.get(tabIndex).setImageResource(resId);
          }
        });
    }
  }
	
	public int getTabSize(){
	  if(tabButtons==null){
	    return 0;
	  }
	  return tabButtons.size();
	}
	
	/**
	 * 设置普通标签的背景图片
	 * @param leftBackground
	 * @param midBackground
	 * @param rightBackground
	 */
	public void setTabBackgrounds(int leftBackground, int midBackground, int rightBackground) {
		normalBgFirst = leftBackground;
		normalBgMiddle = midBackground;
		normalBgLast = rightBackground;
		applyTabBackgrounds();
	}
	
	/**
	 * Tags and backgrounds follow position: one tab gets the middle background, two get first and
	 * last, and three or more get first, middles, last, so four tabs become first, middle, middle,
	 * last. With no tabs nothing changes.
	 */
	private void applyTabBackgrounds(){
	  int tabCount=tabButtons.size();
	  if(tabCount>=3){//标签数目大于等于3
	    for(int i=0;i<tabCount;i++){
	      Button tabButton=tabButtons.get(i);
	      if(i==0){//第一个标签
	        tabButton.setBackgroundResource(normalBgFirst);
	        tabButton.setTag(TAB_FIRST);
	      }else if(i==tabCount-1){//最后一个标签
	        tabButton.setBackgroundResource(normalBgLast);
	        tabButton.setTag(TAB_LAST);
	      }else{//中间的标签
	        tabButton.setBackgroundResource(normalBgMiddle);
	        tabButton.setTag(TAB_MIDDLE);
	      }
	    }
	  }else if(tabCount==2){//标签数目等于2
	    Button tabButton=tabButtons.get(0);
	    tabButton.setBackgroundResource(normalBgFirst);
	    tabButton.setTag(TAB_FIRST);
	    
	    tabButton=tabButtons.get(1);
      tabButton.setBackgroundResource(normalBgLast);
      tabButton.setTag(TAB_LAST);
	  }else if(tabCount==1){//标签数目等于1
	    Button tabButton=tabButtons.get(0);
      tabButton.setBackgroundResource(normalBgMiddle);
      tabButton.setTag(TAB_MIDDLE);
	  }
	}
	
	/**
	 * 设置默认选中项
	 * @param selectedIndex 从index=0开始算起
	 */
	public void setSelectedTab(final int selectedIndex) {
		// Indexes past the end are ignored. The click is posted, so the selection happens later
		// through onClick rather than during this call.
		if(selectedIndex>=tabButtons.size()){
		  return;
		}
		final Button button=tabButtons.get(selectedIndex);
		post(new Runnable() {
      public void run() {
        button.performClick();//模拟点击事件   
      }
    });
	}

	/**
	 * 设置tab标签事件监听器
	 * @param tabChanged
	 */
	public void setOnTabChangeListener(OnTabChangeListener tabChanged) {
		this.tabChangeListener = tabChanged;
	}

	/**
	 * 设置tab的分割线图片
	 * @param tabDivider
	 */
	public void setTabDivider(int tabDivider) {
		this.tabDivider = tabDivider;
	}

	/**
	 * 设置选中的背景图片
	 * @param leftBackground
	 * @param midBackground
	 * @param rightBackground
	 */
	public void setSelectedBackgrounds(int leftBackground, int midBackground, int rightBackground) {
		// Only stored here; they take effect on the next click.
		this.selectedBgFirst = leftBackground;
		this.selectedBgMiddle = midBackground;
		this.selectedBgLast = rightBackground;
	}
	
	/**
	 * 设置已选中项的文字颜色
	 * @param selectedTextColor
	 */
	public void setSelectedTabColor(int selectedTextColor) {
		this.selectedTextColor = selectedTextColor;
	}
	
	/**
	 * 获取当前选中的tab的index
	 * @return
	 */
	public int getCurrentTabIndex(){
	  return selectedIndex;
	}
	
	public interface OnTabChangeListener{
		
		void onTabChanged(int tabIndex);
		
	}
	
	private class TabClickListener implements OnClickListener {
	  private int position;

	  public TabClickListener(int position) {
	    this.position = position;
	  }

	  @Override
	  public void onClick(View v) {
	    // Clicking the selected tab does nothing.
	    if (selectedIndex == position) {
	      return;
	    }

	    // On the first click, tab 0 stands in as the previous tab and is reset to its normal look;
	    // if tab 0 itself was clicked, it is then given the selected look below.
	    if (selectedIndex == -1) {
	      selectedIndex = 0;
	    }

	    // Requires the Integer tag set by applyTabBackgrounds, so layoutTabs or setTabBackgrounds
	    // must have run before any click.
	    int tabId=((Integer) v.getTag()).intValue();
	    Button preSelectedTabButton = (Button) tabButtons.get(selectedIndex);
	    Button currentTabButton=(Button)v;
	    
	    //设置上次选中的标签控件
	    int preSelectedTabId = ((Integer) preSelectedTabButton.getTag()).intValue();
	    preSelectedTabButton.setTextColor(normalTextColor);
      if (preSelectedTabId == TAB_FIRST) {
        preSelectedTabButton.setBackgroundResource(normalBgFirst);
      } else if (preSelectedTabId == TAB_LAST) {
        preSelectedTabButton.setBackgroundResource(normalBgLast);
      } else if (preSelectedTabId == TAB_MIDDLE) {
        preSelectedTabButton.setBackgroundResource(normalBgMiddle);
      }
      
      //设置当前选中的标签控件
      currentTabButton.setTextColor(selectedTextColor);
      if (tabId == TAB_FIRST) {
        currentTabButton.setBackgroundResource(selectedBgFirst);
      } else if (tabId == TAB_LAST) {
        currentTabButton.setBackgroundResource(selectedBgLast);
      } else if (tabId == TAB_MIDDLE) {
        currentTabButton.setBackgroundResource(selectedBgMiddle);
      }

	    //选中事件通知
	    if (tabChangeListener != null && hasSelection) {
	      tabChangeListener.onTabChanged(position);
	    }
	    // Set after the check, so only the first handled click goes unreported.
	    hasSelection = true;
	    selectedIndex = position;
	    
	  }
  }
	
}
