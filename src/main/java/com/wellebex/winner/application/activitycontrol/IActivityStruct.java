/*
 * Lets an Activity report the id, title and class that describe it.
 */
package com.wellebex.winner.application.activitycontrol;

/**
 * 能给出自身页面配置的Activity。
 */
public interface IActivityStruct {
	ActivityStruct getActivityStruct();
}
