package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

/**
 * 财富圈产品详情: the product's page ("URL", titled "title"), shown like the other wealth-zone
 * detail pages.
 */
public class YACaiFuQuanDetialActivity extends YAZhonghzxDetial {
}
