// Stand-in for StartApp's native ad preferences: only the number of ads is used.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {

	public enum NativeAdBitmapSize { SIZE150X150 }

	int adsNumber = 1;

	public NativeAdPreferences setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
		return this;
	}

	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		return this;
	}

	public NativeAdPreferences setImageSize(NativeAdBitmapSize size) {
		return this;
	}
}
