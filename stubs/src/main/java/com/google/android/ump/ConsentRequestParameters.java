/*
 * Stand-in for Google's User Messaging Platform (not served here): the parameters of a consent
 * information update. The in-memory service needs none of them.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
