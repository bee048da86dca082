// Stand-in for the ad SDK's AdRequest: it asks for nothing; no network.
package com.google.ads;

import java.util.Set;

public class AdRequest
{
	public enum ErrorCode
	{
	}

	public void setKeywords(Set<String> keywords)
	{
	}
}
