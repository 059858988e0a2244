/*
 * Robolectric tests for the save1 screen and the Photoshare screen it hands off to. Each test
 * first stores a photo and an optional frame in MirrorHome's static fields, then builds save1,
 * which shows them once set up. Share tests click the share button and inspect the intent save1
 * starts, which points at a freshly written JPEG. That intent is then fed to Photoshare to check
 * the chooser it opens. The back test drives the InterstitialAd class, whose show() clears its
 * loaded flag and calls onAdClosed.
 */
package com.belvivia.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.photo.sharekit.Photoshare;

import java.io.File;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Save1Test {

	/**
	 * The statics must be set before building, because save1 reads them during setup; each call
	 * overwrites what the previous one left.
	 */
	private static save1 open(Bitmap frame) {
		MirrorHome.photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		MirrorHome.frame = frame;
		return Robolectric.buildActivity(save1.class).setup().get();
	}

	/**
	 * A null drawable casts to null, which the no-frame check relies on.
	 */
	private static BitmapDrawable shown(save1 activity, int id) {
		return (BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so two share calls yield two separate
	 * intents.
	 */
	private static Intent share(save1 activity) {
		activity.findViewById(R.id.share_but).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Photoshare openShareScreen(Intent intent) {
		return Robolectric.buildActivity(Photoshare.class, intent).setup().get();
	}

	@Test
	public void showsThePhotoAndTheFrameOnlyWhenThereIsOne() {
		save1 framed = open(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
		assertSame(MirrorHome.photo, shown(framed, R.id.picher_img).getBitmap());
		assertSame(MirrorHome.frame, shown(framed, R.id.frame_img).getBitmap());

		save1 plain = open(null);
		assertSame(MirrorHome.photo, shown(plain, R.id.picher_img).getBitmap());
		assertNull(shown(plain, R.id.frame_img));
	}

	@Test
	public void shareSavesTheCapturedPictureAsAFreshJpegAndOpensTheShareScreen() {
		save1 activity = open(null);
		Intent first = share(activity);
		assertEquals(Photoshare.class.getName(), first.getComponent().getClassName());
		assertEquals(save1.ADMOB_AD_UNIT_ID_SHAREPAGE, first.getStringExtra("AdmobAdId"));
		// Exactly three extras: AdmobAdId, appname and one key this test does not check.
		assertEquals(3, first.getExtras().size());

		File file = new File(first.getData().getPath());
		// fromString throws on a malformed name, so the file must be named by a UUID plus .jpg.
		UUID.fromString(file.getName().replace(".jpg", ""));
		assertEquals(first.getStringExtra("appname"), file.getParentFile().getName());
		// The saved image is as wide as child_rel, the view being captured.
		assertEquals(activity.findViewById(R.id.child_rel).getWidth(),
				BitmapFactory.decodeFile(file.getPath()).getWidth());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
		// A second share writes to a new file, so its uri differs.
		assertNotEquals(first.getData(), share(activity).getData());
	}

	@Test
	public void aFailedSaveStillOpensTheShareScreenWhichSharesNothingAndCloses() throws Exception {
		save1 activity = open(null);
		File folder = new File(share(activity).getData().getPath()).getParentFile();
		// A plain file now sits where the save folder was, so the next save cannot write there.
		assertTrue(folder.renameTo(new File(folder + ".old")) && folder.createNewFile());

		Intent intent = share(activity);
		assertNull(intent.getData());
		Photoshare shareScreen = openShareScreen(intent);
		// With no data, Photoshare starts nothing and finishes.
		assertTrue(shareScreen.isFinishing());
		assertNull(shadowOf(shareScreen).getNextStartedActivity());
	}

	@Test
	public void theShareScreenOffersTheSavedImageInTheChooser() {
		Intent intent = share(open(null));
		Intent chooser = shadowOf(openShareScreen(intent)).getNextStartedActivity();
		assertEquals(intent.getStringExtra("appname"), chooser.getStringExtra(Intent.EXTRA_TITLE));

		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(intent.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void backShowsTheLoadedAdAndClosesEitherWay() {
		save1 activity = open(null);
		// Reads the private field by name, so renaming it breaks this test.
		InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialBackPress");
		activity.onBackPressed();
		assertFalse(ad.isLoaded());
		assertTrue(activity.isFinishing());

		save1 unloaded = open(null);
		// A fresh ad was never loaded, so back must close the screen without showing it.
		ReflectionHelpers.setField(unloaded, "interstitialBackPress", new InterstitialAd(unloaded));
		unloaded.onBackPressed();
		assertTrue(unloaded.isFinishing());
	}
}
