/*
 * Builds a themed alert dialog through a fluent builder. HsAlertDialog.Builder records the title,
 * icon, message, three button slots, listeners and cancel flags in an
 * HsAlertController.AlertParams. create() makes a new dialog, copies those params into the
 * dialog's own controller, then sets cancel, dismiss and key behaviour on the dialog itself. The
 * controller is built in the dialog's init block and told to show in onCreate, after the
 * superclass has set up the dialog. Builder setters can be called in any order, and a later call
 * that writes the same field replaces the earlier value.
 */
package com.wellebex.winner.application.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatDialog
import com.wellebex.winner.R

/**
 * Both constructors are protected; Builder.create, nested in this class, calls this one with only
 * the context, so the default theme always applies there.
 */
class HsAlertDialog protected constructor(context: Context, theme: Int = R.style.HsAlertDialog) : AppCompatDialog(context, theme) {
    private val mAlert: HsAlertController

    init {
        // The controller is bound to this dialog and its window at construction, so Builder.create
        // can fill it before the dialog is ever shown.
        this.mAlert = HsAlertController(this, window)
    }

    /**
     * Delegates to the primary constructor with the default theme, then applies the cancel flag
     * and listener, which may be null.
     */
    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : this(context) {
        setCancelable(cancelable)
        setOnCancelListener(cancelListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the superclass setup, so everything copied into the controller from params
        // takes effect only here.
        mAlert.show()
    }

    /**
     * Forwards to the controller, so the message can still be changed on a dialog returned by
     * Builder.create.
     */
    fun setMessage(message: CharSequence?) {
        mAlert.setMessage(message)
    }

    class Builder(context: Context) {
        /**
         * Holds every builder setting except canceledOnTouchOutside until create copies them into
         * a dialog.
         */
        private val params: HsAlertController.AlertParams
        /**
         * Defaults to true and is read only by create, and there only when the dialog is
         * cancelable.
         */
        private var canceledOnTouchOutside = true

        init {
            this.params = HsAlertController.AlertParams(context)
        }

        fun setIconRes(@DrawableRes iconId: Int): Builder {
            // The drawable is resolved immediately against the builder's context, not when the
            // dialog is shown.
            params.titleIcon = ContextCompat.getDrawable(params.context, iconId)
            return this
        }

        fun setIcon(drawable: Drawable?): Builder {
            params.titleIcon = drawable
            return this
        }

        fun setTitleRes(@StringRes titleRes: Int): Builder {
            // getText keeps any styling in the string resource, which getString would drop.
            params.title = params.context.getText(titleRes)
            return this
        }

        fun setTitle(title: CharSequence?): Builder {
            params.title = title
            return this
        }

        fun setMessageRes(@StringRes messageRes: Int): Builder {
            params.message = params.context.getText(messageRes)
            return this
        }

        fun setMessage2(message: CharSequence?): Builder {
            params.message = message
            return this
        }

        /**
         * Writes iconGravity into params.gravity together with the message; setMessageRes and
         * setMessage2 leave gravity unchanged.
         */
        fun setMessageAndIconRes(@StringRes messageRes: Int, iconGravity: Int): Builder {
            params.message = params.context.getText(messageRes)
            params.gravity = iconGravity
            return this
        }

        fun setMessageAndIcon(message: CharSequence?, iconGravity: Int): Builder {
            params.message = message
            params.gravity = iconGravity
            return this
        }

        @JvmOverloads
        fun setPositiveButton(@StringRes buttonRes: Int, listener: DialogInterface.OnClickListener? = null): Builder {
            // Positive button text and listener are stored in the negative slot of params (the
            // right button); a null listener is allowed.
            params.negativeText = params.context.getText(buttonRes)
            params.negativeListener = listener
            return this
        }

        @JvmOverloads
        fun setPositiveButton(buttonText: CharSequence?, listener: DialogInterface.OnClickListener? = null): Builder {
            params.negativeText = buttonText
            params.negativeListener = listener
            return this
        }

        @JvmOverloads
        fun setNegativeButton(@StringRes buttonRes: Int, listener: DialogInterface.OnClickListener? = null): Builder {
            // Negative button text and listener are stored in the positive slot of params (the left
            // button).
            params.positiveText = params.context.getText(buttonRes)
            params.positiveListener = listener
            return this
        }

        @JvmOverloads
        fun setNegativeButton(buttonText: CharSequence?, listener: DialogInterface.OnClickListener? = null): Builder {
            params.positiveText = buttonText
            params.positiveListener = listener
            return this
        }

        /**
         * Delegates to setNegativeButton and shares its slot, so whichever of the two is called
         * last wins.
         */
        @JvmOverloads
        fun setNegativeButton2(@StringRes buttonRes: Int, listener: DialogInterface.OnClickListener? = null): Builder {
            return setNegativeButton(buttonRes, listener)
        }

        @JvmOverloads
        fun setNegativeButton2(buttonText: CharSequence?, listener: DialogInterface.OnClickListener? = null): Builder {
            return setNegativeButton(buttonText, listener)
        }

        @JvmOverloads
        fun setNeutralButton(@StringRes buttonRes: Int, listener: DialogInterface.OnClickListener? = null): Builder {
            // Neutral button text and listener are stored in the neutral slot of params (the single
            // button).
            params.neutralText = params.context.getText(buttonRes)
            params.neutralListener = listener
            return this
        }

        @JvmOverloads
        fun setNeutralButton(buttonText: CharSequence?, listener: DialogInterface.OnClickListener? = null): Builder {
            params.neutralText = buttonText
            params.neutralListener = listener
            return this
        }

        /**
         * Delegates to setNeutralButton and shares its slot, so the last call of either wins.
         */
        @JvmOverloads
        fun setNeutralButton2(@StringRes buttonRes: Int, listener: DialogInterface.OnClickListener? = null): Builder {
            return setNeutralButton(buttonRes, listener)
        }

        @JvmOverloads
        fun setNeutralButton2(buttonText: CharSequence?, listener: DialogInterface.OnClickListener? = null): Builder {
            return setNeutralButton(buttonText, listener)
        }

        /**
         * The listener is attached in create even when null, replacing any cancel listener on the
         * new dialog.
         */
        fun setOnCancelListener3(listener: DialogInterface.OnCancelListener?): Builder {
            params.cancelListener = listener
            return this
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
            params.dismissListener = listener
            return this
        }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener?): Builder {
            params.keyListener = listener
            return this
        }

        /**
         * Also decides whether create applies canceledOnTouchOutside at all.
         */
        fun setCancelable3(cancelable: Boolean): Builder {
            this.params.isCancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        /**
         * Each call builds a fresh dialog from the same params, so repeated calls give separate
         * dialogs with identical settings.
         */
        fun create(): HsAlertDialog {
            val dialog = HsAlertDialog(this.params.context)
            // Builder is nested in HsAlertDialog, so it can reach the private controller and fill
            // it before the dialog shows.
            this.params.apply(dialog.mAlert)
            dialog.setCancelable(this.params.isCancelable)
            // Only a cancelable dialog applies the cancel-on-outside-touch setting here.
            if (params.isCancelable) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            }
            dialog.setOnCancelListener(this.params.cancelListener)
            dialog.setOnDismissListener(params.dismissListener)
            // A null key listener is not passed on, leaving the dialog's key listener as it was.
            if (params.keyListener != null) {
                dialog.setOnKeyListener(this.params.keyListener)
            }
            return dialog
        }

        /**
         * Returns the dialog already shown, so the caller can keep it to dismiss or update it
         * later.
         */
        fun show(): HsAlertDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }
}
