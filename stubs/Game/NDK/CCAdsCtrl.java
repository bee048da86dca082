// Stand-in for the ads SDK's CCAdsCtrl: the four callbacks MyActivity overrides.
package Game.NDK;

public interface CCAdsCtrl
{
	void onSuccessReceiveBannerAd(String request);
	void onFailedToReceiveBannerAd();
	void onSuccessReceiveInterstitialAd(String request);
	void onFailedToReceiveInterstitialAd();
}
