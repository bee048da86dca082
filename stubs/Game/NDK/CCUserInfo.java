// Stand-in for the ads SDK's CCUserInfo: plain, it reports to no ads control; no network.
package Game.NDK;

public class CCUserInfo
{
	public static void setcAdsCtrlInterface(CCAdsCtrl adsCtrl)
	{
	}
}
