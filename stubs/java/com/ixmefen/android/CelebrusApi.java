// Stand-in for the Celebrus SDK's public API interface (missing from the tree's SDK fragment): the members that
// CelebrusCsaImpl implements and the app and the fragment call.
package com.ixmefen.android;

import android.app.Activity;

import org.json.JSONObject;

public interface CelebrusApi {
    void activityStarted(Activity activity);

    void activityPaused(Activity activity);

    void recordNavigateTo(CharSequence pageName);

    void submitForm(CharSequence formName, CharSequence formAction, FormValue... formValues);

    void recordManualButtonClick(CharSequence viewTitle, CharSequence viewText, CharSequence viewLabel,
            CharSequence controlId, CharSequence targetName);

    void recordPersonalData(JSONObject data);

    void recordContentClick(CharSequence title, CharSequence text, CharSequence label, CharSequence identifier,
            CharSequence value, String type, String experienceId, String connectionId, String thubsId);

    void recordContentAction(String type, String experienceId, String connectionId, String thubsId);

    String getStoredIdentifier();

    String getCurrentPageName();
}
