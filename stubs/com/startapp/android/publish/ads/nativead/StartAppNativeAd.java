// Stand-in for StartApp's native ad loader: loadAd hands the listener as many empty ads as asked for.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd implements Ad {

	private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context) {
	}

	public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		nativeAds.clear();
		for (int i = 0; i < preferences.adsNumber; i++) {
			nativeAds.add(new NativeAdDetails());
		}
		// Reports success at once and never failure, unlike StartApp's network load.
		listener.onReceiveAd(this);
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}
}
