/*
 * Stand-in for Google's User Messaging Platform (not served here): showing the form records
 * consent at once and reports the dismissal.
 */
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        information.status = ConsentInformation.ConsentStatus.OBTAINED;
        onDismissed.onConsentFormDismissed(null);
    }
}
