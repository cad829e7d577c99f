/*
 * Shows market quote cards in a horizontal strip, three slots per screen width, and fills them
 * from quote replies. reloadModels turns the codes array into two lists built in the same order:
 * models for display and codeInfos for requests. rebuildViews inflates one card per slot, plus
 * invisible padding, and up to three page indicators. The scroll view's touch handler snaps to
 * whole pages, then scrollChecker waits for scrolling to stop and either requests quote fields or
 * redraws. receiveData writes replies into matching models, refreshUi copies models into the cards
 * on the UI thread, and a tap hands the tapped quote to ForwardUtils.openStockPage.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * activity, mHandler, skin and skinFactory are not declared here, so they come from DataInterface.
 */
public class IndexWidgetTemp extends DataInterface implements AutoPushListener {
    /**
     * These three constants get the same color resource ids that refreshUi switches on; they are
     * set in the static block.
     */
    private static final int colorBlack;
    private static final int colorFall;
    private static final int colorRise;
    private LinearLayout indexContainer;
    /**
     * Same order as models, so index i names the same code in both lists; reloadModels replaces
     * the whole list, and readers copy it before iterating.
     */
    CopyOnWriteArrayList<StockInfoNew> codeInfos;
    /**
     * One entry per code that Tool.toCodeInfo accepted; entry i is drawn into itemViews slot i.
     */
    List<IndexModel> models = new ArrayList();
    List<ViewGroup> itemViews = null;
    HorizontalScrollView scrollView;
    /**
     * An empty array used only as a monitor, shared by scrollChecker, the click listener and the
     * fields branch of receiveData.
     */
    byte[] lock = new byte[0];
    /**
     * Current page, from 0 to pageViews.size() - 1; at most three pages exist, so a byte is
     * enough.
     */
    byte pageIndex;
    /**
     * Page indicators; only the one for pageIndex is selected.
     */
    List<View> pageViews;
    // 等待滚动停止后再请求或刷新行情
    Runnable scrollChecker = new Runnable() {
        // Polls every 100 ms. The touch handler has already stored the target position in scrollX,
        // so when the first reading equals it the check goes on at once; otherwise it stores each
        // reading and polls again until two readings in a row match.
        public void run() {
            synchronized (IndexWidgetTemp.this.lock) {
                int scrollX = scrollView.getScrollX();
                if (scrollX != IndexWidgetTemp.this.scrollX) {
                    IndexWidgetTemp.this.scrollX = scrollX;
                    new Handler().postDelayed(this, 100);
                    return;
                } else if (codes == null) {
                    return;
                } else {
                    ArrayList arrayList = new ArrayList();
                    // Acts only when the scroll rests on a slot boundary, a page start or the far
                    // end. On a 1080 px screen each slot is 360 px, so 720 passes and 700 does not.
                    if (scrollX % (SplashActivity.getScreenWidth() / 3) == 0
                            || scrollX % SplashActivity.getScreenWidth() == 0
                            || !scrollView.canScrollHorizontally(1)) {
                        // Rounds to the nearest slot and takes up to three slots from there. With
                        // slotWidth 360 and scrollX 1080: (1080 + 180) / 360 = 3, so slots 3, 4
                        // and 5, cut short at models.size().
                        int slotWidth = SplashActivity.getScreenWidth() / 3;
                        int firstSlot = (scrollX + slotWidth / 2) / slotWidth;
                        for (int i = firstSlot; i < firstSlot + 3 && i < IndexWidgetTemp.this.models.size(); i++) {
                            arrayList.add(i);
                        }
                        // If any visible card has not been loaded, fields are requested for every
                        // code in a copy of codeInfos and the reply goes to mHandler; otherwise
                        // the cards are only redrawn.
                        if (anyPending((Integer[]) arrayList.toArray(new Integer[0]))) {
                            RequestAPI.requestQuoteFields(new ArrayList(IndexWidgetTemp.this.codeInfos),
                                    requestTypes, null, IndexWidgetTemp.this.mHandler);
                        } else {
                            IndexWidgetTemp.this.refreshUi();
                        }
                    }
                } AutoPushUtil.requestAutoPush(IndexWidgetTemp.this);
            }
        }
    };
    View.OnClickListener itemClickListener=new View.OnClickListener() {
        public void onClick(View view) {
            // Tags are set by refreshUi, so padding slots and cards not yet refreshed ignore taps.
            if (view.getTag() == null) {
                return;
            }
            synchronized (IndexWidgetTemp.this.lock) {
                String tagCode = view.getTag().toString();
                Stock stock = new Stock();
                List arrayList = new ArrayList();
                // A copy, so a concurrent reloadModels cannot change the list during the loop;
                // entry i is paired with models entry i.
                List arrayList2 = new ArrayList(IndexWidgetTemp.this.codeInfos);
                for (int i = 0; i < arrayList2.size(); i++) {
                    CodeInfo codeInfo = (CodeInfo) arrayList2.get(i);
                    Stock stock2 = new Stock();
                    stock2.setCodeInfo(codeInfo);
                    stock2.setStockName(((IndexModel) IndexWidgetTemp.this.models.get(i)).name);
                    arrayList.add(stock2);
                    if (codeInfo.getCode().equals(tagCode)) {
                        stock.setCodeInfo(codeInfo);
                        try {
                            // Leaves the price unset when it is null or the "--" placeholder. A
                            // parse failure is only logged, and the page still opens.
                            if (!(((IndexModel) IndexWidgetTemp.this.models.get(i)).price == null || "--".equals(
                                    ((IndexModel) IndexWidgetTemp.this.models.get(i)).price))) {
                                stock.setNewPrice(Float.parseFloat(((IndexModel) IndexWidgetTemp.this.models.get(i)).price));
                            }
                        } catch (Exception e) {
                            HsLog.log("xll", "indexModel price not float");
                        }
                        // A second scan, by code rather than by index, fills in name, change
                        // percent and previous close.
                        for (int modelIndex = 0; modelIndex < IndexWidgetTemp.this.models.size(); modelIndex++) {
                            if (((IndexModel) IndexWidgetTemp.this.models.get(modelIndex)).code.equals(tagCode)) {
                                stock.setStockName(((IndexModel) IndexWidgetTemp.this.models.get(modelIndex)).name);
                                stock.setAnyPersent(((IndexModel) IndexWidgetTemp.this.models.get(modelIndex)).upDownPercent);
                                stock.setPrevClosePrice(((IndexModel) IndexWidgetTemp.this.models.get(modelIndex)).preClosePrice);
                            }
                        }
                        // Called inside the loop, once for each codeInfo whose code equals the
                        // tag.
                        ForwardUtils.openStockPage(IndexWidgetTemp.this.activity,stock);
                    }
                }
                // The whole list, one Stock per code with its display name, is stored after the
                // page has been opened.
                WinnerApplication.getInstance().setStockList(arrayList);
            }
        }
    };

    GestureDetector gestureDetector;
    Context context;
    private int colorDefault;
    private View blackIndexView;
    private View rootView;
    private int colorGreen;
    private int colorRed;
    private LayoutInflater inflater;
    private ViewGroup itemView;


    /**
     * Raw code strings turned into CodeInfo by Tool.toCodeInfo; the length decides the page count
     * and the number of slots.
     */
    String[] codes;
    /**
     * Field types sent with every quote-field request from scrollChecker; public and static, so it
     * is shared by all instances.
     */
    public static byte[] requestTypes = {1, 2, 77, 49, 51};

    /**
     * Only stores colors and the context; views are built in getView and models in onResume.
     */
    public IndexWidgetTemp(Activity activity,Handler handler) {
        super( activity,handler);
        // Fixed color ints returned by colorFor.
        this.colorDefault = -10066330;
        this.colorGreen = -15745157;
        this.colorRed = -1698268;
        this.context = activity;
    }

    public void onCreate() {
        // initState comes first because the touch handler needs the gesture detector it creates.
        initState();
        AutoPushUtil.addListener(this);
    }

    public void getView(ViewGroup container) {
        this.skin = this.skinFactory.createSkin(2);
        this.inflater = (LayoutInflater) this.activity.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The two-argument inflate with a non-null root attaches the layout and returns container
        // itself. So rootView is the container, the cast needs it to be a LinearLayout, and later
        // findViewById calls search the whole container.
        this.rootView = (LinearLayout) this.inflater.inflate(R.layout.home_index_full_layout, container);
        this.blackIndexView = this.rootView.findViewById(R.id.black_index);
        this.indexContainer = (LinearLayout) this.rootView.findViewById(R.id.home_index_vf);
        this.pageViews = new ArrayList();
        rebuildViews();
    }

    /**
     * Reads codes and rootView, so it must run after codes is set and after getView. It rebuilds
     * indicators, slots and the touch handler from nothing on each call.
     */
    private void rebuildViews() {
        if (pageViews != null) {
            for (View pageView : this.pageViews) {
                pageView.setSelected(false);
            }
            this.pageViews.clear();
        }
        if (indexContainer != null) {
            this.indexContainer.removeAllViews();
        }


        if (this.codeInfos != null) {
            // Emptied here; onResume refills it through reloadModels straight after.
            this.codeInfos.clear();
        }
        if (this.itemViews != null) {
            this.itemViews.clear();
        }

        View view = this.rootView.findViewById(R.id.view1);
        this.pageViews.add(view);

        // More than 3 codes adds a second page, more than 6 a third. For example, 5 codes show
        // view1 and view2.
        if(codes.length>3){
            this.pageViews.add(this.rootView.findViewById(R.id.view2));
            rootView.findViewById(R.id.view2).setVisibility(View.VISIBLE);
        }
        if(codes.length>6){
            this.pageViews.add(this.rootView.findViewById(R.id.view3));
            rootView.findViewById(R.id.view3).setVisibility(View.VISIBLE);
        }
        view.setSelected(true);
        this.pageIndex = (byte) 0;
        // On the first pass codeInfos is still null, so initState creates models and the gesture
        // detector.
        if (this.codeInfos == null) {
            initState();
        }



        // Pads with invisible slots: one extra slot in general, two when codes.length % 3 == 1.
        // For example, 4 codes give 6 slots, so the second page is full; 3 codes give 4 slots.
        String[] list = codes.length%3==1?new String[codes.length+2]:new String[codes.length+1];
        for (int i = 0; i < list.length; i++) {
            this.itemView = (LinearLayout) inflater.inflate(R.layout.home_index_item_without_fenshi_yh, null);
            this.itemView.setOnClickListener(itemClickListener);
            this.itemView.setFocusableInTouchMode(false);
            // Each slot is a third of the screen wide, so one page of scroll holds three cards.
            this.itemView.setLayoutParams(new LinearLayout.LayoutParams(SplashActivity.getScreenWidth() / 3,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            if (codes.length<= i) {
                // INVISIBLE rather than GONE keeps the slot's width, so page snapping stays
                // aligned.
                this.itemView.setVisibility(View.INVISIBLE);
            }
            this.indexContainer.addView(this.itemView);
            if (this.itemViews == null) {
                this.itemViews = new ArrayList();
            }
            this.itemViews.add(this.itemView);
        }
        this.scrollView = (HorizontalScrollView) this.rootView.findViewById(R.id.home_index_hs);
        this.scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every event except ACTION_UP (value 1) goes to the detector. Its callbacks
                // return false for those, so the HorizontalScrollView still handles the drag
                // itself.
                if (motionEvent.getAction() != 1) {
                    return gestureDetector.onTouchEvent(motionEvent);
                }
                int newScroll = pageIndex;
                if (gestureDetector.onTouchEvent(motionEvent)) {
                    // A positive velocity, a fling to the right, goes to the previous page and
                    // stops at 0; a negative one goes to the next page and stops at the last
                    // indicator.
                    if (flingVelocity > 0.0f) {
                        newScroll = pageIndex - 1;
                        if (newScroll < 0) {
                            newScroll = 0;
                        }
                    } else if (flingVelocity < 0.0f) {
                        newScroll = pageIndex + 1;
                        if (newScroll >= pageViews.size()) {
                            newScroll--;
                        }
                    }
                } else {
                    scrollX = scrollView.getScrollX();
                    // Without a fling the strip snaps to the nearest page. With width 1080 and
                    // scrollX 600: (540 + 600) / 1080 = 1.
                    newScroll = ((SplashActivity.getScreenWidth() / 2) + scrollX) / SplashActivity.getScreenWidth();
                }
                // The target position is stored so scrollChecker can tell when the smooth scroll
                // has arrived.
                scrollX = newScroll * SplashActivity.getScreenWidth();
                scrollView.smoothScrollTo(scrollX,
                        scrollView.getScrollY());
                ((View) pageViews.get(pageIndex)).setSelected(false);
                ((View) pageViews.get(newScroll)).setSelected(true);
                pageIndex = (byte) newScroll;
                scheduleScrollCheck();
                // Consuming the release stops the scroll view's own fling, leaving movement to
                // smoothScrollTo.
                return true;
            }

            private void scheduleScrollCheck() {
                new android.os.Handler().postDelayed(scrollChecker, 100);

            }
        });
    }

    /**
     * The indexes are model positions; returns true if any of them has not been loaded yet.
     */
    private boolean anyPending(Integer[] numArr) {
        for (Integer intValue : numArr) {
            if (isPending((IndexModel) this.models.get(intValue.intValue()))) {
                return true;
            }
        }
        return false;
    }

    private boolean isPending(IndexModel indexModel) {
        return !indexModel.loaded;
    }

    /**
     * Posts to the UI thread because receiveData and scrollChecker may run elsewhere.
     */
    public void refreshUi() {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                for (int i = 0; i < IndexWidgetTemp.this.models.size(); i++) {
                    try {
                        ViewGroup viewGroup = (ViewGroup) IndexWidgetTemp.this.itemViews.get(i);
                        IndexModel indexModel = (IndexModel) IndexWidgetTemp.this.models.get(i);
                        if (viewGroup == null) {
                            // A missing view ends the whole pass, not just this slot.
                            return;
                        }
                        // The code tag is what the click listener matches against.
                        viewGroup.setTag(((IndexModel) IndexWidgetTemp.this.models.get(i)).code);
                        TextView textView = (TextView) viewGroup.findViewById(R.id.TV_home_index_name);
                        ImageView imageView = (ImageView) viewGroup.findViewById(R.id.iv_home_index_status);
                        TextView textView2 = (TextView) viewGroup.findViewById(R.id.TV_home_index_price);
                        TextView textView3 = (TextView) viewGroup.findViewById(R.id.TV_home_index_updown);
                        TextView textView4 = (TextView) viewGroup.findViewById(R.id.TV_home_index_updownprecent);
                        textView.setText(indexModel.name);
                        textView2.setText(indexModel.price);
                        if (imageView != null) {
                            // Switches on a color resource id. The -1 set by resetModel matches no
                            // case, so the icon is left as it was.
                            switch (indexModel.color) {
                                case R.color.black:
                                    imageView.setVisibility(View.GONE);
                                    break;
                                case R.color.yh_shangzhang:
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setSelected(true);
                                    break;
                                case R.color.yh_xiadie:
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setSelected(false);
                                    break;
                            }
                        }
                        String percentText = indexModel.upDownPercent;
                        // Adds a plus sign unless the text already starts with a minus: "1.23"
                        // becomes "+1.23", while the "--" placeholder stays "--".
                        if (!indexModel.upDownPercent.startsWith("-")) {
                            percentText = "+" + indexModel.upDownPercent;
                        }
                        String changeText = indexModel.upDown;
                        if (!indexModel.upDown.startsWith("-")) {
                            changeText = "+" + indexModel.upDown;
                        }
                        // Layouts without a separate percent view show change and percent together
                        // in one view, separated by four spaces.
                        if (textView4 != null) {
                            textView4.setTextColor(context.getResources().getColor(indexModel.color));
                            textView4.setText(percentText);
                            textView3.setText(changeText);
                        } else {
                            textView3.setText(changeText + "    " + percentText);
                        }
                        textView3.setTextColor(context.getResources().getColor(indexModel.color));
                        textView2.setTextColor(context.getResources().getColor(indexModel.color));
                    } catch (Exception e) {
                        // Caught per slot, so an error in one card is printed and the next card is
                        // still drawn.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds views before the models are reloaded, then re-registers for auto-push, which
     * onPause removed.
     */
    public void onResume() {


        rebuildViews();
        reloadModels();
        resetScroll();
        AutoPushUtil.addListener(this);
    }

    /**
     * preClosePrice is not reset, so it keeps any earlier value.
     */
    private void resetModel(IndexModel indexModel) {
        indexModel.code = "--";
        indexModel.name = "--";
        indexModel.color = -1;
        indexModel.price = "--";
        indexModel.upDown = "--";
        indexModel.upDownPercent = "--";
        indexModel.loaded = false;
    }

    private void reloadModels() {
        this.models.clear();
        List arrayList = new ArrayList();
        for (int i =0;i<codes.length;i++){
            CodeInfo codeInfo=Tool.toCodeInfo(codes[i]);
            // Codes that Tool.toCodeInfo rejects get no model, so models can be shorter than
            // codes.
            if (codeInfo != null) {
                IndexModel indexModel = new IndexModel();
                resetModel(indexModel);
                indexModel.code = codeInfo.getCode();
                this.models.add(indexModel);
                // Added right after its model, so both lists keep the same order.
                arrayList.add(new StockInfoNew(codeInfo.getCode(), codeInfo.getCodeType()));
            }
        }
        this.codeInfos = new CopyOnWriteArrayList(arrayList);

        if (this.scrollView != null) {
            this.scrollView.getScrollX();
        }
        if (codes.length < 1) {
            // With no codes the strip collapses to zero height and the black_index view is hidden;
            // -2 is WRAP_CONTENT.
            this.indexContainer.setLayoutParams(new FrameLayout.LayoutParams(-2, 0));
            this.blackIndexView.setVisibility(View.GONE);
            return;
        }
        this.indexContainer.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
    }

    private void initState() {
        this.models = new ArrayList();
        // The detector reports only flings, through GestureListener.
        this.gestureDetector = new GestureDetector(this.activity, new GestureListener());
    }

    public void receiveData(INetworkEvent iNetworkEvent) {
        int i = 0;
        // Only replies with this function id are handled; any other event is ignored.
        if (iNetworkEvent.getFunctionId() == 36862) {
            DtkConfig.getInstance().setType((short) 32);
            QuoteComboPacket quoteComboPacket = new QuoteComboPacket(iNetworkEvent.getMessageBody());
            if (quoteComboPacket.getAnswerData() != null) {
                int comboCount = quoteComboPacket.getComboCount();
                int comboIndex = 0;
                while (comboIndex < comboCount) {
                    QuotePacket quotePacket = QuoteReponsePacketFactory.createPacket(quoteComboPacket.getComboData(comboIndex));
                    // Fields replies carry one row per code and are the only replies that set
                    // name, previous close and loaded.
                    if (quotePacket instanceof QuoteFieldsPacket) {
                        QuoteFieldsPacket quoteFieldsPacket = (QuoteFieldsPacket) quotePacket;
                        synchronized (this.lock) {
                            int rowIndex = 0;
                            while (rowIndex < quoteFieldsPacket.getDataSize()) {
                                // Selects row rowIndex so that the getters below read that row.
                                quoteFieldsPacket.setIndex(rowIndex);
                                CodeInfo codeInfo = quoteFieldsPacket.getCodeInfo();
                                quoteFieldsPacket.loadCode(codeInfo);
                                int modelIndex = 0;
                                while (modelIndex < this.models.size()) {
                                    // The scan does not stop at the first match, so every model
                                    // with this code is updated.
                                    if (((IndexModel) this.models.get(modelIndex)).code.equals(codeInfo.getCode())) {
                                        ((IndexModel) this.models.get(modelIndex)).name = quoteFieldsPacket.getStockName();
                                        ((IndexModel) this.models.get(modelIndex)).preClosePrice = quoteFieldsPacket.getPreClosePrice();
                                        ((IndexModel) this.models.get(modelIndex)).loaded = true;
                                        ((IndexModel) this.models.get(modelIndex)).color = ColorUtils.colorForFloatChangeIndex(
                                                quoteFieldsPacket.getNewPrice(), quoteFieldsPacket.getPreClosePrice());
                                        ((IndexModel) this.models.get(modelIndex)).price = QuoteSimpleInitPacket.getPriceFormat(codeInfo)
                                                .format(quoteFieldsPacket.getNewPrice());
                                        ((IndexModel) this.models.get(modelIndex)).upDown = Tool.getUpDown(codeInfo,
                                                quoteFieldsPacket.getNewPrice(), quoteFieldsPacket.getPreClosePrice());
                                        ((IndexModel) this.models.get(modelIndex)).upDownPercent = Tool.getUpDownPercent(
                                                quoteFieldsPacket.getNewPrice(), quoteFieldsPacket.getPreClosePrice());
                                    }
                                    modelIndex++;
                                }
                                rowIndex++;
                            }
                            // After all rows: one redraw, a new scroll check and a fresh auto-push
                            // registration.
                            refreshUi();
                            new Handler().postDelayed(this.scrollChecker, 100);
                            AutoPushUtil.addListener(this);
                        }
                    } else if (quotePacket instanceof QuoteTrendPacket) {
                        // Trend updates reuse preClosePrice from an earlier fields reply and leave
                        // loaded unchanged, so scrollChecker still requests fields for a card that
                        // has not been loaded.
                        QuoteTrendPacket quoteTrendPacket = (QuoteTrendPacket) quotePacket;
                        for (i = 0; i < this.models.size(); i++) {
                            if (((IndexModel) this.models.get(i)).code.equals(quoteTrendPacket.getTrendCodeInfo().getCode())) {
                                ((IndexModel) this.models.get(i)).color = ColorUtils.colorForFloatChangeIndex(
                                        quoteTrendPacket.getTrendPrice(), ((IndexModel) this.models.get(i)).preClosePrice);
                                ((IndexModel) this.models.get(i)).price = QuoteSimpleInitPacket.getPriceFormat(quoteTrendPacket.getTrendCodeInfo()).format(quoteTrendPacket.getTrendPrice());
                                ((IndexModel) this.models.get(i)).upDown = Tool.getUpDown(quoteTrendPacket.getTrendCodeInfo(),
                                        quoteTrendPacket.getTrendPrice(), ((IndexModel) this.models.get(i)).preClosePrice);
                                ((IndexModel) this.models.get(i)).upDownPercent = Tool.getUpDownPercent(quoteTrendPacket.getTrendPrice(), ((IndexModel) this.models.get(i)).preClosePrice);
                                // Here the card is redrawn once for each matching model, not once
                                // per packet.
                                refreshUi();
                                new Handler().postDelayed(this.scrollChecker, 100);
                                AutoPushUtil.addListener(this);
                            }
                        }
                    } else if (quotePacket instanceof QuoteLeadTrendPacket) {
                        // Same handling as the trend packet, using the lead price and lead code.
                        QuoteLeadTrendPacket quoteLeadTrendPacket = (QuoteLeadTrendPacket) quotePacket;
                        for (i = 0; i < this.models.size(); i++) {
                            if (((IndexModel) this.models.get(i)).code.equals(quoteLeadTrendPacket.getLeadCodeInfo().getCode())) {
                                ((IndexModel) this.models.get(i)).color = ColorUtils.colorForFloatChangeIndex(
                                        quoteLeadTrendPacket.getLeadPrice(), ((IndexModel) this.models.get(i)).preClosePrice);
                                ((IndexModel) this.models.get(i)).price = QuoteSimpleInitPacket.getPriceFormat(quoteLeadTrendPacket.getLeadCodeInfo()).format(quoteLeadTrendPacket.getLeadPrice());
                                ((IndexModel) this.models.get(i)).upDown = Tool.getUpDown(quoteLeadTrendPacket.getLeadCodeInfo(),
                                        quoteLeadTrendPacket.getLeadPrice(), ((IndexModel) this.models.get(i)).preClosePrice);
                                ((IndexModel) this.models.get(i)).upDownPercent = Tool.getUpDownPercent(quoteLeadTrendPacket.getLeadPrice(), ((IndexModel) this.models.get(i)).preClosePrice);
                                refreshUi();
                                new Handler().postDelayed(this.scrollChecker, 100);
                                AutoPushUtil.addListener(this);
                            }
                        }
                    }
                    comboIndex++;
                }
            }
        }
    }


    /**
     * Shared by the touch handler, which stores the target, and scrollChecker, which stores the
     * last reading.
     */
    int scrollX;
    /**
     * Velocity of the last fling GestureListener accepted; the touch handler reads only its sign.
     */
    float flingVelocity;
    /**
     * Maps exactly two input ints to colorGreen and colorRed; any other value gives colorDefault.
     */
    private int colorFor(int i) {
        if (i == -16601499) {
            return this.colorGreen;
        }
        if (i == -1363127) {
            return this.colorRed;
        }
        return this.colorDefault;
    }

    static {
        colorBlack = R.color.black;
        colorFall = R.color.yh_xiadie;
        colorRise = R.color.yh_shangzhang;
    }

    public void onPause() {
        // Stops push updates while paused; onResume registers again.
        AutoPushUtil.removeListener(this);
    }

    private void resetScroll() {
    }

    /**
     * Returns the live list, which is null until reloadModels has run.
     */
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        return this.codeInfos;
    }

    public void receiveAuto(Realtime realtime) {
    }

    private class GestureListener implements GestureDetector.OnGestureListener {
        private GestureListener() {
        }

        /**
         * Returning false here and in the other callbacks makes the detector report nothing except
         * accepted flings.
         */
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        public void onShowPress(MotionEvent motionEvent) {
        }

        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            return false;
        }

        public void onLongPress(MotionEvent motionEvent) {
        }

        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            // A fling counts only if its horizontal speed is above Tool.dip2px(200.0f). If that
            // returns 400, a velocity of 350 is ignored, while -900 is stored and moves the strip
            // to the next page.
            int b = Tool.dip2px(200.0f);
            if (Math.abs(f) <= b) {
                return false;
            }
            IndexWidgetTemp.this.flingVelocity = f;
            return true;
        }
    }
}
