/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.appfram.navigator;

public interface IActivityNavBarSetter {
    boolean push(String param);

    boolean pop(String param);

    boolean setNavBarRightItem(String param);

    boolean clearNavBarRightItem(String param);

    boolean setNavBarLeftItem(String param);

    boolean clearNavBarLeftItem(String param);

    boolean setNavBarMoreItem(String param);

    boolean clearNavBarMoreItem(String param);

    boolean setNavBarTitle(String param);
}
