/*
 * Reads the result of function 28325, a query on margin financing and short-selling limits. The
 * class declares no setters, so any value it reads must reach the dataset through the constructors
 * or inherited code. Each method fetches a single named column from the inherited dataset as a
 * string. The columns cover collateral and assets, overall, financing and short-selling quotas,
 * and debts split into principal, fees and interest. Used and available amounts are included too.
 * While the dataset is null, each getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 功能：融资融券上限查询 
 */
public class MarginCreditUpperBoundQuery extends MarginTradePacket {


    /**
     * 功能号 28325
     */
    public static final int functionId = 28325;


    /**
     * Passes the buffer to the superclass, then sets function number 28325.
     */
    public MarginCreditUpperBoundQuery(byte[] inBuff) {
            super(inBuff);
            setFunctionId(functionId);
    }

  /**
   * create an single packet that will be used to send the request
   */
  public MarginCreditUpperBoundQuery() {
          // Creates a packet carrying only the function number; this class adds no setters, so
          // none of its own code fills the dataset.
          super(functionId);
  }


    /**
     * 获取:担保证券市值
     */
    public String getAssureAsset() {
        // Every getter in this class has the same shape. A null dataset short-circuits to an empty
        // string; otherwise the named column is fetched as a String with no numeric conversion.
        if (dataset!=null)
        {
            return dataset.getString("assure_asset");
        }
        return "";
    }

    /**
     * 获取:保证金比例
     */
    public String getAssureRate() {
        if (dataset!=null)
        {
            return dataset.getString("assure_rate");
        }
        return "";
    }

    /**
     * 获取:客户ID
     */
    @Override
    public String getClientId() {
        // Overrides the inherited accessor; here the value comes from the client_id column, or is
        // empty when the dataset is null.
        if (dataset!=null)
        {
            return dataset.getString("client_id");
        }
        return "";
    }

    /**
     * 获取:融资可用资金
     */
    public String getCreditBalance() {
        if (dataset!=null)
        {
            return dataset.getString("credit_balance");
        }
        return "";
    }

    /**
     * 获取:可用头寸
     */
    public String getEnableBalance() {
        if (dataset!=null)
        {
            return dataset.getString("enable_balance");
        }
        return "";
    }

    /**
     * 获取:当前可融资额度
     */
    public String getEnableFinanceQuota() {
        if (dataset!=null)
        {
            // enable_finance_quota and enable_shortsell_quota are separate columns from
            // enable_quota. Each is read directly, and no sum or difference between them is
            // computed here.
            return dataset.getString("enable_finance_quota");
        }
        return "";
    }

    /**
     * 获取:当前可用额度
     */
    public String getEnableQuota() {
        if (dataset!=null)
        {
            return dataset.getString("enable_quota");
        }
        return "";
    }

    /**
     * 获取:当前可融券额度
     */
    public String getEnableShortsellQuota() {
        if (dataset!=null)
        {
            return dataset.getString("enable_shortsell_quota");
        }
        return "";
    }

    /**
     * 获取:待还费用
     */
    public String getFareDebit() {
        if (dataset!=null)
        {
            return dataset.getString("fare_debit");
        }
        return "";
    }

    /**
     * 获取:融资保证金可用余额
     */
    public String getFinanceBailBalance() {
        if (dataset!=null)
        {
            // finance_bail_balance has a short-selling counterpart, shortsell_bail_balance, which
            // is read further down in the same way.
            return dataset.getString("finance_bail_balance");
        }
        return "";
    }

    /**
     * 获取:待还融资负债
     */
    public String getFinanceDebit() {
        if (dataset!=null)
        {
            return dataset.getString("finance_debit");
        }
        return "";
    }

    /**
     * 获取:融资待还费用
     */
    public String getFinanceDebitFare() {
        if (dataset!=null)
        {
            return dataset.getString("finance_debit_fare");
        }
        return "";
    }

    /**
     * 获取:融资待还利息
     */
    public String getFinanceDebitInterest() {
        if (dataset!=null)
        {
            return dataset.getString("finance_debit_interest");
        }
        return "";
    }

    /**
     * 获取:融资最大可用额度
     */
    public String getFinanceMaxQuota() {
        if (dataset!=null)
        {
            // The financing fields come as a group: debit, debit fare, debit interest, max quota,
            // profit and rate. Each getter maps to exactly one column.
            return dataset.getString("finance_max_quota");
        }
        return "";
    }

    /**
     * 获取:融资机构收益
     */
    public String getFinanceProfit() {
        if (dataset!=null)
        {
            return dataset.getString("finance_profit");
        }
        return "";
    }

    /**
     * 获取:当前融资保证金比例
     */
    public String getFinanceRate() {
        if (dataset!=null)
        {
            return dataset.getString("finance_rate");
        }
        return "";
    }

    /**
     * 获取:资金帐户
     */
    @Override
    public String getFundAccount() {
        // A second override of an inherited getter, this time reading fund_account from this
        // packet's dataset.
        if (dataset!=null)
        {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 获取:净资产
     */
    public String getFundAsset() {
        if (dataset!=null)
        {
            return dataset.getString("fund_asset");
        }
        return "";
    }

    /**
     * 获取:待还利息
     */
    public String getInterestDebit() {
        if (dataset!=null)
        {
            return dataset.getString("interest_debit");
        }
        return "";
    }

    /**
     * 获取:当前市值
     */
    public String getMarketValue() {
        if (dataset!=null)
        {
            return dataset.getString("maket_value");
        }
        return "";
    }

    /**
     * 获取:最大可用额度
     */
    public String getMaxQuota() {
        if (dataset!=null)
        {
            return dataset.getString("max_quota");
        }
        return "";
    }

    /**
     * 获取:币种名称
     */
    public String getMoneyName() {
        if (dataset!=null)
        {
            return dataset.getString("money_name");
        }
        return "";
    }

    /**
     * 获取:币种
     */
    public String getMoneyType() {
        if (dataset!=null)
        {
            // money_name above and money_type here are read as two independent columns.
            return dataset.getString("money_type");
        }
        return "";
    }

    /**
     * 获取:需还款金额
     */
    public String getNeedReturnBalance() {
        if (dataset!=null)
        {
            return dataset.getString("need_return_balance");
        }
        return "";
    }

    /**
     * 获取:融券保证金可用余额
     */
    public String getShortsellBailBalance() {
        if (dataset!=null)
        {
            return dataset.getString("shortsell_bail_balance");
        }
        return "";
    }

    /**
     * 获取:融券负债
     */
    public String getShortsellDebit() {
        if (dataset!=null)
        {
            return dataset.getString("shortsell_debit");
        }
        return "";
    }

    /**
     * 获取:融券待还费用
     */
    public String getShortsellDebitFare() {
        if (dataset!=null)
        {
            // The short-selling debt getters mirror the financing ones one for one, each reading
            // its own shortsell_ column.
            return dataset.getString("shortsell_debit_fare");
        }
        return "";
    }

    /**
     * 获取:融券待还利息
     */
    public String getShortsellDebitInterest() {
        if (dataset!=null)
        {
            return dataset.getString("shortsell_debit_interest");
        }
        return "";
    }

    /**
     * 获取:融券最大可用额度
     */
    public String getShortsellMaxQuota() {
        if (dataset!=null)
        {
            return dataset.getString("shortsell_max_quota");
        }
        return "";
    }

    /**
     * 获取:融券机构收益
     */
    public String getShortsellProfit() {
        if (dataset!=null)
        {
            return dataset.getString("shortsell_profit");
        }
        return "";
    }

    /**
     * 获取:当前融券保证金比例
     */
    public String getShortsellRate() {
        if (dataset!=null)
        {
            return dataset.getString("shortsell_rate");
        }
        return "";
    }

    /**
     * 获取:已用保证金
     */
    public String getUsedBailBalance() {
        if (dataset!=null)
        {
            // The used amounts have columns of their own: used_bail_balance, used_quota,
            // used_finance_quota and used_shortsell_quota. Nothing here derives them from the max
            // or enable values.
            return dataset.getString("used_bail_balance");
        }
        return "";
    }

    /**
     * 获取:已用融资额度
     */
    public String getUsedFinanceQuota() {
        if (dataset!=null)
        {
            return dataset.getString("used_finance_quota");
        }
        return "";
    }

    /**
     * 获取:已用额度
     */
    public String getUsedQuota() {
        if (dataset!=null)
        {
            return dataset.getString("used_quota");
        }
        return "";
    }

    /**
     * 获取:已用融券额度
     */
    public String getUsedShortsellQuota() {
        if (dataset!=null)
        {
            // Like every getter in this class, this returns an empty string rather than null when
            // the dataset is missing.
            return dataset.getString("used_shortsell_quota");
        }
        return "";
    }

  }
