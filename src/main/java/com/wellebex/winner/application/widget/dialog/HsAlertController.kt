/*
 * Builds the content of an HsAlertDialog: AlertParams.apply copies its settings into the
 * controller through the setters, then show picks the day or night layout, sets it as the dialog
 * content and binds title, message and buttons from the stored values. Before show the view fields
 * are null, so the setters only store values; afterwards they also update the bound views. apply
 * must run before show, since the two-button path inflates with the inflater that apply assigns.
 * The buttons take one of two shapes: a single neutral button when neither positive nor negative
 * text is set, otherwise a left and right pair inflated into a separate row.
 */
package com.wellebex.winner.application.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ScrollView
import android.widget.TextView

import com.wellebex.winner.R

class HsAlertController(private val dialog: HsAlertDialog, private val window: Window?) {
    /**
     * Assigned only by AlertParams.apply; reading it before then throws, and the two-button path
     * in setupBottom reads it.
     */
    private lateinit var inflater: LayoutInflater

    private var layoutRes: Int = 0
    private var bottomLayoutRes: Int = 0
    private var nightMode: Boolean = false
    private var titleIcon: Drawable? = null
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var gravity :Int = Gravity.CENTER
    private var bottomText: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var negativeText: CharSequence? = null

    /**
     * These stay null until show binds them, and the setters use that to decide whether to update
     * the screen or only store the value.
     */
    private var scrollView: ScrollView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var bottomView: TextView? = null

    private var positiveView: TextView? = null
    private var negativeView: TextView? = null
    private var neutralListener: DialogInterface.OnClickListener? = null
    private var positiveListener: DialogInterface.OnClickListener? = null
    private var negativeListener: DialogInterface.OnClickListener? = null

    /**
     * The no-title feature is requested before setContentView, since Android accepts window
     * features only before content is set.
     */
    fun show() {
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        selectLayout()
        dialog.setContentView(layoutRes)
        // 同步View数据
        setupTitle()
    }

    /**
     * The day or night choice sets both the main layout and the two-button row layout, so the row
     * inflated later matches the dialog.
     */
    private fun selectLayout() {
        if (nightMode) {
            layoutRes = R.layout.dialog_hs_alert_night
            bottomLayoutRes = R.layout.dialog_hs_alert_bottom_night
        } else {
            layoutRes = R.layout.dialog_hs_alert_day
            bottomLayoutRes = R.layout.dialog_hs_alert_bottom_day
        }
    }

    /**
     * The title is hidden only when its text is empty and no icon is set; the icon goes to the
     * left of the text. Message and buttons are bound from here, so nothing is bound when window
     * is null.
     */
    private fun setupTitle() {
        if (window != null) {
            val titleView = window.findViewById<View>(R.id.hs_alert_dialog_title) as TextView
            if (TextUtils.isEmpty(title) && titleIcon == null) {
                titleView.visibility = View.GONE
            } else {
                titleView.visibility = View.VISIBLE
                titleView.text = title
                titleView.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null)
            }
            this.titleView = titleView
            setupMessage()
            setupBottom()
        }
    }

    private fun setupMessage() {
        if (window != null) {
            // The scroll view may be absent from the layout, and the nullable cast then gives
            // null.
            scrollView = window.findViewById<View>(R.id.dialog_trade_alert_scroll_view) as ScrollView?
            if (scrollView != null) {
                scrollView!!.isFocusable = false
            }
            val messageView = window.findViewById<View>(R.id.dialog_trade_alert_message) as TextView
            if (message != null) {
                messageView.text = message
                messageView.gravity = gravity
                // Only these two span classes get LinkMovementMethod, which lets clickable spans
                // respond to taps; a SpannedString or a plain String shows the same text, but its
                // links do not react.
                if (message is SpannableString || message is SpannableStringBuilder) {
                    messageView.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                // A null message hides both the text and its scroll container, while an empty
                // string keeps them visible and blank.
                messageView.visibility = View.GONE
                if (scrollView != null) {
                    scrollView!!.visibility = View.GONE
                }
            }
            this.messageView = messageView
        }
    }

    private fun setupBottom() {
        if (window != null) {
            // Example: positive text set and negative null picks the pair, and the negative side
            // gets its default label; with both null or empty, the single button is built.
            if (TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText)) {
                // 单按钮
                val bottomView = window.findViewById<View>(R.id.dialog_trade_alert_bottom) as TextView
                if (TextUtils.isEmpty(bottomText)) {
                    bottomText = "确定"
                }
                bottomView.text = bottomText
                // The listener is read from the field at click time, so a later setBottom takes
                // effect; when a listener is set, dismissing is left to it.
                bottomView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val listener = neutralListener
                        if (listener != null) {
                            listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL)
                        } else {
                            dialog.dismiss()
                        }
                    }
                })
                this.bottomView = bottomView
            } else {
                if (TextUtils.isEmpty(positiveText)) {
                    positiveText = "确定"
                }
                if (TextUtils.isEmpty(negativeText)) {
                    negativeText = "取消"
                }
                // 双按钮
                val bottomViewGroup = window.findViewById<View>(R.id.dialog_trade_alert_bottom_root) as ViewGroup
                // Clears the row container before the pair is inflated into it, so only the
                // inflated buttons remain inside it.
                bottomViewGroup.removeAllViews()
                inflater.inflate(bottomLayoutRes, bottomViewGroup)
                // The left view carries the positive text and listener, the right view the
                // negative ones.
                val positiveView = window.findViewById<View>(R.id.dialog_trade_alert_bottom_left) as TextView
                positiveView.text = positiveText
                positiveView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val listener = positiveListener
                        if (listener == null) {
                            dialog.dismiss()
                        } else {
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                        }
                    }
                })
                this.positiveView = positiveView

                val negativeView = window.findViewById<View>(R.id.dialog_trade_alert_bottom_right) as TextView
                negativeView.text = negativeText
                negativeView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val listener = negativeListener
                        if (listener == null) {
                            dialog.dismiss()
                        } else {
                            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                        }
                    }
                })
                this.negativeView = negativeView
            }

        }
    }

    /**
     * The drawn icon changes only when both title and icon are non-null; otherwise, a null icon
     * included, only the stored value changes.
     */
    fun setTitleIcon(icon: Drawable?) {
        this.titleIcon = icon
        if (title != null && icon != null) {
            if (titleView != null) {
                titleView!!.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
        }
    }

    /**
     * Unlike setupTitle, an empty title hides the title view here even when an icon is set.
     */
    fun setTitle(title: CharSequence?) {
        this.title = title
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) {
                titleView!!.visibility = View.GONE
            } else {
                titleView!!.visibility = View.VISIBLE
                titleView!!.text = title
            }
        }
    }

    /**
     * The gravity default is the current field, so the one-argument form keeps the last gravity.
     * On a bound view only text and gravity change, and visibility and link handling stay as show
     * set them.
     */
    @JvmOverloads
    fun setMessage(message: CharSequence?, gravity: Int = this.gravity) {
        this.message = message
        this.gravity = gravity
        if (messageView != null) {
            messageView!!.text = message
            messageView!!.gravity = gravity
        }
    }

    /**
     * In two-button mode bottomView stays null, so this only stores the text and listener.
     */
    fun setBottom(text: CharSequence?, listener: DialogInterface.OnClickListener?) {
        this.bottomText = text
        this.neutralListener = listener
        if (bottomView != null) {
            bottomView!!.text = text
            bottomView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val l = neutralListener
                    if (l != null) {
                        l.onClick(dialog, DialogInterface.BUTTON_NEUTRAL)
                    } else {
                        dialog.dismiss()
                    }
                }
            })
        }
    }

    /**
     * Stores both sides even when null. apply always calls this, so these texts decide the button
     * shape at show. Updating bound views sets the given text without the default labels.
     */
    fun setLeftAndRightBottom(leftText: CharSequence?, leftListener: DialogInterface.OnClickListener?, rightText: CharSequence?, rightListener: DialogInterface.OnClickListener?) {
        this.positiveText = leftText
        this.positiveListener = leftListener
        if (positiveView != null) {
            positiveView!!.text = positiveText
            positiveView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val l = positiveListener
                    if (l == null) {
                        dialog.dismiss()
                    } else {
                        l.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                    }
                }
            })
        }

        this.negativeText = rightText
        this.negativeListener = rightListener
        if (negativeView != null) {
            negativeView!!.text = negativeText
            negativeView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val l = negativeListener
                    if (l == null) {
                        dialog.dismiss()
                    } else {
                        l.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                    }
                }
            })
        }
    }

    /**
     * Holds settings gathered before the dialog exists; the inflater is created once from the
     * given context and handed over by apply.
     */
    class AlertParams(val context: Context) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        var nightMode = false
        var isCancelable = true
        var titleIcon: Drawable? = null
        var title: CharSequence? = null
        var message: CharSequence? = null
        var gravity = Gravity.CENTER
        var neutralText: CharSequence? = null
        var neutralListener: DialogInterface.OnClickListener? = null
        var positiveText: CharSequence? = null
        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeText: CharSequence? = null
        var negativeListener: DialogInterface.OnClickListener? = null

        var cancelListener: DialogInterface.OnCancelListener? = null
        var dismissListener: DialogInterface.OnDismissListener? = null
        var keyListener : DialogInterface.OnKeyListener? = null

        /**
         * Title, icon, message and neutral button are passed only when non-null, so the controller
         * keeps its defaults otherwise, while the pair is always passed. Example: with only
         * message and neutralText set, both pair texts stay null, so show builds the single button
         * labelled with neutralText.
         */
        fun apply(dialog: HsAlertController) {
            dialog.inflater = inflater
            dialog.nightMode = nightMode
            if (titleIcon != null) {
                dialog.setTitleIcon(titleIcon)
            }
            if (title != null) {
                dialog.setTitle(title)
            }
            if (message != null) {
                dialog.setMessage(message, gravity)
            }
            if (neutralText != null) {
                dialog.setBottom(neutralText, neutralListener)
            }
            dialog.setLeftAndRightBottom(positiveText, positiveListener, negativeText, negativeListener)
        }
    }
}
