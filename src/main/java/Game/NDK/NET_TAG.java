/*
 * Integer codes for network results and request actions. The action values skip 3 and 4, so
 * compare against these names rather than a range.
 */
package Game.NDK;

public class NET_TAG 
{
	public static final int SUCCESS = 0;
	public static final int FAIL_ERROR = 1;
	
	public static final int ACTION_ADD = 1;
	public static final int ACTION_LIST_LATEST = 2;
	public static final int ACTION_DELETE = 5;
	public static final int ACTION_CLEAR = 6;
	public static final int ACTION_GET_ICON = 7;
	public static final int ACTION_GET_THUMB = 8;
}
