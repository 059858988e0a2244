/*
 * Shows the current picture from MirrorHome.photo, with MirrorHome.frame laid over it when one
 * exists. When the user taps share, it captures the composed child layout as a bitmap, saves it as
 * a JPEG under external storage, and starts Photoshare with that file's URI. Two interstitial ads
 * are loaded at creation. The first reloads itself after each close; the second is shown on back
 * press only if it has finished loading.
 */
package com.belvivia.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.photo.sharekit.Photoshare;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class save1 extends Activity {

	ImageView picher_img, frame_img;
	RelativeLayout parent, child;
	/**
	 * Passed to Photoshare as the AdmobAdId extra on each share.
	 */
	public static final String ADMOB_AD_UNIT_ID_SHAREPAGE = "ca-app-pub-0000000000000000/2222222222";
	File isfile;
	Button share_but;
	boolean effects_applied;

	Bitmap cpture_bmp;
	String fieName;
	/**
	 * SaveImage writes the saved path here, or null after a failed save, and returns it.
	 */
	private String shareImageFileName = null;
	int quality = 100;

	AdRequest adRequest,adRequest1;

	private InterstitialAd interstitial,interstitialBackPress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save1);
		interstitial = new InterstitialAd(this);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next ad once this one is dismissed
				requestNewInterstitial();
			}
		});

		// Load ads into Interstitial Ads
		requestNewInterstitial();

		// Prepare the Interstitial Ad
		interstitialBackPress = new InterstitialAd(this);
		// Insert the Ad Unit ID
		interstitialBackPress.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitialBackPress.loadAd(adRequest);
		parent = findViewById(R.id.parent_rel);
		child = findViewById(R.id.child_rel);

		// Without a frame, only the photo view is filled and frame_img is never looked up.
		if (MirrorHome.frame == null) {
			picher_img = findViewById(R.id.picher_img);
			picher_img.setImageBitmap(MirrorHome.photo);
		} else {

			picher_img = findViewById(R.id.picher_img);
			picher_img.setImageBitmap(MirrorHome.photo);

			frame_img = findViewById(R.id.frame_img);
			frame_img.setImageBitmap(MirrorHome.frame);
		}
		share_but = findViewById(R.id.share_but);
		share_but.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Capture the composed picture (photo plus frame) from the view's drawing cache
				View chl = parent.findViewById(R.id.child_rel);
				// The drawing cache is built only while enabled, so enabling must come first; the
				// resulting bitmap covers child_rel with the photo and the frame.
				chl.setDrawingCacheEnabled(true);
				cpture_bmp = chl.getDrawingCache();

				shareimage_sharekit("Mirror4u",cpture_bmp);
			}
		});
	}





	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();

		interstitial.loadAd(adRequest);
	}

	private void shareimage_sharekit(String App_Name, Bitmap bitmap1) {

		// A random UUID name gives each share its own file, so earlier shares are not overwritten.
		String p = SaveImage(UUID.randomUUID().toString(), quality, bitmap1);
		File f = p != null ? new File(p) : null;
		Uri uri = null;
		// If saving failed, uri stays null and Photoshare is still started, just with no data.
		if (f != null && f.exists()) {
			uri = Uri.fromFile(f);

		}

		Intent intent = new Intent(getApplicationContext(), Photoshare.class);
		intent.setData(uri);
		intent.putExtra("appname", App_Name);
		intent.putExtra("NativeAdId", "000000000000000_000000000000000");
		intent.putExtra("AdmobAdId", ADMOB_AD_UNIT_ID_SHAREPAGE);
		startActivity(intent);

	}




	@Override
	public void onBackPressed() {
		// super.onBackPressed runs whether or not the ad was shown, so the activity closes either
		// way.
		if (interstitialBackPress.isLoaded()) {
			interstitialBackPress.show();
		}

		super.onBackPressed();
	}

	public String SaveImage(String fileName, int quality, Bitmap bin) {
		// Example: with fileName abc, the saved file is the external storage root followed by
		// /Mirror4u/abc.jpg.
		final String ROOT_PATH = Environment.getExternalStorageDirectory()
				.toString() + "/" + "Mirror4u" + "/";
		// Create the ROOT directory
		File dir = new File(ROOT_PATH);
		// If the folder cannot be created, opening the stream below throws, and null is returned.
		if (!dir.exists()) {
			dir.mkdirs();
		}

		File file = new File(dir, fileName + ".jpg");
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;
			// The path is recorded before writing, so the catch block can reset it; on success it
			// is the return value.
			shareImageFileName = ROOT_PATH + fileName + ".jpg";
			FileOutputStream stream = new FileOutputStream(file);

			BufferedOutputStream bos = new BufferedOutputStream(stream);
			try {
				// compress reports failure by returning false; throwing here sends that case
				// through the same catch block as stream errors.
				if (!bin.compress(Bitmap.CompressFormat.JPEG, quality, bos)) throw new IOException();
				bos.flush();
			} finally {
				// Closing in finally releases the file handle even when compress fails.
				bos.close();
			}

			// Make the saved image visible to the gallery
			MediaScannerConnection.scanFile(save1.this,
					new String[] { file.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						// The callback does nothing, and SaveImage returns without waiting for the
						// scan to finish.
						public void onScanCompleted(String path, Uri uri) {


							}

					});

		} catch (Exception e) {
			// A failed write leaves no partial file behind and returns no path.
			file.delete();
			shareImageFileName = null;
		}

		return shareImageFileName;
	}

}
