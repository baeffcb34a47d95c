// Stand-in for one StartApp native ad: holds nothing and reports no impression.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

public class NativeAdDetails {

	public void sendImpression(Context context) {
	}
}
