/*
 * Hosts an expandable list, an empty-state layout and a ScrollMenuBar, inflated from
 * info_expand_main_view. The list acts as an accordion: expanding one group collapses every other
 * expanded group. After each expand, collapse or new adapter, refreshListHeight sets the list's
 * height to the measured height of all visible rows plus dividers, so the list is laid out at full
 * size. Outside code plugs in through the expand and child-click listener fields, which the
 * internal listeners call after their own handling.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.wellebex.winner.R;

import java.util.ArrayList;

/**
 * 资讯首页视图单元
 * 
 * 
 */
public class InfoMainExpandView extends LinearLayout
{
    /**
     * callback called when the group is expanded
     */
    ExpandableListView.OnGroupExpandListener groupExpandListener ;
    /**
     * callback called when the child is clicked
     */
    ExpandableListView.OnChildClickListener childClickListener;
    private ExpandableListView expandList;

    public InfoMainExpandView(Context context)
    {
        super(context);
        initViews();
    }

    public InfoMainExpandView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }
    
    /**
     * Both values are View visibility constants such as VISIBLE or GONE, applied to the list and
     * to the empty view.
     */
    public void setListAndEmptyVisibility(int listvisible, int elsevisible)
    {
        expandList.setVisibility(listvisible);
        emptyView.setVisibility(elsevisible);
    }
    
    private void initViews()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //init views;
        inflater.inflate(R.layout.info_expand_main_view, this);
        expandList  = (ExpandableListView) findViewById(R.id.expandableInfo);
        emptyView = (LinearLayout)findViewById(R.id.empty);
        View gotoLoginView= findViewById(R.id.info_main_tradelogin);
        gotoLoginView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
        menuBar = (ScrollMenuBar) findViewById(R.id.top_bar);

        //add listeners
        //when expand, collapse other groups
        expandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
            @Override
            public void onGroupExpand(int groupPosition)
            {
                // An adapter is present here, since a group can only expand once one is set.
                int groupCount = expandList.getExpandableListAdapter().getGroupCount();
                for(int group = 0; group < groupCount; group ++){
                    if(group != groupPosition && expandList.isGroupExpanded(group)){
                        expandList.collapseGroup(group);
                    }
                }
                // The height is recomputed after collapsing, so it counts only the newly expanded
                // group's children.
                refreshListHeight();
                // The optional outer listener is told only after the other groups have been
                // collapsed.
                if(groupExpandListener != null){
                    groupExpandListener.onGroupExpand(groupPosition);
                }

            }
        });

        expandList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener()
        {

            @Override public void onGroupCollapse(int i)
            {
                refreshListHeight();
            }
        });

        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
            {
                @Override public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l)
                {
                    if(childClickListener != null){
                        return childClickListener.onChildClick(expandableListView,view,groupPosition,childPosition,l);
                    }
                    // With no outer listener the click is reported as not handled.
                    return false;
                }
            });
        
    }

    /**
     * 设置listview的高度
     */
    public void refreshListHeight()
    {
        // Before an adapter is set, the height is left as it is.
        ExpandableListAdapter adapter = expandList.getExpandableListAdapter();
        if(adapter == null){
            return;
        }
        int groupCount = adapter.getGroupCount();
        int totalHeight = 0;
        int totalChildCount = 0;
        for(int i=0; i < groupCount; i ++){
            // A null convertView makes the adapter build a new view, which is measured without
            // constraints to get its natural height.
            View groupView = adapter.getGroupView(i,false,null,expandList);
            groupView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            totalHeight += groupView.getMeasuredHeight();
            // Children of collapsed groups take no space and are not measured.
            if(expandList.isGroupExpanded(i)){
                int childCount = adapter.getChildrenCount(i);
                for(int j = 0; j < childCount; j ++){
                    View childView = adapter.getChildView(i,j,false,null,expandList);
                    childView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
                    totalHeight += childView.getMeasuredHeight();
                }
                totalChildCount += adapter.getChildrenCount(i);
            }
        }

        ViewGroup.LayoutParams params = expandList.getLayoutParams();
        // One divider sits between each pair of visible rows, hence groups minus one plus expanded
        // children. For example, 3 groups of 40 px, one expanded with 2 children of 30 px, and 1
        // px dividers give 120 + 60 + 1 × (3 - 1 + 2) = 184 px.
        params.height = totalHeight
                + (expandList.getDividerHeight() * (adapter.getGroupCount() - 1+totalChildCount));
        expandList.setLayoutParams(params);
    }

    /*
     * 标题栏部分
     */
    private ScrollMenuBar menuBar;
    private LinearLayout emptyView;

    /**
     * 设置标题栏的按钮和监听
     * @param topBarText
     */
    public void setScrollMenuTexts(ArrayList<String> topBarText){
        menuBar.setText(topBarText);
    }

    public void setScrollMenuCheckListener(ScrollMenuOnCheckedListenner listener){
        menuBar.setCheckedListener(listener);
    }
    /**
     * 显示列表控件的相关部分
     */

    public void setExpandListAdapter(ExpandableListAdapter adapter){
        // Recomputed here because setting an adapter fires no expand or collapse callback.
        expandList.setAdapter(adapter);
        refreshListHeight();
    }

    /**
     * Stored rather than set on the list, because the list's own expand listener must keep
     * collapsing the other groups.
     */
    public void setOnGroupExpandListener(ExpandableListView.OnGroupExpandListener listener){
        this.groupExpandListener=listener;
    }

    public void setOnChildClickListener(ExpandableListView.OnChildClickListener listener){
        this.childClickListener = listener;
    }

    public ExpandableListView getExpandList(){
        return this.expandList;
    }


}
