/*
 * String resource id constants, each a public static final int. Most are compile-time constants
 * set where declared. confirm_exit_app, btn_late, str_update and btn_update are blank finals that
 * the static initializer assigns. The numbers do not follow declaration order, so an id cannot be
 * worked out from its neighbours.
 */
package com.selnedor.resources;

/**
 * String resource ids.
 */
public final class StringIds
{
	/**
	 * Blank final like the next three lines; Java requires each to be assigned exactly once, which
	 * the static block below does, and reading one from another class first initializes StringIds,
	 * so the value is already set when it is read.
	 */
	public static final int confirm_exit_app;
	public static final int btn_late;
	public static final int str_update;
	public static final int btn_update;
	/* @formatter:off */
	public static final int accept= 2131099668;
	public static final int create_calendar_message= 2131099671;
	public static final int create_calendar_title= 2131099670;
	public static final int store_picture_message= 2131099667;
	public static final int store_picture_title= 2131099666;
	public static final int decline= 2131099669;
	public static final int common_google_play_services_notification_ticker= 2131099672;
	public static final int common_google_play_services_notification_needs_installation_title= 2131099673;
	public static final int common_google_play_services_notification_needs_update_title= 2131099674;
	public static final int common_android_wear_notification_needs_update_text= 2131099675;
	public static final int common_google_play_services_error_notification_requested_by_msg= 2131099677;
	public static final int common_google_play_services_install_title= 2131099678;
	public static final int common_google_play_services_install_text_phone= 2131099679;
	public static final int common_google_play_services_install_text_tablet= 2131099680;
	public static final int common_google_play_services_install_button= 2131099681;
	public static final int common_google_play_services_enable_title= 2131099682;
	public static final int common_google_play_services_enable_text= 2131099683;
	public static final int common_google_play_services_enable_button= 2131099684;
	/**
	 * Ids here are out of step with declaration order: update_title is 2131099685,
	 * android_wear_update_title below is 2131099686, and update_text is 2131099687.
	 */
	public static final int common_google_play_services_update_title= 2131099685;
	public static final int common_google_play_services_update_text= 2131099687;
	public static final int common_android_wear_update_text= 2131099688;
	public static final int common_android_wear_update_title= 2131099686;
	public static final int common_google_play_services_update_button= 2131099696;
	public static final int common_signin_button_text= 2131099697;
	public static final int common_signin_button_text_long= 2131099698;
	public static final int common_open_on_phone= 2131099699;
	public static final int common_google_play_services_sign_in_failed_title= 2131099701;
	public static final int common_google_play_services_sign_in_failed_text= 2131099702;
	public static final int commono_google_play_services_api_unavailable_text= 2131099700;
	/**
	 * Separate from app_name_lin further down (2131099735); the two names differ by one letter and
	 * map to different numbers, so check which one a caller refers to.
	 */
	public static final int app_name_lib= 2131099705;
	public static final int spb_default_speed= 2131099704;
	public static final int wallet_buy_button_place_holder= 2131099703;
	public static final int common_google_play_services_invalid_account_title= 2131099691;
	public static final int common_google_play_services_invalid_account_text= 2131099692;
	public static final int common_google_play_services_network_error_title= 2131099689;
	public static final int common_google_play_services_network_error_text= 2131099690;
	public static final int common_google_play_services_unknown_issue= 2131099693;
	public static final int common_google_play_services_unsupported_title= 2131099694;
	public static final int common_google_play_services_unsupported_text= 2131099695;
	public static final int common_google_play_services_needs_enabling_title= 2131099676;

	public static final int app_name_lin= 2131099735;
	public static final int title_exitApp= 2131099712;

	public static final int btn_exit= 2131099713;
	public static final int btn_back= 2131099714;

	public static final int btn_no= 2131099717;
	public static final int btn_moreApp= 2131099718;
	public static final int btn_download= 2131099719;
	public static final int btn_get_it= 2131099720;

	public static final int title_freeApp=  2131099711;
	public static final int title_recomentApp=  2131099723;
	public static final int title_vapp=  2131099726;
	public static final int msg_download_freeapp=  2131099722;

	public static final int title_rate_app=  2131099727;
	public static final int btn_rate_5=  2131099728;
	public static final int btn_no_rate=  2131099729;
	public static final int btn_send_email=  2131099733;
	public static final int btn_setting=  2131099734;
	public static final int msg_exit=  2131099715;
	public static final int msg_review_exit=  2131099716;
	
	public static final int share_app_title=  2131099731;
	public static final int share_app_message=  2131099732;
	
	public static final int action_settings=  2131099706;
	public static final int menu_settings=  2131099708;
	public static final int hello_world=  2131099707;
	
	public static final int title_activity_ads_1_=  2131099709;
	public static final int title_activity_ads_2_=  2131099710;
	
	static {
		// Gives each of the four blank finals its only value; a blank final declared above but not
		// assigned here would fail to compile.
		btn_late = 2131099721;
		btn_update = 2131099725;
		confirm_exit_app = 2131099730;
		str_update = 2131099724;
	}
	
}
