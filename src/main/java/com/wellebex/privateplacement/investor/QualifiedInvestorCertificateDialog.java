/*
 * Shows a dialog with a row of tab-like radio buttons, a message text and one button. The Builder
 * collects titles, per-tab message contents, the preselected index, the button text and listeners.
 * create() hands the Builder to the dialog through apply() and sets the cancel, dismiss and key
 * behaviour. The views are built only in onCreate, so the Builder must be applied before the
 * dialog is shown. Switching tabs maps the checked view id back to a position, then shows the
 * content at that same position.
 */
package com.wellebex.privateplacement.investor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.privateplacement.R;

public class QualifiedInvestorCertificateDialog extends AppCompatDialog {

    /**
     * Holds the Builder itself rather than a copy, so its fields are read when onCreate runs and
     * again inside the click and tab listeners; only create() sets it.
     */
    Builder mBuilder;

    protected QualifiedInvestorCertificateDialog(Context context) {
        super(context, R.style.PrivatePlacementDialog);
    }

    /**
     * The cancelable flag and listener are applied here, but the style is the same fixed dialog
     * style as the other constructor.
     */
    protected QualifiedInvestorCertificateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, R.style.PrivatePlacementDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContent();
    }

    private void installContent() {
        // A window feature has to be requested before setContentView, so this call must stay
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题

        setContentView(R.layout.dialog_private_placement_qualified_investor_certificate);

        // Tabs are built first; their check listener is attached only after the initial check, so
        // the initial message is set separately below.
        installTitle();

        TextView textView = findViewById(R.id.private_placement_alert_message);
        // Shows the content at mSelect; example: two contents with mSelect 1 shows the second.
        // With no content array, or mSelect at or past its length, the layout's own text stays.
        if (textView != null && mBuilder.mTitleArrayContent != null&& mBuilder.mSelect<mBuilder.mTitleArrayContent.length) {
            textView.setText(mBuilder.mTitleArrayContent[mBuilder.mSelect]);
        }

        TextView btn = findViewById(R.id.private_placement_alert_button);
        if (btn != null) {
            // Stays null if setButtonText was never called on the Builder.
            btn.setText(mBuilder.mButtonText);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener the button just dismisses; with a listener the dialog stays
                    // open unless the listener dismisses it, and which is always 0.
                    if (mBuilder.mButtonClickListener == null) {
                        QualifiedInvestorCertificateDialog.this.dismiss();
                    } else {
                        mBuilder.mButtonClickListener.onClick(QualifiedInvestorCertificateDialog.this,0);
                    }
                }
            });
        }
    }

    private void installTitle() {
        RadioGroup group = findViewById(R.id.private_placement_alert_select_title);
        if (group == null) {
            return;
        }

        final CharSequence[] array = mBuilder.mTitleArray;
        // No titles means no tabs and no tab listener; the message set above still shows.
        if (array == null || array.length == 0) {
            return;
        }

        final int size = array.length;
        final Context context = group.getContext();
        // Maps tab position to the generated view id, used for the initial check and for the
        // reverse lookup in the listener.
        final SparseIntArray sparseArray = new SparseIntArray();

        for (int ii = 0; ii < size; ii++) {
            RadioButton button = new RadioButton(context);

            int id = View.generateViewId();
            sparseArray.append(ii,id);

            button.setId(id);
            // Removing the radio circle lets the background selector alone draw each tab.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(18);
            button.setText(array[ii]);
            button.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_color_3));

            // Example with three titles: 0 gets the left background, 1 the center, 2 the right.
            // With one title it gets only the left one.
            if (ii == 0) {
                button.setBackgroundResource(R.drawable.selector_private_placement_alert_select_item_left_bg);
            } else if (ii == size - 1) {
                button.setBackgroundResource(R.drawable.selector_private_placement_alert_select_item_right_bg);
            } else {
                button.setBackgroundResource(R.drawable.selector_private_placement_alert_select_item_center_bg);
            }
            // Zero width with weight 1 splits the group's width equally among the tabs.
            group.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        // SparseIntArray.get returns 0 when mSelect has no entry.
        group.check(sparseArray.get(mBuilder.mSelect));
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int radioButtonId) {
                // Keys were appended in order 0 to size-1, so the array index equals the tab
                // position.
                int idx = sparseArray.indexOfValue(radioButtonId);
                // Ids not created by this loop give -1 and are ignored.
                if (idx < 0) return;

                TextView textView = findViewById(R.id.private_placement_alert_message);
                if (textView != null) {
                    // The title listener runs before the content is replaced, so any text it sets
                    // on the view is overwritten whenever content exists for that index.
                    if (mBuilder.mTitleClickListener != null) {
                        mBuilder.mTitleClickListener.onTitleClick(textView, idx);
                    }
                    if(mBuilder.mTitleArrayContent!=null&&idx < mBuilder.mTitleArrayContent.length){
                        textView.setText(mBuilder.mTitleArrayContent[idx]);
                    }
                }
            }
        });
    }

    private void apply(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * Setters store values only; nothing reaches a dialog until create() or show(). mSelect
     * defaults to 0, the first tab.
     */
    public static class Builder {

        private Context mContext;
        private boolean mCancelable;

        private CharSequence mButtonText;
        private OnDismissListener mOnDismissListener;
        private OnCancelListener mOnCancelListener;
        private OnKeyListener mOnKeyListener;
        /**
         * Package-private, unlike most fields, because the dialog's listeners read these directly.
         */
        DialogInterface.OnClickListener mButtonClickListener;
        OnTitleClickListener mTitleClickListener;

        private CharSequence[] mTitleArray;
        /**
         * Message texts matched to mTitleArray by position; may be shorter than it, and positions
         * past its end leave the text as is.
         */
        CharSequence[] mTitleArrayContent;

        private int mSelect;

        public Builder(Context context) {
            this.mContext = context;
            this.mSelect = 0;
        }

        public Builder setTitleArray(final CharSequence[] textArray) {
            this.mTitleArray = textArray;
            return this;
        }

        public Builder setTitleArrayContent(CharSequence[] contentArray) {
            this.mTitleArrayContent = contentArray;
            return this;
        }

        public Builder setTitleClickListener(OnTitleClickListener listener) {
            this.mTitleClickListener = listener;
            return this;
        }

        public Builder setSelect(int index) {
            this.mSelect = index;
            return this;
        }

        public Builder setButtonText(CharSequence text, final DialogInterface.OnClickListener listener) {
            this.mButtonText = text;
            this.mButtonClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener listener) {
            this.mOnKeyListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.mOnDismissListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            this.mOnCancelListener = listener;
            return this;
        }

        /**
         * apply() runs first so the Builder is in place before the dialog can be shown. The
         * dismiss and cancel listeners are set even when null, the key listener only when given.
         */
        public QualifiedInvestorCertificateDialog create() {
            QualifiedInvestorCertificateDialog ff = new QualifiedInvestorCertificateDialog(mContext);
            ff.apply(this);
            ff.setCancelable(mCancelable);
            ff.setOnDismissListener(mOnDismissListener);
            ff.setOnCancelListener(mOnCancelListener);
            if (mOnKeyListener != null) {
                ff.setOnKeyListener(mOnKeyListener);
            }
            return ff;
        }

        /**
         * Builds and shows in one step, returning the shown dialog so the caller can dismiss it
         * later.
         */
        public QualifiedInvestorCertificateDialog show() {
            QualifiedInvestorCertificateDialog ff = create();
            ff.show();
            return ff;
        }
    }

    /**
     * Receives the message TextView and the position of the newly checked tab.
     */
    public interface OnTitleClickListener {
        void onTitleClick(TextView textView, int index);
    }


}
