/*
 * Runs a risk-questionnaire flow: it confirms who the user is, loads a question paper from the
 * server, collects one answer per question and submits them, then shows the result and moves on to
 * another page. onResume picks the entry path: a notice dialog leading to an identity form, an
 * identity form filled from stored values, or a direct risk-level request; intent extras instead
 * jump straight to loading a paper. Every server reply goes to the single Handler and is
 * dispatched on its function id. A verified identity leads to a risk-level request; a 869907 reply
 * leads to one 869908 request per question, and the last 869908 reply builds the list, whose
 * commit sends 869909. Progress is shared through runtime-config keys read by other screens
 * (user_id, client_name, client_type, danger_zg, danger_cf, danger_levle) and through the static
 * fund fields on AbstractActivity.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.setting.NewPersonCentreActivity;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.widget.MyRadioButton;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YACfqInfoAndMathsActivity extends AbstractActivity implements View.OnClickListener {
    /**
     * Answer lists from 869908 replies, each tagged with the id of the request it answers, kept in
     * the order the replies arrived.
     */
    List<getYyMaths> YyMathses;
    TextView cfq_info_type;
    Dialog dialog;
    EditText code_edit;
    EditText name_edit;
    /**
     * Option texts per question, kept in question order by setMathsview so index i lines up with
     * wrongstr and question_nostr.
     */
    List<List<String>> mathsstr;
    private final int FANDID_730921;
    private final int FANDID_869905;
    private final int FANDID_869907;
    private final int FANDID_869908;
    public static final int FANDID_869909 = 869909;
    public static final int FANDID_869910 = 869910;
    private Button lastbutton;
    private View infoview;
    private LinearLayout linview;
    /**
     * Sent as nciis_flag on 869905. It is "0" for the first verification and becomes "1" for the
     * one retry the Handler makes after a reply whose check_id_no is not "1".
     */
    String jiaoyannum;
    /**
     * Request ids returned by sendPacket, one per question, in the same order as question_nostr.
     */
    private int[] requestIds;
    /**
     * Paper sent with 869907, 869909 and 869910. The Handler changes it while it chains from one
     * paper to the other.
     */
    String paper_id;
    private ListView maths_listview;
    private View mathsview;
    private TextView committext;
    /**
     * Used twice: first as the row index while a 869907 reply is read, then as the count of 869908
     * replies received.
     */
    int wrongnum;
    /**
     * Question texts. Their count sets the list's row count and the length of raidosmap.
     */
    List<String> wrongstr;
    List<String> question_nostr;
    /**
     * Answer string built on commit as "no:option|no:option". It is set back to null after a
     * failed submit and after the result dialog, because commit appends to any text already there.
     */
    String resultstr;
    /**
     * True once the screen was opened with an iscfcp or iszgcp extra. It keeps onResume from
     * sending its own risk-level request.
     */
    private Boolean iscfcp;
    /**
     * Which screen is shown: 0 for none yet, 1 for the identity form, 2 for the question list.
     * onResume runs its checks only while this is 0.
     */
    private int init;
    /**
     * Certificate type names shown in the picker. Entry 0 is the default choice.
     */
    List<String> strlist;
    private BottomDialog bottomDialogzj;
    /**
     * Values from future_level_operator. Entries 0, 1 and 2 are sent as operator_no, op_password
     * and op_branch_no, so the list needs at least three entries before any request other than
     * 730921 is built.
     */
    private List<String> operatorlist;
    /**
     * Chosen option index per question, stored as a string. Entries stay null until the user picks
     * one, and commit refuses to send while any entry is null.
     */
    String[] raidosmap;
    BaseAdapter MahtsListviewAdapter;
    View.OnClickListener OnRadioOnclick;
    Handler Handler;

    /**
     * Holds a row's question text view and radio group so a recycled row can be updated without
     * another findViewById.
     */
    class ViewHoder {
        TextView questionView;
        RadioGroup radioGroup;
    }

    /**
     * Sets 8338400011 as the default paper and "0" as the verification flag, then builds the list
     * adapter, the option click listener and the reply Handler, which all read and write the
     * fields above.
     */
    public YACfqInfoAndMathsActivity() {
        this.dialog = null;
        this.FANDID_869905 = 869905;
        this.FANDID_730921 = 730921;
        this.FANDID_869907 = 869907;
        this.FANDID_869908 = 869908;
        this.paper_id = "8338400011";
        this.wrongnum = 0;
        this.iscfcp = false;
        this.jiaoyannum = "0";
        this.init = 0;
        this.MahtsListviewAdapter = new BaseAdapter() {
            @Override // android.widget.Adapter
            public int getCount() {
                // The adapter is only attached in setMathsview, after a 869907 reply has filled
                // wrongstr, so the list is never read while it is empty.
                return YACfqInfoAndMathsActivity.this.wrongstr.size();
            }

            @Override // android.widget.Adapter
            public Object getItem(int position) {
                return null;
            }

            @Override // android.widget.Adapter
            public long getItemId(int position) {
                return 0L;
            }

            @Override // android.widget.Adapter
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHoder holder;
                View view;
                // A new row gets one button per option of the question it is first created for.
                // Later uses of the same row adjust that button count below.
                if (convertView == null) {
                    holder = new ViewHoder();
                    view = LayoutInflater.from(YACfqInfoAndMathsActivity.this).inflate(R.layout.cfq_maths_addviewlayout, null);
                    holder.questionView = (TextView) view.findViewById(R.id.titquestion);
                    holder.radioGroup = (RadioGroup) view.findViewById(R.id.maths_radio);
                    int i = 0;
                    while (YACfqInfoAndMathsActivity.this.mathsstr.get(position).size() > i) {
                        MyRadioButton myRadioButton = new MyRadioButton(YACfqInfoAndMathsActivity.this);
                        myRadioButton.setOnClickListener(YACfqInfoAndMathsActivity.this.OnRadioOnclick);
                        holder.radioGroup.addView(myRadioButton);
                        i++;
                    }
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ViewHoder) view.getTag();
                }
                // Questions are numbered from 1, so position 0 shows as "1:" followed by its text.
                String question = (position + 1) + ":" + YACfqInfoAndMathsActivity.this.wrongstr.get(position);
                holder.questionView.setText(question);
                // A row recycled from a question with more options loses its extra buttons here.
                // For example, 4 buttons for a 3-option question leaves 3.
                while (holder.radioGroup.getChildCount() > YACfqInfoAndMathsActivity.this.mathsstr.get(position).size()) {
                    holder.radioGroup.removeViewAt(holder.radioGroup.getChildCount() - 1);
                }
                for (int optionIndex = 0; YACfqInfoAndMathsActivity.this.mathsstr.get(position).size() > optionIndex; optionIndex++) {
                    // A recycled row may hold a different number of buttons than this question has
                    // options. Surplus buttons are removed before this loop, and each pass adds one
                    // button while the count is below the option count. A button slot that is
                    // still missing is skipped by the null check below.
                    if (holder.radioGroup.getChildCount() > YACfqInfoAndMathsActivity.this.mathsstr.get(position).size()) {
                        holder.radioGroup.removeViewAt(holder.radioGroup.getChildCount() - 1);
                    } else if (YACfqInfoAndMathsActivity.this.mathsstr.get(position).size() > holder.radioGroup.getChildCount()) {
                        MyRadioButton myRadioButton2 = new MyRadioButton(YACfqInfoAndMathsActivity.this);
                        myRadioButton2.setOnClickListener(YACfqInfoAndMathsActivity.this.OnRadioOnclick);
                        holder.radioGroup.addView(myRadioButton2);
                    }
                    MyRadioButton myRadioButton3 = (MyRadioButton) holder.radioGroup.getChildAt(optionIndex);
                    // The tag carries the row position ("i") and the option index ("j"), so the
                    // shared click listener knows which answer was picked.
                    Map<String, Integer> tag = new HashMap<>();
                    tag.put("i", Integer.valueOf(position));
                    tag.put("j", Integer.valueOf(optionIndex));
                    if (myRadioButton3 != null) {
                        myRadioButton3.setTag(tag);
                        myRadioButton3.setText(YACfqInfoAndMathsActivity.this.mathsstr.get(position).get(optionIndex));
                        // Each button is cleared first, since a recycled button may still show an
                        // earlier question's choice. Only the stored choice is then set again:
                        // with raidosmap[2] = "1", row 2's second button is checked.
                        myRadioButton3.setCheckState(0);
                        if (YACfqInfoAndMathsActivity.this.raidosmap[position] != null && Integer.valueOf(YACfqInfoAndMathsActivity.this.raidosmap[position]).intValue() == optionIndex) {
                            myRadioButton3.setCheckState(1);
                        }
                    }
                }
                return view;
            }
        };
        this.OnRadioOnclick = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Stores the picked option for that question and redraws the list. getView clears
                // every button and checks only the stored one, so the row's earlier choice goes
                // away.
                Map<String, Integer> temp = (Map) ((MyRadioButton) v).getTag();
                YACfqInfoAndMathsActivity.this.raidosmap[temp.get("i").intValue()] = temp.get("j").toString();
                YACfqInfoAndMathsActivity.this.MahtsListviewAdapter.notifyDataSetChanged();
            }
        };
        this.Handler = new Handler() {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                // Every request in this class passes this Handler, so replies of all function ids
                // arrive here as INetworkEvent objects.
                INetworkEvent networkEvent = (INetworkEvent) msg.obj;
                // A non-zero return code is a failure. A failed 869910 on paper 8338400011 falls
                // back to loading that paper's questions. On paper 8338400001 it opens page 2-50
                // only when danger_cf is stored, and closes the screen either way.
                if (networkEvent.getReturnCode() != 0) {
                    if (networkEvent.getFunctionId() == YACfqInfoAndMathsActivity.FANDID_869910) {
                        if ("8338400011".equals(YACfqInfoAndMathsActivity.this.paper_id)) {
                            YACfqInfoAndMathsActivity.this.goPackte(869907);
                        } else if ("8338400001".equals(YACfqInfoAndMathsActivity.this.paper_id)) {
                            if (WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_cf") != null) {
                                UiManager.getInstance().openPage("2-50", null);
                                YACfqInfoAndMathsActivity.this.finish();
                            } else {
                                YACfqInfoAndMathsActivity.this.finish();
                            }
                        }
                    } else if (networkEvent.getFunctionId() == 869905) {
                        // Message text: identity verification failed.
                        Tool.showMessage("身份校验失败");
                    }
                    // A failed submit shows the server's error and clears the answer string, so
                    // the next commit builds it again from the start instead of appending to it.
                    if (networkEvent.getFunctionId() == YACfqInfoAndMathsActivity.FANDID_869909) {
                        Tool.showMessage(networkEvent.getErrorInfo());
                        YACfqInfoAndMathsActivity.this.resultstr = null;
                        return;
                    }
                    return;
                }
                byte[] bytes = networkEvent.getMessageBody();
                TablePacket tablePacket = new TablePacket(bytes);
                switch (networkEvent.getFunctionId()) {
                    case 869905:
                        TablePacket packet = new TablePacket(networkEvent.getMessageBody());
                        // Nothing happens when the reply has no check_id_no. A value of "1" means
                        // the identity passed. Anything else triggers one retry with nciis_flag
                        // "1", and a second non-"1" reply after that retry shows the failure
                        // dialog instead.
                        if (packet.getStringValue("check_id_no") != null) {
                            if ("1".equals(packet.getStringValue("check_id_no"))) {
                                if (YACfqInfoAndMathsActivity.this.code_edit != null) {
                                    WinnerApplication.getInstance();
                                    // The entered number and name are saved only once verification
                                    // passes. The risk-level request below reads user_id back from
                                    // this store.
                                    WinnerApplication.saveRuntimeConfig("user_id", YACfqInfoAndMathsActivity.this.code_edit.getText().toString());
                                }
                                if (YACfqInfoAndMathsActivity.this.name_edit != null) {
                                    WinnerApplication.getInstance();
                                    WinnerApplication.saveRuntimeConfig("client_name", YACfqInfoAndMathsActivity.this.name_edit.getText().toString());
                                }
                                WinnerApplication.getInstance();
                                WinnerApplication.saveRuntimeConfig("danger_name", "true");
                                if (YACfqInfoAndMathsActivity.this.cfq_info_type == null) {
                                    WinnerApplication.getInstance();
                                    WinnerApplication.saveRuntimeConfig("client_type", "0");
                                } else {
                                    WinnerApplication.getInstance();
                                    // The picker stores the type's display name as the tag, and
                                    // getIdKindCodes turns that name back into the code that is
                                    // saved as client_type.
                                    WinnerApplication.saveRuntimeConfig("client_type", Tool.getIdKindCodes().get(YACfqInfoAndMathsActivity.this.cfq_info_type.getTag()).toString());
                                }
                                RequestAPI.requestRiskLevel(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"), YACfqInfoAndMathsActivity.this.Handler, YACfqInfoAndMathsActivity.this.paper_id);
                                return;
                            } else if ("1".equals(YACfqInfoAndMathsActivity.this.jiaoyannum)) {
                                FutureTradeDialog.getInstance().create(YACfqInfoAndMathsActivity.this, 0, "身份校验失败");
                                FutureTradeDialog.getInstance().show();
                                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override // android.view.View.OnClickListener
                                    public void onClick(View v) {
                                        FutureTradeDialog.getInstance().dismiss();
                                    }
                                });
                                return;
                            } else {
                                YACfqInfoAndMathsActivity.this.jiaoyannum = "1";
                                YACfqInfoAndMathsActivity.this.goPackte(869905);
                                return;
                            }
                        }
                        return;
                    case 730921:
                        TablePacket packet2 = new TablePacket(networkEvent.getMessageBody());
                        return;
                    case 869907:
                        // Sets the title from the paper id. Other paper ids keep the current
                        // title.
                        if ("8338400001".equals(YACfqInfoAndMathsActivity.this.paper_id)) {
                            if (YACfqInfoAndMathsActivity.this.titleTv != null) {
                                YACfqInfoAndMathsActivity.this.titleTv.setText("资管风险测评");
                            }
                        } else if ("8338400011".equals(YACfqInfoAndMathsActivity.this.paper_id) && YACfqInfoAndMathsActivity.this.titleTv != null) {
                            YACfqInfoAndMathsActivity.this.titleTv.setText("财富风险测评");
                        }
                        // New lists replace the old ones, so loading a second paper after the
                        // first does not mix their questions.
                        YACfqInfoAndMathsActivity.this.wrongstr = new ArrayList();
                        YACfqInfoAndMathsActivity.this.question_nostr = new ArrayList();
                        YACfqInfoAndMathsActivity.this.mathsstr = new ArrayList();
                        YACfqInfoAndMathsActivity.this.YyMathses = new ArrayList();
                        TablePacket packet4 = new TablePacket(networkEvent.getMessageBody());
                        YACfqInfoAndMathsActivity.this.wrongnum = 0;
                        // Each row gives one question text and its question number, appended in
                        // row order, so both lists share one index.
                        while (packet4.moveNext()) {
                            packet4.setRowIndex(YACfqInfoAndMathsActivity.this.wrongnum);
                            YACfqInfoAndMathsActivity.this.wrongstr.add(packet4.getStringValue("question_content"));
                            YACfqInfoAndMathsActivity.this.question_nostr.add(packet4.getStringValue("question_no"));
                            YACfqInfoAndMathsActivity.this.wrongnum++;
                        }
                        // The counter is reset so it can count the 869908 replies. With no rows,
                        // no 869908 request is sent, so setMathsview is not reached from here.
                        YACfqInfoAndMathsActivity.this.wrongnum = 0;
                        YACfqInfoAndMathsActivity.this.gotel869908();
                        return;
                    case 869908:
                        // Gathers every answer_content row of one reply, in row order, as the
                        // options of a single question.
                        List<String> str = new ArrayList<>();
                        TablePacket packet5 = new TablePacket(networkEvent.getMessageBody());
                        int i = 0;
                        while (packet5.moveNext()) {
                            packet5.setRowIndex(i);
                            str.add(packet5.getStringValue("answer_content"));
                            i++;
                        }
                        getYyMaths yyMaths = new getYyMaths();
                        // The event id is the request id that gotel869908 stored, which lets
                        // setMathsview match this list to its question whatever order the replies
                        // arrive in.
                        yyMaths.setId(networkEvent.getEventId());
                        yyMaths.setAnswers(str);
                        YACfqInfoAndMathsActivity.this.YyMathses.add(yyMaths);
                        YACfqInfoAndMathsActivity.this.wrongnum++;
                        // The list is built only after as many replies as there are questions have
                        // arrived.
                        if (YACfqInfoAndMathsActivity.this.wrongnum == YACfqInfoAndMathsActivity.this.question_nostr.size()) {
                            YACfqInfoAndMathsActivity.this.setMathsview();
                            return;
                        }
                        return;
                    case YACfqInfoAndMathsActivity.FANDID_869909 /* 869909 */:
                        TablePacket packet6 = new TablePacket(networkEvent.getMessageBody());
                        String x = "";
                        // The level name is shown to the user. The tolerance value is kept under
                        // danger_zg or danger_cf depending on the paper, so the routing in the
                        // 869910 branch can see it.
                        if ("8338400001".equals(YACfqInfoAndMathsActivity.this.paper_id)) {
                            x = packet6.getStringValue("risk_level_name");
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_zg", packet6.getStringValue("invest_risk_tolerance"));
                        } else if ("8338400011".equals(YACfqInfoAndMathsActivity.this.paper_id)) {
                            x = packet6.getStringValue("risk_level_name");
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_cf", packet6.getStringValue("invest_risk_tolerance"));
                        }
                        String y = "";
                        if ("8338400001".equals(YACfqInfoAndMathsActivity.this.paper_id)) {
                            y = "资管";
                        } else if ("8338400011".equals(YACfqInfoAndMathsActivity.this.paper_id)) {
                            y = "财富";
                        }
                        // user_id must be set by now, since its length is read. For a 15-character
                        // id the last digit is checked; for an 18-character id it is the
                        // second-to-last, so with 18 characters substring(16, 17) is used.
                        String user_id = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id");
                        String sex = "";
                        // the gender digit of the ID number is odd for men
                        if (user_id.length() == 15) {
                            sex = Integer.valueOf(user_id.substring(user_id.length() - 1, user_id.length())).intValue() % 2 == 1 ? "先生" : "女士";
                        } else if (user_id.length() == 18) {
                            sex = Integer.valueOf(user_id.substring(user_id.length() - 2, user_id.length() - 1)).intValue() % 2 == 1 ? "先生" : "女士";
                        }
                        // The text is built as HTML: the stored name plus the title, then the
                        // level in red. setHtml(true) before show makes the dialog render the
                        // markup.
                        FutureTradeDialog.getInstance().create(YACfqInfoAndMathsActivity.this, 0, WinnerApplication.getInstance().getRuntimeConfig().getValue("client_name") + sex + "您好<br>您的" + y + "风险等级为<font color=red size=20>" + x + "</font>。我们将向您推荐与之风险等级相匹配的" + y + "类产品。");
                        FutureTradeDialog.getInstance().getConfirmButton().setText("明白");
                        FutureTradeDialog.getInstance().setHtml(Boolean.valueOf(true));
                        FutureTradeDialog.getInstance().show();
                        // Pressing the button ends the screen. danger_levle is set only when the
                        // screen was not opened by extras, and the identity values are saved if
                        // client_type is still missing. A pending fund name sends the user to the
                        // fund detail page; otherwise page 2-50 opens, but only when no extras
                        // were given.
                        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override // android.view.View.OnClickListener
                            public void onClick(View v) {
                                FutureTradeDialog.getInstance().dismiss();
                                YACfqInfoAndMathsActivity.this.resultstr = null;
                                if (YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iszgcp") == null && YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iscfcp") == null) {
                                    WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_levle", "true");
                                }
                                if (WinnerApplication.getInstance().getRuntimeConfig().getValue("client_type") == null) {
                                    if (YACfqInfoAndMathsActivity.this.cfq_info_type == null) {
                                        WinnerApplication.getInstance();
                                        WinnerApplication.saveRuntimeConfig("client_type", "0");
                                    } else {
                                        WinnerApplication.getInstance();
                                        WinnerApplication.saveRuntimeConfig("client_type", Tool.getIdKindCodes().get(YACfqInfoAndMathsActivity.this.cfq_info_type.getTag()).toString());
                                    }
                                    if (YACfqInfoAndMathsActivity.this.code_edit != null) {
                                        WinnerApplication.getInstance();
                                        WinnerApplication.saveRuntimeConfig("user_id", YACfqInfoAndMathsActivity.this.code_edit.getText().toString());
                                    }
                                    if (YACfqInfoAndMathsActivity.this.name_edit != null) {
                                        WinnerApplication.getInstance();
                                        WinnerApplication.saveRuntimeConfig("client_name", YACfqInfoAndMathsActivity.this.name_edit.getText().toString());
                                    }
                                }
                                if (!"".equals(AbstractActivity.Fundname)) {
                                    Intent intent = new Intent(YACfqInfoAndMathsActivity.this, YACaiFuQuanDetialActivity.class);
                                    intent.putExtra("title", AbstractActivity.Fundname);
                                    intent.putExtra("code", AbstractActivity.Fundcode);
                                    intent.putExtra("URL", "file:///android_asset/www/yacfq/cfqdetaill.html");
                                    ForwardUtils.forward(YACfqInfoAndMathsActivity.this, "1-15-10", intent);
                                } else {
                                    if (YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iszgcp") == null && YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iscfcp") == null) {
                                        UiManager.getInstance().openPage("2-50", null);
                                    }
                                }
                                YACfqInfoAndMathsActivity.this.finish();
                            }
                        });
                        return;
                    case YACfqInfoAndMathsActivity.FANDID_869910 /* 869910 */:
                        TablePacket packet7 = new TablePacket(networkEvent.getMessageBody());
                        // When no client_type has been saved yet (for example after a non-ID-card
                        // entry that skipped 869905), the current form values are saved here so
                        // later requests have an id kind, number and name.
                        if (WinnerApplication.getInstance().getRuntimeConfig().getValue("client_type") == null) {
                            if (YACfqInfoAndMathsActivity.this.cfq_info_type == null) {
                                WinnerApplication.getInstance();
                                WinnerApplication.saveRuntimeConfig("client_type", "0");
                            } else {
                                WinnerApplication.getInstance();
                                WinnerApplication.saveRuntimeConfig("client_type", Tool.getIdKindCodes().get(YACfqInfoAndMathsActivity.this.cfq_info_type.getTag()).toString());
                            }
                            if (YACfqInfoAndMathsActivity.this.code_edit != null) {
                                WinnerApplication.getInstance();
                                WinnerApplication.saveRuntimeConfig("user_id", YACfqInfoAndMathsActivity.this.code_edit.getText().toString());
                            }
                            if (YACfqInfoAndMathsActivity.this.name_edit != null) {
                                WinnerApplication.getInstance();
                                WinnerApplication.saveRuntimeConfig("client_name", YACfqInfoAndMathsActivity.this.name_edit.getText().toString());
                            }
                        }
                        // For paper 8338400001, warn_no "1" keeps the tolerance. The next step is
                        // then chosen from the pending fund type: type "11" without danger_zg
                        // loads this paper's questions, and any other type opens the fund detail
                        // page. With no fund type, the user either loads the paper, goes to page
                        // 1-50-3 once, or goes to page 2-50.
                        if ("8338400001".equals(YACfqInfoAndMathsActivity.this.paper_id)) {
                            if ("1".equals(packet7.getStringValue("warn_no"))) {
                                if (packet7.getStringValue("invest_risk_tolerance") != null) {
                                    WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_zg", packet7.getStringValue("invest_risk_tolerance"));
                                }
                                if (!"".equals(AbstractActivity.Fundtpye)) {
                                    if ("11".equals(AbstractActivity.Fundtpye) && WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_zg") == null) {
                                        YACfqInfoAndMathsActivity.this.paper_id = "8338400001";
                                        YACfqInfoAndMathsActivity.this.goPackte(869907);
                                        return;
                                    }
                                    Intent intent = new Intent(YACfqInfoAndMathsActivity.this, YACaiFuQuanDetialActivity.class);
                                    intent.putExtra("title", AbstractActivity.Fundname);
                                    intent.putExtra("code", AbstractActivity.Fundcode);
                                    intent.putExtra("URL", "file:///android_asset/www/yacfq/cfqdetaill.html");
                                    ForwardUtils.forward(YACfqInfoAndMathsActivity.this, "1-15-10", intent);
                                    YACfqInfoAndMathsActivity.this.finish();
                                    return;
                                } else if (WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_zg") == null) {
                                    YACfqInfoAndMathsActivity.this.paper_id = "8338400001";
                                    YACfqInfoAndMathsActivity.this.goPackte(869907);
                                    return;
                                } else if (NewPersonCentreActivity.IS_RISK_BLOOEM) {
                                    // The static flag is cleared before forwarding, so only one
                                    // pass through this branch goes to page 1-50-3.
                                    NewPersonCentreActivity.IS_RISK_BLOOEM = false;
                                    ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-3");
                                    YACfqInfoAndMathsActivity.this.finish();
                                    return;
                                } else {
                                    if (YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iszgcp") == null && YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iscfcp") == null) {
                                        WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_levle", "true");
                                    }
                                    UiManager.getInstance().openPage("2-50", null);
                                    YACfqInfoAndMathsActivity.this.finish();
                                    return;
                                }
                            }
                            // Any other warn_no shows an expired-assessment message and clears
                            // danger_zg. The routing below then also checks danger_cf, and type
                            // "10" can lead to paper 8338400011.
                            Toast.makeText(YACfqInfoAndMathsActivity.this, "资管评测已经过期", 0).show();
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_zg", null);
                            if (!"".equals(AbstractActivity.Fundtpye)) {
                                if ("11".equals(AbstractActivity.Fundtpye) && WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_zg") == null) {
                                    YACfqInfoAndMathsActivity.this.paper_id = "8338400001";
                                    YACfqInfoAndMathsActivity.this.goPackte(869907);
                                    return;
                                } else if ("10".equals(AbstractActivity.Fundtpye) && WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_cf") == null) {
                                    YACfqInfoAndMathsActivity.this.paper_id = "8338400011";
                                    YACfqInfoAndMathsActivity.this.goPackte(869907);
                                    return;
                                } else {
                                    Intent detailIntent = new Intent(YACfqInfoAndMathsActivity.this, YACaiFuQuanDetialActivity.class);
                                    detailIntent.putExtra("title", AbstractActivity.Fundname);
                                    detailIntent.putExtra("code", AbstractActivity.Fundcode);
                                    detailIntent.putExtra("URL", "file:///android_asset/www/yacfq/cfqdetaill.html");
                                    ForwardUtils.forward(YACfqInfoAndMathsActivity.this, "1-15-10", detailIntent);
                                    return;
                                }
                            } else if (WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_zg") == null) {
                                YACfqInfoAndMathsActivity.this.paper_id = "8338400001";
                                YACfqInfoAndMathsActivity.this.goPackte(869907);
                                return;
                            } else if (WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_cf") == null) {
                                YACfqInfoAndMathsActivity.this.paper_id = "8338400011";
                                YACfqInfoAndMathsActivity.this.goPackte(869907);
                                return;
                            } else {
                                if (YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iszgcp") == null && YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iscfcp") == null) {
                                    WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_levle", "true");
                                }
                                UiManager.getInstance().openPage("2-50", null);
                                YACfqInfoAndMathsActivity.this.finish();
                                return;
                            }
                        }
                        // For paper 8338400011, warn_no "1" keeps danger_cf and, outside the
                        // extra-driven entry, sets danger_levle. Any other value clears danger_cf
                        // and shows an expired-assessment message.
                        if ("8338400011".equals(YACfqInfoAndMathsActivity.this.paper_id)) {
                            if ("1".equals(packet7.getStringValue("warn_no"))) {
                                if (packet7.getStringValue("invest_risk_tolerance") != null) {
                                    WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_cf", packet7.getStringValue("invest_risk_tolerance"));
                                }
                                if (YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iszgcp") == null && YACfqInfoAndMathsActivity.this.getIntent().getStringExtra("iscfcp") == null) {
                                    WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_levle", "true");
                                }
                            } else {
                                WinnerApplication.getInstance().getRuntimeConfig().setValue("danger_cf", null);
                                Toast.makeText(YACfqInfoAndMathsActivity.this, "财富评测已经过期", 0).show();
                            }
                        }
                        // Every 869910 reply that reaches this point was for some paper other than
                        // 8338400001. A second 869910 is then sent for 8338400001, whose reply
                        // ends in one of the routes above.
                        YACfqInfoAndMathsActivity.this.paper_id = "8338400001";
                        YACfqInfoAndMathsActivity.this.goPackte(869910);
                        return;
                    default:
                        return;
                }
            }
        };
    }

    @Override // com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSearchBtn() != null) {
            // 8 is View.GONE, so the search button takes no space on this screen.
            this.searchBtn.setVisibility(8);
        }
    }

    /**
     * Builds the identity form inside linview and sets init to 1 so onResume will not show the
     * form again. With isAuto the stored number, name and type fill the form and the text fields
     * are locked.
     */
    final void setInfoview(boolean isAuto) {
        if (this.titleTv != null) {
            this.titleTv.setText("身份认证");
        }
        this.init = 1;
        this.infoview = LayoutInflater.from(this).inflate(R.layout.cfq_info_layout, this.linview, false);
        this.cfq_info_type = (TextView) this.infoview.findViewById(R.id.cfq_info_type);
        this.lastbutton = (Button) this.infoview.findViewById(R.id.danger_succbutton);
        this.code_edit = (EditText) this.infoview.findViewById(R.id.code_edit);
        this.name_edit = (EditText) this.infoview.findViewById(R.id.name_edit);
        // The config holds comma-separated type codes, which getIdKindNames maps to display names.
        // It must yield at least one type, since entry 0 becomes the default shown and tagged.
        String strinfo = WinnerApplication.getInstance().getParamConfig().getConfig("future_bind_certificate_type");
        this.strlist = new ArrayList();
        if (strinfo.length() > 0) {
            for (String str : strinfo.split(",")) {
                this.strlist.add(Tool.getIdKindNames().get(String.valueOf(str)).toString());
            }
        }
        this.bottomDialogzj = new BottomDialog(this, false);
        this.bottomDialogzj.setItems(this.strlist);
        this.cfq_info_type.setText(this.strlist.get(0));
        this.cfq_info_type.setTag(this.strlist.get(0));
        if (isAuto) {
            this.code_edit.setText(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"));
            this.name_edit.setText(WinnerApplication.getInstance().getRuntimeConfig().getValue("client_name"));
            this.code_edit.setEnabled(false);
            this.name_edit.setEnabled(false);
            // If no client_type is stored, code "0" is used for the name shown and tagged;
            // otherwise the stored code is used.
            if (Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getValue("client_type"))) {
                this.cfq_info_type.setText(Tool.getIdKindNames().get("0").toString());
                this.cfq_info_type.setTag(Tool.getIdKindNames().get("0").toString());
            } else {
                this.cfq_info_type.setText(Tool.getIdKindNames().get(WinnerApplication.getInstance().getRuntimeConfig().getValue("client_type")).toString());
                this.cfq_info_type.setTag(Tool.getIdKindNames().get(WinnerApplication.getInstance().getRuntimeConfig().getValue("client_type")).toString());
            }
        }
        this.lastbutton.setOnClickListener(this);
        this.linview.addView(this.infoview);
        // When both a number and a name are already stored, verification starts at once with a
        // fresh flag of "0", without waiting for the button.
        if (!Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id")) && !Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getValue("client_name"))) {
            this.jiaoyannum = "0";
            goPackte(869905);
        }
    }

    /**
     * Replaces the current view with the question list. Answers are copied into mathsstr in the
     * order of requestIds. For example, with ids [41, 42] and replies arriving 42 then 41,
     * mathsstr still receives 41's options first.
     */
    final void setMathsview() {
        this.linview.removeAllViews();
        for (int i = 0; this.requestIds.length > i; i++) {
            for (int j = 0; this.YyMathses.size() > j; j++) {
                if (this.requestIds[i] == this.YyMathses.get(j).getId()) {
                    this.mathsstr.add(this.YyMathses.get(j).getAnswers());
                    break;
                }
            }
        }
        // init 2 makes onResume skip its checks, so coming back to this screen does not rebuild it
        // or send another request.
        this.init = 2;
        this.mathsview = LayoutInflater.from(this).inflate(R.layout.cfq_maths_layout, this.linview, false);
        this.maths_listview = (ListView) this.mathsview.findViewById(R.id.maths_listview);
        // A new array starts with every choice unset, one slot per question.
        this.raidosmap = new String[this.wrongstr.size()];
        this.maths_listview.setAdapter(this.MahtsListviewAdapter);
        this.committext = (TextView) this.mathsview.findViewById(R.id.committext);
        this.committext.setOnClickListener(this);
        this.linview.addView(this.mathsview);
    }

    @Override // com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity
    public void onWellebexCreate(Bundle bundle) {
        // A bare full-size LinearLayout is the content view, and the identity form and the
        // question list are swapped inside it.
        this.linview = new LinearLayout(this);
        this.linview.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        setContentView(this.linview);
        // Splits future_level_operator by commas. goPackte reads its first three entries as
        // operator number, password and branch.
        String oper = WinnerApplication.getInstance().getParamConfig().getConfig("future_level_operator");
        this.operatorlist = new ArrayList();
        if (oper.length() > 0) {
            for (String str : oper.split(",")) {
                this.operatorlist.add(str);
            }
        }
        // An extra gives the paper id itself and starts loading its questions at once. iscfcp is
        // set so onResume does not also request the risk level.
        if (getIntent().getStringExtra("iscfcp") != null) {
            this.iscfcp = true;
            this.paper_id = getIntent().getStringExtra("iscfcp");
            if (this.titleTv != null) {
                this.titleTv.setText("财富风险测评");
            }
            goPackte(869907);
        }
        if (getIntent().getStringExtra("iszgcp") != null) {
            this.iscfcp = true;
            this.paper_id = getIntent().getStringExtra("iszgcp");
            if (this.titleTv != null) {
                this.titleTv.setText("资管风险测评");
            }
            goPackte(869907);
        }
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        // No stored user_id and no form or list shown yet: a notice dialog offers a jump to page
        // 1-49 or the empty identity form. The dialog is built on the first pass and reused after
        // that.
        if (Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id")) && this.init != 2 && this.init != 1) {
            if (this.titleTv != null) {
                this.titleTv.setText("身份认证");
            }
            YACfqDialog.Builder builder = new YACfqDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("\t为切实保障您的投资权益，应中国证券监督管理委员会《证券期货经营机构私募资产管理业务运作管理暂行规定》和中国证券投资基金业协会《私募投资基金募集行为管理办法》的要求，投资者了解投资管理计划、私募基金信息前应提供真实身份信息并参与风险问卷评测。敬请协助我们完成信息补充和评测认证，谢谢您的支持。");
            builder.setPositiveButton("我是示例客户", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    YACfqInfoAndMathsActivity.this.dialog.cancel();
                    ForwardUtils.forward(WinnerApplication.appContext, "1-49", new Intent());
                }
            });
            builder.setNegativeButton("我是新用户", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    YACfqInfoAndMathsActivity.this.dialog.cancel();
                    YACfqInfoAndMathsActivity.this.setInfoview(false);
                }
            });
            if (this.dialog == null) {
                this.dialog = builder.create();
            }
            this.dialog.show();
        } else if (WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id") != null && "false".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_name")) && getIntent().getStringExtra("iszgcp") == null && getIntent().getStringExtra("iscfcp") == null) {
            setInfoview(true);
        } else if (!this.iscfcp && this.init != 2 && this.init != 1) {
            RequestAPI.requestRiskLevel(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"), this.Handler, this.paper_id);
        }
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        // The static fund fields are cleared once a fund name is set. After this screen pauses,
        // the flows that check Fundname or Fundtpye no longer route to a fund.
        if (!"".equals(AbstractActivity.Fundname)) {
            AbstractActivity.Fundcode = "";
            AbstractActivity.Fundname = "";
            AbstractActivity.Fundtpye = "";
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.danger_succbutton:
                // The name must be non-empty. With the ID card type (tag "身份证") the number must be
                // 15 or 18 characters long. With any type an empty number is rejected.
                if ("".equals(this.name_edit.getText().toString())) {
                    FutureTradeDialog.getInstance().create(this, 0, "请输入您的名字");
                    FutureTradeDialog.getInstance().show();
                    return;
                }
                String user = this.code_edit.getText().toString();
                if ("身份证".equals(this.cfq_info_type.getTag()) && user.length() != 18 && user.length() != 15) {
                    FutureTradeDialog.getInstance().create(this, 0, "请输入正确的证件号码");
                    FutureTradeDialog.getInstance().show();
                    return;
                } else if ("".equals(user)) {
                    FutureTradeDialog.getInstance().create(this, 0, "请输入正确的证件号码");
                    FutureTradeDialog.getInstance().show();
                    return;
                } else {
                    ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.code_edit.getWindowToken(), 0);
                    // Only the ID card type is checked with 869905 first. Other types go straight
                    // to the risk-level request with the entered number, and their values are
                    // saved later in the 869910 branch.
                    if ("身份证".equals(this.cfq_info_type.getTag())) {
                        this.jiaoyannum = "0";
                        goPackte(869905);
                        return;
                    }
                    RequestAPI.requestRiskLevel(this.code_edit.getText().toString(), this.Handler, this.paper_id);
                    return;
                }
            case R.id.committext:
                // The first unanswered question stops the submit, clears the partial string and
                // scrolls the list to that question. Each answer is sent as question number and
                // option number counted from 1, so numbers ["7","9"] with choices ["0","2"] give
                // "7:1|9:3".
                for (int i = 0; i < this.raidosmap.length; i++) {
                    if (this.raidosmap[i] == null) {
                        this.resultstr = null;
                        FutureTradeDialog.getInstance().create(this, 0, "第" + (i + 1) + "条没有选择");
                        FutureTradeDialog.getInstance().show();
                        this.maths_listview.setSelection(i);
                        return;
                    }
                    String aa = this.question_nostr.get(i) + ":" + (Integer.valueOf(this.raidosmap[i]).intValue() + 1);
                    if (this.resultstr == null) {
                        this.resultstr = aa;
                    } else {
                        this.resultstr += "|" + aa;
                    }
                }
                goPackte(869909);
                return;
            case R.id.cfq_info_type:
                // Picking a type stores its name as both text and tag. Choosing "机构代码证" opens a
                // two-button dialog: confirm keeps the choice, and cancel puts back entry 0 of
                // strlist.
                BottomDialog.Dialogcallback callback = new BottomDialog.Dialogcallback() {
                    @Override // com.wellebex.winner.application.hsactivity.trade.items.BottomDialog.Dialogcallback
                    public void dialogdo(int i) {
                        YACfqInfoAndMathsActivity.this.cfq_info_type.setText(YACfqInfoAndMathsActivity.this.strlist.get(i));
                        YACfqInfoAndMathsActivity.this.cfq_info_type.setTag(YACfqInfoAndMathsActivity.this.strlist.get(i));
                        if ("机构代码证".equals(YACfqInfoAndMathsActivity.this.strlist.get(i))) {
                            FutureTradeDialog.getInstance().create(YACfqInfoAndMathsActivity.this, 1, "您好，组织机构代码证用户需先绑定再进行理财操作");
                            FutureTradeDialog.getInstance().show();
                            FutureTradeDialog.getInstance().showButtons();
                            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override // android.view.View.OnClickListener
                                public void onClick(View v2) {
                                    FutureTradeDialog.getInstance().dismiss();
                                }
                            });
                            FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override // android.view.View.OnClickListener
                                public void onClick(View v2) {
                                    YACfqInfoAndMathsActivity.this.cfq_info_type.setText(YACfqInfoAndMathsActivity.this.strlist.get(0));
                                    YACfqInfoAndMathsActivity.this.cfq_info_type.setTag(YACfqInfoAndMathsActivity.this.strlist.get(0));
                                    FutureTradeDialog.getInstance().dismiss();
                                }
                            });
                        }
                    }
                };
                this.bottomDialogzj.setCallback(callback);
                this.bottomDialogzj.show();
                return;
            default:
                return;
        }
    }

    /**
     * Builds and sends the request for one function id. 869908 and unknown ids send nothing,
     * because gotel869908 sends the 869908 requests itself. 869905 and 869910 go through
     * sendTradePacket; the rest use sendPacket.
     */
    final void goPackte(int a1) {
        switch (a1) {
            case 730921:
                TablePacket packet = new TablePacket(27, 730921);
                packet.setFunctionId(730921);
                packet.putString("paper_type", "1");
                packet.putString("organ_flag", "0");
                MacsNetManager.sendPacket(packet, this.Handler);
                return;
            case 869905:
                TablePacket type = new TablePacket(27, 869905);
                type.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
                type.putString("operator_no", this.operatorlist.get(0));
                type.putString("op_password", this.operatorlist.get(1));
                type.putString("op_branch_no", this.operatorlist.get(2));
                type.setFunctionId(869905);
                // While the form exists its current text is sent; otherwise the stored number and
                // name are used.
                if (this.code_edit != null) {
                    type.putString("id_no", this.code_edit.getText().toString());
                    type.putString("client_name", this.name_edit.getText().toString());
                } else {
                    type.putString("id_no", WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"));
                    type.putString("client_name", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_name"));
                }
                type.putString("nciis_flag", this.jiaoyannum);
                MacsNetManager.sendTradePacket(type, this.Handler, false);
                return;
            case 869907:
                TablePacket packet3 = new TablePacket(27, 869907);
                packet3.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
                packet3.putString("operator_no", this.operatorlist.get(0));
                packet3.putString("op_password", this.operatorlist.get(1));
                packet3.putString("op_branch_no", this.operatorlist.get(2));
                packet3.setFunctionId(869907);
                packet3.putString("paper_id", this.paper_id);
                MacsNetManager.sendPacket(packet3, this.Handler);
                return;
            case 869908:
            default:
                return;
            case FANDID_869909 /* 869909 */:
                TablePacket packet2 = new TablePacket(27, 869909);
                packet2.setFunctionId(869909);
                // The submit always uses the stored identity, with id_kind "0" when no client_type
                // is stored. paper_answer is the string that commit built.
                packet2.putString("client_name", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_name"));
                if (Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getValue("client_type"))) {
                    packet2.putString("id_kind", "0");
                } else {
                    packet2.putString("id_kind", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_type"));
                }
                packet2.putString("id_no", WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"));
                packet2.putString("paper_id", this.paper_id);
                packet2.putString("paper_answer", this.resultstr);
                packet2.putString("operator_no", this.operatorlist.get(0));
                packet2.putString("op_password", this.operatorlist.get(1));
                packet2.putString("op_branch_no", this.operatorlist.get(2));
                packet2.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
                MacsNetManager.sendPacket(packet2, this.Handler);
                return;
            case FANDID_869910 /* 869910 */:
                TablePacket type2 = new TablePacket(27, 869910);
                type2.setFunctionId(869910);
                // Unlike 869909, the stored client_type is sent here exactly as it is, with no
                // default.
                type2.putString("id_kind", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_type"));
                type2.putString("paper_id", this.paper_id);
                type2.putString("id_no", WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"));
                type2.putString("operator_no", this.operatorlist.get(0));
                type2.putString("op_password", this.operatorlist.get(1));
                type2.putString("op_branch_no", this.operatorlist.get(2));
                type2.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
                MacsNetManager.sendTradePacket(type2, this.Handler, false);
                return;
        }
    }

    /**
     * All question requests are sent together, one per question number. Their replies are counted
     * in the 869908 branch and matched to questions in setMathsview.
     */
    final void gotel869908() {
        this.requestIds = new int[this.question_nostr.size()];
        for (int i = 0; i < this.question_nostr.size(); i++) {
            TablePacket packet = new TablePacket(27, 869908);
            packet.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
            packet.putString("operator_no", this.operatorlist.get(0));
            packet.putString("op_password", this.operatorlist.get(1));
            packet.putString("op_branch_no", this.operatorlist.get(2));
            packet.setFunctionId(869908);
            packet.putString("question_no", this.question_nostr.get(i));
            // keep each request's id so the answers can be matched to their question
            int id = MacsNetManager.sendPacket(packet, this.Handler);
            this.requestIds[i] = id;
        }
    }

    /**
     * Pairs one 869908 request id with the answer texts its reply carried.
     */
    class getYyMaths {
        private int id;
        private List<String> answers;

        public List<String> getAnswers() {
            return this.answers;
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }
    }
}
