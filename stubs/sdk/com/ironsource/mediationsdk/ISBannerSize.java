/*
 * Stand-in for the IronSource SDK's banner sizes (an outside ad service): the two sizes used.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();
    public static final ISBannerSize RECTANGLE = new ISBannerSize();
}
