// Stand-in for the ad SDK's Ad type: a plain interface, no network.
package com.google.ads;

public interface Ad
{
}
