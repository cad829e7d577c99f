/*
 * Opens the certificate dialog with two tabs, asset management and private placement, each showing
 * its own resource message, preselecting the tab from the given type.
 */
package com.wellebex.privateplacement.investor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import com.wellebex.privateplacement.R;

class QualifiedInvestorCertificateDialogHelper {

    static void showTips(Context context, String asset_management) {
        // Example: "A" keeps tab 0; null or any other value selects tab 1, because equals is
        // called on the literal.
        int select = 0;
        // 资管是 "A"，否则为私募
        if (!"A".equals(asset_management)) {
            select = 1;
        }
        // Wrapping the strings in builders keeps them as CharSequences that can carry spans.
        SpannableStringBuilder assetbuilder = new SpannableStringBuilder();
        assetbuilder.append(context.getResources().getString(R.string.asset_management_message));

        SpannableStringBuilder privatebuilder = new SpannableStringBuilder();
        privatebuilder.append(context.getResources().getString(R.string.private_placement_message));

        new QualifiedInvestorCertificateDialog.Builder(context)
                .setTitleArray(new CharSequence[]{"资管", "私募"})
                .setTitleArrayContent(new CharSequence[]{assetbuilder,privatebuilder})
                .setSelect(select)
                .setCancelable(true)
                .setButtonText("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Wraps all of text in a TextAppearanceSpan of the given style and appends it; exclusive
     * bounds keep text inserted at either edge unstyled.
     */
    private static void changeTextStyle(@NonNull Context context, SpannableStringBuilder builder, @NonNull final CharSequence text,
                                        @StyleRes int style) {
        SpannableString spannableString = new SpannableString(text);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, style);
        spannableString.setSpan(textAppearanceSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
    }
}
