/*
 * Wraps the Google User Messaging Platform consent flow behind a lazily created singleton.
 * RequestInfo must run first: it stores the context and activity in static fields, asks for a
 * consent status update, and on success records whether a form is available and starts loadForm.
 * loadForm caches the loaded form and shows it at once when consent is required. Each dismissal
 * loads a fresh form, so PresentForm can reopen one later on the UI thread.
 */
package com.pridelor.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class GoogleUMP {
    private ConsentInformation consentInformation;
    private static GoogleUMP m_instance;

    private static Activity mActivity;
    private static Context mContext;
    private static ConsentForm mConsentForm;
    public static GoogleUMP GetInstance() {
        if (m_instance == null) {
            m_instance = new GoogleUMP();
        }

        return m_instance;
    }

    /**
     * Marks the user as not under the age of consent for this request; update failures are ignored
     * and isAvailable keeps its previous value.
     */
    public void RequestInfo(Context context, Activity activity) {
        Log.d("GoogleUMP", "RequestInfo");
        mContext = context;
        mActivity = activity;
        // Request an update of the consent information.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(mContext);
        consentInformation.requestConsentInfoUpdate(
                mActivity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        if(consentInformation.isConsentFormAvailable()) {
                            Log.d("GoogleUMP","FormisAvailable");
                            // isAvailable is static, so GetAvailable reflects the most recent
                            // successful update.
                            isAvailable = true;
                            loadForm();
                        } else {
                            isAvailable = false;
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });

    }

    public void loadForm() {
        Log.d("GoogleUMP", "loadForm");
        UserMessagingPlatform.loadConsentForm(
                mContext,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        mConsentForm = consentForm;
                        // The form is cached even when it is not shown, so PresentForm can open it
                        // later; any status other than REQUIRED loads the form without displaying
                        // it.
                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show( mActivity,  new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(FormError formError) {
                                    // Handle dismissal by reloading form.
                                    consentInformation.getConsentStatus();
                                    // A shown form is used up, so a new one is loaded after each
                                    // dismissal to keep mConsentForm ready to show.
                                    loadForm();
                                }
                            });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }

    public void PresentForm() {
        // Does nothing until a form has loaded once; after that mConsentForm holds the last form
        // loaded.
        if (mConsentForm == null) {
            return;
        }

        // Showing is posted to the UI thread so that this method can be called from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mConsentForm.show(mActivity, new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(FormError formError) {
                        loadForm();
                    }
                });
            }
        });
    }

    /**
     * Requires RequestInfo to have run, since consentInformation is assigned only there.
     */
    public void Reset() {
        consentInformation.reset();
    }

    private static boolean isAvailable = false;
    public boolean GetAvailable() {
        return isAvailable;
    }
}
