/*
 * Public fields with no logic, filled directly by whoever builds the object.
 */
package com.wellebex.winner.model;

/**
 * 营业部：名称、地址、电话、网址和地图坐标。
 */
public class SaleDepartmentModel {
	public String departmentName;
	public String address;
	public String phone;
	public String url;
	public String mapCoordinate;
}
