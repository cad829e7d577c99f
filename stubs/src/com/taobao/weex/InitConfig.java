/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex;

import com.taobao.weex.adapter.IDrawableLoader;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.adapter.IWXJSExceptionAdapter;

/** The engine's adapters; Builder.setImgAdapter, setDrawableLoader and setJSExceptionAdapter set one, build() builds. */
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

        public Builder setImgAdapter(IWXImgLoaderAdapter adapter) {
            config.imgAdapter = adapter;
            return this;
        }

        public Builder setDrawableLoader(IDrawableLoader loader) {
            config.drawableLoader = loader;
            return this;
        }

        public Builder setJSExceptionAdapter(IWXJSExceptionAdapter adapter) {
            config.jsExceptionAdapter = adapter;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }
}
