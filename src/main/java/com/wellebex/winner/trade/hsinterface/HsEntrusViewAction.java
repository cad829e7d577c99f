package com.wellebex.winner.trade.hsinterface;

import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.EntrusViewAction;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

/**
 * 一般交易的接口
 * 
 */
public interface HsEntrusViewAction extends EntrusViewAction {
	/**
	 * 获得代码
	 */
	@Override
	public String getCode();

	/**
	 * 获得股票名称
	 */
	@Override
	public String getStockName();

	/**
	 * 获得数量
	 */
	@Override
	public String getAmount();

	/**
	 * 获取交易属性代码
	 */
	@Override
	public String getEntrustProp();

	/**
	 * 获取交易属性
	 */
	@Override
	public String getEntrustPropName();

	/**
	 * 隐藏交易账号
	 */
	@Override
	public void hideAccountRow();

	/**
	 * 设置可用资金
	 */
	@Override
	public void setEnableAmount(String amount);

	/**
	 * 设置可用资金的显示角标
	 */
	@Override
	public void setEnableAmountLabel(String Label);

	/**
	 * 判断价格输入框是否显示
	 */
	@Override
	public boolean isPriceEditorShown();
	
	/**
	 * 判断价格输入框禁用
	 */
	@Override
	public boolean getPriceEditorEnabled();
	/**
	 * 保存最新的交易账户
	 */
	@Override
	public void setPassStockAccount(String stockAccount);

	/**
	 * 清除输入框内容
	 */
	@Override
	public void doClearData(boolean clearTancode);

	/**
	 * 获取股票交易账户
	 */
	@Override
	public String getStockAccount();

	/**
	 * 设置交易代码
	 */
	@Override
	public void setCode(String code);

	/**
	 * 获取当前交易类别
	 */
	@Override
	public String getExchangeType();

	/**
	 * 获取当前输入的委托价格
	 */
	@Override
	public String getPrice();

	/**
	 * 获取可用资金
	 */
	@Override
	public String getEnableAmount();

	/**
	 * 设置当前委托价格
	 * 
	 */
	@Override
	public void setPrice(String price);

	/**
	 * 设置价格和焦点
	 */
	@Override
	public void setPriceAndFocusAmount(String price);

	/**
	 * 获取委托确认信息
	 */
	@Override
	public String getSubmitConfirmMessage();

	/**
	 * 设置委托类型
	 */
	@Override
	public void setExchangeType(String exchange_type);

	/**
	 * 设置交易所
	 */
	public void setDividedMod(int marketId, String stockCode);

	/**
	 * 校验是是否有效
	 * 
	 * @return
	 */
	@Override
	public boolean validate();

	/**
	 * 设置键盘（便于隐藏键盘）
	 */
	@Override
	public void setKeyBoard(MySoftKeyBoard board);

	/**
	 * 设置价格上下限
	 * 
	 * @param floor
	 * @param ceiling
	 */
	public void setPriceUpLow(String floor, String ceiling);

	/**
	 * 设置状态改变监听
	 * 
	 * @param statusChangedListener
	 */
	public void setStatusChangedListener(HsTradeNormalEntrustView.IStatusChanged statusChangedListener);
}
