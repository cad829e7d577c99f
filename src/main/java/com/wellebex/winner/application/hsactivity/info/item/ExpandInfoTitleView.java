/*
 * A list item with a title line and an optional body line, inflated from info_expand_child_view;
 * the setters update the text views and keep the last accepted values for the getters.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.tools.Tool;

public class ExpandInfoTitleView extends BaseListItemView
{
    protected TextView titleView;
    protected TextView bodyView;

    private String infoTitle;
    private String summary;

    public ExpandInfoTitleView(Context context)
    {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view, so the findViewById calls below find the inflated title and body.
        inflater.inflate(R.layout.info_expand_child_view, this,true);

        this.titleView = (TextView) this.findViewById(R.id.title);
        this.bodyView = (TextView) this.findViewById(R.id.body);

    }

    public String getInfoTitle()
    {
        return infoTitle;
    }

    public void setInfoTitle(String title)
    {
        // A null title is ignored, so both the stored title and the shown text keep their previous
        // values.
        if(title == null){
            return;
        }

        this.infoTitle = title;
        titleView.setText(title);
    }

    public String getSummary()
    {
        return summary;
    }

    public void setSummary(String summary)
    {
        // An empty summary only hides the body. The stored summary is left unchanged, and a
        // non-empty one shows the body again.
        if(Tool.isEmpty(summary))
        {
            bodyView.setVisibility(View.GONE);
            return;
        }
        this.summary = summary;
        bodyView.setText(summary);
        bodyView.setVisibility(View.VISIBLE);
    }
}
