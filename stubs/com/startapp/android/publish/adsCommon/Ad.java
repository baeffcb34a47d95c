// Stand-in for StartApp's ad type, handed to an AdEventListener.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
