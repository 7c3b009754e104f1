/*
 * View id constants as public static final ints, most of them compile-time constants set inline.
 * Eleven blank finals get their values in the static initializer instead. content_frame,
 * menu_frame, menu_frame_two and top_bar share names with LayoutIds fields but carry different
 * numbers, so the class qualifier decides which value a caller gets.
 */
package com.selnedor.resources;

/**
 * View resource ids.
 */
public final class ViewIds {

	/**
	 * Blank final set to 2131624015 in the static block; textViewMessage next to it gets
	 * 2131624016 there.
	 */
	public static final int ExitTitle;
	public static final int textViewMessage;

	public static final int AboutTitle = 2131624329;

	/**
	 * Declared in the reverse of their numeric order: none is 2131623956, adjust_width 2131623955,
	 * adjust_height 2131623954.
	 */
	public static final int  none= 2131623956;
	public static final int  adjust_width= 2131623955;
	public static final int  adjust_height= 2131623954;

	public static final int  hybrid= 2131623957;
	public static final int  satellite= 2131623958;
	public static final int  terrain= 2131623959;

	public static final int  holo_light= 2131623961;
	public static final int  holo_dark= 2131623960;
	public static final int  sandbox= 2131623963;
	public static final int  strict_sandbox= 2131623964;
	public static final int  buyButton= 2131623965;
	public static final int  selectionDetails= 2131623966;
	public static final int  match_parent= 2131623967;
	public static final int  wrap_content= 2131623968;
	public static final int  production= 2131623962;
	public static final int  normal= 2131623940;
	public static final int  book_now= 2131623969;
	
	public static final int  buy_now= 2131623970;
	public static final int  buy_with_google= 2131623971;
	public static final int  donate_with_google= 2131623972;
	public static final int  classic= 2131623973;
	public static final int  grayscale= 2131623974;
	public static final int  monochrome= 2131623975;
	public static final int  slide= 2131623976;
	public static final int  spb_interpolator_accelerate= 2131623977;
	public static final int  spb_interpolator_acceleratedecelerate= 2131623978;
	public static final int  spb_interpolator_decelerate= 2131623979;
	public static final int  spb_interpolator_linear= 2131623980;
	public static final int  clickRemove= 2131623981;
	public static final int  flingRemove= 2131623982;
	public static final int  onDown= 2131623983;
	public static final int  onLongPress= 2131623984;
	public static final int  onMove= 2131623985;
	/**
	 * topbar (2131623986) and top_bar further down (2131624349) are separate constants with
	 * different values.
	 */
	public static final int  topbar= 2131623986;
	public static final int  layoutFilter= 2131623987;
	public static final int  imageButtonFilterAll= 2131623988;
	public static final int  imageButtonFilterApp= 2131623989;
	public static final int  imageButtonFilterGame= 2131623990;
	public static final int  imageButtonFilterCamera= 2131623991;
	public static final int  imageButtonFilterGift= 2131623992;
	

	/**
	 * This content_frame is 2131624014, whereas LayoutIds.content_frame is 2130903047; the same
	 * split applies to menu_frame, menu_frame_two and top_bar, so using the LayoutIds field where
	 * a view id is expected passes a different number.
	 */
	public static final int  content_frame= 2131624014;

	public static final int imageViewAdsImage = 2131623996;
	public static final int dialog_confirm_root = 2131623995;
	public static final int textViewadictive = 2131623999;
	public static final int textView3 = 2131623998;
	public static final int layout_download = 2131623997;
	public static final int relativeLayout1 = 2131624000;
	public static final int textViewTitle = 2131624004;
	public static final int textViewDeveloper = 2131624005;
	public static final int imageView1 = 2131624006;
	public static final int layout_gotd = 2131624003;

	public static final int dialog_ads_confim_oke = 2131624001;
	public static final int dialog_ads_confim_close = 2131624002;
	public static final int item_free_app_container;
	public static final int grid;
	public static final int grid_item_label;
	public static final int grid_item_image;
	/**
	 * The item_N values do not follow the numbers in their names: item_7 is 2131624286 and item_1
	 * is 2131624292, so no item can be found by adding an offset to another.
	 */
	public static final int item_7 = 2131624286;
	public static final int item_2 = 2131624287;
	public static final int item_3 = 2131624288;
	public static final int item_5 = 2131624289;
	public static final int item_4 = 2131624290;
	public static final int item_6 = 2131624291;
	public static final int item_1 = 2131624292;
	public static final int  grid_item_des= 2131624285;
	public static final int  imageViewDownload= 2131624284;

	public static final int  imageView_app_1= 2131624277;
	public static final int  textView_app_1= 2131624276;
	public static final int  imageView_app_2= 2131624279;
	public static final int  imageView2= 2131624280;
	public static final int  textView_app_2= 2131624278;

	public static final int  dialog_about_confim_oke= 2131624335;
	public static final int  dialog_aout_confim_send_email= 2131624333;
	public static final int  dialog_about_confim_more_app= 2131624334;
	public static final int  imageViewAboutIcon= 2131624328;
	public static final int  textViewAboutApp= 2131624331;
	public static final int  view1= 2131624330;


	public static final int  top_bar= 2131624349;
	public static final int  menu_frame= 2131624317;
	public static final int  menu_frame_two= 2131624318;


	/**
	 * These three blank finals get 2131624019, 2131624018 and 2131624017 in the static block; oke
	 * has the highest value even though it is declared first.
	 */
	public static final int  dialog_confim_oke;
	public static final int  dialog_confim_moreapp;
	public static final int  dialog_confim_back;

	/**
	 * By value, never (2131624339) comes before oke (2131624340), and back (2131624341) comes
	 * last.
	 */
	public static final int  dialog_pop_inapp_confim_oke= 2131624340;
	public static final int  dialog_pop_inapp_confim_never= 2131624339;
	public static final int  dialog_pop_inapp_confim_back= 2131624341;

	public static final int  scrollView1= 2131624337;
	public static final int  imageViewPopInappIconApp= 2131624336;
	public static final int  textViewPopInappMessage= 2131624338;

	public static final int  btn_dialog_rate_no= 2131624344;
	public static final int  btn_dialog_rate_rate= 2131624345;
	public static final int  btn_dialog_rate_later= 2131624346;
	public static final int  tv_dialog_rate_smg= 2131624343;
	public static final int  imageViewRate= 2131624342;

	public static final int  nav_freeapp_rate_l;
	public static final int  nav_freeapp_rate_r;
	public static final int  viewtop= 2131624350;
	public static final int  textView1= 2131624351;

	public static final int  vvvv_dialog_buy_1= 2131624332;

	static {
		// Assigns all eleven blank finals exactly once. Since they are set here rather than with a
		// constant, they are not compile-time constants, so they cannot be switch case labels, and
		// any class that reads one triggers ViewIds initialization first.
		ExitTitle = 2131624015;
		dialog_confim_back = 2131624017;
		dialog_confim_moreapp = 2131624018;
		dialog_confim_oke = 2131624019;
		grid = 2131623993;
		grid_item_image = 2131624281;
		grid_item_label = 2131624282;
		item_free_app_container = 2131624283;
		nav_freeapp_rate_l = 2131624352;
		nav_freeapp_rate_r = 2131624353;
		textViewMessage = 2131624016;
	}

}
