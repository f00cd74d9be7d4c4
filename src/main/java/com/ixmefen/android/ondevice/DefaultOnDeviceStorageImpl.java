/*
 * Keeps a user's on-device profile in SharedPreferences: signals nested by time bin, model UUID
 * and signal name, and content nested by time bin and content UUID, plus a config, a classifier
 * and a stale flag. The constructor loads both maps from JSON, re-bins them by age and adds empty
 * TODAY bins. Later updates write only into TODAY and then call save, which sets the stale flag
 * and writes both maps back. While the flag is set, the getters rebuild their summary arrays.
 */
package com.ixmefen.android.ondevice;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmefen.android.MapUtils;
import com.ixmefen.android.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DefaultOnDeviceStorageImpl implements OnDeviceStorage
{
	private final String userId;

	@Override
	public String getPrefix()
	{
		return this.userId;
	}

	public DefaultOnDeviceStorageImpl(final Context context, final String userId)
	{
		this.userId = userId;
		this.prefs = context.getSharedPreferences(getStorageName(),
			Context.MODE_PRIVATE);
		this.prefsEditor = prefs.edit();
		this.signalsByBin = loadSignals();
		this.contentsByBin = loadContents();
		// Pruning after loading drops entries more than a year old and sets each entry's age
		// relative to now.
		pruneSignals();
		pruneContents();
		// These TODAY bins must exist before clearUuid, saveContent, serializeInterests or
		// saveContentActions run, because those methods read the bin without a null check.
		MapUtils.getOrPut(signalsByBin, TimeBin.TODAY, new HashMap());
		MapUtils.getOrPut(contentsByBin, TimeBin.TODAY, new HashMap());
		this.config = loadConfig2();
		// Restores the stale flag saved by setActive, defaulting to false when none is stored.
		stale = prefs.getBoolean(getNewDataKey(), false);
	}

	/**
	 * Maps time bin to model UUID to signal name to OnDeviceSignalData.
	 */
	private final Map signalsByBin;
	/**
	 * Maps time bin to content UUID to OnDeviceContentData.
	 */
	private final Map contentsByBin;
	private final SharedPreferences prefs;

	private Map loadSignals()
	{
		// With no stored key, an empty map is returned. Malformed JSON is reported and also yields
		// an empty map, which discards any entries parsed before the error.
		if (!prefs.contains(getInterestsKey()))
			return new HashMap();
		final String signalString = prefs.getString(getInterestsKey(), null);
		try
		{
			return parseSignals(new JSONArray(signalString));
		}
		catch (final JSONException e)
		{
			Utils.reportError(e);
			return new HashMap();
		}
	}

	private Map loadContents()
	{
		// Follows the same rules as loadSignals, applied to the stored content array.
		if (!prefs.contains(getContentsKey()))
			return new HashMap();
		final String contentString = prefs.getString(getContentsKey(), null);
		try
		{
			return parseContents(new JSONArray(contentString));
		}
		catch (final JSONException e)
		{
			Utils.reportError(e);
			return new HashMap();
		}
	}

	private JSONObject config;

	private JSONObject loadConfig2()
	{
		// Unlike the two loaders above, a parse failure here is not reported. Both a missing key
		// and bad JSON leave config null, which makes isStarted and isAllowed false and getRules
		// and loadConfig null.
		if (!prefs.contains(getSessionResponseKey()))
			return null;

		try
		{
			return new JSONObject(prefs.getString(getSessionResponseKey(), null));
		}
		catch (final JSONException e)
		{
			return null;
		}
	}

	private final SharedPreferences.Editor prefsEditor;

	private void save()
	{
		// Sets the stale flag first, so the next getContentData or getSignalData call rebuilds its
		// cached array.
		setActive(true);

		// Both maps are written in their storage form from toJson, not in the summary form the
		// getters return; apply commits the write asynchronously.
		prefsEditor.putString(getInterestsKey(), signalArray(true).toString())
			.putString(getContentsKey(), contentArray(true).toString()).apply();
	}

	private JSONObject buildFeature(final String name, final String type,
		final JSONArray value) throws JSONException
	{
		return new JSONObject()
			.put("FeatureKey", String.format("%s/%s", "ProfileBuilder", name))
			.put("FeatureValue", value).put("FeatureName", name)
			.put("FeatureType", type);
	}

	// Re-bins stored content by age and drops entries older than a year.
	private void pruneContents()
	{
		final Date date = new Date();
		final Map newContents = new HashMap();
		for (final Map.Entry entry : (Set<Map.Entry>) contentsByBin.entrySet())
		{
			final Map contentsForBin = (Map) entry.getValue();
			for (final Map.Entry contentEntry : (Set<Map.Entry>) contentsForBin
				.entrySet())
			{
				final UUID id = (UUID) contentEntry.getKey();
				final OnDeviceContentData data =
					(OnDeviceContentData) contentEntry.getValue();
				// The bin is recomputed from the entry's recent time, so an entry can move to a
				// different bin than the one it was loaded into.
				final TimeBin bin = TimeBin.forDate(data.getRecent());
				if (TimeBin.MORE_THAN_A_YEAR == bin)
					continue;
				final Map contentEntries = (Map) MapUtils.getOrPut(
					newContents, bin, new HashMap());
				contentEntries.put(id, data);
				// Stores the age in milliseconds; an entry last seen two hours ago gets 7200000.
				data.setTimestamp(date.getTime() - data.getRecent().getTime());
			}
		}
		// The map is refilled in place because the field is final and other methods read the same
		// map.
		contentsByBin.clear();
		contentsByBin.putAll(newContents);
	}

	// Re-bins stored signals by age and drops entries older than a year.
	private void pruneSignals()
	{
		final Date date = new Date();
		final Map newSignals = new HashMap();
		for (final Map.Entry signalEntry : (Set<Map.Entry>) signalsByBin
			.entrySet())
		{
			final Map entryItems = (Map) signalEntry.getValue();
			for (final Map.Entry entryItem : (Set<Map.Entry>) entryItems
				.entrySet())
			{
				final UUID id = (UUID) entryItem.getKey();
				final Map innerEntryItems = (Map) entryItem
					.getValue();
				// Each signal is re-binned on its own, so signals that share a model UUID can end
				// up in different bins.
				for (final Map.Entry signalItem : (Set<Map.Entry>) innerEntryItems
					.entrySet())
				{
					final String signalName = (String) signalItem.getKey();
					final OnDeviceSignalData data =
						(OnDeviceSignalData) signalItem.getValue();
					final TimeBin bin = TimeBin.forDate(data.getRecent());
					if (TimeBin.MORE_THAN_A_YEAR == bin)
						continue;
					final Map intermediate = (Map) MapUtils.getOrPut(
						newSignals, bin, new HashMap());
					final Map newEntryItems = (Map) MapUtils
						.getOrPut(intermediate, id, new HashMap());
					newEntryItems.put(signalName, data);
					// setTimeAgo plays the role here that setTimestamp plays for content: the
					// milliseconds elapsed since the recent time.
					data.setTimeAgo(date.getTime() - data.getRecent().getTime());
				}
			}
		}
		signalsByBin.clear();
		signalsByBin.putAll(newSignals);
	}

	@Override
	public void clearUuid(final UUID uuid)
	{
		// Only today's bin is searched, so content in an older bin is not counted, yet save still
		// runs.
		final Map todaysContent = (Map) contentsByBin.get(TimeBin.TODAY);
		final OnDeviceContentData contentData =
			(OnDeviceContentData) todaysContent.get(uuid);
		if (contentData != null)
			contentData.setClickCount(contentData.getClickCount() + 1);
		save();
	}

	private JSONArray contentJson()
	{
		return contentArray(false);
	}

	/**
	 * forStorage chooses between each item's toJson, used for persistence, and contentToJson,
	 * which adds the time bin and a compact content UUID. An item that fails to serialize is
	 * reported and left out.
	 */
	private JSONArray contentArray(final boolean forStorage)
	{
		final JSONArray array = new JSONArray();
		for (final Map.Entry entry : (Set<Map.Entry>) this.contentsByBin.entrySet())
		{
			final TimeBin bin = (TimeBin) entry.getKey();
			final Map data = (Map) entry.getValue();
			for (final Map.Entry item : (Set<Map.Entry>) data.entrySet())
			{
				final OnDeviceContentData contentItem =
					(OnDeviceContentData) item.getValue();
				try
				{
					if (forStorage)
						array.put(contentItem.toJson());
					else array.put(contentToJson(bin, contentItem));
				}
				catch (final JSONException e)
				{
					Utils.reportError(e);
				}
			}
		}
		return array;
	}

	@Override
	public JSONArray getContentData()
	{
		// Rebuilds while the stale flag is set and otherwise only on first use; after
		// setActive(false), the same array instance is returned until the next save.
		if (cachedContentArray == null || this.isActive())
			cachedContentArray = contentJson();
		return cachedContentArray;
	}

	private JSONArray cachedContentArray;
	private JSONArray cachedSignalArray;

	private JSONArray signalJson()
	{
		return signalArray(false);
	}

	/**
	 * Produces the same two forms as contentArray, walking the three map levels. The UUID and name
	 * keys are not read here, because the signal data carries them.
	 */
	private JSONArray signalArray(final boolean forStorage)
	{
		final JSONArray array = new JSONArray();
		for (final Map.Entry signalEntry : (Set<Map.Entry>) signalsByBin
			.entrySet())
		{
			final TimeBin bin = (TimeBin) signalEntry.getKey();
			final Map dataItems = (Map) signalEntry.getValue();
			for (final Map.Entry entry : (Set<Map.Entry>) dataItems
				.entrySet())
			{
				final Map moreDataItems = (Map) entry.getValue();
				for (final Map.Entry moreEntry : (Set<Map.Entry>) moreDataItems
					.entrySet())
				{
					final OnDeviceSignalData signalData =
						(OnDeviceSignalData) moreEntry.getValue();
					try
					{
						if (forStorage)
							array.put(signalData.toJson());
						else array.put(signalToJson(bin, signalData));
					}
					catch (final JSONException e)
					{
						Utils.reportError(e);
					}
				}
			}
		}
		return array;
	}

	@Override
	public JSONArray getSignalData()
	{
		if (this.cachedSignalArray == null || this.isActive())
			this.cachedSignalArray = signalJson();
		return this.cachedSignalArray;
	}

	private JSONObject contentToJson(final TimeBin timeBin,
		final OnDeviceContentData data) throws JSONException
	{
		// Extends the toActionJson object with the bin value and a compact form of the content
		// UUID.
		return data.toActionJson().put("timeBin", timeBin.getValue())
			.put("contentUUID", Utils.formatUuidCompact(data.getContentUuid()));
	}

	private JSONObject signalToJson(final TimeBin bin,
		final OnDeviceSignalData data) throws JSONException
	{
		return data.toSummaryJson()
			.put("signalName", data.getSignalName())
			.put("timeBin", bin.getValue())
			.put("modelUUID", Utils.formatUuidCompact(data.getModelUuid()));
	}

	private Map parseContents(final JSONArray data) throws JSONException
	{
		final Map parsedData = new HashMap();
		for (int i = 0; i < data.length(); i++)
		{
			final JSONObject item = data.getJSONObject(i);
			final OnDeviceContentData parsedItem =
				new OnDeviceContentData(item);
			final Map binData = (Map) MapUtils.getOrPut(
				parsedData, TimeBin.forDate(parsedItem.getRecent()),
				new HashMap());
			MapUtils.getOrPut(binData, parsedItem.getContentUuid(),
				parsedItem);
		}
		return parsedData;
	}

	private Map parseSignals(final JSONArray data) throws JSONException
	{
		final Map newData = new HashMap();
		for (int i = 0; i < data.length(); i++)
		{
			final JSONObject signalJson = data.getJSONObject(i);
			final OnDeviceSignalData parsedSignal =
				new OnDeviceSignalData(signalJson);
			final Map signalByBin = (Map) MapUtils.getOrPut(newData,
				TimeBin.forDate(parsedSignal.getRecent()), new HashMap());
			final Map signalsByUuid = (Map) MapUtils.getOrPut(
				signalByBin, parsedSignal.getModelUuid(), new HashMap());
			MapUtils.getOrPut(signalsByUuid, parsedSignal.getSignalName(),
				parsedSignal);
		}
		return newData;
	}

	@Override
	public JSONArray serializeInterests(final List triggeredSignals)
		throws JSONException
	{
		// Null or empty input returns an empty array without saving.
		if (triggeredSignals == null || triggeredSignals.isEmpty())
			return new JSONArray();

		final JSONArray array = new JSONArray();
		final Map bin = (Map) signalsByBin.get(TimeBin.TODAY);

		for (final Object element : triggeredSignals)
		{
			final TriggeredSignal signal = (TriggeredSignal) element;
			// A model or signal not yet in today's bin is created from the triggered signal.
			// Either way, the entry's count then rises by one and its summary is added to the
			// result.
			final Map modelItem = (Map) MapUtils.getOrPut(
				bin, signal.getModelUuid(), new HashMap());
			final OnDeviceSignalData recentData =
				(OnDeviceSignalData) MapUtils.getOrPut(
					modelItem, signal.getSignalName(), new OnDeviceSignalData(signal));
			recentData.setCount(recentData.getCount() + 1);
			array.put(signalToJson(TimeBin.TODAY, recentData));
		}

		// Saves once after all signals are processed, so the stale flag and the prefs are updated
		// a single time per call.
		this.save();
		return array;
	}

	private boolean stale;

	@Override
	public boolean isActive()
	{
		// True from any save until setActive(false) is called.
		return stale;
	}

	@Override
	public boolean isStarted()
	{
		// optBoolean returns false when the key is missing.
		return config != null && config.optBoolean("onDeviceEnabled");
	}

	@Override
	public boolean isAllowed()
	{
		return config != null && config.optBoolean("collectOnDeviceProfile");
	}

	@Override
	public JSONArray exportStoredData() throws JSONException
	{
		// Each call may rebuild the two summary arrays, following the caching rule of their
		// getters.
		return new JSONArray()
			.put(buildFeature("Signal", "Label", getSignalData()))
			.put(buildFeature("Personalisation", "Label", getContentData()));
	}

	@Override
	public void setActive(final boolean activeData)
	{
		// The flag is persisted, so a new instance restores it in its constructor.
		this.stale = activeData;
		prefsEditor.putBoolean(getNewDataKey(), activeData).apply();
	}

	@Override
	public JSONArray getRules()
	{
		if (this.config == null)
			return null;
		// Returns null when no config is loaded or the config has no onDeviceRules array.
		return this.config.optJSONArray("onDeviceRules");
	}

	@Override
	public JSONObject loadConfig()
	{
		if (this.config == null)
			return null;
		return this.config.optJSONObject("signals");
	}

	@Override
	public void saveClassifier(final OnDeviceClassifier dictionary)
	{
		try
		{
			prefsEditor
				.putString(getDictionaryKey(), dictionary.toJson().toString())
				.apply();
		}
		catch (final JSONException e)
		{
			Utils.reportError(e);
		}
	}

	@Override
	public OnDeviceClassifier loadClassifier()
	{
		// Returns null for a missing key or unreadable JSON; unreadable JSON is also reported.
		if (!prefs.contains(this.getDictionaryKey()))
			return null;
		try
		{
			final String dictionary =
				prefs.getString(this.getDictionaryKey(), null);
			return new OnDeviceClassifier(new JSONObject(dictionary));
		}
		catch (final JSONException e)
		{
			Utils.reportError(e);
			return null;
		}
	}

	@Override
	public void saveConfig(final JSONObject configString)
	{
		try
		{
			this.config = new JSONObject();
			// The rules and signals entries are read as strings and parsed again into an array and
			// an object; either entry may be absent.
			if (configString.has("onDeviceRules"))
				this.config.put("onDeviceRules", new JSONArray(
					configString.getString("onDeviceRules")));
			if (configString.has("signals"))
				this.config.put("signals", new JSONObject(
					configString.getString("signals")));
			// Both booleans are required. If one is missing, getBoolean throws, the error is
			// reported and the prefs write below is skipped.
			this.config.put("onDeviceEnabled",
				configString.getBoolean("onDeviceEnabled"));
			this.config.put("collectOnDeviceProfile",
				configString.getBoolean("collectOnDeviceProfile"));
			prefsEditor.putString(getSessionResponseKey(), config.toString())
				.apply();
		}
		catch (final JSONException e)
		{
			Utils.reportError(e);
		}
	}

	@Override
	public void saveContent(final InjectedContent data)
	{
		// Content is keyed by content id in today's bin; an id already present there keeps its
		// existing data.
		final Map contentEntries = (Map) this.contentsByBin
			.get(TimeBin.TODAY);
		MapUtils.getOrPut(contentEntries, data.getContentId(),
			new OnDeviceContentData(data));
		this.save();
	}

	@Override
	public void saveContentActions(final List actions)
	{
		// Null or empty input returns without saving.
		if (actions == null || actions.isEmpty())
			return;
		final Date date = new Date();
		final Map todaysBin = (Map) signalsByBin.get(TimeBin.TODAY);
		for (final Object element : actions)
		{
			final TriggeredSignal currentAction = (TriggeredSignal) element;
			// Actions whose model or signal is not already in today's bin are skipped, because
			// nothing was recorded for them.
			if (!todaysBin.containsKey(currentAction.getModelUuid()))
				continue;
			final Map signalItems = (Map) todaysBin.get(currentAction.getModelUuid());
			if (!signalItems.containsKey(currentAction.getSignalName()))
				continue;
			final OnDeviceSignalData signalEntry =
				(OnDeviceSignalData) signalItems.get(currentAction.getSignalName());
			// Both values use the time elapsed since recent before recent moves to now. With
			// recent five minutes ago, timeAgo becomes 300000 and duration grows by 300000.
			signalEntry.setTimeAgo(date.getTime() - signalEntry.getRecent().getTime());
			signalEntry.setDuration(signalEntry.getDuration() + (date.getTime() - signalEntry.getRecent().getTime()));
			signalEntry.setRecent(date);
		}
		this.save();
	}
}
