/*
 * Robolectric tests that drive the real activities: Design's button opens SliderActivity, back
 * returns to Design, and the viewer's pager, buttons, sharing and interstitial are checked. Most
 * tests start the viewer on item 1 of the pages folder through atPageOne. The bare-start tests
 * pass no intent and get an adapter of three pages. Ads come from the stub classes, so no network
 * is used and interstitial shows can be counted.
 */
package com.bellemex.namazehanfifullvesion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import uk.co.senab.photoview.PhotoViewAttacher;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Position 77 becomes pager item 78 − 77 = 1, and the pages folder is named explicitly.
	 */
	private final Intent atPageOne = new Intent().putExtra("position", 77).putExtra("value", "pages");

	private static SliderActivity viewer(Intent intent) {
		return Robolectric.buildActivity(SliderActivity.class, intent).setup().get();
	}

	private static ViewPager pager(Activity activity) {
		return activity.findViewById(R.id.viewpager);
	}

	@Test
	public void theLauncherButtonStartsTheViewer() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bellemex.namazehanfifullvesion");
		assertEquals(Design.class.getName(), launch.getComponent().getClassName());
		Activity design = Robolectric.buildActivity(Design.class, launch).setup().get();
		design.findViewById(R.id.open).performClick();
		Intent started = shadowOf(design).getNextStartedActivity();
		assertEquals(SliderActivity.class.getName(), started.getComponent().getClassName());
		// The button passes no position or folder.
		assertNull(started.getExtras());
	}

	@Test
	public void backOnTheViewerStartsDesignAndFinishes() {
		SliderActivity viewer = viewer(null);
		viewer.onBackPressed();
		// Back opens Design rather than only closing the viewer.
		assertEquals(Design.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void positionCountsBackFrom78AndEachPageShowsItsImage() throws Exception {
		SliderActivity viewer = viewer(atPageOne);
		ViewPager pager = pager(viewer);
		assertEquals(1, pager.getCurrentItem());
		// Item 1 is current, and ViewPager keeps one page on each side by default, so items 0, 1
		// and 2 are all children.
		for (int i = 0; i < 3; i++) {
			ImageView page = (ImageView) pager.getChildAt(i);
			// Child order need not match page order, so the page number comes from the left edge:
			// a left of 2 × width gives 2 + 1, which is pages/3.png.
			String file = "pages/" + (page.getLeft() / pager.getWidth() + 1) + ".png";
			int expected = BitmapFactory.decodeStream(viewer.getAssets().open(file)).getPixel(0, 0);
			assertEquals(expected, ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));
			assertTrue(shadowOf(page).getOnTouchListener() instanceof PhotoViewAttacher);
		}
	}

	@Test
	public void nextAndPrevTurnThePageAndStopAtTheEnds() {
		SliderActivity viewer = viewer(atPageOne);
		int[] clicks = { R.id.next, R.id.next, R.id.prev, R.id.prev, R.id.prev };
		// From item 1, next reaches 2 and a second next stays on the last item; prev then walks to
		// 0 and stays there.
		int[] pages = { 2, 2, 1, 0, 0 };
		for (int i = 0; i < clicks.length; i++) {
			viewer.findViewById(clicks[i]).performClick();
			assertEquals(pages[i], pager(viewer).getCurrentItem());
		}
	}

	@Test
	public void startedBareOnTheDefaultFolderLastPageSharesThatPage() {
		SliderActivity viewer = viewer(null);
		assertEquals(3, pager(viewer).getAdapter().getCount());
		assertEquals(2, pager(viewer).getCurrentItem());
		ByteArrayOutputStream stored = new ByteArrayOutputStream();
		// Robolectric numbers inserted rows from 1, so the first share writes its image to
		// media/1, where these bytes are captured.
		shadowOf(viewer.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), stored);
		viewer.findViewById(R.id.shareit).performClick();

		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals("Send using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals("content://media/external/images/media/1", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.bellemex.namazehanfifullvesion"));
		// Decoding the captured bytes proves that an image was written, not only that an intent
		// was built.
		int shared = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size()).getPixel(0, 0);
		assertTrue(Color.blue(shared) > 150 && Color.red(shared) < 80);
		// The second insert gets media/2, and making its stream throw checks that a failed write
		// starts no chooser.
		shadowOf(viewer.getContentResolver()).registerOutputStreamSupplier(Uri.parse("content://media/external/images/media/2"), () -> { throw new RuntimeException(); });
		viewer.findViewById(R.id.shareit).performClick();
		assertNull(shadowOf(viewer).getNextStartedActivity());
	}

	@Test
	public void anEvenPageShowsALoadedInterstitial() {
		// Only create runs, so the interstitial field can be swapped before start and the later
		// life-cycle steps.
		ActivityController<SliderActivity> controller = Robolectric.buildActivity(SliderActivity.class, atPageOne).create();
		final int[] shown = { 0 };
		InterstitialAd counting = new InterstitialAd(null) {
			@Override
			public void show() {
				shown[0]++;
				// Calling super clears the stub's loaded flag, as a real show would.
				super.show();
			}
		};
		// Marks the counting ad as loaded so that the first show can happen.
		counting.loadAd(null);
		ReflectionHelpers.setField(controller.get(), "interstitial", counting);

		// Next turns to item 2, an even page, which shows the ad once. Prev back to item 1 shows
		// nothing.
		controller.get().findViewById(R.id.next).performClick();
		assertEquals(1, shown[0]);
		controller.get().findViewById(R.id.prev).performClick();
		assertEquals(1, shown[0]);
		// One more show happens somewhere between start and destroy.
		controller.start().resume().pause().stop().destroy();
		assertEquals(2, shown[0]);
	}
}
