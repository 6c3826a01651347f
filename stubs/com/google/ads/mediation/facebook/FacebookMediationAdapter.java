// Stands in for the Google mediation adapter for Audience Network: its log tag and error mapping.
package com.google.ads.mediation.facebook;

import com.facebook.ads.AdError;

import errors.MediationError;

public class FacebookMediationAdapter {
    public static final String TAG = "FacebookMediationAdapter";

    public static MediationError getAdError(AdError error) {
        return new MediationError(error.getErrorCode(), error.getErrorMessage());
    }
}
