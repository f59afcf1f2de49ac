/*
 * Finds the user's ad consent status through the Google consent SDK and runs a callback once it is
 * settled, keeping the result in a static field shared across the process. checkConsent skips the
 * query when a status is already cached. Otherwise requestConsentUpdate queries the SDK from a
 * background task. In the EEA or an unknown location with no earlier choice, it shows a consent
 * form whose close handler records the choice. Outside the EEA, personalized is assumed. The flag
 * saved in preferences is kept apart from this cached status.
 */
package com.dratevan.appodeal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.async.BackgroundTask;
import com.async.BackgroundTaskRunner;
import com.async.TaskListener;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class GdprConsentHelper {
	/**
	 * Starts UNKNOWN and stays so after a failed update, a form error or a failed show, so the
	 * next checkConsent queries again.
	 */
	private static ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
	/**
	 * Set only for a location outside the EEA and never cleared, not even by resetConsent.
	 */
	public static boolean personalizedByDefault;
	/**
	 * True from the form opening until it closes or reports an error.
	 */
	public static boolean isFormShowing;

	public static void checkConsent(final Activity activity, final String publisherId, final ConsentCallback
      callback) {
		Log.d("GDRPHelper", "Check, status=" + consentStatus);

		// Once a status is known, later checks call the callback at once without a new query.
		if (consentStatus != ConsentStatus.UNKNOWN) {
			callback.execute();
			return;
		}

		requestConsentUpdate(activity, publisherId, callback);
	}

	/**
	 * Clears the SDK's stored consent and the cached status, so the next checkConsent queries and
	 * may show the form again.
	 */
	public static void resetConsent(Activity activity) {
		ConsentInformation.getInstance(activity).reset();
		consentStatus = ConsentStatus.UNKNOWN;
	}

	private static void requestConsentUpdate(final Activity activity, final String publisherId,
                                           final ConsentCallback callback) {
		// The task listener ignores both outcomes, so results reach the caller only through the
		// consent listener below.
		BackgroundTaskRunner.run(activity, new BackgroundTask<Void>() {
			@Override
			public Void doInBackground() {
				final ConsentInformation information = ConsentInformation.getInstance(activity);
				information.requestConsentInfoUpdate(new String[]{publisherId}, new ConsentInfoUpdateListener() {
					@Override
					public void onConsentInfoUpdated(ConsentStatus status) {
						Log.d("GDRPHelper", "onConsentInfoUpdated, status=" + status);
						// An unknown location is treated like the EEA, so the form may still show.
						if (information.isRequestLocationInEeaOrUnknown()) {
							Log.d("GDRPHelper", "onConsentInfoUpdated, EEA");

							// UNKNOWN here means no earlier choice, so the form asks; any other
							// status is cached before the callback runs.
							if (status == ConsentStatus.UNKNOWN) {
								showConsentForm(activity,
										callback);
							} else {
								consentStatus = status;
								callback.execute();
							}
						} else {
							personalizedByDefault = true;
							consentStatus = ConsentStatus.PERSONALIZED;
							callback.execute();
						}
					}

					@Override
					public void onFailedToUpdateConsentInfo(String errorDescription) {
						// The callback still runs, but the status stays UNKNOWN, so isPersonalized
						// returns false.
						callback.execute();
					}
				});
				return null;
			}
		}, new TaskListener<Void>() {
			@Override
			public void onSuccess(Context context, Void result) {
			}

			@Override
			public void onFailure(Context context, Exception e) {
			}
		});
	}

	private static void showConsentForm(final Context context, final ConsentCallback callback) {
		URL privacyUrl = null;
		try {
			privacyUrl = new URL("http://www.privacy-policy.example/privacy.html");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		// A one-element array lets the listener, built before the form exists, reach the form once
		// build returns.
		final ConsentForm[] forms = new ConsentForm[1];
		forms[0] = new ConsentForm.Builder(context, privacyUrl).withListener(new ConsentFormListener() {
			@Override
			public void onConsentFormLoaded() {
				Log.d("GDRPHelper", "Consent form Loaded ");
				ConsentForm form = forms[0];
				if (form != null) {
					// If show throws, the callback runs at once so the caller still proceeds, and
					// the status stays UNKNOWN.
					try {
						form.show();
					} catch (Throwable t) {
						Log.e("GDRPHelper", t.getMessage());
						callback.execute();
					}
				}
			}

			@Override
			public void onConsentFormOpened() {
				isFormShowing = true;
			}

			@Override
			public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
				// The parameter shadows the static field, hence the qualified name.
				GdprConsentHelper.consentStatus = consentStatus;
				callback.execute();
				isFormShowing = false;
			}

			@Override
			public void onConsentFormError(String errorDescription) {
				callback.execute();
				isFormShowing = false;
			}
		}).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();

		// The form is shown only after onConsentFormLoaded fires.
		forms[0].load();
	}

	/**
	 * Checks only whether saveConsent ever ran, not what it saved.
	 */
	public static boolean hasStoredConsent(Context c) {
		SharedPreferences prefs = c.getSharedPreferences("gdpr", Context.MODE_PRIVATE);
		return prefs.contains("gdpr");
	}

	/**
	 * True only for a cached PERSONALIZED, so UNKNOWN and NON_PERSONALIZED both give false.
	 */
	public static boolean isPersonalized(Context c) {
		return consentStatus == ConsentStatus.PERSONALIZED;
	}

	/**
	 * apply updates the in-memory preferences at once, so hasStoredConsent sees the key right
	 * away.
	 */
	public static void saveConsent(Context c, boolean agreed) {
		SharedPreferences prefs = c.getSharedPreferences("gdpr", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("gdpr", agreed).apply();
	}
}
