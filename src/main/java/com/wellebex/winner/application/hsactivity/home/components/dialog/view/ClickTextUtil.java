/*
 * Makes parts of a TextView's text clickable: each given substring becomes a colored span that
 * reports its index in clickableTexts to a TextClickListener.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.view;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ClickTextUtil {

    private TextView textView;

    private String text;

    private String[] clickableTexts;

    private int color;

    private TextClickListener listener;

    public ClickTextUtil(TextView tv, String text, String[] clickableTexts, int textColor, TextClickListener l){
        this.textView=tv;
        this.text=text;
        this.clickableTexts=clickableTexts;
        this.color=textColor;
        this.listener=l;
    }

    public void applyClickableSpans() {
        textView.setText(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        for(int i=0;i<clickableTexts.length;i++) {
            // Only the first occurrence of each substring is linked. A substring that is not found
            // is skipped but keeps its index, so positions always match the array order.
            int start = text.indexOf(clickableTexts[i]);
            if (start < 0) {
                continue;
            }
            int end = start + clickableTexts[i].length();

            builder.setSpan(new TextClick(i), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod routes touches to the spans; without it, ClickableSpan.onClick would
        // not fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);


    }


    public class TextClick extends ClickableSpan {

        private int position;

        public TextClick(int position){
            super();
            this.position=position;
        }

        @Override
        public void onClick(View widget) {
           listener.onClick(widget,position);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set. Because the base updateDrawState is not called, the default
            // link underline is not drawn.
            ds.setColor(color);
        }
    }

    public interface TextClickListener{
       void onClick(View view, int position);
    }

}
