package com.wellebex.servicegmu;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int hlsc_loading_animation = com.wellebex.winner.R.anim.hlsc_loading_animation;
        public static final int hlsc_spinner = com.wellebex.winner.R.anim.hlsc_spinner;
    }

    public static final class color {
        private color() {
        }

        public static final int hlsc_dark_red = 2131100135;
        public static final int hlsc_qii_feedback_reply_bgc = 2131100136;
        public static final int hlsc_qii_quote_nomal_text_color = 2131100137;
        public static final int hlsc_red = 2131100138;
        public static final int hlsc_window_background = 2131100139;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int hlsc_progress_custom_bg = 2131231272;
        public static final int hlsc_qii_list_divider = 2131231273;
        public static final int hlsc_spinner_0 = 2131231274;
        public static final int hlsc_spinner_black_48 = 2131231275;
        public static final int hlsc_x_style_rounded_rectangle_system_notification = 2131231276;
    }

    public static final class id {
        private id() {
        }

        public static final int cb_isShow = 2131296735;
        public static final int loading_img = 2131298129;
        public static final int message = 2131298245;
        public static final int qii_msg_loadding_clew = 2131298831;
        public static final int quotre_bid_sell_table = 2131298873;
        public static final int screen = 2131299104;
        public static final int spinnerImageView = 2131299323;
        public static final int system_notification_button = 2131299471;
        public static final int system_notification_content = 2131299472;
        public static final int system_notification_title = 2131299473;
    }

    public static final class layout {
        private layout() {
        }

        public static final int hlsc_checked_dialog = 2131427641;
        public static final int hlsc_logindialog = 2131427642;
        public static final int hlsc_qii_progress_dialog = 2131427643;
        public static final int hlsc_qii_widget_system_notification = 2131427644;
    }

    public static final class string {
        private string() {
        }

        public static final int jsapi_rpc = 2131689854;
        public static final int lightAppid = 2131689882;
    }

    public static final class style {
        private style() {
        }

        public static final int hlsc_Custom_Progress = 2131755541;
        public static final int hlsc_qii_progress_dialog = 2131755542;
        public static final int hlsc_theme_custom_dialog = 2131755543;
        public static final int hlsc_theme_upgrade = 2131755544;
    }
}
