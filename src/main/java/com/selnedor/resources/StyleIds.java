/*
 * Style and theme resource id constants. Every field except DialogSlideAnim is a compile-time
 * constant set where it is declared; DialogSlideAnim is a blank final given its value in the
 * static initializer.
 */
package com.selnedor.resources;

public final class StyleIds
{
    /* @formatter:off */
	public static final int Theme_SmoothProgressBarDefaults=  2131165212;
	public static final int SmoothProgressBar=  2131165213;
	public static final int ProgressBar_Horizontal=  2131165214;
	public static final int GPlusProgressBar=  2131165215;
	public static final int GNowProgressBar=  2131165216;
	public static final int GradientProgressBar=  2131165217;
	public static final int PocketProgressBar=  2131165218;
	//AnimationPopup
	public static final int AnimationPopupCenter=  2131165219;
	public static final int AnimationPopupDropDown=  2131165220;
	
	public static final int DialogAnimation=  2131165221;
	public static final int DialogSlideAnim;
	
	public static final int Theme_IAPTheme=  2131165205;
	public static final int WalletFragmentDefaultDetailsTextAppearance=  2131165206;
	public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=  2131165207;
	public static final int WalletFragmentDefaultButtonTextAppearance=  2131165208;
	public static final int WalletFragmentDefaultStyle=  2131165209;
	
	public static final int AppTheme=  2131165211;
	public static final int AppBaseTheme=  2131165210;
	
	static {
		// Because it is assigned here, DialogSlideAnim (2131165222) is read at run time and cannot
		// serve as a switch case label, unlike DialogAnimation (2131165221).
		DialogSlideAnim = 2131165222;
	}
	
	}
