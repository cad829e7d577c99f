/*
 * Runs a risk-assessment questionnaire screen. On creation it requests the paper's questions, then
 * sends one options request per question, and lists the questions with radio-button options once
 * every options reply is in. wrongstr, question_nostr, mathsstr and raidosmap are parallel by
 * question index, and raidosmap holds the user's choices. Commit turns those choices into an
 * answer string and submits it. That reply triggers an 840000 request, whose reply stores client
 * fields in the runtime config and closes the screen. Every reply comes back through the single
 * Handler field, which dispatches on the function id.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.widget.MyRadioButton;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenxianpingceActivity extends AbstractActivity {
    private TextView commit;
    private ListView maths_listview;
    /**
     * Question texts, one per list row, filled from the 730922 reply; its size is the adapter's
     * row count.
     */
    List<String> wrongstr;
    /**
     * Question numbers in the same order as wrongstr; they go out in the options requests and
     * prefix each answer in Commit.
     */
    List<String> question_nostr;
    /**
     * Option texts per question, in the same order as wrongstr, built by setMathsview.
     */
    List<List<String>> mathsstr;
    /**
     * Function ids. Those used pick both the request built in goPackte and the reply branch taken
     * in the handler.
     */
    private final int FANDID_730920 = 730920;
    private final int FANDID_730921 = 730921;
    private final int FANDID_730922 = 730922;
    private final int FANDID_730923 = 730923;
    private final int FANDID_730924 = 730924;
    private final int FANDID_730925 = 730925;
    /**
     * 风险测评问卷id
     */
    String paper_id = "8338400001";
    /**
     * 多少条试题
     */
    int wrongnum = 0;
    /**
     * Options replies in arrival order, each tagged with its event id so setMathsview can restore
     * question order.
     */
    List<GetYyMaths> YyMathses;

    /**
     * Pairs one options list with the event id of the reply it came from.
     */
    static class GetYyMaths {
        private List<String> answers;
        private int eventId;

        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }

        public List<String> getAnswers() {
            return answers;
        }

        public int getEventId() {
            return eventId;
        }
    }

    private int init = 0;
    /**
     * Answer string built by Commit and sent as paper_answer in the 730924 request.
     */
    private String resultstr;
    /**
     * Value returned by sendPacket for each options request, indexed like question_nostr.
     */
    private int Fid[];

    /**
     * Row views cached in the row's tag, so a recycled row skips the findViewById lookups.
     */
    static class ViewHoder {
        TextView titleView;
        RadioGroup radioGroup;
    }


    /**
     * Rows come only from wrongstr and mathsstr by position; getItem and getItemId return
     * placeholders.
     */
    BaseAdapter mahtsListviewAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return wrongstr.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHoder hoder;
            if (view == null) {
                hoder = new ViewHoder();
                view = LayoutInflater.from(FenxianpingceActivity.this).inflate(R.layout.cfq_maths_addviewlayout, null);
                hoder.titleView = ((TextView) view.findViewById(R.id.titquestion));
                hoder.radioGroup = ((RadioGroup) view.findViewById(R.id.maths_radio));
                view.setTag(hoder);
            } else {
                hoder = (ViewHoder) view.getTag();
            }
            // The group is sized to one button per option of this row: a freshly inflated group
            // starts empty, and a recycled one drops or adds buttons.
            while (hoder.radioGroup.getChildCount() > mathsstr.get(i).size()) {
                hoder.radioGroup.removeViewAt(hoder.radioGroup.getChildCount() - 1);
            }
            while (hoder.radioGroup.getChildCount() < mathsstr.get(i).size()) {
                MyRadioButton button = new MyRadioButton(FenxianpingceActivity.this);
                button.setOnClickListener(OnRadioOnclick);
                hoder.radioGroup.addView(button);
            }
            // Row 0 shows as "1:" followed by the question text.
            String title = i + 1 + ":" + wrongstr.get(i);
            hoder.titleView.setText(title);
            /**radiobutton操作**/
            for (int j = 0; mathsstr.get(i).size() > j; j++) {
                MyRadioButton button = (MyRadioButton) hoder.radioGroup.getChildAt(j);
                Map map = new HashMap(5);
                map.put("i", i);
                map.put("j", j);
                button.setTag(map);
                button.setText(mathsstr.get(i).get(j));
                button.setCheckState(0);
                if (raidosmap[i] != null)
                    if (com.wellebex.winner.tools.Tool.isNumeric(raidosmap[i])) {
                        if (Integer.parseInt(raidosmap[i]) == j) {
                            button.setCheckState(1);
                        }
                    }
            }
            return view;
        }
    };

    /**
     * Chosen option index per question, as a string; null means unanswered. It is allocated
     * all-null in setMathsview, and Commit does nothing while it is still null.
     */
    String raidosmap[];
    /**
     * Records the clicked option from the button's tag as this question's choice, then redraws the
     * list so getView re-marks only that option.
     */
    View.OnClickListener OnRadioOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            MyRadioButton button = (MyRadioButton) view;
            Map maps = (Map) button.getTag();
            if (Tool.isNumeric(maps.get("i").toString())) {
                int i = Integer.parseInt(maps.get("i").toString());
                raidosmap[i] = maps.get("j").toString();

            }
            mahtsListviewAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the search button, looked up after super.onCreate.
        ImageButton btn_tobookindex = (ImageButton) findViewById(R.id.search_button);
        btn_tobookindex.setVisibility(View.GONE);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Wires the commit button and starts the chain by requesting the paper's questions.
        setContentView(R.layout.cfq_maths_layout);
        commit = (TextView) findViewById(R.id.committext);
        maths_listview = (ListView) findViewById(R.id.maths_listview);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Commit();
            }
        });
        goPackte(FANDID_730922);

    }

    /**
     * Stops at the first unanswered question: it shows a "question N not chosen" dialog and
     * scrolls there. Otherwise it joins "question_no:option" pairs with "|", with the option
     * one-based. Example: numbers ["3","7"] with choices ["0","2"] give "3:1|7:3". A stored choice
     * that is not numeric counts as option 0, which is sent as 1.
     */
    void Commit() {
        if (raidosmap == null) {
            return;
        }
        resultstr = null;
        for (int i = 0; i < raidosmap.length; i++) {
            if (raidosmap[i] == null) {
                resultstr = null;
                int questionNumber = i + 1;
                FutureTradeDialog.getInstance().createDialog(FenxianpingceActivity.this, 0, "第" + questionNumber + "条没有选择");
                FutureTradeDialog.getInstance().showDialog();
                maths_listview.setSelection(i);
                return;
            } else {
                int choice = 0;
                if (Tool.isNumeric(raidosmap[i])) {
                    choice = Integer.parseInt(raidosmap[i]);
                }
                String temp = question_nostr.get(i) + ":" + (choice + 1);
                if (resultstr == null) {
                    resultstr = temp;
                } else {
                    resultstr += "|" + temp;
                }
            }
        }
        // Reached only when every question has a choice.
        goPackte(FANDID_730924);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a TablePacket for the given function id and sends it with Handler as the reply
     * target; ids not listed do nothing.
     */
    void goPackte(int f) {
        switch (f) {
            case FANDID_730922://获取问卷试题
                TablePacket packet_730922 = new TablePacket(27, FANDID_730922);
                packet_730922.setFunctionId(FANDID_730922);
                packet_730922.putString("paper_id", paper_id);
                MacsNetManager.sendPacket(packet_730922, Handler);
                break;
            case FANDID_730923://获取试题选项
                TablePacket packet_730923 = new TablePacket(27, FANDID_730923);
                packet_730923.setFunctionId(FANDID_730923);
                packet_730923.putString("question_no", "1");
                MacsNetManager.sendPacket(packet_730923, Handler);
                break;
            case FANDID_730924://提交问卷
                TablePacket packet_730924 = new TablePacket(27, FANDID_730924);
                packet_730924.setFunctionId(FANDID_730924);
                // Client id, id kind and id number come from the runtime config, as saved by an
                // earlier 840000 reply or elsewhere.
                String client_id = WinnerApplication
                        .getInstance().getRuntimeConfig().getValue("client_id");
                packet_730924.putString("client_id", client_id);
                packet_730924.putString("id_kind", WinnerApplication
                        .getInstance().getRuntimeConfig().getValue("id_kind"));
                packet_730924.putString("id_no", WinnerApplication
                        .getInstance().getRuntimeConfig().getValue("id_no"));
                packet_730924.putString("paper_id", paper_id);
                packet_730924.putString("paper_answer", resultstr);
                MacsNetManager.sendPacket(packet_730924, Handler);
                break;
            // Sent through sendTradePacket rather than sendPacket, and carries only client_id.
            case 840000:
                TablePacket packet_4 = new TablePacket(27, 840000);

                packet_4.setFunctionId(840000);
                packet_4.putString("client_id", WinnerApplication
                        .getInstance().getRuntimeConfig().getValue("client_id"));
                MacsNetManager.sendTradePacket(packet_4, Handler,
                        false);
                break;
        }
    }

    /**
     * Replies with a nonzero return code are ignored; the rest branch on function id.
     */
    private Handler Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            INetworkEvent anEvent = (INetworkEvent) msg.obj;
            if (anEvent.getReturnCode() == 0) {
                switch (anEvent.getFunctionId()) {
                    // Last step of the chain: logs two fields, saves the client and risk fields
                    // into the runtime config, then closes the screen.
                    case 840000:
                        TablePacket tablePacket_paper = new TablePacket(anEvent.getMessageBody());
                        HsLog.debug("FENXIAN", tablePacket_paper.getStringValue("corp_begin_date"));
                        HsLog.debug("FENXIAN", tablePacket_paper.getStringValue("valid_flag"));
                        WinnerApplication.saveRuntimeConfig("client_id", tablePacket_paper.getStringValue("client_id"));
                        WinnerApplication.saveRuntimeConfig("id_kind", tablePacket_paper.getStringValue("id_kind"));
                        WinnerApplication.saveRuntimeConfig("id_no", tablePacket_paper.getStringValue("id_no"));
                        WinnerApplication.saveRuntimeConfig("corp_end_date", tablePacket_paper.getStringValue("corp_end_date"));
                        WinnerApplication.saveRuntimeConfig("corp_risk_level", tablePacket_paper.getStringValue("corp_risk_level"));
                        FenxianpingceActivity.this.finish();
                        break;
                    case FANDID_730922://获取问卷试题
                        // The title text depends on which paper id the screen uses.
                        if ("8338400001".equals(paper_id)) {
                            if (titleTv != null) {
                                titleTv.setText("风险测评");
                            }
                        } else if ("8338400011".equals(paper_id)) {
                            if (titleTv != null) {
                                titleTv.setText("财富风险测评");
                            }
                        }
                        // Fresh lists, so a repeated questions reply does not append to earlier
                        // data.
                        wrongstr = new ArrayList<String>();
                        question_nostr = new ArrayList<String>();
                        mathsstr = new ArrayList<List<String>>();
                        YyMathses = new ArrayList<GetYyMaths>();
                        TablePacket tablePacket = new TablePacket(anEvent.getMessageBody());
                        wrongnum = 0;
                        // wrongnum serves here as the row cursor passed to setRowIndex while
                        // moveNext walks the rows.
                        while (tablePacket.moveNext()) {
                            tablePacket.setRowIndex(wrongnum);
                            wrongstr.add(tablePacket.getStringValue("question_content"));
                            HsLog.debug("ANWSER", tablePacket.getStringValue("question_content"));
                            question_nostr.add(tablePacket.getStringValue("question_no"));
                            wrongnum++;
                        }
                        // Reset because wrongnum now counts options replies until it reaches the
                        // question count.
                        wrongnum = 0;
                        gotel730923();
                        break;

                    case FANDID_730924://提交问卷
                        // The reply body is parsed but no field is read; the 840000 request
                        // follows.
                        new TablePacket(anEvent.getMessageBody());
                        goPackte(840000);
                        break;
                    // Collects one question's option texts. It tags them with the reply's event
                    // id, since the order of replies is not matched to question order here. When
                    // the count of replies reaches the question count (for 3 questions, on the
                    // third reply), the list is built.
                    case FANDID_730923://获取试题选项
                        List<String> question_content = new ArrayList<String>();
                        TablePacket tabletemp = new TablePacket(anEvent.getMessageBody());
                        int i = 0;
                        while (tabletemp.moveNext()) {
                            tabletemp.setRowIndex(i);
                            question_content.add(tabletemp.getStringValue("answer_content"));
                            HsLog.debug("ANWSER", tabletemp.getStringValue("answer_content"));
                            i++;
                        }
                        FenxianpingceActivity.GetYyMaths maths = new FenxianpingceActivity.GetYyMaths();
                        maths.setEventId(anEvent.getEventId());
                        maths.setAnswers(question_content);
                        YyMathses.add(maths);
                        wrongnum++;
                        if (wrongnum == question_nostr.size()) {
                            setMathsview();
                        }
                        break;
                }
            }
        }
    };

    /**
     * Walks Fid in question order and appends the answers of the reply whose event id matches, so
     * mathsstr[z] lines up with wrongstr[z]. raidosmap is sized to the question count before the
     * adapter is attached, because getView reads it.
     */
    void setMathsview() {
        for (int z = 0; Fid.length > z; z++) {
            for (int y = 0; YyMathses.size() > y; y++) {
                if (Fid[z] == YyMathses.get(y).getEventId()) {
                    mathsstr.add(YyMathses.get(y).getAnswers());
                    break;
                }
            }
        }
        init = 2;
        raidosmap = new String[wrongstr.size()];
        maths_listview.setAdapter(mahtsListviewAdapter);
    }

    /**
     * Sends one options request per question number and keeps each sendPacket return value at the
     * question's index; setMathsview compares these with each reply's getEventId().
     */
    void gotel730923() {
        Fid = new int[question_nostr.size()];
        for (int t = 0; t < question_nostr.size(); t++) {
            TablePacket tabletemp_730923 = new TablePacket(27, FANDID_730923);
            tabletemp_730923.setFunctionId(FANDID_730923);
            tabletemp_730923.putString("question_no", question_nostr.get(t));
            int fandid = MacsNetManager.sendPacket(tabletemp_730923, Handler);
            Fid[t] = fandid;
        }
    }
}
