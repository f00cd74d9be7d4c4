/*
 * Runs on-device personalization for the foreground activity: it stores the JSON config and rules,
 * builds or reuses a classifier from the config's signal models, and tracks the current activity
 * through foreground and background callbacks. On each navigation it collects text from the
 * activity's title and named text views, classifies it per model and notifies targets of the
 * resulting signals. It then evaluates rules against stored signal and content data plus the
 * current interest, and each triggered action is both notified and saved. initialize must run
 * before onNavigated, which otherwise throws once its consent and storage checks pass.
 */
package com.ixmefen.android.ondevice;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixmefen.android.AbstractIntegrationService;
import com.ixmefen.android.Celebrus;
import com.ixmefen.android.ConsentApi;
import com.ixmefen.android.MapUtils;
import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.ConsentType;
import com.ixmefen.android.events.AbstractEvent;
import com.ixmefen.android.ondevice.ruleengine.Condition;
import com.ixmefen.android.ondevice.ruleengine.RuleEngine;
import com.ixmefen.android.personalization.ContentAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OnDeviceManagerImpl extends AbstractOnDeviceManager implements ActivityListener {

   private final OnDeviceStorage storage;
   private final OnDeviceEventHandler eventHandler;
   private final RuleEngine ruleEngine;
   private final AbstractIntegrationService integrationService;
   private SignalsConfig signalsConfig;
   private OnDeviceClassifier classifier;
   private List contentActions;
   private boolean initialized;
   /**
    * View id to the set of model UUIDs reading that view, filled lazily during classifyInputs;
    * onTextChanged only reclassifies views registered by an earlier navigation.
    */
   private Map signalToUuids;
   /**
    * Serialized form of the last content actions the listener received; starts empty and feeds the
    * "currentInterest" key of the rule state.
    */
   private JSONArray currentInterest;
   /**
    * Foreground activity, or null after it goes to background; classifyInputs does nothing while
    * null.
    */
   private Activity activity;

   OnDeviceManagerImpl(Context context, String userId) {
      this(new DefaultOnDeviceStorageImpl(context, userId), Utils.getIntegrationService());
   }

   protected OnDeviceManagerImpl(OnDeviceStorage storage, AbstractIntegrationService integrationService) {
      this.storage = storage;
      // May be null when nothing is stored; updateClassifier then creates one.
      this.classifier = storage.loadClassifier();
      this.ruleEngine = new RuleEngine();
      this.currentInterest = new JSONArray();
      this.contentActions = Collections.emptyList();
      this.initialized = false;
      this.eventHandler = new DefaultOnDeviceEventHandler(this);
      this.integrationService = integrationService;
      // Keeps currentInterest and contentActions in step with reported content actions.
      this.addListener(new DefaultOnDeviceListener());
   }

   private void classifyInputs() {
      // Needs both a loaded config and a foreground activity.
      if (this.signalsConfig == null || this.activity == null) return;

      List signals = new ArrayList();

      for (SignalsModel model : (List<SignalsModel>) this.signalsConfig.getConfig().getModels()) {
         List texts = new ArrayList();

         for (ContentTarget target : (List<ContentTarget>) model.getSignalTextSources()) {
            // Targets without a tag name are skipped, and tag names other than TITLE and INPUT add
            // no text.
            if (target.getTagName() == null) continue;
            switch (target.getTagName()) {
               case "TITLE" -> texts.add(this.integrationService.getObjectLabel(this.activity));
               case "INPUT" -> {
                  View view = this.integrationService.findViewByName(this.activity, target.getId());
                  if (view instanceof TextView) {
                     // Registered before the value check, so a view that is empty now is still
                     // reclassified when its text changes later.
                     this.registerSignalSource(target.getId(), model.getUuid());
                     CharSequence value = this.integrationService.getViewValue(view);
                     if (value != null && value.length() > 0) {
                        texts.add(value);
                     }
                  }
               }
            }
         }

         // Called for every model, even when no text was found for it.
         List cs = this.classifier.classify(model.getUuid(), texts);
         if (!cs.isEmpty()) {
            signals.addAll(cs);
         }
      }

      // Signals from all models are notified in one call, which may carry an empty list.
      this.notifyTargets(signals);
   }

   private void applyRules() throws JSONException {
      JSONObject state = this.buildState();
      JSONArray matchedActions = this.ruleEngine.getMatchedActions(state);

      for (int i = 0; i < matchedActions.length(); i++) {
         // Each matched rule holds an "actions" array whose entries carry an "action" and an
         // optional "condition"; for a rule with one unconditioned action and one whose condition
         // fails, only the first is triggered.
         JSONArray actions = matchedActions.getJSONObject(i).getJSONArray("actions");

         for (int j = 0; j < actions.length(); j++) {
            JSONObject action = actions.getJSONObject(j);
            if (!action.has("condition") || this.ruleEngine.matches(state, new Condition(action.getJSONObject("condition")))) {
               this.triggerAction(action.getJSONObject("action"));
            }
         }
      }
   }

   private boolean canStore() {
      return !ConsentType.OPT_OUT.equals(Celebrus.getConsentApi().getConsent()) && this.storage.isStarted() && this.storage.isActive() && this.storage.isAllowed();
   }

   private boolean hasConsent() {
      // Yields false when there is no consent API or its consent is null.
      ConsentApi consentApi = Celebrus.getConsentApi();
      ConsentType consent = consentApi == null ? null : consentApi.getConsent();
      return consent != null && consent.isOptOut();
   }

   private void triggerAction(JSONObject action) throws JSONException {
      // Mutates the action JSON, so the saved InjectedContent also carries the CSA number.
      action.put("csaNumber", Celebrus.getApi().getCsaNumber());
      this.notifyContentAction(ContentAction.fromJson(action));
      this.storage.saveContent(new InjectedContent(action));
   }

   private void registerSignalSource(CharSequence signal, UUID modelUuid) {
      if (this.signalToUuids == null) {
         this.signalToUuids = new HashMap();
      }

      ((Set) MapUtils.getOrPut(this.signalToUuids, signal, new HashSet())).add(modelUuid);
   }

   private void updateClassifier() {
      if (this.classifier == null) {
         // A new classifier takes the config checksum and then receives every model below.
         this.classifier = new OnDeviceClassifier(null, this.signalsConfig.getChecksum());
      } else if (this.signalsConfig.getChecksum().equals(this.classifier.getChecksum())) {
         return;
      }

      for (SignalsModel model : (List<SignalsModel>) this.signalsConfig.getConfig().getModels()) {
         this.classifier.addModel(model);
      }

      this.storage.saveClassifier(this.classifier);
   }

   @Override
   public void handleEvent(AbstractEvent event) {
      // Events reach the handler only when hasConsent() is true.
      if (!this.hasConsent()) return;
      this.eventHandler.handle(event);
   }

   @Override
   public void reset() {
      // Only deactivates storage; the in-memory classifier, rules and interest stay as they are.
      this.storage.setActive(false);
   }

   @Override
   public JSONArray getStoredData() throws JSONException {
      // Returns null rather than data when consent, started, active or allowed checks fail.
      return !this.canStore() ? null : this.storage.exportStoredData();
   }

   @Override
   public void initialize(JSONObject json) {
      this.storage.saveConfig(json);
      // Rules are read back from storage after saving, not taken from the given JSON.
      this.ruleEngine.setRulesFromJson(this.storage.getRules());
      json = this.storage.loadConfig();
      // A null load keeps any earlier signalsConfig; initialized is still set.
      if (json != null) {
         this.signalsConfig = new SignalsConfig(json);
         this.updateClassifier();
      }
      this.initialized = true;
   }

   @Override
   public void onActivityBackground(Activity activity) {
      // Identity check, so backgrounding some other activity leaves the current one tracked.
      if (this.activity == activity) {
         this.activity = null;
         this.storage.saveContentActions(this.contentActions);
      }
   }

   @Override
   public void onActivityForeground(Activity activity) {
      this.activity = activity;
      // Content actions are persisted on both foreground and background transitions.
      this.storage.saveContentActions(this.contentActions);
   }

   @Override
   OnDeviceStorage getStorage() {
      return this.storage;
   }

   @Override
   void onNavigated() {
      if (!this.hasConsent()) return;
      if (!this.storage.isStarted()) return;
      // The consent and started checks return silently before this check can throw.
      if (!this.initialized) throw new IllegalStateException("Not initialized");

      this.classifyInputs();

      // JSON errors from rule evaluation are reported, not thrown, after classification has
      // already run.
      try {
         this.applyRules();
      } catch (JSONException e) {
         Utils.reportError(e);
      }
   }

   @Override
   void onTextChanged(CharSequence signal, CharSequence value) {
      // Signals never registered by classifyInputs are ignored.
      if (this.signalToUuids == null || !this.signalToUuids.containsKey(signal)) return;

      List signals = new ArrayList();
      for (UUID modelUuid : (Set<UUID>) this.signalToUuids.get(signal)) {
         // Only the changed value is classified, for each model that reads this view.
         List cs = this.classifier.classifyTexts(modelUuid, value);
         if (!cs.isEmpty()) {
            signals.addAll(cs);
         }
      }

      this.notifyTargets(signals);
   }

   protected JSONObject buildState() throws JSONException {
      // The state object that rules and action conditions are evaluated against.
      return new JSONObject()
         .put("onDeviceSignalsData", this.storage.getSignalData())
         .put("onDeviceContentData", this.storage.getContentData())
         .put("currentInterest", this.currentInterest);
   }

   private final class DefaultOnDeviceListener extends OnDeviceListenerAdapter {

      @Override
      public void onContentActions(List actions) {
         try {
            // Serialization runs first, so if it throws neither field changes and the two stay
            // consistent.
            OnDeviceManagerImpl.this.currentInterest = OnDeviceManagerImpl.this.storage.serializeInterests(actions);
            OnDeviceManagerImpl.this.contentActions = actions;
         } catch (JSONException e) {
            Utils.reportError(e);
         }
      }
   }
}
