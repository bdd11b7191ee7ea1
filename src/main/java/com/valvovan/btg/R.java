package com.valvovan.btg;

public final class R {
    public static final class attr {
        public static final int el_contentLayout = 2130771969;
        public static final int el_duration = 2130771970;
        public static final int el_headerLayout = 2130771968;
    }

    public static final class drawable {
        public static final int ic_zqsdk_arrow_right = 2130837505;
        public static final int ic_zqsdk_back = 2130837506;
        public static final int ic_zqsdk_bg = 2130837507;
        public static final int ic_zqsdk_cancel = 2130837508;
        public static final int ic_zqsdk_close = 2130837509;
        public static final int ic_zqsdk_cy_icon_bottom = 2130837510;
        public static final int ic_zqsdk_cy_icon_left = 2130837511;
        public static final int ic_zqsdk_cy_icon_normal = 2130837512;
        public static final int ic_zqsdk_cy_icon_right = 2130837513;
        public static final int ic_zqsdk_cy_icon_top = 2130837514;
        public static final int ic_zqsdk_gift = 2130837515;
        public static final int ic_zqsdk_gray_close = 2130837516;
        public static final int ic_zqsdk_kefu = 2130837517;
        public static final int ic_zqsdk_loading = 2130837518;
        public static final int ic_zqsdk_logo = 2130837519;
        public static final int ic_zqsdk_no_network = 2130837520;
        public static final int ic_zqsdk_question = 2130837521;
        public static final int ic_zqsdk_refresh = 2130837522;
        public static final int ic_zqsdk_screenshot_panel = 2130837523;
        public static final int ic_zqsdk_sdk_down = 2130837524;
        public static final int ic_zqsdk_sdk_up = 2130837525;
        public static final int ic_zqsdk_settings = 2130837526;
        public static final int icon = 2130837504;
        public static final int zq_sdk_loading_corner = 2130837527;
        public static final int zq_sdk_progressbar_color = 2130837528;
        public static final int zq_sdk_shape_bg_radius = 2130837529;
        public static final int zq_sdk_shape_bg_radius_2 = 2130837530;
        public static final int zq_sdk_shape_bg_radius_3 = 2130837531;
        public static final int zq_sdk_shape_blue_bg_radius_lrt = 2130837532;
        public static final int zq_sdk_shape_button_radius = 2130837533;
        public static final int zq_sdk_shape_white_bg_radius = 2130837534;
        public static final int zq_sdk_shape_white_bg_radius_lb = 2130837535;
        public static final int zq_sdk_shape_white_bg_radius_rb = 2130837536;
    }

    public static final class id {
        public static final int bar = 2131165215;
        public static final int btn_cancel = 2131165221;
        public static final int btn_confirm = 2131165222;
        public static final int btn_my_gift = 2131165190;
        public static final int btn_payment = 2131165189;
        public static final int btn_refresh = 2131165184;
        public static final int btn_service = 2131165191;
        public static final int cy_pb_load_page = 2131165210;
        public static final int cy_wv_load_page = 2131165211;
        public static final int fl_about_us = 2131165199;
        public static final int fl_account_switch = 2131165197;
        public static final int fl_consumption_records = 2131165196;
        public static final int fl_error_page = 2131165212;
        public static final int fl_hide_float = 2131165198;
        public static final int fl_modify_pswd = 2131165195;
        public static final int fl_my_message = 2131165192;
        public static final int fl_title_1 = 2131165206;
        public static final int fl_title_2 = 2131165207;
        public static final int global_screenshot = 2131165218;
        public static final int global_screenshot_background = 2131165217;
        public static final int global_screenshot_flash = 2131165219;
        public static final int id_iv_question = 2131165204;
        public static final int id_tv_back = 2131165203;
        public static final int id_tv_title = 2131165202;
        public static final int iv_arrow = 2131165232;
        public static final int iv_back = 2131165208;
        public static final int iv_no_network = 2131165213;
        public static final int layout_content = 2131165227;
        public static final int layout_listview = 2131165214;
        public static final int layout_web_title = 2131165201;
        public static final int ll_bind_mobile = 2131165193;
        public static final int ll_close_page = 2131165185;
        public static final int message = 2131165216;
        public static final int progress_bar = 2131165225;
        public static final int rl_detail = 2131165228;
        public static final int root = 2131165230;
        public static final int rootView = 2131165205;
        public static final int row = 2131165220;
        public static final int tv_account = 2131165187;
        public static final int tv_close_page = 2131165186;
        public static final int tv_content = 2131165229;
        public static final int tv_file_size = 2131165223;
        public static final int tv_mobile = 2131165194;
        public static final int tv_net_speed = 2131165224;
        public static final int tv_progress = 2131165226;
        public static final int tv_ptb = 2131165188;
        public static final int tv_title = 2131165231;
        public static final int tv_title_2 = 2131165209;
        public static final int tv_version = 2131165200;
        public static final int view_expandable_contentLayout = 2131165234;
        public static final int view_expandable_headerlayout = 2131165233;
    }

    public static final class layout {
        public static final int zq_sdk_cy_layout_personal = 2130968576;
        public static final int zq_sdk_cy_layout_web_title = 2130968577;
        public static final int zq_sdk_cy_load_new_page_activity = 2130968578;
        public static final int zq_sdk_dialog_loading_layout = 2130968579;
        public static final int zq_sdk_global_screenshot = 2130968580;
        public static final int zq_sdk_item_message_row = 2130968581;
        public static final int zq_sdk_layout_dialog_download_tips = 2130968582;
        public static final int zq_sdk_layout_dialog_tips = 2130968583;
        public static final int zq_sdk_layout_download = 2130968584;
        public static final int zq_sdk_layout_view_content = 2130968585;
        public static final int zq_sdk_layout_view_header = 2130968586;
        public static final int zq_sdk_view_expandable = 2130968587;
    }

    public static final class string {
        public static final int app_name = 2130903040;
    }

    public static final class style {
        public static final int CY_DialogTheme = 2131099648;
        public static final int LoadDialog = 2131099649;
        public static final int zq_sdk_common_dialog = 2131099650;
    }

    public static final class styleable {
        public static final int[] ExpandableLayout = new int[]{2130771968, 2130771969, 2130771970};
        public static final int ExpandableLayout_el_contentLayout = 1;
        public static final int ExpandableLayout_el_duration = 2;
        public static final int ExpandableLayout_el_headerLayout = 0;
    }

    public static final class xml {
        public static final int file_paths = 2131034112;
    }
}
