// Stand-in for the ads SDK's home ads: plain, it loads and shows no ad; no network.
package Game.NDK;

import android.app.Activity;

public class CCHomeAds
{
	public static void loadHomeAds(Activity activity)
	{
	}

	public static void setHomeAdsVisible(boolean visible)
	{
	}

	public static void showHomeAdsInGame()
	{
	}
}
