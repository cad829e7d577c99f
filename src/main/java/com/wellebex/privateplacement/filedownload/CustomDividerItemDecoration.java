/*
 * RecyclerView item decoration. onDraw, onDrawOver and getItemOffsets each only call
 * RecyclerView.ItemDecoration. A list using it therefore gets no extra drawing, and its items get
 * the base class's zero offsets.
 */
package com.wellebex.privateplacement.filedownload;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private Rect mBounds = new Rect();
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);


    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }
    
}
