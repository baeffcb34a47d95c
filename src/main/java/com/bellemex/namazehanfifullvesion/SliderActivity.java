/*
 * Shows a swipeable, zoomable gallery of one category's images, loaded through DataManager, with
 * prev, next and share buttons, alongside banner, interstitial and native ads. onCreate starts the
 * ad SDKs, then reads the launching intent, fetches the file-name list, builds the pager adapter
 * and wires the listeners. image_pos is the shared state: the intent sets it, the page-change
 * listener updates it, and share, prev and next read it. Each even page selected shows a loaded
 * interstitial and requests another. Back opens Design instead of returning to the previous
 * screen.
 */
package com.bellemex.namazehanfifullvesion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class SliderActivity extends Activity {

	String cat;
	TextView prev,next,share;
	private String[] images_name_array;
	private MyPagerAdapter mAdapter;
	private ViewPager mPagerview;
	/**
	 * Used as the start page only when the intent has no "position" extra; cat then stays null
	 * when passed to DataManager.
	 */
	private int image_pos=91;
	private InterstitialAd interstitial;
	private AdRequest adRequest;
	private AdView adViews;
	private StartAppAd startAppAd;
	private StartAppNativeAd startAppNativeAd;
	private NativeAdDetails nativeAd;
	DataManager dManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The StartApp SDK is initialised before any StartApp ad object is created below.
		StartAppSDK.init(this, getString(R.string.startapp_id), true);

		setContentView(R.layout.wwwallpaperscreen); 

		startAppAd=new StartAppAd(this);
		startAppNativeAd = new StartAppNativeAd(this);
		nativeAd=null;
		// Requests a single 150x150 native ad with its bitmap fetched automatically; the result
		// arrives in nativeAdListener.
		startAppNativeAd.loadAd(new NativeAdPreferences()
		.setAdsNumber(1)                    
		.setAutoBitmapDownload(true) 
		.setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150), nativeAdListener);

		adViews=findViewById(R.id.adViews);
		/*****************admob ***********************************/
		adRequest=new AdRequest.Builder().build();
		adViews.loadAd(adRequest);
		/**********************interstitial ad**************************************/
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.intersetial_ad_unit_id));
		// The same AdRequest serves the banner, this load and every later interstitial reload.
		interstitial.loadAd(adRequest);

		Intent intent=getIntent();

		if (intent.hasExtra("position"))
		{
			image_pos=intent.getIntExtra("position", 0);
			// For example, position 0 opens page 78, position 10 opens page 68 and position 78
			// opens page 0.
			image_pos=78-image_pos;	// position is counted back from 78
			cat=intent.getStringExtra("value");
		}

		dManager=new DataManager(this);

		prev=findViewById(R.id.prev);
		next=findViewById(R.id.next);
		share=findViewById(R.id.shareit);

		mPagerview=findViewById(R.id.viewpager);
		// The list must be fetched before the adapter is built, since the adapter indexes it by
		// page position.
		images_name_array=dManager.getFileList(this,cat);
		mAdapter = new MyPagerAdapter(this,images_name_array);
		mPagerview.setAdapter(mAdapter);
		mPagerview.setOnPageChangeListener(mPageChangeListener);
		mPagerview.setCurrentItem(image_pos);

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the page now on screen, because the page-change listener keeps image_pos
				// equal to the selected page.
				Bitmap page=dManager.getBitmapFromAssets(SliderActivity.this,images_name_array[image_pos],cat);

				String path = MediaStore.Images.Media.insertImage(getContentResolver(), page,"title", null);
				// insertImage returns null when the image cannot be saved, and then nothing is
				// shared.
				if(path==null)
					return;
				Uri pageUri = Uri.parse(path);


				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				shareIntent.putExtra(Intent.EXTRA_STREAM, pageUri);
				shareIntent.putExtra(Intent.EXTRA_TEXT, "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
				shareIntent.setType("image/png");

				startActivity(Intent.createChooser(shareIntent, "Send using"));
			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(image_pos<images_name_array.length)
				{
					// Only moves the pager; image_pos changes when onPageSelected reports the new
					// page.
					mPagerview.setCurrentItem(image_pos+1);
				}
			}
		});
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Page 0 has no previous page, so the button does nothing there.
				if (image_pos>0)
				{
					mPagerview.setCurrentItem(image_pos-1);
				}
			}
		});


	}

	public void displayInterstitial() {
		// Does nothing if no interstitial has finished loading yet.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

	}

	ViewPager.OnPageChangeListener mPageChangeListener=new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int pos) {
			image_pos=pos;
			// Pages 0, 2 and 4 trigger an ad, while 1 and 3 do not; loading right after showing
			// gives the next even page a fresh ad.
			if(image_pos%2==0)
			{
				displayInterstitial();

				interstitial.loadAd(adRequest);
			}
		}
		@Override
		public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {	
		}
		@Override
		public void onPageScrollStateChanged(int state) {	
		}
	};


	/**
	 * Builds one view per page on demand; mImageView and mAttacher only refer to the most recently
	 * built page.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		private ImageView mImageView;
		private String[] img_res;
		private Context mContext;
		private LayoutInflater mInflater;
		public PhotoViewAttacher mAttacher;


		public MyPagerAdapter(Context context,String[] res) {
			img_res=res;
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}
		public Object instantiateItem(ViewGroup container, int position) {
			View baseLayout = mInflater.inflate(R.layout.viewpage_image, null);
			mImageView = baseLayout.findViewById(R.id.wall_imageview);
			// The bitmap is decoded again each time the pager recreates a page, using the
			// activity's cat.
			mImageView.setImageBitmap(dManager.getBitmapFromAssets(mContext,img_res[position],cat));
			mAttacher = new PhotoViewAttacher(mImageView);
			container.addView(baseLayout);
			
			return baseLayout;
		}
		@Override
		public int getCount() {
			return img_res.length;
		}
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == obj;
		}


		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view that instantiateItem added, letting the pager discard
			// off-screen pages.
			container.removeView((View) object);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adViews.destroy();
	}

	public void onResume() {
		// An interstitial is shown on every resume if one is loaded, including the first one after
		// onCreate.
		displayInterstitial();
		super.onResume();
		startAppAd.onResume();
	}

	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	@Override
	public void onBackPressed() {
		Intent i = new Intent(this,Design.class);
		startActivity(i);
		// Finishing removes this screen, so Design becomes the screen the user returns to.
		finish();
	}	

	private AdEventListener nativeAdListener=new AdEventListener() {

		@Override
		public void onReceiveAd(Ad ad) {

			ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();

			// If the list is empty, nativeAd stays null and no impression is sent.
			if (nativeAdsList.size() > 0)
			{
				nativeAd = nativeAdsList.get(0);
			}
			if(nativeAd!=null)
				nativeAd.sendImpression(SliderActivity.this);
		}
		@Override
		public void onFailedToReceiveAd(Ad ad) {
		}		
	};
}
