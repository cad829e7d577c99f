/*
 * Shows each MenuItem as a Button in a list or grid. Each button takes the item's title and icon,
 * and the item itself as its tag. One shared click handler reads the tag back and passes the item
 * and the button to the registered OnMenuItemClickListener. The item whose menu id equals
 * selectedCode is drawn selected and disabled. Items whose data is Boolean.FALSE are drawn
 * selected but stay clickable.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.wellebex.winner.R;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 菜单项使用的Adapter，把需要显示的MenuItem对象绑定到GridView的Item中
 */
public class MenuAdapter extends BaseAdapter {
    /**
     * 点击回调接口，当菜单中某项被点击时，会回调OnMenuItemClickListener中的方法
     * 回调方法:onMenuItemClick
     */
    public interface OnMenuItemClickListener {
        public void onMenuItemClick(MenuItem view, View btn);
    }

    /**
     * May be null, in which case clicks are ignored.
     */
    OnMenuItemClickListener itemClickListener;
    
    
    //选中锚点
	private String selectedCode;

   
    private Context context;
    private List<MenuItem> items;
    /**
     * 0 keeps the Button's default text size.
     */
    private int textSize;

    /**
     * @param context
     * @param items
     */
    public MenuAdapter(Context context, List<MenuItem> items) {
        this(context, items, 0);
    }

    /**
     * Constructor
     * @param context 程序上下文，创建Button时需用到
     * @param items   MenuItem对象集合
     * @param textSize 按钮中文本大小
     */
    public MenuAdapter(Context context, List<MenuItem> items, int textSize) {
        this.context = context;
        this.items = items;
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Button button;
        if (convertView == null) {
            button = new Button(context);
            // Fills the cell in both directions.
            button.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
        } else {
            button = (Button) convertView;
        }

        MenuItem item = items.get(position);
        button.setText(item.getTitle(context));
        if(textSize > 0)
            button.setTextSize(textSize);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setPadding(0, 5, 0, 5);

        // The color list is read from XML again on every bind. Parse errors are printed, and the
        // button keeps its previous text color. The parser is closed on every path.
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getXml(R.drawable.menu_color_selector);
            button.setTextColor(ColorStateList.createFromXml(context.getResources(), parser));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (parser != null)
                parser.close();
        }
        button.setBackgroundResource(R.drawable.context_munu_background_states);
        button.setOnClickListener(clickHandler);
        button.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
        button.setTag(item);

        // Reset before the checks below, because a recycled button may still carry another item's
        // state.
        button.setSelected(false);
        button.setEnabled(true);
        /*当前选中项*/
		if (!Tool.isEmpty(selectedCode) && selectedCode.equals(item.getMenuId())) {
			button.setSelected(true);
			button.setEnabled(false);
			// This replaces the XML color list for the current item only. The next bind of this
			// recycled button sets the list again.
			button.setTextColor(ColorUtils.getColorById(R.color.pressed_btn_color));
		} else if(Boolean.FALSE.equals(item.getData())){
			button.setSelected(true);
		}

        return button;
    }
    
    /**
     * 设置当前选中项
     */
    public void setSelectedCode(String code){
    	selectedCode=code;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * One listener shared by all buttons. It depends on getView storing the MenuItem with setTag.
     */
    private View.OnClickListener clickHandler = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            MenuItem item = (MenuItem) view.getTag();
            if (itemClickListener != null)
                itemClickListener.onMenuItemClick(item, view);
        }
    };
    /**
     * 设置按钮点击回调方法
     * @param listener
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        itemClickListener = listener;
    }

}
