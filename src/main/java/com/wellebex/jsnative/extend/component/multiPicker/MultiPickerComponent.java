/*
 * Builds a Weex component that shows up to three linked picker wheels from a "pickerData"
 * property, where each column's choices come from the entry selected in the column to its left.
 * setProperty parses the JSON and builds one adapter per column from the stored location indices.
 * It then recreates the three WheelViews and wires their change listeners: turning wheel 1 resets
 * wheels 2 and 3 and reloads their data, and turning wheel 2 reloads wheel 3. Changes fire a
 * "selectedChange" event with the column name and index, while two flags suppress events caused by
 * these resets. setSelectedIndex only stores indices for the next pickerData call, and
 * getSelectedItem reports the current indices.
 */
package com.wellebex.jsnative.extend.component.multiPicker;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.jsnative.R;
import com.wellebex.jsnative.extend.component.multiPicker.widget.OnWheelChangedListener;
import com.wellebex.jsnative.extend.component.multiPicker.widget.WheelView;
import com.wellebex.jsnative.extend.component.multiPicker.widget.adapters.ArrayAdapter;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXUtils;

import java.util.HashMap;
import java.util.Map;

public class MultiPickerComponent extends WXComponent {

    /**
     滚轮1
     */
    WheelView WheelView_1;

    /**
     滚轮2
     */
    WheelView WheelView_2;

    /**
     滚轮3
     */
    WheelView WheelView_3;

    /**
     滚轮1的数据
     */
    private JSONArray multipicker1;

    /**
     滚轮2的数据
     */
    JSONArray multipicker2;

    /**
     滚轮3的数据
     */
    JSONArray multipicker3;

    /**
     * Starting indices for wheels 1 to 3, read only when pickerData is applied and written by
     * setSelectedIndex. For example, setSelectedIndex([2,1]) followed by pickerData opens wheel 1
     * on its third entry and wheel 2 on the second item of that entry's values.
     */
    private int[] location = { 0, 0, 0 };
    /**
     * Adapter for wheel 1, rebuilt every time pickerData is applied.
     */
    private ArrayAdapter hourAdapter;
    /**
     * Adapter for wheel 2, replaced again whenever wheel 1 changes in two- or three-column mode.
     */
    ArrayAdapter minuteAdapter;
    /**
     * Adapter for wheel 3, replaced whenever wheel 1 or wheel 2 changes in three-column mode.
     */
    ArrayAdapter secondsAdapter;
    protected LinearLayout mContent;
    protected Context mcontext;
    /**
     * Column count parsed from "columns": 1 shows wheel 1, 2 shows wheels 1 and 2, and 3 or more
     * shows all three, though data is loaded only for exactly 1, 2 or 3.
     */
    int multinum = 1;
    //滚轮1滚动一次，判断滚轮1和滚轮2是否需要同时进行刷新。
    Boolean changeEvent_1 = false;
    //对滚轮1和滚轮2进行判断，只有他们都不滚动时，才出发滚轮3的滑动事件。
    Boolean changeEvent_2 = false;


    /**
     * The full "data" array for two and three columns, kept so the listeners can look up the child
     * "values" of a newly selected entry; one-column mode does not set it.
     */
    JSONArray jsonarray;
    public MultiPickerComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected View initComponentHostView(@NonNull Context context) {
        // The context is kept because setProperty and the listeners create wheels and adapters
        // later, outside this method.
        this.mcontext = context;
        mContent = new LinearLayout(context);
        mContent.setId(ResUtil.generateId());
        return mContent;
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // pickerData may arrive as a JSON string or an already parsed object; anything else leaves
        // jsonObject null, so the data is skipped but the wheels below are still rebuilt.
        if ("pickerData".equals(key)) {
            JSONObject jsonObject = null;
            if (param instanceof String) {
                jsonObject = WXUtils.getJSONObject((String) param);
            } else if (param instanceof JSONObject) {
                jsonObject = (JSONObject) param;
            }
            if (null != jsonObject) {
                // "columns" is read as a string and parsed, so a missing or non-numeric value
                // throws NumberFormatException here.
                multinum = Integer.parseInt(jsonObject.getString("columns"));

                // One column: "data" is an array of objects whose "key" strings label wheel 1.
                if (multinum == 1) {
                    multipicker1 = jsonObject.getJSONArray("data");
                    String[] secondsList = new String[multipicker1.size()];
                    for (int i = 0; i < multipicker1.size(); i++) {
                        secondsList[i] = multipicker1.getJSONObject(i).getString("key");
                    }
                    hourAdapter = new ArrayAdapter(mcontext, secondsList, location[0]);
                    hourAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                    hourAdapter.setTextColor(Color.parseColor("#c64a79"));
                } else if (multinum == 2) {
                    // Two columns: each "data" entry has a "key" for wheel 1 and a "values" array
                    // of plain strings for wheel 2.
                    jsonarray = jsonObject.getJSONArray("data");
                    String[] secondsList = new String[jsonarray.size()];
                    for (int i = 0; i < jsonarray.size(); i++) {
                        secondsList[i] = jsonarray.getJSONObject(i).getString("key");
                    }
                    hourAdapter = new ArrayAdapter(mcontext, secondsList, location[0]);
                    hourAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                    hourAdapter.setTextColor(Color.parseColor("#c64a79"));

                    // Wheel 2 lists the values of the entry at location[0], so a stored index past
                    // the end of "data" fails here.
                    multipicker2 = jsonarray.getJSONObject(location[0]).getJSONArray("values");
                    String[] minutesList = new String[multipicker2.size()];
                    for (int j = 0; j < multipicker2.size(); j++) {
                        minutesList[j] = multipicker2.getString(j);
                    }
                    minuteAdapter = new ArrayAdapter(mcontext, minutesList, location[1]);
                    minuteAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                    minuteAdapter.setTextColor(Color.parseColor("#c64a79"));
                } else if (multinum == 3) {
                    // Three columns: each second-level entry is an object with its own "key" and
                    // "values". For data [{key:"A", values:[{key:"A1", values:["x","y"]}]}], wheel
                    // 1 shows A, wheel 2 shows A1 and wheel 3 shows x and y.
                    jsonarray = jsonObject.getJSONArray("data");
                    String[] secondsList = new String[jsonarray.size()];
                    for (int i = 0; i < jsonarray.size(); i++) {
                        secondsList[i] = jsonarray.getJSONObject(i).getString("key");
                    }
                    hourAdapter = new ArrayAdapter(mcontext, secondsList, location[0]);
                    hourAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                    hourAdapter.setTextColor(Color.parseColor("#c64a79"));

                    multipicker2 = jsonarray.getJSONObject(location[0]).getJSONArray("values");
                    String[] minutesList = new String[multipicker2.size()];
                    for (int j = 0; j < multipicker2.size(); j++) {
                        minutesList[j] = multipicker2.getJSONObject(j).getString("key");
                    }
                    minuteAdapter = new ArrayAdapter(mcontext, minutesList, location[1]);
                    minuteAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                    minuteAdapter.setTextColor(Color.parseColor("#c64a79"));

                    // Wheel 3 follows the path data[location[0]].values[location[1]].values, so
                    // both stored indices must be in range.
                    multipicker3 = jsonarray.getJSONObject(location[0]).getJSONArray("values").getJSONObject(location[1]).getJSONArray("values");
                    String[] minutesList01 = new String[multipicker3.size()];
                    for (int j = 0; j < multipicker3.size(); j++) {
                        minutesList01[j] = multipicker3.getString(j);
                    }
                    secondsAdapter = new ArrayAdapter(mcontext, minutesList01, location[2]);
                    secondsAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                    secondsAdapter.setTextColor(Color.parseColor("#c64a79"));
                }
            }

            // -1 means MATCH_PARENT for both width and height; weight 1 makes the visible wheels
            // share the row equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 1.0f);
            params.gravity = Gravity.CENTER;
            // New wheels are created on every pickerData call, so earlier listeners and selections
            // are dropped and the starting selection comes only from location.
            WheelView_1 = new WheelView(mcontext);
            WheelView_2 = new WheelView(mcontext);
            WheelView_3 = new WheelView(mcontext);
            WheelView_1.setLayoutParams(params);
            WheelView_2.setLayoutParams(params);
            WheelView_3.setLayoutParams(params);
            WheelView_1.setVisibleItems(3);
            WheelView_2.setVisibleItems(3);
            WheelView_3.setVisibleItems(3);
            if (multinum == 1) {
                WheelView_1.setVisibility(View.VISIBLE);
                WheelView_2.setVisibility(View.GONE);
                WheelView_3.setVisibility(View.GONE);
            }
            if (multinum == 2) {
                WheelView_1.setVisibility(View.VISIBLE);
                WheelView_2.setVisibility(View.VISIBLE);
                WheelView_3.setVisibility(View.GONE);
            }
            if (multinum >= 3) {
                WheelView_1.setVisibility(View.VISIBLE);
                WheelView_2.setVisibility(View.VISIBLE);
                WheelView_3.setVisibility(View.VISIBLE);
            }
            // With fewer columns, wheels 2 and 3 get whatever adapter is still held from an
            // earlier call, but they stay hidden.
            WheelView_1.setViewAdapter(hourAdapter);
            WheelView_2.setViewAdapter(minuteAdapter);
            WheelView_3.setViewAdapter(secondsAdapter);
            WheelView_1.setCurrentItem(location[0]);
            WheelView_2.setCurrentItem(location[1]);
            WheelView_3.setCurrentItem(location[2]);
            // Clearing first keeps a repeated pickerData call from stacking a second set of wheels
            // beside the first.
            mContent.removeAllViews();
            mContent.addView(WheelView_1);
            mContent.addView(WheelView_2);
            mContent.addView(WheelView_3);

            // Changing wheel 1 reloads the dependent columns from the newly selected entry and
            // moves them back to their first item.
            WheelView_1.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {

                    if (multinum == 2) {
                        // The flag is raised only when wheel 2 is not already at 0, so that wheel
                        // 2's listener can tell this reset from a user turn and clear the flag.
                        if (WheelView_2.getCurrentItem() != 0) {
                            changeEvent_1 = true;
                        }

                        WheelView_2.setCurrentItem(0);
                        // In two-column mode the child values are plain strings, read with
                        // getString rather than through a "key".
                        multipicker2 = jsonarray.getJSONObject(WheelView_1.getCurrentItem()).getJSONArray("values");
                        String[] s = new String[multipicker2.size()];
                        for (int i2 = 0; i2 < multipicker2.size(); i2++) {
                            s[i2] = multipicker2.getString(i2);
                        }
                        minuteAdapter = new ArrayAdapter(mcontext, s, 0);
                        minuteAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                        minuteAdapter.setTextColor(Color.parseColor("#c64a79"));
                        WheelView_2.setViewAdapter(minuteAdapter);
                    }

                    // Three or more columns: wheels 2 and 3 are both reset, and their flags are
                    // raised on the same terms as above.
                    if (multinum >= 3) {
                        if (WheelView_2.getCurrentItem() != 0) {
                            changeEvent_1 = true;
                        }
                        if (WheelView_3.getCurrentItem() != 0) {
                            changeEvent_2 = true;
                        }
                        WheelView_2.setCurrentItem(0);
                        WheelView_3.setCurrentItem( 0);
                        multipicker2 = jsonarray.getJSONObject(WheelView_1.getCurrentItem()).getJSONArray("values");

                        String[] s = new String[multipicker2.size()];
                        for (int i2 = 0; i2 < multipicker2.size(); i2++) {
                            s[i2] = multipicker2.getJSONObject(i2).getString("key");
                        }
                        minuteAdapter = new ArrayAdapter(mcontext, s, 0);
                        minuteAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                        minuteAdapter.setTextColor(Color.parseColor("#c64a79"));
                        // Wheel 3 is loaded from entry 0 of the new wheel-2 list, matching the
                        // reset of wheel 2 to its first item just above.
                        multipicker3 = jsonarray.getJSONObject(WheelView_1.getCurrentItem()).getJSONArray("values").getJSONObject(0).getJSONArray("values");
                        String[] minutesList2 = new String[multipicker3.size()];
                        for (int j2 = 0; j2 < multipicker3.size(); j2++) {
                            minutesList2[j2] = multipicker3.getString(j2);
                        }
                        secondsAdapter = new ArrayAdapter(mcontext, minutesList2, 0);
                        secondsAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                        secondsAdapter.setTextColor(Color.parseColor("#c64a79"));

                        WheelView_2.setViewAdapter(minuteAdapter);
                        WheelView_3.setViewAdapter(secondsAdapter);
                    }
                    // Wheel 1's event is never suppressed: every change sends column "one" with
                    // the new index.
                    Map<String, Object> event = new HashMap<String, Object>();
                    event.put("column", "one");
                    event.put("index", WheelView_1.getCurrentItem());
                    fireEvent("selectedChange", event);
                }
            });

            WheelView_2.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // When the flag is set, this change came from wheel 1's reset, so the event is
                    // skipped and the flag cleared; the next change reports normally.
                    if (!changeEvent_1) {
                        Map<String, Object> event = new HashMap<String, Object>();
                        event.put("column", "two");
                        event.put("index", WheelView_2.getCurrentItem());
                        fireEvent("selectedChange", event);
                    } else {
                        changeEvent_1 = false;
                    }
                    // Wheel 3 is reloaded on every wheel 2 change, whether user or reset. For
                    // wheel 1 at 1 and wheel 2 at 2, it lists data[1].values[2].values.
                    if (multinum >= 3) {
                        if (WheelView_3.getCurrentItem() != 0) {
                            changeEvent_2 = true;
                        }
                        WheelView_3.setCurrentItem( 0);
                        multipicker3 = jsonarray.getJSONObject(WheelView_1.getCurrentItem()).getJSONArray("values").getJSONObject(WheelView_2.getCurrentItem()).getJSONArray("values");

                        String[] minutesList3 = new String[multipicker3.size()];
                        for (int j3 = 0; j3 < multipicker3.size(); j3++) {
                            minutesList3[j3] = multipicker3.getString(j3);
                        }
                        secondsAdapter = new ArrayAdapter(mcontext, minutesList3, 0);
                        secondsAdapter.setTextSize((int) mcontext.getResources().getDimension(R.dimen.wheeltextsize));
                        secondsAdapter.setTextColor(Color.parseColor("#c64a79"));
                        WheelView_3.setViewAdapter(secondsAdapter);
                    }
                }
            });

            WheelView_3.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // The event is skipped while either reset flag is set, and both flags are then
                    // cleared, so a reset-driven change of wheel 3 does not report as a user
                    // choice.
                    if (!changeEvent_1 && !changeEvent_2) {
                        Map<String, Object> event = new HashMap<String, Object>();
                        event.put("column", "three");
                        event.put("index", WheelView_3.getCurrentItem());
                        fireEvent("selectedChange", event);
                    } else {
                        changeEvent_1 = false;
                        changeEvent_2 = false;
                    }
                }
            });

        }
        // The key is also passed to the base class so it can handle its standard attributes.
        return super.setProperty(key, param);
    }

    /**
     * Returns the current index of each visible column as a string, such as ["1","0"] for two
     * columns. It expects pickerData to have been applied, since the wheels are created there.
     */
    @JSMethod(uiThread = false)
    public void getSelectedItem(JSCallback callback) {
        JSONArray array = new JSONArray();
        if (multinum == 1) {
            array.add("" + WheelView_1.getCurrentItem());
        }
        if (multinum == 2) {
            array.add("" + WheelView_1.getCurrentItem());
            array.add("" + WheelView_2.getCurrentItem());
        }
        if (multinum >= 3) {
            array.add("" + WheelView_1.getCurrentItem());
            array.add("" + WheelView_2.getCurrentItem());
            array.add("" + WheelView_3.getCurrentItem());
        }
        callback.invoke(array);
    }
    /**
     * Arrays of length 1 to 3 overwrite that many leading entries of location, and null or other
     * lengths are ignored. The wheels do not move; the new indices take effect the next time
     * pickerData is applied.
     */
    @JSMethod(uiThread = false)
    public void setSelectedIndex(JSONArray index){
        if (index != null && index.size() == 1) {
            // toString followed by parseInt accepts both numbers and numeric strings; any other
            // text throws NumberFormatException.
            location[0] = Integer.parseInt(index.get(0).toString());
        } else if (index != null && index.size() == 2) {
            location[0] = Integer.parseInt(index.get(0).toString());
            location[1] = Integer.parseInt(index.get(1).toString());
        } else if (index != null && index.size() == 3) {
            location[0] = Integer.parseInt(index.get(0).toString());
            location[1] = Integer.parseInt(index.get(1).toString());
            location[2] = Integer.parseInt(index.get(2).toString());
        }
    }
}
