package com.valravel.led.flash;

public final class R {
       public static final class styleable {
               public static final int[] AdsAttrs=new int[]{2130771974,
2130771975,
2130771976};
               public static final int AdsAttrs_adSize=0;
               public static final int AdsAttrs_adSizes=1;
               public static final int AdsAttrs_adUnitId=2;
               public static final int[] DiffuseView=new int[]{2130771968,
2130771969,
2130771970,
2130771971,
2130771972,
2130771973};
               public static final int DiffuseView_diffuse_color=0;
               public static final int DiffuseView_diffuse_coreColor=1;
               public static final int DiffuseView_diffuse_coreImage=2;
               public static final int DiffuseView_diffuse_coreRadius=3;
               public static final int DiffuseView_diffuse_maxWidth=4;
               public static final int DiffuseView_diffuse_width=5;
               public static final int[] LoadingImageView=new int[]{2130771977,
2130771978,
2130771979};
               public static final int LoadingImageView_circleCrop=2;
               public static final int LoadingImageView_imageAspectRatio=1;
               public static final int LoadingImageView_imageAspectRatioAdjust=0;
               public static final int[] ShimmerView=new int[]{2130771980};
               public static final int ShimmerView_reflectionColor=0;
               public static final int[] SignInButton=new int[]{2130771981,
2130771982,
2130771983};
               public static final int SignInButton_buttonSize=0;
               public static final int SignInButton_colorScheme=1;
               public static final int SignInButton_scopeUris=2;
       }
       public static final class style {
               public static final int AppBaseTheme=2131296256;
               public static final int BrowserActivityTheme=2131296257;
               public static final int Dialog=2131296258;
               public static final int Theme_AppStart=2131296259;
               public static final int Theme_IAPTheme=2131296260;
               public static final int Theme_leaderboard_dialog=2131296261;
               public static final int mobvista_style_ratingbar=2131296262;
               public static final int mythem=2131296263;
               public static final int sdw_79351b=2131296264;
               public static final int sdw_white=2131296265;
               public static final int text_15_666666_sdw=2131296266;
               public static final int text_15_ffffff_sdw=2131296267;
               public static final int text_16_666666=2131296268;
               public static final int text_18_ffffff=2131296269;
       }
       public static final class string {
               public static final int accept=2131034112;
               public static final int action_settings=2131034139;
               public static final int admob_interstitial_id=2131034140;
               public static final int admob_unit_id=2131034141;
               public static final int app_name=2131034142;
               public static final int common_google_play_services_enable_button=2131034113;
               public static final int common_google_play_services_enable_text=2131034114;
               public static final int common_google_play_services_enable_title=2131034115;
               public static final int common_google_play_services_install_button=2131034116;
               public static final int common_google_play_services_install_text=2131034117;
               public static final int common_google_play_services_install_title=2131034118;
               public static final int common_google_play_services_notification_ticker=2131034119;
               public static final int common_google_play_services_unknown_issue=2131034120;
               public static final int common_google_play_services_unsupported_text=2131034121;
               public static final int common_google_play_services_update_button=2131034122;
               public static final int common_google_play_services_update_text=2131034123;
               public static final int common_google_play_services_update_title=2131034124;
               public static final int common_google_play_services_updating_text=2131034125;
               public static final int common_google_play_services_wear_update_text=2131034126;
               public static final int common_open_on_phone=2131034127;
               public static final int common_signin_button_text=2131034128;
               public static final int common_signin_button_text_long=2131034129;
               public static final int create_calendar_message=2131034130;
               public static final int create_calendar_title=2131034131;
               public static final int debug_menu_ad_information=2131034132;
               public static final int debug_menu_creative_preview=2131034133;
               public static final int debug_menu_title=2131034134;
               public static final int debug_menu_troubleshooting=2131034135;
               public static final int decline=2131034136;
               public static final int face_screen=2131034143;
               public static final int nolink=2131034144;
               public static final int store_picture_message=2131034137;
               public static final int store_picture_title=2131034138;
               public static final int title_activity_light=2131034145;
               public static final int typehint=2131034146;
       }
       public static final class menu {
               public static final int light=2131361792;
       }
       public static final class layout {
               public static final int activity_ad_welcome=2130903040;
               public static final int activity_main=2130903041;
               public static final int activity_play=2130903042;
               public static final int activity_screenlock=2130903043;
               public static final int base=2130903044;
               public static final int color_picker=2130903045;
               public static final int dialog_exit=2130903046;
               public static final int mobvista_interstitial_activity=2130903047;
               public static final int mobvista_wall=2130903048;
               public static final int mobvista_wall_click_loading=2130903049;
               public static final int mobvista_wall_fragment_tablist=2130903050;
               public static final int mobvista_wall_layout_handler_entry=2130903051;
               public static final int mobvista_wall_loading=2130903052;
               public static final int mobvista_wall_ratingbar_wall=2130903053;
               public static final int mobvista_wall_retry=2130903054;
               public static final int mobvista_wall_shuffle_fm_main=2130903055;
               public static final int mul_template_ad_content=2130903056;
       }
       public static final class integer {
               public static final int google_play_services_version=2131230720;
       }
       public static final class id {
               public static final int action_settings=2131427413;
               public static final int ad=2131427337;
               public static final int adimg=2131427338;
               public static final int adjust_height=2131427328;
               public static final int adjust_width=2131427329;
               public static final int adlogo=2131427367;
               public static final int admob_ad=2131427366;
               public static final int admob_ad_exit=2131427377;
               public static final int ads=2131427372;
               public static final int auto=2131427334;
               public static final int background=2131427411;
               public static final int ball=2131427371;
               public static final int blink=2131427349;
               public static final int button=2131427412;
               public static final int close=2131427410;
               public static final int color=2131427348;
               public static final int color2=2131427351;
               public static final int dark=2131427335;
               public static final int description=2131427409;
               public static final int diffuseView=2131427373;
               public static final int fv=2131427370;
               public static final int gridViewColors=2131427374;
               public static final int heart_gift=2131427353;
               public static final int heart_gift_tip=2131427354;
               public static final int icon=2131427408;
               public static final int icon_only=2131427331;
               public static final int input=2131427342;
               public static final int iv1=2131427356;
               public static final int iv2=2131427358;
               public static final int iv3=2131427360;
               public static final int iv4=2131427362;
               public static final int iv_campaign_big=2131427398;
               public static final int iv_campaign_icon=2131427401;
               public static final int iv_close=2131427400;
               public static final int ivv1=2131427357;
               public static final int ivv2=2131427359;
               public static final int ivv3=2131427361;
               public static final int ivv4=2131427363;
               public static final int layout=2131427407;
               public static final int left=2131427343;
               public static final int light=2131427336;
               public static final int ll_content=2131427396;
               public static final int ll_level=2131427403;
               public static final int lockbtn=2131427368;
               public static final int minus=2131427346;
               public static final int mobista_wall_ratingbar=2131427392;
               public static final int mobvista_btn_wall_retry=2131427394;
               public static final int mobvista_handle_imageview=2131427389;
               public static final int mobvista_handle_layout=2131427388;
               public static final int mobvista_handle_newtip_area=2131427390;
               public static final int mobvista_handle_newtip_iv=2131427391;
               public static final int mobvista_indicator=2131427385;
               public static final int mobvista_interstitial_iv_close=2131427383;
               public static final int mobvista_interstitial_pb=2131427381;
               public static final int mobvista_interstitial_rl_close=2131427382;
               public static final int mobvista_interstitial_wv=2131427380;
               public static final int mobvista_retry_desc=2131427393;
               public static final int mobvista_rlayout_title=2131427384;
               public static final int mobvista_underline_indicator=2131427386;
               public static final int mobvista_wall_pager=2131427387;
               public static final int native_ad_lable=2131427341;
               public static final int negativeButton=2131427379;
               public static final int none=2131427330;
               public static final int plus=2131427347;
               public static final int positiveButton=2131427378;
               public static final int recommend=2131427355;
               public static final int relativeLayout3=2131427339;
               public static final int right=2131427344;
               public static final int rl_MainRlayout=2131427395;
               public static final int rl_mark=2131427399;
               public static final int rl_refurbish=2131427406;
               public static final int rl_top_big=2131427397;
               public static final int skip=2131427364;
               public static final int speedbar=2131427350;
               public static final int ss=2131427376;
               public static final int standard=2131427332;
               public static final int start=2131427352;
               public static final int stop=2131427345;
               public static final int textView=2131427340;
               public static final int title=2131427375;
               public static final int tv_app_name=2131427402;
               public static final int tv_date=2131427369;
               public static final int tv_dest=2131427404;
               public static final int tv_install=2131427405;
               public static final int tv_time=2131427365;
               public static final int wide=2131427333;
       }
       public static final class drawable {
               public static final int backcolor=2130837504;
               public static final int backcolor_selector=2130837505;
               public static final int backcolorover=2130837506;
               public static final int backgrounds=2130837507;
               public static final int ball=2130837508;
               public static final int blink=2130837509;
               public static final int blinkover=2130837510;
               public static final int btn_cancel=2130837511;
               public static final int btn_cancel_pressed=2130837512;
               public static final int btn_cancel_selector=2130837513;
               public static final int btn_close=2130837514;
               public static final int btn_ok_normal=2130837515;
               public static final int btn_ok_pressed=2130837516;
               public static final int btn_ok_selector=2130837517;
               public static final int cam=2130837518;
               public static final int click2=2130837519;
               public static final int click_selector=2130837520;
               public static final int common_full_open_on_phone=2130837521;
               public static final int common_google_signin_btn_icon_dark=2130837522;
               public static final int common_google_signin_btn_icon_dark_disabled=2130837523;
               public static final int common_google_signin_btn_icon_dark_focused=2130837524;
               public static final int common_google_signin_btn_icon_dark_normal=2130837525;
               public static final int common_google_signin_btn_icon_dark_pressed=2130837526;
               public static final int common_google_signin_btn_icon_light=2130837527;
               public static final int common_google_signin_btn_icon_light_disabled=2130837528;
               public static final int common_google_signin_btn_icon_light_focused=2130837529;
               public static final int common_google_signin_btn_icon_light_normal=2130837530;
               public static final int common_google_signin_btn_icon_light_pressed=2130837531;
               public static final int common_google_signin_btn_text_dark=2130837532;
               public static final int common_google_signin_btn_text_dark_disabled=2130837533;
               public static final int common_google_signin_btn_text_dark_focused=2130837534;
               public static final int common_google_signin_btn_text_dark_normal=2130837535;
               public static final int common_google_signin_btn_text_dark_pressed=2130837536;
               public static final int common_google_signin_btn_text_light=2130837537;
               public static final int common_google_signin_btn_text_light_disabled=2130837538;
               public static final int common_google_signin_btn_text_light_focused=2130837539;
               public static final int common_google_signin_btn_text_light_normal=2130837540;
               public static final int common_google_signin_btn_text_light_pressed=2130837541;
               public static final int dialog_bottom_bg=2130837542;
               public static final int gift=2130837543;
               public static final int ic_launcher=2130837544;
               public static final int icon=2130837545;
               public static final int left=2130837546;
               public static final int leftover=2130837547;
               public static final int light=2130837548;
               public static final int light_selector=2130837549;
               public static final int lightover=2130837550;
               public static final int minus=2130837551;
               public static final int minusover=2130837552;
               public static final int mob_selector=2130837553;
               public static final int mobvista_cm_backward=2130837554;
               public static final int mobvista_cm_backward_disabled=2130837555;
               public static final int mobvista_cm_backward_nor=2130837556;
               public static final int mobvista_cm_backward_selected=2130837557;
               public static final int mobvista_cm_end_animation=2130837558;
               public static final int mobvista_cm_exits=2130837559;
               public static final int mobvista_cm_exits_nor=2130837560;
               public static final int mobvista_cm_exits_selected=2130837561;
               public static final int mobvista_cm_forward=2130837562;
               public static final int mobvista_cm_forward_disabled=2130837563;
               public static final int mobvista_cm_forward_nor=2130837564;
               public static final int mobvista_cm_forward_selected=2130837565;
               public static final int mobvista_cm_head=2130837566;
               public static final int mobvista_cm_highlight=2130837567;
               public static final int mobvista_cm_progress=2130837568;
               public static final int mobvista_cm_refresh=2130837569;
               public static final int mobvista_cm_refresh_nor=2130837570;
               public static final int mobvista_cm_refresh_selected=2130837571;
               public static final int mobvista_cm_tail=2130837572;
               public static final int mobvista_interstitial_close=2130837573;
               public static final int mobvista_interstitial_over=2130837574;
               public static final int mobvista_wall_back_bg=2130837575;
               public static final int mobvista_wall_bg_pager_title=2130837576;
               public static final int mobvista_wall_bg_pager_title_sel=2130837577;
               public static final int mobvista_wall_bg_ratingbar=2130837578;
               public static final int mobvista_wall_feed_bg=2130837579;
               public static final int mobvista_wall_img_back=2130837580;
               public static final int mobvista_wall_img_line_title=2130837581;
               public static final int mobvista_wall_img_logo=2130837582;
               public static final int mobvista_wall_install_download=2130837583;
               public static final int mobvista_wall_new_tip=2130837584;
               public static final int mobvista_wall_shape_bg=2130837585;
               public static final int mobvista_wall_shape_btn=2130837586;
               public static final int mobvista_wall_shuffle_center_bg=2130837587;
               public static final int mobvista_wall_shuffle_close=2130837588;
               public static final int mobvista_wall_shuffle_flush_btn=2130837589;
               public static final int mobvista_wall_shuffle_refurbish=2130837590;
               public static final int mobvista_wall_shuffle_round_shape=2130837591;
               public static final int mobvista_wall_shuffle_shape_btn=2130837592;
               public static final int mobvista_wall_star_nor=2130837593;
               public static final int mobvista_wall_star_sel=2130837594;
               public static final int mobvista_wall_white_shadow=2130837595;
               public static final int native_ad_lable=2130837596;
               public static final int new_tip=2130837597;
               public static final int plus=2130837598;
               public static final int plusover=2130837599;
               public static final int po_seekbar=2130837600;
               public static final int radio=2130837601;
               public static final int rate=2130837602;
               public static final int recommend=2130837603;
               public static final int recommend_selector=2130837604;
               public static final int recommendover=2130837605;
               public static final int right=2130837606;
               public static final int rightover=2130837607;
               public static final int seekbar_thumb=2130837608;
               public static final int seekbar_thumb_normal=2130837609;
               public static final int seekbar_thumb_pressed=2130837610;
               public static final int shadow_left=2130837611;
               public static final int shape_ad=2130837612;
               public static final int start=2130837613;
               public static final int startover=2130837614;
               public static final int stop=2130837615;
               public static final int stopover=2130837616;
               public static final int textcolor=2130837617;
               public static final int textcolor_selector=2130837618;
               public static final int textcolorover=2130837619;
               public static final int video=2130837620;
       }
       public static final class dimen {
               public static final int activity_horizontal_margin=2131099648;
               public static final int activity_vertical_margin=2131099649;
       }
       public static final class color {
               public static final int colorAccent=2131165184;
               public static final int colorPrimary=2131165185;
               public static final int colorPrimaryDark=2131165186;
               public static final int common_google_signin_btn_text_dark=2131165217;
               public static final int common_google_signin_btn_text_dark_default=2131165187;
               public static final int common_google_signin_btn_text_dark_disabled=2131165188;
               public static final int common_google_signin_btn_text_dark_focused=2131165189;
               public static final int common_google_signin_btn_text_dark_pressed=2131165190;
               public static final int common_google_signin_btn_text_light=2131165218;
               public static final int common_google_signin_btn_text_light_default=2131165191;
               public static final int common_google_signin_btn_text_light_disabled=2131165192;
               public static final int common_google_signin_btn_text_light_focused=2131165193;
               public static final int common_google_signin_btn_text_light_pressed=2131165194;
               public static final int mobvista_bg_main=2131165195;
               public static final int mobvista_black=2131165196;
               public static final int mobvista_black_grid=2131165197;
               public static final int mobvista_black_light=2131165198;
               public static final int mobvista_gray=2131165199;
               public static final int mobvista_green=2131165200;
               public static final int mobvista_indicator_underline=2131165201;
               public static final int mobvista_interstitial_black=2131165202;
               public static final int mobvista_interstitial_white=2131165203;
               public static final int mobvista_layer_text=2131165204;
               public static final int mobvista_reward_black=2131165205;
               public static final int mobvista_reward_black_transparent=2131165206;
               public static final int mobvista_reward_cta_color=2131165207;
               public static final int mobvista_reward_gray=2131165208;
               public static final int mobvista_reward_green=2131165209;
               public static final int mobvista_reward_line_one_color=2131165210;
               public static final int mobvista_reward_line_two_color=2131165211;
               public static final int mobvista_reward_six_black_transparent=2131165212;
               public static final int mobvista_reward_white=2131165213;
               public static final int mobvista_selected=2131165214;
               public static final int mobvista_tab_text=2131165215;
               public static final int mobvista_white=2131165216;
       }
       public static final class attr {
               public static final int adSize=2130771974;
               public static final int adSizes=2130771975;
               public static final int adUnitId=2130771976;
               public static final int buttonSize=2130771981;
               public static final int circleCrop=2130771979;
               public static final int colorScheme=2130771982;
               public static final int diffuse_color=2130771968;
               public static final int diffuse_coreColor=2130771969;
               public static final int diffuse_coreImage=2130771970;
               public static final int diffuse_coreRadius=2130771971;
               public static final int diffuse_maxWidth=2130771972;
               public static final int diffuse_width=2130771973;
               public static final int imageAspectRatio=2130771978;
               public static final int imageAspectRatioAdjust=2130771977;
               public static final int reflectionColor=2130771980;
               public static final int scopeUris=2130771983;
       }
       public static final class anim {
               public static final int animation_text=2130968576;
               public static final int base_slide_remain=2130968577;
               public static final int base_slide_right_in=2130968578;
               public static final int base_slide_right_out=2130968579;
               public static final int button_shake=2130968580;
       }
}
