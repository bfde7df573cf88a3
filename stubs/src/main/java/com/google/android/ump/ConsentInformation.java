/*
 * Stand-in for Google's User Messaging Platform (not served here): a consent service kept in
 * memory. An info update succeeds and makes a form available; consent stays REQUIRED until a
 * loaded form is shown, and reset() makes it REQUIRED again.
 */
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public enum ConsentStatus { REQUIRED, OBTAINED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private boolean updated;
    ConsentStatus status = ConsentStatus.REQUIRED;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return updated;
    }

    public ConsentStatus getConsentStatus() {
        return status;
    }

    public void reset() {
        status = ConsentStatus.REQUIRED;
    }
}
