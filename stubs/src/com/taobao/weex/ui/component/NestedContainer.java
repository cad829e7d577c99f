/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.ui.component;

public interface NestedContainer {
    void renderNewURL(String url);

    void reload();
}
