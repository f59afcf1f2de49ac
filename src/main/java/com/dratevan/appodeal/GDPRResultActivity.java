/*
 * Screen that tells the user the outcome of a consent choice and then returns them to the screen
 * that asked. createIntent packs the choice and the caller's class name into extras. onCreate
 * reads the choice, binds the views and then fills them. The close button hands off to
 * ActivityNavigator, which reads the same EXTRA_CALLER extra.
 */
package com.dratevan.appodeal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratevan.photofunfree2.R;

public class GDPRResultActivity extends Activity {
	private boolean agreed;

	private TextView messageText;
	private LinearLayout closeButtonContainer;
	private TextView closeText;

	/**
	 * The caller should be a fully qualified activity class name, since ActivityNavigator loads it
	 * with Class.forName; null or empty leads to the launch screen.
	 */
	public static Intent createIntent(Context context, boolean agreed, String caller) {
		Intent intent = new Intent(context, GDPRResultActivity.class);
		intent.putExtra("gdpr", agreed);
		intent.putExtra("EXTRA_CALLER", caller);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_gdpr_result);
		// A missing extra counts as not agreed and shows the disagree text.
		agreed = getIntent().getBooleanExtra("gdpr", false);
		// bindViews must run before setupViews, which uses the bound fields.
		bindViews();
		setupViews();
	}

	private void bindViews() {
		messageText = (TextView) findViewById(R.id.tv_text);
		closeButtonContainer = (LinearLayout) findViewById(R.id.ll_button_close);
		closeText = (TextView) findViewById(R.id.tv_close);
	}

	private void setupViews() {
		// Lets links inside the message text respond to taps.
		messageText.setMovementMethod(LinkMovementMethod.getInstance());

		if (agreed)
			messageText.setText(getString(R.string.gdpr_agree_text));
		else
			messageText.setText(getString(R.string.gdpr_disagree_text));

		String closeTextValue = getString(R.string.gdpr_close).toUpperCase();
		SpannableString spannable = new SpannableString(closeTextValue);
		spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 33);
		closeText.setText(spannable);

		closeButtonContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityNavigator.returnToCaller(GDPRResultActivity.this);
			}
		});
	}
}
