/*
 * Parses a raw JSON actions array and passes its first action to the owner's cross-session
 * callback; owner and actionsJson must be set before run.
 */
package com.ixmefen.android.personalization;

import com.ixmefen.android.Utils;

import java.util.List;

import org.json.JSONObject;

class PersonalizationCallbackManagerClosure
		implements Runnable {

	PersonalizationCallbackManager owner;
	String actionsJson;

	@Override
	public void run() {
		try {
			String fullActionJson = "{\"actions\":" + actionsJson + "}";
			JSONObject actionJson = new JSONObject(fullActionJson);
			List<AbstractAction> actions = AbstractAction.parseActionsFrom(actionJson);
			AbstractPersonalizationCallback callback = owner.getCallback();

			if (callback != null) {
				// An empty list, or a timer action in first place, throws here, and the catch
				// reports it instead of propagating.
				callback.onContentAction((ContentAction) actions.get(0));
			}
		} catch (Throwable error) {
			Utils.reportError(error);
		}
	}
}
