/*
 * Checks under Robolectric that the picker's two wheels are linked. Moving the first wheel to
 * another group reloads the second wheel with that group's values and puts it back at its first
 * item, and only the first wheel's move reaches the component's event listener. The component is
 * built directly on a fresh SDK instance, and its wheels are taken by position from the host
 * layout.
 */
package com.wellebex.jsnative.extend.component.multiPicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jsnative.extend.component.multiPicker.widget.WheelView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MultiPickerComponentTest {

    @Test
    public void movingFirstWheelRefillsSecondAndReportsTheChange() {
        // setup() takes the activity through create, start and resume, so its context can back the
        // SDK instance.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiPickerComponent picker = new MultiPickerComponent(new WXSDKInstance(activity), null,
                new BasicComponentData("p1", "picker", null));
        final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
        // Only "selectedChange" parameter maps are kept, so any other event type the component
        // fires does not change the counts checked below.
        picker.setOnEventListener(new WXComponent.OnEventListener() {
            @Override
            public void onEvent(String type, Map<String, Object> params) {
                if ("selectedChange".equals(type)) {
                    events.add(params);
                }
            }
        });
        // The host view is read before pickerData is set, and the wheels are expected as its first
        // two children, in column order.
        LinearLayout content = (LinearLayout) picker.getHostView();
        // There are two columns: group A has two values and B has three. Moving the first wheel to
        // index 1 selects B, so the second wheel should then hold three items starting with b1.
        picker.setProperty("pickerData", "{\"columns\":\"2\",\"data\":["
                + "{\"key\":\"A\",\"values\":[\"a1\",\"a2\"]},{\"key\":\"B\",\"values\":[\"b1\",\"b2\",\"b3\"]}]}");

        WheelView first = (WheelView) content.getChildAt(0);
        WheelView second = (WheelView) content.getChildAt(1);
        // Moving the second wheel first gives it a non-zero position that the group change must
        // reset.
        second.setCurrentItem(1);
        // Clearing here drops the events from loading the data and from the second wheel's move,
        // so only the events that follow the first wheel's move are counted.
        events.clear();
        first.setCurrentItem(1);

        assertEquals(0, second.getCurrentItem());
        assertEquals(3, second.getViewAdapter().getItemsCount());
        assertEquals("b1", ((TextView) second.getViewAdapter().getItem(0, null, second)).getText().toString());
        // the reset of wheel 2 is not reported; wheel 1's move is
        assertEquals(1, events.size());
        // The column is reported as a word, "one" for the first wheel. The index arrives as a
        // boxed Integer, which equals the boxed 1 of the expected value.
        assertEquals("one", events.get(0).get("column"));
        assertEquals(1, events.get(0).get("index"));
    }
}
