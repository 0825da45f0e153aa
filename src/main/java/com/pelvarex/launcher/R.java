package com.pelvarex.launcher;

public final class R {
    public static final class anim {
        public static final int alpha_in=0x7f040000;

        public static final int fade_ins=0x7f040001;

        public static final int newloading=0x7f040002;

        public static final int pic_rotation=0x7f040003;

        public static final int pophidden_anim=0x7f040004;

        public static final int popshow_anim=0x7f040005;

        public static final int push_bottom_in_2=0x7f040006;

        public static final int slide_in_from_bottom=0x7f040007;

        public static final int slide_in_from_top=0x7f040008;

        public static final int slide_out_to_bottom=0x7f040009;

        public static final int slide_out_to_top=0x7f04000a;
    }

    public static final class attr {

        public static final int PagerIndicatorStyle=0x7f01003c;

        public static final int SliderStyle=0x7f01003b;

        public static final int auto_cycle=0x7f010022;

        public static final int behindOffset=0x7f010003;

        public static final int behindScrollScale=0x7f010005;

        public static final int behindWidth=0x7f010004;

        public static final int fadeDegree=0x7f01000b;

        public static final int fadeEnabled=0x7f01000a;

        public static final int indicator_visibility=0x7f010021;

        public static final int matProg_barColor=0x7f01003e;

        public static final int matProg_barSpinCycleTime=0x7f010042;

        public static final int matProg_barWidth=0x7f010045;

        public static final int matProg_circleRadius=0x7f010043;

        public static final int matProg_fillRadius=0x7f010044;

        public static final int matProg_linearProgress=0x7f010046;

        public static final int matProg_progressIndeterminate=0x7f01003d;

        public static final int matProg_rimColor=0x7f01003f;

        public static final int matProg_rimWidth=0x7f010040;

        public static final int matProg_spinSpeed=0x7f010041;

        public static final int mode=0x7f010000;

        public static final int padding_bottom=0x7f010032;

        public static final int padding_left=0x7f01002f;

        public static final int padding_right=0x7f010030;

        public static final int padding_top=0x7f010031;

        public static final int pager_animation=0x7f010023;

        public static final int pager_animation_span=0x7f010024;

        public static final int ptrAdapterViewBackground=0x7f01001e;

        public static final int ptrAnimationStyle=0x7f01001a;

        public static final int ptrDrawable=0x7f010014;

        public static final int ptrDrawableBottom=0x7f010020;

        public static final int ptrDrawableEnd=0x7f010016;

        public static final int ptrDrawableStart=0x7f010015;

        public static final int ptrDrawableTop=0x7f01001f;

        public static final int ptrHeaderBackground=0x7f01000f;

        public static final int ptrHeaderSubTextColor=0x7f010011;

        public static final int ptrHeaderTextAppearance=0x7f010018;

        public static final int ptrHeaderTextColor=0x7f010010;

        public static final int ptrListViewExtrasEnabled=0x7f01001c;

        public static final int ptrMode=0x7f010012;

        public static final int ptrOverScroll=0x7f010017;

        public static final int ptrRefreshableViewBackground=0x7f01000e;

        public static final int ptrRotateDrawableWhilePulling=0x7f01001d;

        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01001b;

        public static final int ptrShowIndicator=0x7f010013;

        public static final int ptrSubHeaderTextAppearance=0x7f010019;

        public static final int riv_border_color=0x7f010049;

        public static final int riv_border_width=0x7f010048;

        public static final int riv_corner_radius=0x7f010047;

        public static final int riv_mutate_background=0x7f01004a;

        public static final int riv_oval=0x7f01004b;

        public static final int riv_tile_mode=0x7f01004c;

        public static final int riv_tile_mode_x=0x7f01004d;

        public static final int riv_tile_mode_y=0x7f01004e;

        public static final int selected_color=0x7f010027;

        public static final int selected_drawable=0x7f010029;

        public static final int selected_height=0x7f01002c;

        public static final int selected_padding_bottom=0x7f010036;

        public static final int selected_padding_left=0x7f010033;

        public static final int selected_padding_right=0x7f010034;

        public static final int selected_padding_top=0x7f010035;

        public static final int selected_width=0x7f01002b;

        public static final int selectorDrawable=0x7f01000d;

        public static final int selectorEnabled=0x7f01000c;

        public static final int shadowDrawable=0x7f010008;

        public static final int shadowWidth=0x7f010009;

        public static final int shape=0x7f010026;

        public static final int touchModeAbove=0x7f010006;

        public static final int touchModeBehind=0x7f010007;

        public static final int unselected_color=0x7f010028;

        public static final int unselected_drawable=0x7f01002a;

        public static final int unselected_height=0x7f01002e;

        public static final int unselected_padding_bottom=0x7f01003a;

        public static final int unselected_padding_left=0x7f010037;

        public static final int unselected_padding_right=0x7f010038;

        public static final int unselected_padding_top=0x7f010039;

        public static final int unselected_width=0x7f01002d;

        public static final int viewAbove=0x7f010001;

        public static final int viewBehind=0x7f010002;

        public static final int visibility=0x7f010025;
    }

    public static final class color {
        public static final int abc_search_url_text_normal=0x7f0a000a;

        public static final int abc_search_url_text_pressed=0x7f0a000f;

        public static final int abc_search_url_text_selected=0x7f0a000e;

        public static final int account_account_action_normal=0x7f0a00a9;

        public static final int account_account_action_selected=0x7f0a00aa;

        public static final int account_account_bind=0x7f0a00a3;

        public static final int account_account_bind_night=0x7f0a00a4;

        public static final int account_account_bind_shadow=0x7f0a00a5;

        public static final int account_account_bind_shadow_night=0x7f0a00a6;

        public static final int account_account_logout=0x7f0a00ab;

        public static final int account_account_logout_night=0x7f0a00ac;

        public static final int account_account_name=0x7f0a00a7;

        public static final int account_account_name_night=0x7f0a00a8;

        public static final int account_item_name=0x7f0a009d;

        public static final int account_item_name_night=0x7f0a009e;

        public static final int account_user_desc=0x7f0a00a1;

        public static final int account_user_desc_night=0x7f0a00a2;

        public static final int account_user_name=0x7f0a009f;

        public static final int account_user_name_night=0x7f0a00a0;

        public static final int action_comment_bg=0x7f0a01d5;

        public static final int action_comment_bg_night=0x7f0a01d6;

        public static final int action_comment_text=0x7f0a01d3;

        public static final int action_comment_text_night=0x7f0a01d4;

        public static final int activity_bg_color=0x7f0a00ca;

        public static final int activity_bg_color_night=0x7f0a00cb;

        public static final int alert_image_dlg_btn_normal=0x7f0a00bf;

        public static final int alert_image_dlg_btn_pressed=0x7f0a00c0;

        public static final int alert_notify_dialog_btn_bg_normal=0x7f0a0064;

        public static final int alert_notify_dialog_btn_bg_pressed=0x7f0a0063;

        public static final int anim_increase_text=0x7f0a0093;

        public static final int anim_increase_text_night=0x7f0a0094;

        public static final int arc_progress_background=0x7f0a0028;

        public static final int arc_progress_sweeping_color=0x7f0a0029;

        public static final int avatar_stroke=0x7f0a020a;

        public static final int avatar_stroke_night=0x7f0a020b;

        public static final int background_tab_pressed=0x7f0a0243;

        public static final int bg_full_image=0x7f0a0049;

        public static final int bg_gray=0x7f0a0011;

        public static final int bg_login_page=0x7f0a0048;

        public static final int bg_row_border=0x7f0a0040;

        public static final int bg_row_border_night=0x7f0a0047;

        public static final int bg_row_normal=0x7f0a003c;

        public static final int bg_row_normal_center=0x7f0a003e;

        public static final int bg_row_normal_center_night=0x7f0a0045;

        public static final int bg_row_normal_end=0x7f0a003f;

        public static final int bg_row_normal_end_night=0x7f0a0046;

        public static final int bg_row_normal_night=0x7f0a00e8;

        public static final int bg_row_normal_start=0x7f0a003d;

        public static final int bg_row_normal_start_night=0x7f0a0044;

        public static final int bg_row_pressed_center=0x7f0a003a;

        public static final int bg_row_pressed_center_night=0x7f0a0042;

        public static final int bg_row_pressed_end=0x7f0a003b;

        public static final int bg_row_pressed_end_night=0x7f0a0043;

        public static final int bg_row_pressed_start=0x7f0a0039;

        public static final int bg_row_pressed_start_night=0x7f0a0041;

        public static final int black=0x7f0a0008;

        public static final int blue=0x7f0a00c6;

        public static final int border_gray=0x7f0a000d;

        public static final int browser_fragment_bg=0x7f0a005d;

        public static final int browser_fragment_bg_night=0x7f0a005e;

        public static final int browser_fragment_tool_bar_bg=0x7f0a005f;

        public static final int browser_fragment_tool_bar_border=0x7f0a0060;

        public static final int btn_common_text=0x7f0a0248;

        public static final int btn_gray=0x7f0a0003;

        public static final int bule=0x7f0a0240;

        public static final int category_background=0x7f0a00e7;

        public static final int category_item_other=0x7f0a0148;

        public static final int category_item_other_night=0x7f0a0149;

        public static final int category_list_header=0x7f0a01fc;

        public static final int category_list_header_night=0x7f0a01fd;

        public static final int category_subscribe_text=0x7f0a014a;

        public static final int category_subscribe_text_night=0x7f0a014b;

        public static final int comment_diggup_anim=0x7f0a012e;

        public static final int comment_dlg_bg=0x7f0a00bd;

        public static final int comment_dlg_bg_night=0x7f0a00be;

        public static final int comment_dlg_bottom_hint=0x7f0a00b7;

        public static final int comment_dlg_bottom_hint_night=0x7f0a00bb;

        public static final int comment_dlg_repost_label=0x7f0a00b8;

        public static final int comment_dlg_repost_label_night=0x7f0a00bc;

        public static final int comment_dlg_text=0x7f0a00b5;

        public static final int comment_dlg_text_hint=0x7f0a00b6;

        public static final int comment_dlg_text_hint_night=0x7f0a00ba;

        public static final int comment_dlg_text_night=0x7f0a00b9;

        public static final int comment_line=0x7f0a00f7;

        public static final int comment_line_night=0x7f0a00f8;

        public static final int cym_red=0x7f0a001d;

        public static final int danblue=0x7f0a0037;

        public static final int darkgray=0x7f0a0017;

        public static final int darkgrey=0x7f0a0004;

        public static final int deep_gray=0x7f0a0010;

        public static final int default_desc=0x7f0a00c2;

        public static final int default_desc_night=0x7f0a00c3;

        public static final int default_text=0x7f0a00c1;

        public static final int default_text_night=0x7f0a0067;

        public static final int default_window_bg=0x7f0a0033;

        public static final int default_window_bg_night=0x7f0a0034;

        public static final int detail_action=0x7f0a01fa;

        public static final int detail_action_night=0x7f0a01fb;

        public static final int detail_activity_bg_color=0x7f0a00cc;

        public static final int detail_activity_bg_color_night=0x7f0a00cd;

        public static final int detail_ad_banner_desc=0x7f0a0226;

        public static final int detail_ad_banner_desc_night=0x7f0a0227;

        public static final int detail_ad_banner_title=0x7f0a0224;

        public static final int detail_ad_banner_title_night=0x7f0a0225;

        public static final int detail_ad_label_bg=0x7f0a0228;

        public static final int detail_ad_label_bg_night=0x7f0a0229;

        public static final int detail_ad_label_text=0x7f0a022a;

        public static final int detail_ad_label_text_night=0x7f0a022b;

        public static final int detail_digg_hint=0x7f0a00f3;

        public static final int detail_digg_hint_night=0x7f0a00f4;

        public static final int detail_divider_day=0x7f0a01df;

        public static final int detail_divider_night=0x7f0a01e0;

        public static final int detail_more_bg=0x7f0a0195;

        public static final int detail_more_bg_night=0x7f0a019d;

        public static final int detail_more_bg_shadow=0x7f0a019e;

        public static final int detail_more_cancel_btn_bg_normal=0x7f0a0191;

        public static final int detail_more_cancel_btn_bg_normal_night=0x7f0a0199;

        public static final int detail_more_cancel_btn_bg_pressed=0x7f0a0192;

        public static final int detail_more_cancel_btn_bg_pressed_night=0x7f0a019a;

        public static final int detail_more_cancel_btn_stroke=0x7f0a0193;

        public static final int detail_more_cancel_btn_stroke_night=0x7f0a019b;

        public static final int detail_more_cancel_btn_text=0x7f0a0194;

        public static final int detail_more_cancel_btn_text_night=0x7f0a019c;

        public static final int detail_more_item_text=0x7f0a018e;

        public static final int detail_more_item_text_night=0x7f0a0196;

        public static final int detail_more_menu_bg=0x7f0a019f;

        public static final int detail_more_menu_item_text_normal=0x7f0a01a0;

        public static final int detail_more_menu_item_text_normal_night=0x7f0a01a2;

        public static final int detail_more_menu_item_text_selected=0x7f0a01a1;

        public static final int detail_more_menu_item_text_selected_night=0x7f0a01a3;

        public static final int detail_more_page_position_normal=0x7f0a0190;

        public static final int detail_more_page_position_normal_night=0x7f0a0198;

        public static final int detail_more_page_position_selected=0x7f0a018f;

        public static final int detail_more_page_position_selected_night=0x7f0a0197;

        public static final int detail_tag=0x7f0a00f5;

        public static final int detail_tag_night=0x7f0a00f6;

        public static final int detail_title_bar_url=0x7f0a01c1;

        public static final int detail_title_bar_url_night=0x7f0a01c2;

        public static final int detail_title_text_color=0x7f0a00c8;

        public static final int detail_title_text_color_night=0x7f0a00c9;

        public static final int detailcolor=0x7f0a000c;

        public static final int dimgray=0x7f0a001a;

        public static final int dislike_bg_normal=0x7f0a0188;

        public static final int dislike_bg_normal_night=0x7f0a018a;

        public static final int dislike_bg_pressed=0x7f0a0189;

        public static final int dislike_bg_pressed_night=0x7f0a018b;

        public static final int dislike_line_color=0x7f0a018c;

        public static final int dislike_line_color_night=0x7f0a018d;

        public static final int divid=0x7f0a0005;

        public static final int divider_day=0x7f0a01dd;

        public static final int divider_left_bg=0x7f0a01d9;

        public static final int divider_left_bg_night=0x7f0a01da;

        public static final int divider_night=0x7f0a01de;

        public static final int divider_right_bg=0x7f0a01db;

        public static final int divider_right_bg_night=0x7f0a01dc;

        public static final int dot_bg=0x7f0a0024;

        public static final int dot_select_color=0x7f0a0026;

        public static final int dot_unselect_color=0x7f0a0025;

        public static final int drawer_article_title_bg=0x7f0a01ea;

        public static final int drawer_article_title_bg_day=0x7f0a01eb;

        public static final int drawer_article_title_bg_night=0x7f0a01ec;

        public static final int drawer_description_text=0x7f0a01e7;

        public static final int drawer_digg_text=0x7f0a01f8;

        public static final int drawer_digg_text_highlight=0x7f0a01f7;

        public static final int drawer_digg_text_night=0x7f0a01f9;

        public static final int drawer_divider=0x7f0a01e4;

        public static final int drawer_divider_left=0x7f0a01e5;

        public static final int drawer_divider_right=0x7f0a01e6;

        public static final int drawer_item_bg=0x7f0a0182;

        public static final int drawer_line_color=0x7f0a0180;

        public static final int drawer_right_bg=0x7f0a01e3;

        public static final int drawer_right_logout_bg=0x7f0a0204;

        public static final int drawer_right_logout_bg_night=0x7f0a0205;

        public static final int drawer_right_logout_hint_text_bg=0x7f0a0206;

        public static final int drawer_right_logout_hint_text_night=0x7f0a0207;

        public static final int drawer_right_logout_op_layout_bg=0x7f0a0202;

        public static final int drawer_right_logout_op_layout_bg_night=0x7f0a0203;

        public static final int drawer_right_update_text_link=0x7f0a0214;

        public static final int drawer_text=0x7f0a01e8;

        public static final int drawer_text_little=0x7f0a01e9;

        public static final int drawer_title_bg_night=0x7f0a0181;

        public static final int empty_comment_hint=0x7f0a00f1;

        public static final int empty_comment_hint_night=0x7f0a00f2;

        public static final int error_tip_btn_night=0x7f0a004a;

        public static final int essay_image_list_btn_disable=0x7f0a0133;

        public static final int essay_image_list_btn_normal=0x7f0a012f;

        public static final int essay_image_list_btn_pressed=0x7f0a0130;

        public static final int essay_image_list_btn_selected=0x7f0a0131;

        public static final int essay_image_list_btn_selected_night=0x7f0a0132;

        public static final int favor_user_description=0x7f0a00ff;

        public static final int favor_user_description_night=0x7f0a0100;

        public static final int favor_user_name=0x7f0a00fd;

        public static final int favor_user_name_night=0x7f0a00fe;

        public static final int favorite_gallery_des_text=0x7f0a0134;

        public static final int favorite_gallery_des_text_night=0x7f0a0135;

        public static final int feed_hint_normal=0x7f0a021f;

        public static final int feed_hint_normal_night=0x7f0a0220;

        public static final int feed_hint_pressed=0x7f0a0221;

        public static final int feed_hint_pressed_night=0x7f0a0222;

        public static final int feed_user_desc=0x7f0a021d;

        public static final int feed_user_desc_night=0x7f0a021e;

        public static final int feed_user_hint_text=0x7f0a0219;

        public static final int feed_user_hint_text_night=0x7f0a021a;

        public static final int feed_user_more_bg=0x7f0a0217;

        public static final int feed_user_more_bg_night=0x7f0a0218;

        public static final int feed_user_more_text=0x7f0a0215;

        public static final int feed_user_more_text_night=0x7f0a0216;

        public static final int feed_user_name=0x7f0a021b;

        public static final int feed_user_name_night=0x7f0a021c;

        public static final int feedback_contact_tip=0x7f0a0058;

        public static final int feedback_contact_tip_night=0x7f0a0059;

        public static final int feedback_content_text=0x7f0a0050;

        public static final int feedback_content_text_night=0x7f0a0051;

        public static final int feedback_fragment_bg=0x7f0a005a;

        public static final int feedback_fragment_bg_night=0x7f0a005b;

        public static final int feedback_input_text=0x7f0a0054;

        public static final int feedback_input_text_hint=0x7f0a0056;

        public static final int feedback_input_text_hint_night=0x7f0a0057;

        public static final int feedback_input_text_night=0x7f0a0055;

        public static final int feedback_pubdate_text=0x7f0a0052;

        public static final int feedback_pubdate_text_night=0x7f0a0053;

        public static final int feedback_tab_title_normal=0x7f0a004c;

        public static final int feedback_tab_title_normal_night=0x7f0a004e;

        public static final int feedback_tab_title_selected=0x7f0a004d;

        public static final int feedback_tab_title_selected_night=0x7f0a004f;

        public static final int gallery_alpha=0x7f0a0014;

        public static final int gallery_background=0x7f0a0013;

        public static final int golden=0x7f0a0001;

        public static final int gray=0x7f0a0016;

        public static final int green=0x7f0a00c7;

        public static final int guide_download_btn_text=0x7f0a0066;

        public static final int guide_start_btn_text=0x7f0a0065;

        public static final int guide_view_bg=0x7f0a002f;

        public static final int homepage_name_text=0x7f0a01ed;

        public static final int homepage_signature_text=0x7f0a01ee;

        public static final int hotword_text=0x7f0a0150;

        public static final int hotword_text_night=0x7f0a0151;

        public static final int image_loading_bg=0x7f0a014c;

        public static final int image_loading_bg_night=0x7f0a014d;

        public static final int integration_content_color=0x7f0a0062;

        public static final int integration_title_color=0x7f0a0061;

        public static final int item_abstract=0x7f0a0249;

        public static final int item_abstract_disabled=0x7f0a00d5;

        public static final int item_abstract_night=0x7f0a00d6;

        public static final int item_abstract_normal=0x7f0a00d4;

        public static final int item_ad_download_bg_normal=0x7f0a00ce;

        public static final int item_ad_download_bg_normal_night=0x7f0a00d1;

        public static final int item_ad_download_bg_pressed=0x7f0a00cf;

        public static final int item_ad_download_bg_pressed_night=0x7f0a00d2;

        public static final int item_ad_download_text=0x7f0a00d0;

        public static final int item_ad_download_text_night=0x7f0a00d3;

        public static final int item_local=0x7f0a00d7;

        public static final int item_local_night=0x7f0a00d8;

        public static final int item_read_shadow_color=0x7f0a00dd;

        public static final int item_read_shadow_color_night=0x7f0a00de;

        public static final int item_secondary_text=0x7f0a01f3;

        public static final int item_secondary_text_night=0x7f0a01f4;

        public static final int item_title=0x7f0a024a;

        public static final int item_title_disabled=0x7f0a00da;

        public static final int item_title_disabled_night=0x7f0a00dc;

        public static final int item_title_normal=0x7f0a00d9;

        public static final int item_title_normal_night=0x7f0a00db;

        public static final int left_drawer_item_bg_normal=0x7f0a01b7;

        public static final int left_drawer_item_bg_pressed=0x7f0a01b8;

        public static final int left_drawer_item_line=0x7f0a01b9;

        public static final int left_drawer_item_text_normal=0x7f0a01b4;

        public static final int left_drawer_item_text_pressed=0x7f0a01b5;

        public static final int left_drawer_item_text_tip=0x7f0a01b6;

        public static final int left_drawer_night_mode_text=0x7f0a01bc;

        public static final int left_drawer_no_login_tip_text=0x7f0a01b2;

        public static final int left_drawer_offline_hint=0x7f0a01bb;

        public static final int left_drawer_offline_line=0x7f0a01ba;

        public static final int left_drawer_user_name=0x7f0a01b3;

        public static final int light_blue=0x7f0a0006;

        public static final int light_gray=0x7f0a0002;

        public static final int light_red=0x7f0a0244;

        public static final int lighter_gray=0x7f0a0015;

        public static final int lightgray=0x7f0a0018;

        public static final int list_city_category_hint_text=0x7f0a013e;

        public static final int list_city_category_hint_text_night=0x7f0a013f;

        public static final int list_city_category_tip_bg=0x7f0a013a;

        public static final int list_city_category_tip_bg_night=0x7f0a013b;

        public static final int list_city_category_tip_text=0x7f0a013c;

        public static final int list_city_category_tip_text_night=0x7f0a013d;

        public static final int list_city_item_bg=0x7f0a0146;

        public static final int list_city_item_bg_night=0x7f0a0147;

        public static final int list_city_item_divider_down=0x7f0a0143;

        public static final int list_city_item_divider_down_night=0x7f0a0145;

        public static final int list_city_item_divider_up=0x7f0a0142;

        public static final int list_city_item_divider_up_night=0x7f0a0144;

        public static final int list_city_item_text=0x7f0a0140;

        public static final int list_city_item_text_night=0x7f0a0141;

        public static final int list_foot_loading=0x7f0a014e;

        public static final int list_foot_loading_night=0x7f0a014f;

        public static final int list_footer_btn=0x7f0a00b0;

        public static final int list_footer_btn_night=0x7f0a00b3;

        public static final int list_footer_more_text=0x7f0a00b1;

        public static final int list_footer_more_text_night=0x7f0a00b4;

        public static final int list_footer_text=0x7f0a00af;

        public static final int list_footer_text_night=0x7f0a00b2;

        public static final int list_item_essay_content=0x7f0a0138;

        public static final int list_item_essay_content_night=0x7f0a0139;

        public static final int list_notify_text=0x7f0a0101;

        public static final int list_notify_text_night=0x7f0a0102;

        public static final int list_section_text_color=0x7f0a0136;
    }
}
