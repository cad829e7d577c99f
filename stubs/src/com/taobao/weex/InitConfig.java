/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the names it calls them, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex;

import com.taobao.weex.adapter.IDrawableLoader;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.adapter.IWXJSExceptionAdapter;

/** The engine's adapters; Builder.a sets one, b() builds. */
public class InitConfig {
    IWXImgLoaderAdapter imgAdapter;
    IDrawableLoader drawableLoader;
    IWXJSExceptionAdapter jsExceptionAdapter;

    public IWXImgLoaderAdapter getImgAdapter() {
        return imgAdapter;
    }

    public IDrawableLoader getDrawableLoader() {
        return drawableLoader;
    }

    public IWXJSExceptionAdapter getJSExceptionAdapter() {
        return jsExceptionAdapter;
    }

    public static class Builder {
        private final InitConfig config = new InitConfig();

        public Builder a(IWXImgLoaderAdapter adapter) {
            config.imgAdapter = adapter;
            return this;
        }

        public Builder a(IDrawableLoader loader) {
            config.drawableLoader = loader;
            return this;
        }

        public Builder a(IWXJSExceptionAdapter adapter) {
            config.jsExceptionAdapter = adapter;
            return this;
        }

        public InitConfig b() {
            return config;
        }
    }
}
