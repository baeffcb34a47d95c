/*
 * Shows the design layout and, when the open view is clicked, starts SliderActivity with an intent
 * that carries no extras.
 */
package com.bellemex.namazehanfifullvesion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Design extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.design);

		findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Design.this is needed, because plain this here is the listener.
				startActivity(new Intent(Design.this, SliderActivity.class));
			}
		});
	}
}
