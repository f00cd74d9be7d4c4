/*
 * Read-only view over one JSON object that describes a content target, exposing its id and tag
 * name.
 */
package com.ixmefen.android.ondevice;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.Immutable;

import org.json.JSONArray;
import org.json.JSONObject;

@Immutable
final class ContentTarget
{
	public ContentTarget(final JSONObject json)
	{
		this.json = json;
	}

	private final JSONObject json;

	public static List fromArray(final JSONArray array)
	{
		final List list = new ArrayList();

		for (int i = 0; i < array.length(); i++)
			list.add(new ContentTarget(array.optJSONObject(i)));

		return list;
	}

	public String getId()
	{
		// Returns null when the key is absent.
		return json.optString("id", null);
	}

	public String getTagName()
	{
		return json.optString("tagName", null);
	}
}
