package com.galrozo.jisukuangbiao.lc;

public final class R {
    public static final class anim {
        public static final int com_yy_dialog_main_hide_amination = 0x7f050000;
        public static final int com_yy_dialog_main_show_amination = 0x7f050001;
        public static final int com_yy_dialog_root_hide_amin = 0x7f050002;
        public static final int com_yy_dialog_root_show_amin = 0x7f050003;
        public static final int in = 0x7f050004;
        public static final int in_animation = 0x7f050005;
        public static final int out = 0x7f050006;
        public static final int out_animation = 0x7f050007;
    }
    public static final class attr {
        public static final int layout_aspectRatio = 0x7f01000c;
        public static final int layout_heightPercent = 0x7f010004;
        public static final int layout_marginBottomPercent = 0x7f010009;
        public static final int layout_marginEndPercent = 0x7f01000b;
        public static final int layout_marginLeftPercent = 0x7f010006;
        public static final int layout_marginPercent = 0x7f010005;
        public static final int layout_marginRightPercent = 0x7f010008;
        public static final int layout_marginStartPercent = 0x7f01000a;
        public static final int layout_marginTopPercent = 0x7f010007;
        public static final int layout_widthPercent = 0x7f010003;
        public static final int scrollBarPanel = 0x7f010000;
        public static final int scrollBarPanelInAnimation = 0x7f010001;
        public static final int scrollBarPanelOutAnimation = 0x7f010002;
    }
    public static final class color {
        public static final int colorAccent = 0x7f090000;
        public static final int colorPrimary = 0x7f090001;
        public static final int colorPrimaryDark = 0x7f090002;
        public static final int fuxk_base_color_white = 0x7f090003;
        public static final int fuxk_base_divide_line_color = 0x7f090004;
        public static final int gray = 0x7f090005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070007;
        public static final int activity_vertical_margin = 0x7f070009;
        public static final int qq_dimen_27px = 0x7f070000;
        public static final int qq_dimen_30px = 0x7f070001;
        public static final int qq_dimen_330px = 0x7f070002;
        public static final int qq_dimen_660px = 0x7f070008;
        public static final int qq_dimen_70px = 0x7f070003;
        public static final int qq_dimen_80px = 0x7f070004;
        public static final int qq_dimen_8px = 0x7f070005;
        public static final int qq_dimen_96px = 0x7f070006;
    }
    public static final class drawable {
        public static final int about = 0x7f020000;
        public static final int app_banner = 0x7f020001;
        public static final int app_icon = 0x7f020002;
        public static final int background_scrollbarpanel = 0x7f020003;
        public static final int breakfree_close = 0x7f020004;
        public static final int breakfree_pkg1 = 0x7f020005;
        public static final int breakfree_pkg2 = 0x7f020006;
        public static final int breakfree_pkg3 = 0x7f020007;
        public static final int close_image = 0x7f020008;
        public static final int com_yy_iap_background_transparent = 0x7f020009;
        public static final int corner_round = 0x7f02000a;
        public static final int default_icon = 0x7f02000b;
        public static final int feiyuhuangzi_close = 0x7f02000c;
        public static final int feiyuhuangzi_pkg1 = 0x7f02000d;
        public static final int feiyuhuangzi_pkg2 = 0x7f02000e;
        public static final int feiyuhuangzi_pkg3 = 0x7f02000f;
        public static final int flowersecret_close = 0x7f020010;
        public static final int flowersecret_pkg1 = 0x7f020011;
        public static final int flowersecret_pkg2 = 0x7f020012;
        public static final int flowersecret_pkg3 = 0x7f020013;
        public static final int fuxk_back = 0x7f020014;
        public static final int ic_action_search = 0x7f020015;
        public static final int ic_launcher = 0x7f020016;
        public static final int icon = 0x7f020017;
        public static final int icon_bk = 0x7f020018;
        public static final int logo = 0x7f020019;
        public static final int magicprincess_close = 0x7f02001a;
        public static final int magicprincess_pkg1 = 0x7f02001b;
        public static final int nodata = 0x7f02001c;
        public static final int notification_icon = 0x7f02001d;
        public static final int qq_right = 0x7f02001e;
        public static final int right = 0x7f02001f;
        public static final int scrollbarpanel_background = 0x7f020020;
        public static final int small_game_btn = 0x7f020021;
        public static final int unity_static_splash = 0x7f020022;
        public static final int update_time = 0x7f020023;
    }
    public static final class id {
        public static final int Button_clearCache = 0x7f0b0028;
        public static final int Button_copyToken = 0x7f0b0029;
        public static final int Button_delTag = 0x7f0b0027;
        public static final int Button_register = 0x7f0b0023;
        public static final int Button_registerAccount = 0x7f0b0024;
        public static final int Button_setTag = 0x7f0b0026;
        public static final int Button_unregister = 0x7f0b0025;
        public static final int action_about_us = 0x7f0b0038;
        public static final int action_clear = 0x7f0b0039;
        public static final int action_device_token = 0x7f0b0036;
        public static final int action_diagnosis = 0x7f0b003b;
        public static final int action_help_center = 0x7f0b0037;
        public static final int action_setting = 0x7f0b003a;
        public static final int activityContent = 0x7f0b0020;
        public static final int activityType = 0x7f0b001f;
        public static final int arrow = 0x7f0b0001;
        public static final int com_yy_button_accept = 0x7f0b0031;
        public static final int com_yy_button_cancel = 0x7f0b0030;
        public static final int com_yy_contentDialog = 0x7f0b002b;
        public static final int com_yy_dialog_rootView = 0x7f0b002a;
        public static final int com_yy_message = 0x7f0b002f;
        public static final int com_yy_message_scrollView = 0x7f0b002e;
        public static final int com_yy_price = 0x7f0b002d;
        public static final int com_yy_shape_bacground = 0x7f0b0052;
        public static final int com_yy_title = 0x7f0b002c;
        public static final int content = 0x7f0b0022;
        public static final int copyright = 0x7f0b0005;
        public static final int copyright1 = 0x7f0b0006;
        public static final int copyright2 = 0x7f0b0007;
        public static final int deviceLine = 0x7f0b000a;
        public static final int deviceToken = 0x7f0b0009;
        public static final int deviceTokenHint = 0x7f0b0019;
        public static final int devicetitle = 0x7f0b0008;
        public static final int gift_package = 0x7f0b0042;
        public static final int help1 = 0x7f0b000d;
        public static final int help10 = 0x7f0b0016;
        public static final int help2 = 0x7f0b000e;
        public static final int help3 = 0x7f0b000f;
        public static final int help4 = 0x7f0b0010;
        public static final int help5 = 0x7f0b0011;
        public static final int help6 = 0x7f0b0012;
        public static final int help7 = 0x7f0b0013;
        public static final int help8 = 0x7f0b0014;
        public static final int help9 = 0x7f0b0015;
        public static final int hint = 0x7f0b000b;
        public static final int icon = 0x7f0b003c;
        public static final int id_test = 0x7f0b0047;
        public static final int img = 0x7f0b0002;
        public static final int img_right = 0x7f0b0017;
        public static final int jump_shop_btn = 0x7f0b0048;
        public static final int landscape_close_btn = 0x7f0b0044;
        public static final int logo = 0x7f0b0003;
        public static final int logotext = 0x7f0b0004;
        public static final int magicprincess_close_btn = 0x7f0b0045;
        public static final int msginfoLine1 = 0x7f0b001d;
        public static final int msginfoLine2 = 0x7f0b0021;
        public static final int nodata = 0x7f0b0018;
        public static final int picture_package = 0x7f0b003e;
        public static final int picture_rootview = 0x7f0b0041;
        public static final int pop_picture = 0x7f0b003f;
        public static final int pop_picture_close = 0x7f0b0040;
        public static final int portrait_close_btn = 0x7f0b0043;
        public static final int push_content = 0x7f0b0035;
        public static final int push_list = 0x7f0b001a;
        public static final int push_msg_id = 0x7f0b0032;
        public static final int push_time = 0x7f0b0034;
        public static final int push_title = 0x7f0b0033;
        public static final int ratingBar = 0x7f0b0049;
        public static final int right = 0x7f0b000c;
        public static final int rl_title = 0x7f0b001b;
        public static final int rootview = 0x7f0b0046;
        public static final int time = 0x7f0b003d;
        public static final int title = 0x7f0b0000;
        public static final int title_id = 0x7f0b001c;
        public static final int update_time = 0x7f0b001e;
        public static final int web_pkg = 0x7f0b004a;
        public static final int xg_notification_bg = 0x7f0b004c;
        public static final int xg_notification_date = 0x7f0b004e;
        public static final int xg_notification_icon = 0x7f0b004d;
        public static final int xg_notification_style = 0x7f0b004f;
        public static final int xg_notification_style_content = 0x7f0b0051;
        public static final int xg_notification_style_title = 0x7f0b0050;
        public static final int xg_root_view = 0x7f0b004b;
    }
    public static final class layout {
        public static final int activity_about = 0x7f040000;
        public static final int activity_device = 0x7f040001;
        public static final int activity_diagnosis = 0x7f040002;
        public static final int activity_help = 0x7f040003;
        public static final int activity_main = 0x7f040004;
        public static final int activity_msginfo = 0x7f040005;
        public static final int activity_setting = 0x7f040006;
        public static final int com_iap_ip_progressdialog = 0x7f040007;
        public static final int com_yy_iap_view = 0x7f040008;
        public static final int item_push = 0x7f040009;
        public static final int list_item = 0x7f04000a;
        public static final int menu_item = 0x7f04000b;
        public static final int notification = 0x7f04000c;
        public static final int picture_layout = 0x7f04000d;
        public static final int picture_rootviewlayout = 0x7f04000e;
        public static final int pkg_layout = 0x7f04000f;
        public static final int rootviewlayout = 0x7f040010;
        public static final int scrollbarpanel = 0x7f040011;
        public static final int show_button = 0x7f040012;
        public static final int star_rating_layout = 0x7f040013;
        public static final int web_layout = 0x7f040014;
        public static final int xg_notification = 0x7f040015;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
        public static final int ic_launcher_round = 0x7f030001;
    }
    public static final class string {
        public static final int APP_PROXY_NAME = 0x7f0a0000;
        public static final int PAY_PLUGINS = 0x7f0a0001;
        public static final int SDK_EXIT = 0x7f0a0002;
        public static final int SDK_EXITWITHJIDI = 0x7f0a0003;
        public static final int USER_PLUGINS = 0x7f0a0004;
        public static final int action_about_us = 0x7f0a0005;
        public static final int action_back = 0x7f0a0006;
        public static final int action_clear = 0x7f0a0007;
        public static final int action_device_token = 0x7f0a0008;
        public static final int action_diagnosis = 0x7f0a0009;
        public static final int action_help_center = 0x7f0a000a;
        public static final int action_search = 0x7f0a000b;
        public static final int action_setting = 0x7f0a000c;
        public static final int app_name = 0x7f0a000d;
        public static final int clearCache = 0x7f0a000e;
        public static final int copyToken = 0x7f0a000f;
        public static final int delTag = 0x7f0a0010;
        public static final int device = 0x7f0a0011;
        public static final int device_hint = 0x7f0a0012;
        public static final int device_title = 0x7f0a0013;
        public static final int register = 0x7f0a0014;
        public static final int registerAccount = 0x7f0a0015;
        public static final int tag = 0x7f0a0016;
        public static final int unregister = 0x7f0a0017;
        public static final int version = 0x7f0a0018;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int AppTheme_Banner = 0x7f080002;
    }
    public static final class styleable {
        public static final int[] ExtendedListView = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int ExtendedListView_scrollBarPanel = 0;
        public static final int ExtendedListView_scrollBarPanelInAnimation = 1;
        public static final int ExtendedListView_scrollBarPanelOutAnimation = 2;
        public static final int[] PercentLayout_Layout = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
        public static final int PercentLayout_Layout_layout_aspectRatio = 9;
        public static final int PercentLayout_Layout_layout_heightPercent = 1;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
        public static final int PercentLayout_Layout_layout_marginPercent = 2;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
        public static final int PercentLayout_Layout_layout_widthPercent = 0;
    }
    public static final class xml {
        public static final int file_path = 0x7f060000;
    }
}
