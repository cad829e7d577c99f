/*
 * Searches a branch list for names containing the user's input and sends the matches, or an empty
 * state, to the search activity. The first search fetches all branches over the network and caches
 * them in mBranchList, and later searches filter that cache. A failed request or a code other than
 * "0" clears the cache, so the next search fetches again. Every view update goes through
 * HandlerHelper.runOnUIThread.
 */
package com.wellebex.privateplacement.openaccount;

import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.CrmGetAllBranchNos;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import java.util.ArrayList;
import java.util.List;

class PrivatePlacementSearchDepartmentModel {

    PrivatePlacementSearchDepartmentActivity mView;
    /**
     * Cached result of the last successful fetch. Null means it has not been loaded yet or the
     * last fetch failed, and either case makes searchBranch request it again.
     */
    List<CrmGetAllBranchNos.DataBean> mBranchList;

    PrivatePlacementSearchDepartmentModel(PrivatePlacementSearchDepartmentActivity view) {
        mView = view;
    }

    void searchBranch(String input) {
        if (mBranchList == null) {
            requestBranch(input);
        } else {
            findBranch(input);
        }
    }

    /**
     * The input is final so the callback can filter with the search text that started the fetch,
     * once the list arrives.
     */
    private void requestBranch(final String input) {
        PrivatePlacementOkHttpUtils.crmGetAllBranchNos(new PrivatePlacementOkHttpCallback<CrmGetAllBranchNos>() {
            @Override
            public Class<CrmGetAllBranchNos> getClassType() {
                return CrmGetAllBranchNos.class;
            }

            @Override
            public void onSuccess(CrmGetAllBranchNos crmGetAllBranchNos) {
                // Only a code of "0" counts as success. Any other code is handled like a network
                // failure.
                if ("0".equals(crmGetAllBranchNos.getCode())) {
                    mBranchList = crmGetAllBranchNos.getData();
                    findBranch(input);
                } else {
                    mBranchList = null;
                    HandlerHelper.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.showEmpty();
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mBranchList = null;
                HandlerHelper.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.showEmpty();
                    }
                });
            }
        });
    }

    // Matches the name itself, its full pinyin spellings or its pinyin initials
    private boolean isBranch(String name, String searchName) {
        if (name.contains(searchName)) {
            return true;
        }

        String allSpell = PinYin4jUtils.converterToSpell(name);
        String[] split2 = allSpell.split(",");
        for (String aSplit2 : split2) {
            if (aSplit2.contains(searchName)) {
                return true;
            }
        }

        String firstSpell = PinYin4jUtils.converterToFirstSpell(name);
        String[] split = firstSpell.split(",");
        for (String aSplit : split) {
            if (aSplit.contains(searchName)) {
                return true;
            }
        }
        return false;
    }

    final void findBranch(String input) {
        List<CrmGetAllBranchNos.DataBean> searchBranch = new ArrayList<>();
        searchBranch.clear();
        for (CrmGetAllBranchNos.DataBean branch : mBranchList) {
            // Plain case-sensitive substring match on depart_name. For example, with the names "A
            // Branch" and "B Branch" and the input "A", only the first is added. An empty input
            // matches every branch.
            if (branch.getDepart_name().contains(input)) {
                searchBranch.add(branch);
            }
        }

        // The result list is fully built before it is posted, and each search gets its own list.
        // An empty list selects showEmpty instead of showBranch.
        HandlerHelper.runOnUIThread(() -> {
            if (searchBranch.isEmpty()) {
                mView.showEmpty();
            } else {
                mView.showBranch(searchBranch);
            }
        });
    }
}
