/*
 * Fulfils the SSE plugin contract while connect, onMessage and disconnect all do nothing, so no
 * connection is ever opened.
 */
package com.ixmefen.android;

public class NullSseConnectionPlugin implements AbstractSseConnectionPlugin {

	@Override
	public void connect(String urlToSseEndpoint) { 

	}

	@Override
	public void onMessage(String payload) {

	}

	@Override
	public void disconnect() {

	}
}
