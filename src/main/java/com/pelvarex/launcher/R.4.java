package com.pelvarex.launcher;

public final class R{

    public static final class drawable{

        public static final int ssdk_oks_skyblue_logo_neteasemicroblog=2130837822;

        public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked=2130837823;

        public static final int ssdk_oks_skyblue_logo_pinterest=2130837824;

        public static final int ssdk_oks_skyblue_logo_pinterest_checked=2130837825;

        public static final int ssdk_oks_skyblue_logo_pocket=2130837826;

        public static final int ssdk_oks_skyblue_logo_pocket_checked=2130837827;

        public static final int ssdk_oks_skyblue_logo_qq=2130837828;

        public static final int ssdk_oks_skyblue_logo_qq_checked=2130837829;

        public static final int ssdk_oks_skyblue_logo_qzone=2130837830;

        public static final int ssdk_oks_skyblue_logo_qzone_checked=2130837831;

        public static final int ssdk_oks_skyblue_logo_renren=2130837832;

        public static final int ssdk_oks_skyblue_logo_renren_checked=2130837833;

        public static final int ssdk_oks_skyblue_logo_shortmessage=2130837834;

        public static final int ssdk_oks_skyblue_logo_shortmessage_checked=2130837835;

        public static final int ssdk_oks_skyblue_logo_sinaweibo=2130837836;

        public static final int ssdk_oks_skyblue_logo_sinaweibo_checked=2130837837;

        public static final int ssdk_oks_skyblue_logo_sohumicroblog=2130837838;

        public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked=2130837839;

        public static final int ssdk_oks_skyblue_logo_sohusuishenkan=2130837840;

        public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked=2130837841;

        public static final int ssdk_oks_skyblue_logo_tencentweibo=2130837842;

        public static final int ssdk_oks_skyblue_logo_tencentweibo_checked=2130837843;

        public static final int ssdk_oks_skyblue_logo_tumblr=2130837844;

        public static final int ssdk_oks_skyblue_logo_tumblr_checked=2130837845;

        public static final int ssdk_oks_skyblue_logo_twitter=2130837846;

        public static final int ssdk_oks_skyblue_logo_twitter_checked=2130837847;

        public static final int ssdk_oks_skyblue_logo_vkontakte=2130837848;

        public static final int ssdk_oks_skyblue_logo_vkontakte_checked=2130837849;

        public static final int ssdk_oks_skyblue_logo_wechat=2130837850;

        public static final int ssdk_oks_skyblue_logo_wechat_checked=2130837851;

        public static final int ssdk_oks_skyblue_logo_wechatfavorite=2130837852;

        public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked=2130837853;

        public static final int ssdk_oks_skyblue_logo_wechatmoments=2130837854;

        public static final int ssdk_oks_skyblue_logo_wechatmoments_checked=2130837855;

        public static final int ssdk_oks_skyblue_logo_whatsapp=2130837856;

        public static final int ssdk_oks_skyblue_logo_whatsapp_checked=2130837857;

        public static final int ssdk_oks_skyblue_logo_yixin=2130837858;

        public static final int ssdk_oks_skyblue_logo_yixin_checked=2130837859;

        public static final int ssdk_oks_skyblue_logo_yixinmoments=2130837860;

        public static final int ssdk_oks_skyblue_logo_yixinmoments_checked=2130837861;

        public static final int ssdk_oks_skyblue_logo_youdao=2130837862;

        public static final int ssdk_oks_skyblue_logo_youdao_checked=2130837863;

        public static final int ssdk_oks_skyblue_platform_checked=2130837864;

        public static final int ssdk_oks_skyblue_platform_checked_disabled=2130837865;

        public static final int ssdk_oks_skyblue_platform_list_item=2130837866;

        public static final int ssdk_oks_skyblue_platform_list_item_selected=2130837867;

        public static final int ssdk_oks_skyblue_platform_list_selector=2130837868;

        public static final int ssdk_oks_title_back=2130837869;
        /** drawable
         * @drawable/ssdk_oks_title_shadow
         */
        public static final int ssdk_oks_title_shadow=2130837870;
        /** drawable
         * @drawable/ssdk_oks_yaoyiyao
         */
        public static final int ssdk_oks_yaoyiyao=2130837871;
        /** drawable
         * @drawable/ssdk_title_div
         */
        public static final int ssdk_title_div=2130837872;
        /** drawable
         * @drawable/start_button
         */
        public static final int start_button=2130837873;
        /** drawable
         * @drawable/suspend
         */
        public static final int suspend=2130837874;
        /** drawable
         * @drawable/tag_selected
         */
        public static final int tag_selected=2130837875;
        /** drawable
         * @drawable/takecamera
         */
        public static final int takecamera=2130837876;
        /** drawable
         * @drawable/textbackground
         */
        public static final int textbackground=2130837877;
        /** drawable
         * @drawable/through_bus
         */
        public static final int through_bus=2130837878;
        /** drawable
         * @drawable/timedian_false
         */
        public static final int timedian_false=2130837879;
        /** drawable
         * @drawable/timedian_true
         */
        public static final int timedian_true=2130837880;
        /** drawable
         * @drawable/top_btn_upload
         */
        public static final int top_btn_upload=2130837881;
        /** drawable
         * @drawable/touming
         */
        public static final int touming=2130837882;
        /** drawable
         * @drawable/transparent
         */
        public static final int transparent=2130837883;
        /** drawable
         * @drawable/up_add_textview
         */
        public static final int up_add_textview=2130837884;
        /** drawable
         * @drawable/up_load_content
         */
        public static final int up_load_content=2130837885;
        /** drawable
         * @drawable/up_load_more_normal
         */
        public static final int up_load_more_normal=2130837886;
        /** drawable
         * @drawable/up_load_more_select
         */
        public static final int up_load_more_select=2130837887;
        /** drawable
         * @drawable/upload_add_normal
         */
        public static final int upload_add_normal=2130837888;
        /** drawable
         * @drawable/upload_add_select
         */
        public static final int upload_add_select=2130837889;
        /** drawable
         * @drawable/upload_btn_normal
         */
        public static final int upload_btn_normal=2130837890;
        /** drawable
         * @drawable/upload_btn_select
         */
        public static final int upload_btn_select=2130837891;
        /** drawable
         * @drawable/upload_chakan_normal
         */
        public static final int upload_chakan_normal=2130837892;
        /** drawable
         * @drawable/upload_chakan_select
         */
        public static final int upload_chakan_select=2130837893;
        /** drawable
         * @drawable/upload_play_normal
         */
        public static final int upload_play_normal=2130837894;
        /** drawable
         * @drawable/upload_play_selset
         */
        public static final int upload_play_selset=2130837895;
        /** drawable
         * @drawable/upload_up_normal
         */
        public static final int upload_up_normal=2130837896;
        /** drawable
         * @drawable/upload_up_select
         */
        public static final int upload_up_select=2130837897;
        /** drawable
         * @drawable/userhead
         */
        public static final int userhead=2130837898;
        /** drawable
         * @drawable/video
         */
        public static final int video=2130837899;
        /** drawable
         * @drawable/video_brightness_bg
         */
        public static final int video_brightness_bg=2130837900;
        /** drawable
         * @drawable/video_default
         */
        public static final int video_default=2130837935;
        /** drawable
         * @drawable/video_num_bg
         */
        public static final int video_num_bg=2130837901;
        /** drawable
         * @drawable/video_num_front
         */
        public static final int video_num_front=2130837902;
        /** drawable
         * @drawable/video_pauseer
         */
        public static final int video_pauseer=2130837903;
        /** drawable
         * @drawable/video_plate_defaul_big
         */
        public static final int video_plate_defaul_big=2130837904;
        /** drawable
         * @drawable/video_player
         */
        public static final int video_player=2130837905;
        /** drawable
         * @drawable/video_tab_back_off
         */
        public static final int video_tab_back_off=2130837906;
        /** drawable
         * @drawable/video_vertical_screen_bg
         */
        public static final int video_vertical_screen_bg=2130837907;
        /** drawable
         * @drawable/video_volumn_bg
         */
        public static final int video_volumn_bg=2130837908;
        /** drawable
         * @drawable/view_boder
         */
        public static final int view_boder=2130837909;
        /** drawable
         * @drawable/voice_play
         */
        public static final int voice_play=2130837910;
        /** drawable
         * @drawable/voice_play_normal
         */
        public static final int voice_play_normal=2130837911;
        /** drawable
         * @drawable/voice_play_pressed
         */
        public static final int voice_play_pressed=2130837912;
        /** drawable
         * @drawable/vxiu_background
         */
        public static final int vxiu_background=2130837913;
        /** drawable
         * @drawable/w01
         */
        public static final int w01=2130837914;
        /** drawable
         * @drawable/w02
         */
        public static final int w02=2130837915;
        /** drawable
         * @drawable/w03
         */
        public static final int w03=2130837916;
        /** drawable
         * @drawable/webview_back
         */
        public static final int webview_back=2130837917;
        /** drawable
         * @drawable/webview_back_disabled
         */
        public static final int webview_back_disabled=2130837918;
        /** drawable
         * @drawable/webview_next
         */
        public static final int webview_next=2130837919;
        /** drawable
         * @drawable/webview_next_disabled
         */
        public static final int webview_next_disabled=2130837920;
        /** drawable
         * @drawable/webview_refresh
         */
        public static final int webview_refresh=2130837921;
        /** drawable
         * @drawable/webview_stop
         */
        public static final int webview_stop=2130837922;
        /** drawable
         * @drawable/whatsnew_btn_nor
         */
        public static final int whatsnew_btn_nor=2130837923;
        /** drawable
         * @drawable/whatsnew_btn_pressed
         */
        public static final int whatsnew_btn_pressed=2130837924;
        /** drawable
         * @drawable/widget42_btn_next_selector
         */
        public static final int widget42_btn_next_selector=2130837925;
        /** drawable
         * @drawable/widget42_btn_pre_selector
         */
        public static final int widget42_btn_pre_selector=2130837926;
        /** drawable
         * @drawable/widget_4_2_next
         */
        public static final int widget_4_2_next=2130837927;
        /** drawable
         * @drawable/widget_4_2_next_pressed
         */
        public static final int widget_4_2_next_pressed=2130837928;
        /** drawable
         * @drawable/widget_4_2_previous
         */
        public static final int widget_4_2_previous=2130837929;
        /** drawable
         * @drawable/widget_4_2_previous_pressed
         */
        public static final int widget_4_2_previous_pressed=2130837930;
        /** drawable
         * @drawable/write
         */
        public static final int write=2130837931;
        /** drawable
         * @drawable/zhitongbus
         */
        public static final int zhitongbus=2130837932;
    }

    public static final class id{

        /** id
         * @+id/Accordion
         */
        public static final int Accordion=2131231939;
        /** id
         * @+id/ActivityPageTitle
         */
        public static final int ActivityPageTitle=2131230954;
        /** id
         * @+id/AppBtnImageView
         */
        public static final int AppBtnImageView=2131230992;
        /** id
         * @+id/Background2Foreground
         */
        public static final int Background2Foreground=2131231940;
        public static final int ButtonCamera=2131231224;
        public static final int ButtonLocal=2131231223;
        /** id
         * @+id/ButtonSmiley
         */
        public static final int ButtonSmiley=2131230986;
        /** id
         * @+id/Container
         */
        public static final int Container=2131232019;
        /** id
         * @+id/CubeIn
         */
        public static final int CubeIn=2131231941;
        /** id
         * @+id/Default
         */
        public static final int Default=2131231942;
        /** id
         * @+id/DepthPage
         */
        public static final int DepthPage=2131231943;
        public static final int EditTextBody=2131231219;
        public static final int EditTextTitle=2131231217;
        public static final int Fade=2131231944;
        public static final int FlipHorizontal=2131231945;
        public static final int FlipPage=2131231946;
        public static final int Foreground2Background=2131231947;
        public static final int FrameLayout01=2131230738;
        public static final int FrameLayoutwebview=2131231513;
        public static final int FriendsListLayout=2131231020;
        public static final int HeadViewLeft=2131231606;
        public static final int ImageView01=2131231218;
        public static final int ImageViewMoreLoading=2131231174;
        public static final int ImgViewPhoto=2131231684;
        public static final int LikeListView01=2131230974;
        public static final int Like_List_Item_Image=2131231566;
        public static final int Like_List_Item_LinearLayout=2131231564;
        public static final int Like_List_Item_Text=2131231568;
        public static final int LinearLayout01=2131230973;
        public static final int LinearLayout02=2131231216;
        public static final int LinearLayoutCharCnt=2131231220;
        public static final int LinearLayoutEidtComment=2131230984;
        /** id
         * @+id/LinearLayoutTitle
         */
        public static final int LinearLayoutTitle=2131231005;
        public static final int LinearLayoutloadingfooter=2131231173;
        /** id
         * @+id/ListView01
         */
        public static final int ListView01=2131231026;
        /** id
         * @+id/ListViewLocation
         */
        public static final int ListViewLocation=2131231168;
        /** id
         * @+id/ListViewPersonCenter
         */
        public static final int ListViewPersonCenter=2131231316;
        /** id
         * @+id/LyCamera
         */
        public static final int LyCamera=2131231278;
        /** id
         * @+id/LyCameraFrame
         */
        public static final int LyCameraFrame=2131231277;
        public static final int LyMood=2131231274;
        public static final int LyMoodFrame=2131231273;
        public static final int LyPicture=2131231280;
        public static final int LyPictureFrame=2131231279;
        public static final int LyRecord=2131231276;
        public static final int LyRecordFrame=2131231275;
        public static final int LySign=2131231282;
        public static final int LySignFrame=2131231281;
        public static final int PhotoList=2131231319;
        /** id
         * @+id/RelativeLayout02
         */
        public static final int RelativeLayout02=2131232032;
        public static final int RelativeLayout03=2131232038;
        public static final int RotateDown=2131231948;
        public static final int RotateUp=2131231949;
        public static final int ScrollLayout=2131232181;
        public static final int ScrollViewBlogEdit=2131231215;
        public static final int Stack=2131231950;
        public static final int Tablet=2131231951;
        public static final int TextView01=2131232034;
        public static final int TextView02=2131232037;
        public static final int TextViewCharCnt=2131231221;
        public static final int TextViewLoading=2131231535;
        public static final int TextViewNotif=2131231225;
        public static final int TitleBar_Back=2131230996;
        /** id
         * @+id/ViewMore
         */
        public static final int ViewMore=2131231175;
        public static final int VipIcon=2131231774;
        public static final int VipLevel=2131231775;
        public static final int VisitTime=2131231608;
        public static final int VisitorName=2131231607;
        public static final int ZoomIn=2131231952;
        public static final int ZoomOut=2131231953;
        public static final int ZoomOutSlide=2131231954;
        /** id
         * @+id/_play_button
         */
        public static final int _play_button=2131232262;
        /** id
         * @+id/_progress_button
         */
        public static final int _progress_button=2131232243;
        /** id
         * @+id/about_qzone
         */
        public static final int about_qzone=2131231413;
        /** id
         * @+id/about_qzone_container
         */
        public static final int about_qzone_container=2131231412;
        /** id
         * @+id/about_qzone_new
         */
        public static final int about_qzone_new=2131231414;
        public static final int actionSheetCancelButton=2131231533;
        public static final int action_bar_back=2131232219;
        public static final int action_bar_back_frame=2131232218;
        public static final int action_bar_more=2131232220;
        public static final int action_bar_more_text=2131232221;
        public static final int action_bar_title=2131232047;
        public static final int action_user=2131232045;
        public static final int action_user_nologin=2131232046;
        public static final int actionbarLayout=2131232320;
        public static final int activity_img=2131232266;
        /** id
         * @+id/activity_layout
         */
        public static final int activity_layout=2131231343;
        public static final int activity_name=2131232268;
        public static final int activity_side_but_left=2131232087;
        public static final int activity_side_but_right=2131232086;
        public static final int activity_side_ll_side=2131232088;
        public static final int activity_time=2131232270;
        public static final int activity_time_tip=2131232269;
        public static final int actor=2131232131;
        public static final int actvSearch=2131232306;
        /** id
         * @+id/addPhotoLayout
         */
        public static final int addPhotoLayout=2131231331;
        /** id
         * @+id/addPhotoText
         */
        public static final int addPhotoText=2131231332;
        public static final int add_birthdayfriend_btn=2131231069;
        public static final int add_birthdayfriend_btn_rl=2131231068;
        public static final int add_friend_bar=2131231066;
        public static final int add_now=2131230892;
        public static final int add_video_img=2131231658;
        public static final int address=2131232106;
        /** id
         * @+id/adimage
         */
        public static final int adimage=2131232012;
        public static final int ads_container=2131232143;
        /** id
         * @+id/adv_relative
         */
        public static final int adv_relative=2131232011;
        public static final int album=2131230751;
        /** id
         * @+id/albumDesc
         */
        public static final int albumDesc=2131231326;
        public static final int albumEdit=2131231284;
        public static final int albumEditBtn=2131231639;
        public static final int albumImage=2131231633;
        /** id
         * @+id/albumItemGroup
         */
        public static final int albumItemGroup=2131231632;
        public static final int albumItemLayout=2131231631;
        public static final int albumName=2131231636;
        /** id
         * @+id/albumOpen
         */
        public static final int albumOpen=2131231640;
        public static final int albumTextLayout=2131231634;
        public static final int albumTextRelayout=2131231635;
        public static final int album_item_count=2131231625;
        public static final int album_item_cover=2131231622;
        public static final int album_item_icon=2131231623;
        public static final int album_item_title=2131231624;
        /** id
         * @+id/album_lbs
         */
        public static final int album_lbs=2131231646;
        public static final int album_list=2131231283;
        public static final int album_multi_select_preview_image=2131231334;
        /** id
         * @+id/album_multi_select_preview_progress
         */
        public static final int album_multi_select_preview_progress=2131231335;
        /** id
         * @+id/album_name
         */
        public static final int album_name=2131231648;
        public static final int album_network_item_count=2131231629;
        public static final int album_network_item_cover=2131231626;
        public static final int album_network_item_icon=2131231627;
        public static final int album_network_item_info=2131231630;
        public static final int album_network_item_title=2131231628;
        /** id
         * @+id/album_network_list
         */
        public static final int album_network_list=2131231296;
        public static final int album_select_grid=2131231333;
        /** id
         * @+id/album_select_grid_image
         */
        public static final int album_select_grid_image=2131231683;
        /** id
         * @+id/albumgridroot
         */
        public static final int albumgridroot=2131231318;
        /** id
         * @+id/all_go_icon
         */
        public static final int all_go_icon=2131231303;
        /** id
         * @+id/allfriendlisttitlespace
         */
        public static final int allfriendlisttitlespace=2131231011;
        public static final int allview=2131231301;
        /** id
         * @+id/answerEdit
         */
        public static final int answerEdit=2131231288;
        public static final int answerIpnut=2131231001;
        public static final int answer_question_answer_quote=2131231080;
        public static final int answer_question_question_arrow=2131231078;
        public static final int answer_question_question_quote=2131231077;
        public static final int answer_question_select_panel=2131231076;
        public static final int answer_question_text_answer=2131231081;
        public static final int answer_question_text_question=2131231079;
        public static final int app_name=2131231523;
        /** id
         * @+id/app_notification
         */
        public static final int app_notification=2131231705;
        /** id
         * @+id/app_notification_check
         */
        public static final int app_notification_check=2131231706;
        /** id
         * @+id/app_notification_container
         */
        public static final int app_notification_container=2131231704;
        /** id
         * @+id/app_shield_setting_container
         */
        public static final int app_shield_setting_container=2131231735;
        /** id
         * @+id/app_title
         */
        public static final int app_title=2131230835;
        /** id
         * @+id/appicon
         */
        public static final int appicon=2131231522;
        public static final int area=2131232133;
        public static final int arrow=2131231390;
        public static final int arrowIcon=2131231818;
        /** id
         * @+id/atDescTextView
         */
        public static final int atDescTextView=2131232331;
        public static final int atLayout=2131232326;
        /** id
         * @+id/atTextView
         */
        public static final int atTextView=2131232330;
        public static final int atUserButton=2131230985;
        public static final int audioFeedBubbleContainer=2131231767;
        /** id
         * @+id/audioPlayButton
         */
        public static final int audioPlayButton=2131231210;
        /** id
         * @+id/audioPlayButtonContainer
         */
        public static final int audioPlayButtonContainer=2131231208;
        public static final int audioPlayButtonIcon=2131231211;
        /** id
         * @+id/audioPlayButtonProgress
         */
        public static final int audioPlayButtonProgress=2131231209;
        /** id
         * @+id/audioPlayButtonText
         */
        public static final int audioPlayButtonText=2131231212;
        public static final int audioRecordButton=2131231214;
        public static final int audioRecordTips=2131231205;
        public static final int audioRecordWave=2131231203;
        public static final int authorInfoImgUserIcon=2131231770;
        public static final int authorInfoLBSDesc=2131231777;
        public static final int authorInfoNickName=2131231772;
        public static final int authorInfoUserInfo=2131231771;
        public static final int authorInfoPublishDesc=2131231776;
        public static final int author_list=2131231013;
        public static final int auto_focus=2131231912;
        public static final int avatar=2131231584;
        public static final int backImageView=2131232334;
        public static final int background=2131230988;
        public static final int backgroundView=2131231557;
        public static final int bannerImg=2131230966;
        public static final int bannerView=2131230965;
        /** id
         * @+id/banner_check_network
         */
        public static final int banner_check_network=2131230975;
        public static final int banner_del_btn=2131230967;
        /** id
         * @+id/bar_back_button
         */
        public static final int bar_back_button=2131231502;
        /** id
         * @+id/bar_back_photo
         */
        public static final int bar_back_photo=2131231897;
        /** id
         * @+id/bar_center_layout
         */
        public static final int bar_center_layout=2131231871;
        /** id
         * @+id/bar_center_left_btn
         */
        public static final int bar_center_left_btn=2131231872;
        /** id
         * @+id/bar_center_left_new_indicator
         */
        public static final int bar_center_left_new_indicator=2131231877;
        /** id
         * @+id/bar_center_left_notify
         */
        public static final int bar_center_left_notify=2131231876;
        public static final int bar_center_middle_btn=2131231875;
        /** id
         * @+id/bar_center_middle_new_indicator
         */
        public static final int bar_center_middle_new_indicator=2131231879;
        /** id
         * @+id/bar_center_middle_notify
         */
        public static final int bar_center_middle_notify=2131231878;
        public static final int bar_center_right_btn=2131231873;
        /** id
         * @+id/bar_center_right_new_indicator
         */
        public static final int bar_center_right_new_indicator=2131231881;
        /** id
         * @+id/bar_center_right_notify
         */
        public static final int bar_center_right_notify=2131231880;
        public static final int bar_layout_more=2131231890;
        /** id
         * @+id/bar_left_button
         */
        public static final int bar_left_button=2131231882;
        /** id
         * @+id/bar_outbox
         */
        public static final int bar_outbox=2131231887;
        public static final int bar_outbox_image=2131231888;
        /** id
         * @+id/bar_outbox_number
         */
        public static final int bar_outbox_number=2131231889;
        /** id
         * @+id/bar_refresh
         */
        public static final int bar_refresh=2131231885;
        /** id
         * @+id/bar_refresh_image
         */
        public static final int bar_refresh_image=2131231886;
        /** id
         * @+id/bar_right_button
         */
        public static final int bar_right_button=2131230990;
        /** id
         * @+id/bar_right_button_more
         */
        public static final int bar_right_button_more=2131231891;
        /** id
         * @+id/bar_right_button_more_notify
         */
        public static final int bar_right_button_more_notify=2131231892;
        public static final int bar_right_button_new=2131231899;
        /** id
         * @+id/bar_select
         */
        public static final int bar_select=2131231884;
        /** id
         * @+id/bar_setting
         */
        public static final int bar_setting=2131231883;
        public static final int bar_title=2131231503;
        /** id
         * @+id/bar_title_right_container
         */
        public static final int bar_title_right_container=2131231874;
        /** id
         * @+id/bar_wrap
         */
        public static final int bar_wrap=2131230759;
        /** id
         * @+id/bg
         */
        public static final int bg=2131232097;
        public static final int bg_rl=2131231854;
        public static final int birth=2131232104;
        /** id
         * @+id/birth_ensure_btn
         */
        public static final int birth_ensure_btn=2131231083;
        /** id
         * @+id/birthday_send_cb
         */
        public static final int birthday_send_cb=2131231072;
        public static final int birthdaydate=2131231587;
        public static final int bn_notification=2131231737;
        /** id
         * @+id/blankLine
         */
        public static final int blankLine=2131230735;
        /** id
         * @+id/blocker
         */
        public static final int blocker=2131230904;
        public static final int blogcomment=2131231621;
        public static final int blogtime=2131231619;
        /** id
         * @+id/blogtitle
         */
        public static final int blogtitle=2131231618;
        public static final int blogview=2131231620;
        /** id
         * @+id/board
         */
        public static final int board=2131231514;
        public static final int both=2131231928;
        public static final int bottom_bar2=2131230771;
        /** id
         * @+id/bottom_bar_adapter
         */
        public static final int bottom_bar_adapter=2131230741;
        /** id
         * @+id/bottom_bar_container
         */
        public static final int bottom_bar_container=2131230770;
        /** id
         * @+id/bottom_line
         */
        public static final int bottom_line=2131231121;
        /** id
         * @+id/bottom_mask
         */
        public static final int bottom_mask=2131230774;
        /** id
         * @+id/bottomline
         */
        public static final int bottomline=2131231328;
        /** id
         * @+id/broswer_back
         */
        public static final int broswer_back=2131231515;
        /** id
         * @+id/broswer_forward
         */
        public static final int broswer_forward=2131231516;
        /** id
         * @+id/broswer_refresh
         */
        public static final int broswer_refresh=2131231517;
        /** id
         * @+id/bt_cancel
         */
        public static final int bt_cancel=2131230790;
        public static final int bt_ok=2131232090;
        /** id
         * @+id/bt_pinglun
         */
        public static final int bt_pinglun=2131232212;
        public static final int bt_regist=2131232302;
        /** id
         * @+id/bt_send
         */
        public static final int bt_send=2131230789;
        /** id
         * @+id/bt_zhitongbus
         */
        public static final int bt_zhitongbus=2131232249;
        /** id
         * @+id/btnPlay
         */
        public static final int btnPlay=2131231254;
        public static final int btn_add_buddy=2131230812;
        public static final int btn_add_target_buddy=2131230803;
        /** id
         * @+id/btn_buddy_selected
         */
        public static final int btn_buddy_selected=2131230877;
        /** id
         * @+id/btn_check_download
         */
        public static final int btn_check_download=2131231455;
        /** id
         * @+id/btn_check_start
         */
        public static final int btn_check_start=2131231452;
        /** id
         * @+id/btn_check_upload
         */
        public static final int btn_check_upload=2131231454;
        /** id
         * @+id/btn_check_wns
         */
        public static final int btn_check_wns=2131231456;
        /** id
         * @+id/btn_choose
         */
        public static final int btn_choose=2131231463;
        /** id
         * @+id/btn_instal
         */
        public static final int btn_instal=2131232077;
        public static final int btn_layout=2131231008;
        /** id
         * @+id/btn_play
         */
        public static final int btn_play=2131232253;
        /** id
         * @+id/btn_remove
         */
        public static final int btn_remove=2131231687;
        /** id
         * @+id/btn_save
         */
        public static final int btn_save=2131231466;
        /** id
         * @+id/btn_search_cancel
         */
        public static final int btn_search_cancel=2131230859;
        /** id
         * @+id/btn_send
         */
        public static final int btn_send=2131231007;
        /** id
         * @+id/btn_send_check_result
         */
        public static final int btn_send_check_result=2131231495;
        /** id
         * @+id/btn_show_right
         */
        public static final int btn_show_right=2131232078;
        public static final int btn_title_bar_back=2131230879;
        public static final int btn_title_bar_left=2131230880;
        public static final int btn_title_bar_right=2131230881;
        /** id
         * @+id/btn_upload
         */
        public static final int btn_upload=2131232342;
        /** id
         * @+id/btn_upload_file
         */
        public static final int btn_upload_file=2131232346;
        public static final int buddy_list_checkbox=2131231016;
        public static final int buddy_list_nickname=2131231015;
        public static final int buddy_list_selected_buddy=2131231583;
        public static final int buddy_list_selected_buddy_layout=2131230876;
        public static final int buddy_list_user_icon=2131231014;
        public static final int buttonText=2131231779;
        public static final int button_back=2131232064;
        /** id
         * @+id/button_more_columns
         */
        public static final int button_more_columns=2131232196;
        public static final int button_next=2131232065;
        /** id
         * @+id/button_refresh
         */
        public static final int button_refresh=2131232066;
        public static final int camera=2131230998;
        /** id
         * @+id/camera_app_root
         */
        public static final int camera_app_root=2131230903;
        /** id
         * @+id/camera_bottom_bar
         */
        public static final int camera_bottom_bar=2131230748;
        /** id
         * @+id/camera_flash_slection
         */
        public static final int camera_flash_slection=2131230752;
        /** id
         * @+id/camera_shortcut_check
         */
        public static final int camera_shortcut_check=2131231509;
        /** id
         * @+id/camera_shortcut_container
         */
        public static final int camera_shortcut_container=2131231508;
        /** id
         * @+id/camera_shutter_switcher
         */
        public static final int camera_shutter_switcher=2131230768;
        /** id
         * @+id/camera_switcher
         */
        public static final int camera_switcher=2131230773;
        /** id
         * @+id/cancel
         */
        public static final int cancel=2131230749;
        /** id
         * @+id/cancelButton
         */
        public static final int cancelButton=2131231003;
        /** id
         * @+id/cancel_button
         */
        public static final int cancel_button=2131231165;
        /** id
         * @+id/cancel_edit
         */
        public static final int cancel_edit=2131230949;
        /** id
         * @+id/capture_container
         */
        public static final int capture_container=2131231972;
        /** id
         * @+id/capture_crop_view
         */
        public static final int capture_crop_view=2131231974;
        /** id
         * @+id/capture_mask_bottom
         */
        public static final int capture_mask_bottom=2131231976;
        /** id
         * @+id/capture_mask_left
         */
        public static final int capture_mask_left=2131231977;
    }
}
