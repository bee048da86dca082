// Stand-in for the ad SDK's banner view: a plain View that shows as a solid band of the banner's
// height; it loads and shows no ad, and makes no network call.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
	private final int bannerHeight;

	public AdView(Activity activity, AdSize size, String publisherId)
	{
		super(activity);
		bannerHeight = (int) (size.height * activity.getResources().getDisplayMetrics().density);
		setBackgroundColor(Color.DKGRAY);
	}

	public void loadAd(AdRequest request)
	{
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(bannerHeight, heightMeasureSpec));
	}
}
