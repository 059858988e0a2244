package com.belvivia.android;

import android.graphics.Bitmap;

/**
 * Holds the photo and its frame for save1; the screen that fills them is not part of this code.
 */
public class MirrorHome {

	public static Bitmap photo;
	public static Bitmap frame;
}
