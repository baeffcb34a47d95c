/*
 * Reads page images from assets: getFileList gives a category folder's names in sorted order, and
 * getBitmapFromAssets opens and decodes one of those names. Both resolve the folder through
 * folder, so a listed name opens with the same category.
 */
package com.bellemex.namazehanfifullvesion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** A category is a folder under assets; null reads "pages". */
public class DataManager {

	public DataManager(Context context) {
	}

	private static String folder(String cat) {
		return cat == null ? "pages" : cat;
	}

	public String[] getFileList(Context context, String cat) {
		try {
			String[] names = context.getAssets().list(folder(cat));
			// Sorting is by string, so 10.png comes before 2.png.
			Arrays.sort(names);
			return names;
		} catch (IOException e) {
			return new String[0];
		}
	}

	public Bitmap getBitmapFromAssets(Context context, String name, String cat) {
		try (InputStream in = context.getAssets().open(folder(cat) + "/" + name)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}
}
