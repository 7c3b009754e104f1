/*
 * Notified by either hide task when a banner's display ends.
 */
package com.selnedor.lib.banner;

public interface BannerListener
{

	void onHide();
}
