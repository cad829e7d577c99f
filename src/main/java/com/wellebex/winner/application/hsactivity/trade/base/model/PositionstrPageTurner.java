/*
 * Pages with cursors: positionStrs holds, for each page reached so far, the position string the
 * server needs in order to start that page, with "" for the first page. fillQuery receives each
 * loaded result, drops cursors past the current page and, when the result has more than PAGE_SIZE
 * rows, records the next page's cursor and removes the extra row. hasNext is therefore true only
 * after a full result has yielded a cursor, and decrementPage trims the list again when moving
 * back.
 */
package com.wellebex.winner.application.hsactivity.trade.base.model;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public abstract class PositionstrPageTurner extends PageTurner {

    private List<String> positionStrs = new ArrayList<String>();

    public PositionstrPageTurner() {
        // The empty string is the cursor of page 0, so getCurrentPosition works before any load.
        positionStrs.add("");
    }

    @Override
    protected boolean hasPrevious() {
        return pageIndex > 0;
    }

    @Override
    protected boolean hasNext() {
        return positionStrs.size() > pageIndex + 1;
    }

    @Override
    protected String getCurrentPosition() {
        return positionStrs.get(pageIndex);
    }

    @Override
    protected String getPageSizeText() {
        // Asks for 21 rows, one more than PAGE_SIZE, so the extra row shows whether a next page
        // exists.
        return String.valueOf(PAGE_SIZE + 1);
    }

    @Override
    public void reset() {
        super.reset();
        positionStrs.clear();
        positionStrs.add("");
    }

    @Override
    protected void decrementPage() {
        pageIndex-- ;
        if (pageIndex < 0){
            pageIndex = 0;
        }
        // Cursors beyond the new page are dropped; the reload's fillQuery adds the next cursor
        // back. Going from index 1 to 0 leaves [""] until then.
        while (pageIndex + 1 < positionStrs.size()) {
            positionStrs.remove(positionStrs.size() - 1);
        }
    }

    @Override
    protected void incrementPage() {
        pageIndex++;
    }

    @Override
    public void fillQuery(TradeQuery query) {
        int pageSize = query.getRowCount();
        // Keeps at most one cursor beyond the current page, so reloading the same page does not
        // stack duplicates.
        while (positionStrs.size() > pageIndex + 1) {
            positionStrs.remove(positionStrs.size() - 1);
        }
        if (pageSize > PAGE_SIZE) {
            // With 21 rows, position_str is read at row index 19 and deleteRow(20) drops the extra
            // row, leaving 20 shown. A blank position_str leaves the extra row in place and no
            // next cursor.
            query.setRowIndex(pageSize - 2);
            if (!Tool.isEmpty(query.getStringValue("position_str"))) {
                positionStrs.add(query.getStringValue("position_str"));
                pageSize--;
                query.deleteRow(pageSize);
            }
        }
    }

    @Override
    protected abstract void loadPage(int pageNo, String currentPositionStr, String realPageSize);
}
