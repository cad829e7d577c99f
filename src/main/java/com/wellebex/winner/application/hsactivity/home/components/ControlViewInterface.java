/*
 * Contract for a view that shows CenterControlData items: it supplies its Context, updates from a
 * list, builds one View per item and forwards an item.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface ControlViewInterface
{
    public Context getControlContext();
    
    void update(List<CenterControlData> dataList);
    
    View createControlDataView(CenterControlData data);
    
    void forward(CenterControlData data);
}
