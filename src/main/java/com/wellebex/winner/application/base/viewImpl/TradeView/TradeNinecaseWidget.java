/*
 * Lays out trade function buttons in a three-column nine-case grid. setTabConfigs must be called
 * before getView. getView turns each non-null config into a button through the inherited
 * createTradeButton and passes the list to NinecaseAdapter, which serves those pre-built buttons
 * directly as its item views.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.home.components.FunctionWidget;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;

import java.util.ArrayList;
import java.util.List;

public class TradeNinecaseWidget extends FunctionWidget {

    protected NineCaseGridView gridView;
    protected ArrayList<Button> buttons;
    protected List<TradeHomeView.TabTradeConfig> tabConfigs;

    public TradeNinecaseWidget(Activity context, Handler handler) {
        super(context, handler);
    }

    @Override
    public void getView(ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to viewGroup and returns viewGroup
        // itself, so the grid is looked up within the whole parent.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.trade_ninecase_layout, viewGroup);

        gridView = (NineCaseGridView) rootView.findViewById(R.id.ninecase);
        gridView.setNumColumns(3);

        buttons = new ArrayList<Button>();
        for (TradeHomeView.TabTradeConfig config : tabConfigs) {
            Button button = createButton(config);
            // A null config, or one for which createTradeButton returns null, gets no cell.
            if (button == null)
                continue;
            buttons.add(button);
        }
        gridView.setAdapter(new NinecaseAdapter(activity, buttons));
    }

    private Button createButton(TradeHomeView.TabTradeConfig config) {
        if (config != null)
            return createTradeButton(config.getSource(), config.getParams(), config.getText(), config.getId(),
                    config.getIcon());
        return null;
    }

    public GridView getGridView() {
        return gridView;
    }

    public void setTabConfigs(List<TradeHomeView.TabTradeConfig> tabConfigs) {
        this.tabConfigs = tabConfigs;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.home_ninecase_button_item;
    }

    public class NinecaseAdapter extends BaseAdapter {

        private ArrayList<Button> buttons;

        public NinecaseAdapter(final Context ctx, final ArrayList<Button> buttonArrayList) {
            buttons = buttonArrayList;
        }

        @Override
        public int getCount() {
            // A null list gives a count of zero, and getButton then returns null.
            if (buttons == null)
                return 0;
            return buttons.size();
        }

        @Override
        public Object getItem(int i) {
            return getButton(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public Button getButton(int position) {
            if (buttons == null)
                return null;
            return buttons.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Ignores convertView and returns the stored Button, so each position always shows the
            // same view instance. A position past the end of the list throws.
            return getButton(position);
        }
    }
}
