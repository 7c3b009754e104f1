/*
 * Layout resource id constants as public static final ints. Most get their value where declared;
 * four are blank finals set once in the static initializer, so those four are not compile-time
 * constants and cannot be used as switch case labels.
 */
package com.selnedor.resources;

/**
 * Layout resource ids.
 */
public final class LayoutIds
{
    /* @formatter:off */
	public static final int activity_ads_1_;
	public static final int list= 2130903076;
	public static final int item_apps;
	public static final int item_apps_gris;
	public static final int  dialog_exit_app;
	public static final int  content_frame= 2130903047;
	public static final int  menu_frame= 2130903078;
	public static final int  menu_frame_two= 2130903079;
	public static final int  top_bar= 2130903094;

	public static final int  item_apps_photo= 2130903071;
	public static final int  ads_inter= 2130903043;

	public static final int  layout_item= 2130903072;
	public static final int item_apps_grid_more= 2130903068;
	public static final int item_apps_gris_menu_right= 2130903070;
	public static final int item_app= 2130903066;
	public static final int popup_about= 2130903088;

	public static final int popup_ads_inapp= 2130903089;
	public static final int popup_rate= 2130903090;

	static {
		// Assigned here rather than inline, so classes that reference these four read the value at
		// run time instead of having it copied in at compile time.
		activity_ads_1_ = 2130903040;
		dialog_exit_app = 2130903048;
		item_apps = 2130903067;
		item_apps_gris = 2130903069;
	}

}
