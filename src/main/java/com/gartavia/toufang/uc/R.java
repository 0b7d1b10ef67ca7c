package com.gartavia.toufang.uc;

public final class R {

    private R() { }

    public static final class attr {

        public static final int juhe_alpha = 2130771970;

        public static final int juhe_centered = 2130771971;

        public static final int juhe_color = 2130771972;

        public static final int juhe_framerate = 2130771973;

        public static final int juhe_rippleDuration = 2130771974;

        public static final int juhe_zoomDuration = 2130771975;

        private attr() { }

    }

    public static final class drawable {

        public static final int juhe_bg = 2130903082;

        public static final int juhe_close = 2130903085;

        public static final int juhe_close_1 = 2130903086;

        public static final int juhe_shape_corner = 2130903087;

        public static final int juhe_shape_corner_down = 2130903088;

        public static final int juhe_shape_corner_down_left = 2130903089;

        public static final int juhe_shape_corner_down_right = 2130903090;

        public static final int juhe_shape_corner_up = 2130903091;

        public static final int juhe_update_close = 2130903092;

        public static final int juhe_update_submit = 2130903093;

        public static final int juhe_webtitle = 2130903094;

        private drawable() { }

    }

    public static final class id {

        public static final int juhe_age_fit_close = 2130968786;

        public static final int juhe_age_fit_webview = 2130968787;

        public static final int juhe_age_tips_iv = 2130968788;

        public static final int juhe_dialog_content = 2130968789;

        public static final int juhe_dialog_message = 2130968790;

        public static final int juhe_dialog_negative_tv = 2130968791;

        public static final int juhe_dialog_positive_tv = 2130968792;

        public static final int juhe_dialog_title = 2130968793;

        public static final int juhe_notice_close = 2130968794;

        public static final int juhe_notice_content = 2130968795;

        public static final int juhe_notice_scroll = 2130968796;

        public static final int juhe_notice_title = 2130968797;

        public static final int juhe_privacy_agree_bt = 2130968798;

        public static final int juhe_privacy_cancel_bt = 2130968799;

        public static final int juhe_privacy_content = 2130968800;

        public static final int juhe_privacy_scrollview = 2130968801;

        public static final int juhe_privacy_title = 2130968802;

        public static final int juhe_splash_imageview = 2130968803;

        public static final int juhe_update_bt_close = 2130968805;

        public static final int juhe_update_content = 2130968806;

        public static final int juhe_update_scroll = 2130968807;

        public static final int juhe_update_submit_bt = 2130968808;

        public static final int juhe_update_title = 2130968809;

        public static final int juhe_webview = 2130968815;

        public static final int juhe_webview_bt_close = 2130968816;

        public static final int juhe_webview_title = 2130968817;

        private id() { }

    }

    public static final class layout {

        public static final int juhe_age_tips_dialog = 2131034140;

        public static final int juhe_age_tips_view = 2131034141;

        public static final int juhe_dialog = 2131034142;

        public static final int juhe_privacy = 2131034143;

        public static final int juhe_shownotice = 2131034144;

        public static final int juhe_splash = 2131034145;

        public static final int juhe_update = 2131034147;

        public static final int juhe_webview = 2131034149;

        private layout() { }

    }

    public static final class string {

        public static final int app_name = 2131165200;

        public static final int juhe_agefit_know = 2131165269;

        public static final int juhe_appsecret_error = 2131165270;

        public static final int juhe_bt_update = 2131165271;

        public static final int juhe_check_splash = 2131165272;

        public static final int juhe_china_dianxin = 2131165273;

        public static final int juhe_china_liantong = 2131165274;

        public static final int juhe_china_yidong = 2131165275;

        public static final int juhe_fcm_msg1 = 2131165276;

        public static final int juhe_fcm_msg2 = 2131165277;

        public static final int juhe_fcm_str1 = 2131165278;

        public static final int juhe_fcm_str2 = 2131165279;

        public static final int juhe_fcm_str3 = 2131165280;

        public static final int juhe_fcm_str4 = 2131165281;

        public static final int juhe_fcm_str5 = 2131165282;

        public static final int juhe_fcm_str6 = 2131165283;

        public static final int juhe_fcm_str7 = 2131165284;

        public static final int juhe_install_alipay = 2131165285;

        public static final int juhe_install_now = 2131165286;

        public static final int juhe_install_weixin = 2131165287;

        public static final int juhe_net_confirm = 2131165288;

        public static final int juhe_net_msg = 2131165289;

        public static final int juhe_net_title = 2131165290;

        public static final int juhe_network_weak = 2131165291;

        public static final int juhe_pay_fail = 2131165292;

        public static final int juhe_pay_success = 2131165293;

        public static final int juhe_privacy_agree = 2131165294;

        public static final int juhe_privacy_agree_text = 2131165295;

        public static final int juhe_privacy_cancel = 2131165296;

        public static final int juhe_privacy_confirm_again = 2131165297;

        public static final int juhe_privacy_goto_setting = 2131165299;

        public static final int juhe_privacy_quit = 2131165301;

        public static final int juhe_privacy_tishi = 2131165304;

        public static final int juhe_privacy_title = 2131165305;

        public static final int juhe_privacy_warn = 2131165306;

        public static final int juhe_privacy_warn_msg = 2131165307;

        public static final int juhe_recharge_name = 2131165308;

        public static final int juhe_str_cancel = 2131165309;

        public static final int juhe_str_confirm = 2131165310;

        public static final int juhe_str_warning = 2131165311;

        public static final int juhe_warning_nopemission = 2131165312;

        public static final int juhe_warning_tip1 = 2131165313;

        private string() { }

    }

    public static final class style {

        public static final int JuHe_AgeTips_Dialog = 2131230727;

        public static final int JuHe_Dialog = 2131230728;

        private style() { }

    }

}
