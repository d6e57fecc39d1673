// Stand-in for the Google+ sign-in SDK's +1 button (a sign-in service, not rebuilt): a plain button
// showing "+1" that, once initialized, opens the url with ACTION_VIEW when tapped.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class PlusOneButton extends Button {
	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	/**
	 * The request code is ignored here, unlike the SDK.
	 */
	public void initialize(final String url, int activityRequestCode) {
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}
}
