/*
 * Immutable record of one content injection: action, rule and content UUIDs, an optional custom
 * id, and weight, click and skip counts.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.Utils;

import java.util.UUID;

import javax.annotation.concurrent.Immutable;

import org.json.JSONException;
import org.json.JSONObject;

@Immutable
final class InjectedContent
{
	public InjectedContent(final UUID actionId, final UUID ruleId,
		final UUID contentId, final String customId, final int weight,
		final int clicks, final int skips)
	{
		this.actionId = actionId;
		this.ruleId = ruleId;
		this.contentId = contentId;
		this.customId = customId;
		this.weight = weight;
		this.clicks = clicks;
		this.skips = skips;
	}

	public InjectedContent(final JSONObject json) throws JSONException
	{
		// actionID, ruleID and contentID are required, so a missing one throws JSONException.
		// customID is optional and becomes an empty string when absent. Weight, clicks and skips
		// start at 1, 0 and 0.
		this(Utils.parseUuid(json.getString("actionID")), Utils
			.parseUuid(json.getString("ruleID")), Utils.parseUuid(json
			.getString("contentID")), json.optString("customID"), 1, 0, 0);
	}

	private final UUID actionId;
	private final UUID ruleId;
	private final UUID contentId;
	private final String customId;
	private final int weight;
	private final int clicks;
	private final int skips;

	public int getWeight()
	{
		return weight;
	}

	public int getClicks()
	{
		return clicks;
	}

	public UUID getActionId()
	{
		return actionId;
	}

	public UUID getContentId()
	{
		// DefaultOnDeviceStorageImpl.saveContent keys today's content entry by this id.
		return contentId;
	}

	public String getCustomId()
	{
		return customId;
	}

	public UUID getRuleId()
	{
		return ruleId;
	}

	public int getSkips()
	{
		return skips;
	}
}
