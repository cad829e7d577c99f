/*
 * Collects the server endpoints for the risk-assessment and appropriateness flow as static
 * constants, each built by appending a relative path to one of two base URLs read from the
 * parameter config. All values are computed once, when the class is first loaded. The
 * application's parameter config must therefore be available before any constant is read, and
 * later config changes are not picked up.
 */
package com.wellebex.winner.application.hsactivity.appropriateness;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.paramconfig.ParamConfig;

/**
 * 存放一些适当性风险匹配使用的公用常量。
 */

public class RiskRequset {
    /**
     * 公共的基础路径
     */
    public static final String risk_base_server = WinnerApplication.getInstance().getParamConfig().getString2(ParamConfig.stockUserRiskUrl);   //风险测评用的基础url
    /**
     * These paths have no leading slash, so they join correctly only if the configured risk base
     * URL ends with one; the fund-online paths below start with a slash instead.
     */
    public static final String risk_search_server = risk_base_server + "yafco/queryForClient.json";  //获取客户信息。
    public static final String test_search_server = risk_base_server + "citicsf/searchCustomer.json";   //测评验证
    public static final String test_all_search_server = risk_base_server + "citicsf/getOnePaperAll.json";  //获取试卷
    public static final String test_post_server = risk_base_server + "citicsf/countQuestionAnswer.json";   //提交答案,计算评分。
    public static final String test_post_confirm_server = risk_base_server + "citicsf/comfireQuestionAnswer.json";  //确认问卷。
    public static final String add_task_server = risk_base_server + "yafco/addTaskForDocument.json";  //为当前用户创建文档任务。
    public static final String task_search_server = risk_base_server + "yafco/queryForTaskDoc.json"; //查询任务文件。
    public static final String task_submit_server = risk_base_server + "yafco/submitTaskForDocument.json"; //提交文档任务。
    public static final String query_ProperDict_server = risk_base_server + "yafco/queryProperDict.json"; //查询字典。
    public static final String base_server = WinnerApplication.getInstance().getParamConfig().getString2("fund_on_line_base_url");
    public static final String query_email_server = base_server + "/fundOnLine/getOfCustInfo.json";//电子邮箱获取
    public static final String update_email_server = base_server + "/fundOnLine/updateEmail.json";//电子邮箱更新
}
