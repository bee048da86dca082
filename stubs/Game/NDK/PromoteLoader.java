// Stand-in for the promotion service's loader: plain, it loads nothing; no network.
package Game.NDK;

public class PromoteLoader
{
	public static void init()
	{
	}
}
