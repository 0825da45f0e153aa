package com.pelvarex.launcher;

// Generated resource-ID class R.
// It holds nested classes for id, layout, raw, string, style and styleable,
// each with constant resource identifiers and integer index arrays.
public final class R {

    public static final class id {
        public static final int watermark_camera_container=0x7f0802aa;
        public static final int watermark_camera_new=0x7f0802ac;
        public static final int watermark_camera_text=0x7f0802ab;
        public static final int watermark_check=0x7f0803ea;
        public static final int watermark_container=0x7f0803e8;
        public static final int watermark_control=0x7f080029;
        public static final int watermark_fling_view=0x7f0800e3;
        public static final int wave_view=0x7f080142;
        public static final int webProgressBar=0x7f080014;
        public static final int webView=0x7f080543;
        public static final int web_func_back=0x7f0805af;
        public static final int web_func_next=0x7f0805b3;
        public static final int web_func_up=0x7f0805b1;
        public static final int web_view=0x7f0805ac;
        public static final int webview=0x7f080002;
        public static final int wiseButton=0x7f0800da;
        public static final int wordCountTextField=0x7f080104;
        public static final int workspace=0x7f080162;
        public static final int wrapScrollView=0x7f0801fa;
        public static final int write_tab=0x7f080228;
        public static final int write_tab_above=0x7f080227;
        public static final int write_tab_below=0x7f080223;
        public static final int write_tab_pop=0x7f080222;
        public static final int x_TextViewOne=0x7f080635;
        public static final int x_TextViewThree=0x7f080636;
        public static final int x_TextViewTwo=0x7f080637;
        public static final int xiangce=0x7f0804ec;
        public static final int year=0x7f080587;
        public static final int yingyue_btn=0x7f08059b;
        public static final int zan=0x7f0805d5;
        public static final int zhitongbus=0x7f0805fe;
        public static final int zipai_btn=0x7f080596;
        public static final int zoominButton=0x7f0800db;
        public static final int zoominText=0x7f08023e;
        public static final int zoomoutButton=0x7f0800dc;
        public static final int zoomoutText=0x7f08023d;
    }

    public static final class layout {
        public static final int act_image_bucket_choose=0x7f030000;
        public static final int act_image_choose=0x7f030001;
        public static final int act_zoom=0x7f030002;
        public static final int activity_about_us=0x7f030003;
        public static final int activity_capture=0x7f030004;
        public static final int activity_changeback=0x7f030005;
        public static final int activity_commom_videoplayer=0x7f030006;
        public static final int activity_fabiao=0x7f030007;
        public static final int activity_hostess_preview=0x7f030008;
        public static final int activity_list=0x7f030009;
        public static final int activity_liveitem=0x7f03000a;
        public static final int activity_login_page=0x7f03000b;
        public static final int activity_main=0x7f03000c;
        public static final int activity_mediadetail=0x7f03000d;
        public static final int activity_mention=0x7f03000e;
        public static final int activity_mine_profile=0x7f03000f;
        public static final int activity_mine_profile_edit=0x7f030010;
        public static final int activity_more=0x7f030011;
        public static final int activity_newlist=0x7f030012;
        public static final int activity_palymain=0x7f030013;
        public static final int activity_pop_pl=0x7f030014;
        public static final int activity_result=0x7f030015;
        public static final int activity_shixun=0x7f030016;
        public static final int activity_side=0x7f030017;
        public static final int activity_through_train=0x7f030018;
        public static final int activity_upload_home=0x7f030019;
        public static final int activity_user=0x7f03001a;
        public static final int activity_usercenter=0x7f03001b;
        public static final int activity_video_detail_one=0x7f03001c;
        public static final int activity_video_play=0x7f03001d;
        public static final int activity_videoupload=0x7f03001e;
        public static final int activity_vshowpop=0x7f03001f;
        public static final int activity_vxiu=0x7f030020;
        public static final int activity_webview=0x7f030021;
        public static final int activity_welcome=0x7f030022;
        public static final int completionhintview=0x7f030023;
        public static final int deletconment_popupwindow=0x7f030024;
        public static final int detail_item=0x7f030025;
        public static final int dialog_loading=0x7f030026;
        public static final int edittext_popupwindow=0x7f030027;
        public static final int fragment_news_main=0x7f030028;
        public static final int fragment_videoplayer=0x7f030029;
        public static final int friend_circle=0x7f03002a;
        public static final int friend_liuyan=0x7f03002b;
        public static final int friends_circle_item=0x7f03002c;
        public static final int gb_action_bar=0x7f03002d;
        public static final int grid_item=0x7f03002e;
        public static final int home_button_item=0x7f03002f;
        public static final int home_first_activity=0x7f030030;
        public static final int home_first_title=0x7f030031;
        public static final int home_news_item=0x7f030032;
        public static final int image_detail_fragment=0x7f030033;
        public static final int image_detail_pager=0x7f030034;
        public static final int indicator_layout=0x7f030035;
        public static final int item_bucket_list=0x7f030036;
        public static final int item_image_list=0x7f030037;
        public static final int item_list_image=0x7f030038;
        public static final int item_list_image1=0x7f030039;
        public static final int item_popupwindow=0x7f03003a;
        public static final int item_publish=0x7f03003b;
        public static final int item_vxiu_upload=0x7f03003c;
        public static final int list_item_activity=0x7f03003d;
        public static final int list_item_edit=0x7f03003e;
        public static final int mine_circle_item=0x7f03003f;
        public static final int mine_friendcircle=0x7f030040;
        public static final int movie_item1=0x7f030041;
        public static final int nai_main=0x7f030042;
        public static final int pager_item_preview=0x7f030043;
        public static final int popwindow_friend_circle=0x7f030044;
        public static final int program_item=0x7f030045;
        public static final int pull_to_refresh_header_horizontal=0x7f030046;
        public static final int pull_to_refresh_header_vertical=0x7f030047;
        public static final int regist=0x7f030048;
        public static final int render_type_default=0x7f030049;
        public static final int render_type_text=0x7f03004a;
        public static final int search_new=0x7f03004b;
        public static final int share_page_myupload=0x7f03004c;
        public static final int shixun_item=0x7f03004d;
        public static final int slider_layout=0x7f03004e;
        public static final int slidingmenumain=0x7f03004f;
        public static final int ssdk_oks_skyblue_editpage=0x7f030050;
        public static final int ssdk_oks_skyblue_editpage_at_layout=0x7f030051;
        public static final int ssdk_oks_skyblue_editpage_inc_image_layout=0x7f030052;
        public static final int ssdk_oks_skyblue_share_actionbar=0x7f030053;
        public static final int ssdk_oks_skyblue_share_platform_list=0x7f030054;
        public static final int ssdk_oks_skyblue_share_platform_list_item=0x7f030055;
        public static final int textview_popupwindow=0x7f030056;
        public static final int upload_add=0x7f030057;
        public static final int user_img_item=0x7f030058;
        public static final int videotail=0x7f030059;
        public static final int view_dialog_progressbar=0x7f03005a;
    }

    public static final class raw {
        public static final int beep=0x7f050000;
        public static final int hostess_middle_bg=0x7f050001;
        public static final int live_fm_bg=0x7f050002;
        public static final int yiyongguangchang=0x7f050003;
    }

    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int check_plugin=0x7f06006f;
        public static final int destroy_plugin=0x7f060071;
        public static final int detail_screen=0x7f060069;
        public static final int full_screen=0x7f060062;
        public static final int half_screen=0x7f060063;
        public static final int halfset=0x7f060067;
        public static final int hello_world=0x7f060060;
        public static final int hide_plugin=0x7f060070;
        public static final int left_screen=0x7f060065;
        public static final int login_title=0x7f060074;
        public static final int loging_login=0x7f06007c;
        public static final int loging_opt_forget=0x7f06007b;
        public static final int loging_opt_remember=0x7f06007a;
        public static final int loging_register=0x7f06007d;
        public static final int loging_secInputAccHint=0x7f060077;
        public static final int loging_strAccInputLabel=0x7f060078;
        public static final int loging_strInputAccHint=0x7f060076;
        public static final int loging_strPswInputLabel=0x7f060079;
        public static final int loging_tishi=0x7f06007e;
        public static final int loging_vision=0x7f060075;
        public static final int play_screen=0x7f060066;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f060004;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f060006;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f060005;
        public static final int pull_to_refresh_pull_label=0x7f060001;
        public static final int pull_to_refresh_refreshing_label=0x7f060003;
        public static final int pull_to_refresh_release_label=0x7f060002;
        public static final int right_screen=0x7f060064;
        public static final int side=0x7f060061;
        public static final int sideset=0x7f060068;
        public static final int ssdk_alipay=0x7f060057;
        public static final int ssdk_alipay_client_inavailable=0x7f060027;
        public static final int ssdk_baidutieba=0x7f060054;
        public static final int ssdk_baidutieba_client_inavailable=0x7f060025;
        public static final int ssdk_bluetooth=0x7f06004a;
        public static final int ssdk_douban=0x7f060037;
        public static final int ssdk_dropbox=0x7f060041;
        public static final int ssdk_email=0x7f060032;
        public static final int ssdk_evernote=0x7f060039;
        public static final int ssdk_facebook=0x7f06002e;
        public static final int ssdk_facebookmessenger=0x7f060053;
        public static final int ssdk_flickr=0x7f06003f;
        public static final int ssdk_foursquare=0x7f06003c;
        public static final int ssdk_google_plus_client_inavailable=0x7f06001c;
        public static final int ssdk_googleplus=0x7f06003b;
        public static final int ssdk_instagram=0x7f060043;
        public static final int ssdk_instagram_client_inavailable=0x7f06001f;
        public static final int ssdk_instapager_email_or_password_incorrect=0x7f060052;
        public static final int ssdk_instapager_login_html=0x7f060007;
        public static final int ssdk_instapaper=0x7f06004d;
        public static final int ssdk_instapaper_email=0x7f06004e;
        public static final int ssdk_instapaper_login=0x7f060050;
        public static final int ssdk_instapaper_logining=0x7f060051;
        public static final int ssdk_instapaper_pwd=0x7f06004f;
        public static final int ssdk_kaixin=0x7f060031;
        public static final int ssdk_kakaostory=0x7f060048;
        public static final int ssdk_kakaostory_client_inavailable=0x7f060023;
        public static final int ssdk_kakaotalk=0x7f060047;
        public static final int ssdk_kakaotalk_client_inavailable=0x7f060022;
        public static final int ssdk_laiwang=0x7f060055;
        public static final int ssdk_laiwang_client_inavailable=0x7f060026;
        public static final int ssdk_laiwangmoments=0x7f060056;
        public static final int ssdk_line=0x7f060049;
        public static final int ssdk_line_client_inavailable=0x7f060021;
        public static final int ssdk_linkedin=0x7f06003a;
        public static final int ssdk_mingdao=0x7f060046;
        public static final int ssdk_mingdao_share_content=0x7f06005b;
        public static final int ssdk_neteasemicroblog=0x7f060036;
        public static final int ssdk_oks_cancel=0x7f060008;
        public static final int ssdk_oks_finish=0x7f060009;
        public static final int ssdk_oks_list_friends=0x7f060011;
        public static final int ssdk_oks_multi_share=0x7f06000d;
        public static final int ssdk_oks_pull_to_refresh=0x7f060013;
        public static final int ssdk_oks_refreshing=0x7f060015;
        public static final int ssdk_oks_release_to_refresh=0x7f060014;
        public static final int ssdk_oks_select_a_friend=0x7f060017;
        public static final int ssdk_oks_select_one_plat_at_least=0x7f060010;
        public static final int ssdk_oks_shake2share=0x7f060016;
        public static final int ssdk_oks_share=0x7f06000c;
        public static final int ssdk_oks_share_canceled=0x7f06000f;
        public static final int ssdk_oks_share_completed=0x7f06000e;
        public static final int ssdk_oks_share_failed=0x7f060012;
        public static final int ssdk_oks_share_to=0x7f06000b;
        public static final int ssdk_oks_sharing=0x7f06000a;
        public static final int ssdk_pinterest=0x7f06003e;
        public static final int ssdk_pinterest_client_inavailable=0x7f06001e;
        public static final int ssdk_pocket=0x7f06004c;
        public static final int ssdk_qq=0x7f06003d;
        public static final int ssdk_qq_client_inavailable=0x7f06001d;
        public static final int ssdk_qzone=0x7f06002a;
        public static final int ssdk_renren=0x7f060030;
        public static final int ssdk_share_to_baidutieba=0x7f060058;
        public static final int ssdk_share_to_mingdao=0x7f06005c;
        public static final int ssdk_share_to_qq=0x7f06005a;
        public static final int ssdk_share_to_qzone=0x7f060059;
        public static final int ssdk_share_to_qzone_default=0x7f06005d;
        public static final int ssdk_shortmessage=0x7f060033;
        public static final int ssdk_sinaweibo=0x7f060028;
        public static final int ssdk_sohumicroblog=0x7f060034;
        public static final int ssdk_sohusuishenkan=0x7f060035;
        public static final int ssdk_tencentweibo=0x7f060029;
        public static final int ssdk_tumblr=0x7f060040;
        public static final int ssdk_twitter=0x7f06002f;
        public static final int ssdk_use_login_button=0x7f06005e;
        public static final int ssdk_vkontakte=0x7f060042;
        public static final int ssdk_website=0x7f060019;
        public static final int ssdk_wechat=0x7f06002b;
        public static final int ssdk_wechat_client_inavailable=0x7f06001b;
        public static final int ssdk_wechatfavorite=0x7f06002d;
        public static final int ssdk_wechatmoments=0x7f06002c;
        public static final int ssdk_weibo_oauth_regiseter=0x7f060018;
        public static final int ssdk_weibo_upload_content=0x7f06001a;
        public static final int ssdk_whatsapp=0x7f06004b;
        public static final int ssdk_whatsapp_client_inavailable=0x7f060024;
        public static final int ssdk_yixin=0x7f060044;
        public static final int ssdk_yixin_client_inavailable=0x7f060020;
        public static final int ssdk_yixinmoments=0x7f060045;
        public static final int ssdk_youdao=0x7f060038;
        public static final int title_activity_container=0x7f060073;
        public static final int title_activity_decor=0x7f06006a;
        public static final int title_activity_la=0x7f06006c;
        public static final int title_activity_main_ui=0x7f06005f;
        public static final int title_activity_page1=0x7f06006d;
        public static final int title_activity_page2=0x7f06006e;
        public static final int title_activity_side=0x7f06006b;
        public static final int title_activity_test=0x7f060072;
    }

    public static final class style {
        public static final int AndroidImageSlider_Attractive_Rect_Blue=0x7f070003;
        public static final int AndroidImageSlider_Corner_Oval_Orange=0x7f070002;
        public static final int AndroidImageSlider_Magnifier_Oval_Black=0x7f070004;
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int Dialog=0x7f07000d;
        public static final int MyDialog=0x7f07000f;
        public static final int ProgressBar_Mini=0x7f07000b;
        public static final int Theme_AppStartLoad=0x7f070005;
        public static final int title_stytle=0x7f070006;
        public static final int qZoneListProgressStyle=0x7f070010;
        public static final int top_category_scroll_view_item_text=0x7f07000c;
        public static final int uploadTextColorStyle=0x7f07000e;
        public static final int width_height_ff=0x7f070008;
        public static final int width_height_fw=0x7f070007;
        public static final int width_height_wf=0x7f07000a;
        public static final int width_height_ww=0x7f070009;
    }

    public static final class styleable {
        public static final int PagerIndicator_padding_bottom=13;
        public static final int PagerIndicator_padding_left=10;
        public static final int PagerIndicator_padding_right=11;
        public static final int PagerIndicator_padding_top=12;
        public static final int PagerIndicator_selected_color=2;
        public static final int PagerIndicator_selected_drawable=4;
        public static final int PagerIndicator_selected_height=7;
        public static final int PagerIndicator_selected_padding_bottom=17;
        public static final int PagerIndicator_selected_padding_left=14;
        public static final int PagerIndicator_selected_padding_right=15;
        public static final int PagerIndicator_selected_padding_top=16;
        public static final int PagerIndicator_selected_width=6;
        public static final int PagerIndicator_shape=1;
        public static final int PagerIndicator_unselected_color=3;
        public static final int PagerIndicator_unselected_drawable=5;
        public static final int PagerIndicator_unselected_height=9;
        public static final int PagerIndicator_unselected_padding_bottom=21;
        public static final int PagerIndicator_unselected_padding_left=18;
        public static final int PagerIndicator_unselected_padding_right=19;
        public static final int PagerIndicator_unselected_padding_top=20;
        public static final int PagerIndicator_unselected_width=8;
        public static final int PagerIndicator_visibility=0;
        public static final int ProgressWheel_matProg_barColor=1;
        public static final int ProgressWheel_matProg_barSpinCycleTime=5;
        public static final int ProgressWheel_matProg_barWidth=8;
        public static final int ProgressWheel_matProg_circleRadius=6;
        public static final int ProgressWheel_matProg_fillRadius=7;
        public static final int ProgressWheel_matProg_linearProgress=9;
        public static final int ProgressWheel_matProg_progressIndeterminate=0;
        public static final int ProgressWheel_matProg_rimColor=2;
        public static final int ProgressWheel_matProg_rimWidth=3;
        public static final int ProgressWheel_matProg_spinSpeed=4;
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int RoundedImageView_android_scaleType=0;
        public static final int RoundedImageView_riv_border_color=3;
        public static final int RoundedImageView_riv_border_width=2;
        public static final int RoundedImageView_riv_corner_radius=1;
        public static final int RoundedImageView_riv_mutate_background=4;
        public static final int RoundedImageView_riv_oval=5;
        public static final int RoundedImageView_riv_tile_mode=6;
        public static final int RoundedImageView_riv_tile_mode_x=7;
        public static final int RoundedImageView_riv_tile_mode_y=8;
        public static final int SliderLayout_auto_cycle=1;
        public static final int SliderLayout_indicator_visibility=0;
        public static final int SliderLayout_pager_animation=2;
        public static final int SliderLayout_pager_animation_span=3;
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_fadeDegree=11;
        public static final int SlidingMenu_fadeEnabled=10;
        public static final int SlidingMenu_mode=0;
        public static final int SlidingMenu_selectorDrawable=13;
        public static final int SlidingMenu_selectorEnabled=12;
        public static final int SlidingMenu_shadowDrawable=8;
        public static final int SlidingMenu_shadowWidth=9;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_touchModeBehind=7;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;
        public static final int Themes_PagerIndicatorStyle=1;
        public static final int Themes_SliderStyle=0;
        public static final int[] PagerIndicator={
                0x7f010025,
                0x7f010026,
                0x7f010027,
                0x7f010028,
                0x7f010029,
                0x7f01002a,
                0x7f01002b,
                0x7f01002c,
                0x7f01002d,
                0x7f01002e,
                0x7f01002f,
                0x7f010030,
                0x7f010031,
                0x7f010032,
                0x7f010033,
                0x7f010034,
                0x7f010035,
                0x7f010036,
                0x7f010037,
                0x7f010038,
                0x7f010039,
                0x7f01003a
        };
        public static final int[] ProgressWheel={
                0x7f01003d,
                0x7f01003e,
                0x7f01003f,
                0x7f010040,
                0x7f010041,
                0x7f010042,
                0x7f010043,
                0x7f010044,
                0x7f010045,
                0x7f010046
        };
        public static final int[] PullToRefresh={
                0x7f01000e,
                0x7f01000f,
                0x7f010010,
                0x7f010011,
                0x7f010012,
                0x7f010013,
                0x7f010014,
                0x7f010015,
                0x7f010016,
                0x7f010017,
                0x7f010018,
                0x7f010019,
                0x7f01001a,
                0x7f01001b,
                0x7f01001c,
                0x7f01001d,
                0x7f01001e,
                0x7f01001f,
                0x7f010020
        };
        public static final int[] RoundedImageView={
                0x0101011d,
                0x7f010047,
                0x7f010048,
                0x7f010049,
                0x7f01004a,
                0x7f01004b,
                0x7f01004c,
                0x7f01004d,
                0x7f01004e
        };
        public static final int[] SliderLayout={
                0x7f010021,
                0x7f010022,
                0x7f010023,
                0x7f010024
        };
        public static final int[] SlidingMenu={
                0x7f010000,
                0x7f010001,
                0x7f010002,
                0x7f010003,
                0x7f010004,
                0x7f010005,
                0x7f010006,
                0x7f010007,
                0x7f010008,
                0x7f010009,
                0x7f01000a,
                0x7f01000b,
                0x7f01000c,
                0x7f01000d
        };
        public static final int[] Themes={
                0x7f01003b,
                0x7f01003c
        };
    }
}
