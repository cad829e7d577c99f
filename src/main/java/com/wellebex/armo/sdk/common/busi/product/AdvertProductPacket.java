package com.wellebex.armo.sdk.common.busi.product;

/**
 * 广告数据包。 广告内容为HTML格式<br>
 * <br>
 * 功能号为<b>730006</b><br>
 * <p>
 * <b>请求参数：</b><br>
 * <ul>
 * <li> ad_site_id (string) 广告位置ID
 * </ul>
 * <p>
 * <b>结果集：</b>
 *
 * <ul>
 * <li>html (string) 广告详细内容---html格式
 * </ul>
 * <br>
 */
public class AdvertProductPacket extends ProductPacket {
    /**广告数据包  功能号:730006 */
    public static final int advertFunctionId=730006;

	/**
	 * 广告数据包构造函数
	 *
	 * @param data 传入的字节数据
	 */
	public AdvertProductPacket(byte[] data) {
		// The bytes are parsed first, and the id is set afterwards so that 730006 is the last
		// function id assigned to this packet.
		super(data);
        setFunctionId(advertFunctionId);
	}
	
	/**
	  * 广告数据包构造函数
	  */
	public AdvertProductPacket() {
		super(advertFunctionId);
	}	
				
	/**
	 * 设置请求参数 广告位置ID
	 *
	 */
	public void setAdSiteId(String value){
		if (dataset != null) {
			dataset.addColumn("ad_site_id");
			// A row is appended only while the dataset has none, so the ad site id is written into
			// an existing row instead of adding one.
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("ad_site_id", value);
		}
	}
	
    /**
     * 广告详细内容---html格式
     * @return 当前结果集指定列的广告详细内容---html格式内容
     */
    public java.lang.String getHtml(){
        if (dataset != null) {
            return dataset.getString("html");
        }
        // If there is no dataset, this returns an empty string rather than null.
        return "";
    }
}
