// Stand-in for the ads SDK's interstitial ad: plain, it loads and shows no ad; no network.
package Game.NDK;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;

import java.util.Timer;

public class CCInterstitialAd
{
	public CCInterstitialAd(Activity activity, AdListener listener, Timer timer)
	{
	}

	public void init(String adId)
	{
	}

	public void onPause()
	{
	}

	public void onResume(Timer timer)
	{
	}

	public void onReceiveAd(Ad ad)
	{
	}

	public void onFailedToReceiveAd(Ad ad)
	{
	}

	public void showInterstitialAdInGame()
	{
	}
}
