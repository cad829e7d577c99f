package com.wellebex.winner.userinfo;

import android.os.AsyncTask;
import android.widget.TextView;

/**
 * The countdown of a sent SMS code: the button shows the seconds left and can't be pressed until they run out,
 * then shows its text again.
 */
public class TimeCount extends AsyncTask<Void, Integer, Void> {

    private static final int SECONDS = 60;

    private TextView mTextView;
    private String mFinishText;

    public void setTextView(TextView textView, String finishText) {
        mTextView = textView;
        mFinishText = finishText;
    }

    @Override
    protected void onPreExecute() {
        mTextView.setEnabled(false);
        mTextView.setText(SECONDS + "s");
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (int left = SECONDS - 1; left > 0 && !isCancelled(); left--) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return null;
            }
            publishProgress(left);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        mTextView.setText(values[0] + "s");
    }

    @Override
    protected void onPostExecute(Void result) {
        mTextView.setText(mFinishText);
        mTextView.setEnabled(true);
    }
}
