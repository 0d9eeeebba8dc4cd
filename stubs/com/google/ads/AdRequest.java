/* Stand-in for the legacy AdMob SDK: an ad request (nothing is sent). */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {}
}
