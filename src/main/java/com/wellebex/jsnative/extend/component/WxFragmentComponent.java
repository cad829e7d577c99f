/*
 * Gives a Weex component a FrameLayout with a generated id. When the fragmentName property
 * arrives, it creates that class and places it in the frame through the activity's fragment
 * manager.
 */
package com.wellebex.jsnative.extend.component;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.widget.FrameLayout;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * The "fragmentview" component of JS-native pages: a frame in the page where the native fragment
 * named by the "fragmentName" property (a class name) is shown.
 */
public class WxFragmentComponent extends WXComponent<FrameLayout> {

    public WxFragmentComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
        super(instance, parent, data);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        // FragmentTransaction.replace finds its container by id, so the frame needs one.
        frame.setId(ResUtil.generateId());
        return frame;
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Works only with a host Activity and an existing frame; otherwise the property goes only
        // to the base class.
        if ("fragmentName".equals(key) && param != null && getContext() instanceof Activity && getHostView() != null) {
            try {
                // Each new name replaces any fragment in the frame. commitAllowingStateLoss
                // commits even after the activity has saved its state.
                Fragment fragment = (Fragment) Class.forName(param.toString()).newInstance();
                ((Activity) getContext()).getFragmentManager().beginTransaction()
                        .replace(getHostView().getId(), fragment).commitAllowingStateLoss();
            } catch (Exception e) {
                // A class that cannot be found, created or cast is logged, and the page carries
                // on.
                LogUtils.e("WxFragmentComponent", "no fragment " + param, e);
            }
        }
        return super.setProperty(key, param);
    }
}
