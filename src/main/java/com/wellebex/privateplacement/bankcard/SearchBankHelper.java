/*
 * Searches the bank list by Chinese name, full pinyin or pinyin initials. One shared instance
 * keeps the list after it is first fetched with getAllBanks, and searchBank fetches it only while
 * the list is null or empty. findBanks filters the list with isBank and posts the results to the
 * UI thread; an empty result goes to the no-argument onFailure.
 */
package com.wellebex.privateplacement.bankcard;

import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.FundOnLineGetAllBanks;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.openaccount.PinYin4jUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索银行 : 查询等功能
 */
public class SearchBankHelper {
    private static SearchBankHelper INSTANCE = new SearchBankHelper();
    /**
     * Shared by every caller through the single instance; a fetched list replaces it.
     */
    List<FundOnLineGetAllBanks.DataBean> mBankList = new ArrayList<>();

    public static SearchBankHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 查找银行.按银行名称及其拼音匹配
     */
    void searchBank(String key, Callback callback) {
        // An empty or null list triggers a new fetch, so a server that returns no banks is asked
        // again on every search.
        if (mBankList == null || mBankList.isEmpty()) {
            PrivatePlacementOkHttpUtils.getAllBanks(new PrivatePlacementOkHttpCallback<FundOnLineGetAllBanks>() {
                @Override
                public void onSuccess(FundOnLineGetAllBanks data) {
                    mBankList = data.getData();
                    // A response with null data is reported as a failure instead of filtering an
                    // empty list.
                    if (mBankList != null) {
                        findBanks(key, callback);
                    } else {
                        callback.onFailure("[账户系统]查询出现未知异常");
                    }
                }

                @Override
                public void onFailure(String info) {
                    callback.onFailure();
                }

                @Override
                public Class<FundOnLineGetAllBanks> getClassType() {
                    return FundOnLineGetAllBanks.class;
                }
            });
            // Returns here so the search runs only from the fetch callback, once the list has been
            // stored.
            return;
        }
        findBanks(key, callback);
    }

    final void findBanks(String key, Callback callback) {
        if (mBankList == null) {
            callback.onFailure("[账户系统]查询出现异常");
            return;
        }
        final List<FundOnLineGetAllBanks.DataBean> tempList = new ArrayList<>();
        for (FundOnLineGetAllBanks.DataBean dataBean : mBankList) {
            if (isBank(dataBean.getBank_name(), key)) tempList.add(dataBean);
        }
        HandlerHelper.runOnUIThread(() -> {
            if (tempList.isEmpty()) callback.onFailure();
            else callback.onSuccess(tempList);
        });
    }

    /**
     * Matches in three steps and stops at the first hit: the raw name, then each comma-separated
     * part of the full spelling, then each part of the initials. contains() is case-sensitive, and
     * an empty key matches every bank.
     */
    private boolean isBank(String bankName, String key) {
        if (bankName.contains(key)) return true;
        String etNameFullSpell = PinYin4jUtils.converterToSpell(bankName);
        String[] etNameFullSpellArray = etNameFullSpell.split(",");
        for (String etNameFullSpellTmp : etNameFullSpellArray) {
            if (etNameFullSpellTmp.contains(key)) {
                return true;
            }
        }

        String etNameFirstSpell = PinYin4jUtils.converterToFirstSpell(bankName);
        String[] etNameFirstSpellArray = etNameFirstSpell.split(",");
        for (String etNameFirstSpellTmp : etNameFirstSpellArray) {
            if (etNameFirstSpellTmp.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The no-argument onFailure means no match or a failed fetch; the String version carries a
     * message about bad data.
     */
    public interface Callback {
        void onSuccess(List<FundOnLineGetAllBanks.DataBean> list);

        void onFailure();

        void onFailure(String msg);
    }
}
