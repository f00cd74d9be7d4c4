package com.ixmefen.android;

import android.app.Activity;

import com.ixmefen.android.events.AbstractEvent;
import com.ixmefen.android.events.AbstractIdentifiedEvent;
import com.ixmefen.android.events.GeoLocationEvent;
import com.ixmefen.android.events.NavigatorInfoEvent;
import com.ixmefen.android.events.OnDeviceProfileEvent;
import com.ixmefen.android.events.PersonalizationEvent;
import com.ixmefen.android.events.SessionInformationRequest;
import com.ixmefen.android.ondevice.ActivityListener;
import com.ixmefen.android.ondevice.OnDeviceListenerAdapter;
import com.ixmefen.android.ondevice.OnDeviceManager;
import com.ixmefen.android.personalization.AbstractAction;
import com.ixmefen.android.personalization.AbstractPersonalizationCallback;
import com.ixmefen.android.personalization.CallbackTimerAction;
import com.ixmefen.android.personalization.ContentAction;
import com.ixmefen.android.personalization.PriorityCallbackQueue;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a list of pending events and sends them to the server as soon as possible.
 * also holds config & session details.
 * Will block and wait if there are no events. Sleeps for 1000 ms at a maximum if there are none.
 *
 */
public class EventQueue implements Runnable
{
	/**
	 * Vector is synchronised, so I'm not putting anything extra on here.
	 */
	private final Vector events = new Vector();
	private final AtomicReference sessionRef = new AtomicReference();
	private final AtomicReference queueThread = new AtomicReference();
	private final AtomicReference cachedPayload = new AtomicReference();
	private final AtomicLong nextSyncTime = new AtomicLong( -1 );
	private final AtomicBoolean sleeping = new AtomicBoolean( false );
	private final AtomicBoolean forceSync = new AtomicBoolean( false );
	private final AtomicBoolean paused = new AtomicBoolean( false );
	private final PriorityCallbackQueue callbackQueue = new PriorityCallbackQueue( 50 );
	private final CelebrusCsaImpl csa;
	private final Services services;
	private final boolean geoEnabled;
	private final Storage storage;
	private final Comms comms;
	private final VisibleActivityTracker visibleActivityTracker;

	/**
	 * Cross-domain link decoration from the latest configuration.
	 */
	private final AtomicReference configValue = new AtomicReference( null );
	/** Time when last send occured.	 */
	private final AtomicLong lastSendTime = new AtomicLong( System.currentTimeMillis() );
	/** Time that we last sent an event to the server at.	 */
	private final AtomicLong lastEventSentTime = new AtomicLong( lastSendTime.get() );
	/**
	 * Time that we last connected to the server SSE push.
	 */
	private final AtomicLong lastSseConnectTime = new AtomicLong( -1 );
	private final OnDeviceManager onDeviceManager;

	/**
	 * Creates a new event queue.
	 *
	 * @param pServices the services to use for obtaining data
	 * @param pCsa the controlling CSA, on which events should be raised etc.
	 * @param pComms the component to use for communicating with the server
	 * @param pStorage where user information is stored
	 * @param pGeoEnabled true if geolocation events can be queued
	 * @param pForceSync <code>true</code> if the event queue should not send events until <link>#startThread()</link> is called manually
	 */
	EventQueue( Services pServices, final CelebrusCsaImpl pCsa, final Comms pComms, final Storage pStorage, final boolean pGeoEnabled, OnDeviceManager pOnDeviceManager,
			final boolean pForceSync )
	{
		csa = pCsa;
		services = pServices;
		sessionRef.set( Session.createEmpty() );
		comms = pComms;
		storage = pStorage;
		geoEnabled = pGeoEnabled;
		visibleActivityTracker = new VisibleActivityTracker();
		onDeviceManager = pOnDeviceManager;
		onDeviceManager.addListener( new DefaultOnDeviceListener() );
		forceSync.set( pForceSync );
		services.addConnectivityListener( new ConnectivityListener()
		{
			@Override
			public void onConnectivityChanged( boolean pOnline )
			{
				if ( !pOnline )
				{
					return;
				}

				if ( !forceSync.get() )
					startThread();
			}
		} );
		if ( pGeoEnabled )
		{
			services.addLocationListener( new GpsLocationListener()
			{
				@Override
				public void onLocationChanged( double pLatitude, double pLongitude )
				{
					queueGeoLocation( pLatitude, pLongitude, null );
				}
			} );
		}
		if ( !pForceSync )
			startThread();
	}

	/**
	 * Handles the configuration response from the server, updating the session details etc.
	 *
	 * @throws JSONException
	 */
	private void handleConfigResponse( final String pConfigResponse ) throws JSONException
	{
		Celebrus.getLogger().logDebug( "processing configuration responsse=" + pConfigResponse );
		if ( pConfigResponse == null )
		{
			return;
		}

		Config lConfig = null;
		List lActions;
		if ( Config.isLegacyFormat( pConfigResponse ) )
		{
			// XML configuration detected
			lConfig = Config.parseLegacy( pConfigResponse, getSession() );
			lActions = AbstractAction.EMPTY_ACTIONS;
		}
		else
		{
			final JSONObject lConfigJson = new JSONObject( pConfigResponse );
			if(lConfigJson.has("signals") ) {
				onDeviceManager.initialize(lConfigJson);
			}
			lConfig = Config.fromJson( lConfigJson, getSession() );
			lActions = AbstractAction.parseActionsFrom( lConfigJson );
		}
		runActions( lActions );

		if ( lConfig == null )
		{
			return;
		}

		// create our new session
		final Session lCurrentSession = getSession();
		final Session lNewSession = new Session( comms.getProtocolVersion(), lConfig.isDeviceTrackingPermitted(), lConfig.getSessionNumber(), lConfig.getCsaNumber(),
				lConfig.getLicenceId(), lConfig.getDatabaseId(), lConfig.getRealTimeId(), lConfig.getSessionKey(), lConfig.getPageInstanceKey(),
				lCurrentSession.getSessionNumber() == lConfig.getSessionNumber(), lConfig.getConfigFlags(), lConfig.isSseAvailable(),
				lConfig.getCrossDomainLinkDecoration(), lConfig.getExceptionRules() );
		Celebrus.getLogger().logDebug( "session details=" + lNewSession );
		if ( lNewSession.getConfigFlags() != 0L && lNewSession.isComplete() && lNewSession.isSameAs( lCurrentSession ) )
		{
			throw new IllegalStateException( "New session has been allocated with same details as previous" );
		}
		sessionRef.set( lNewSession );
		if ( lCurrentSession.getSessionNumber() != lConfig.getSessionNumber() )
		{
			final CelebrusNewSessionCreationCallback lCallback = Celebrus.getNewSessionCreationCallback( services.getUseCase() );
			if ( lCallback != null )
			{
				// hand the callback over to be run in order with the other API calls
				final Config finalConfig = lConfig;
				final Runnable lTmp = new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							lCallback.onNewSessionCreated( finalConfig.getSessionKey() );
						}
						catch ( final Throwable e )
						{
							Utils.reportError( e );
						}
					}
				};
				Utils.getIntegrationService().postToMainThread( lTmp );
			}
		}

		// csaNumber and sessionNumber must both be non-negative for the CSA to do anything
		if ( !( lConfig.getSessionNumber() >= 0 && lConfig.getCsaNumber() >= 0 ) )
		{
			Celebrus.getLogger().logUnlicensedApp( services.getAppId() );
			stopThread();
			return;
		}

		
		storage.setPersistenceAllowed( lConfig.isDeviceTrackingPermitted() );
		storage.setDatabaseId( lConfig.getDatabaseId() + "_" + lConfig.getRealTimeId() );
		storage.setVisitorToken( lConfig.getUniqueVisitorTracking() );
		configValue.set( lConfig.getCrossDomainLinkDecoration() );
		Celebrus.onSessionConfigured();
		if(lConfig.isSseAvailable() == true && ( !getSession().getSessionKey().equalsIgnoreCase( lCurrentSession.getSessionKey() ) ) ) {
			try
			{
				AbstractSseConnectionPlugin aPlugin = Utils.getSseConnectionPlugin();
				aPlugin.disconnect();
				aPlugin.connect( csa.getServerPath() + "/sse/personalization?sessionKey=" + getSession().getSessionKey() );
				lastSseConnectTime.set( System.currentTimeMillis() );
			}
			catch ( final Throwable e )
			{
				Utils.reportError( e );
			}
		}

		startThread();
	}

	private static String scramble( final String pEncodedData, final int pIgnoreIndex, final int pIgnoreLength )
	{
		final StringBuilder lData = new StringBuilder( pEncodedData );
		final StringBuilder lContentBuilder = new StringBuilder();
		int lPosition = 0;
		int lIndex = 0;
		final int lDataLength = pEncodedData.length();
		final int lStride = pIgnoreIndex + pIgnoreLength;
		while ( ( lIndex += lStride ) <= lDataLength )
		{
			for ( int i = 0; i < pIgnoreLength; i++ )
			{
				final char lCurrChar = lData.charAt( lPosition + pIgnoreIndex + i );
				lContentBuilder.append( lCurrChar );
			}
			for ( int i = 0; i < pIgnoreIndex; i++ )
			{
				final char lCurrChar = lData.charAt( lPosition + i );
				lContentBuilder.append( lCurrChar );
			}
			lPosition = lIndex;
		}
		final int lLen = lData.length();
		for ( int i = lPosition; i < lLen; i++ )
		{
			final char lCurrChar = lData.charAt( i );
			lContentBuilder.append( lCurrChar );
		}
		return lContentBuilder.toString();
	}

	/**
	 * Runs a content action, or queues a callback timer action.
	 */
	private void runAction( final AbstractAction pAction )
	{
		if ( pAction instanceof ContentAction )
		{
			Celebrus.getLogger().logInfo( "running content action={" + pAction.toString() + "}" );
			runContentAction( (ContentAction) pAction );
		}
		else
		{
			Celebrus.getLogger().logInfo( "running callback action={" + pAction.toString() + "}" );
			final CallbackTimerAction lTimerAction = (CallbackTimerAction) pAction;
			callbackQueue.enqueue( lTimerAction );
		}
	}

	private void runActions( final List pActions )
	{
		for ( final Iterator lActionIt = pActions.iterator(); lActionIt.hasNext(); )
		{
			final AbstractAction lAction = (AbstractAction) lActionIt.next();
			try
			{
				runAction( lAction );
			}
			catch ( final Throwable e )
			{
				Utils.reportError( e );
			}
		}
	}

	/**
	 * Passes the content action to its registered callback, or the default one, on the UI thread.
	 */
	private void runContentAction( final ContentAction pAction )
	{
		if ( !services.getUseCase().isMarketingUse() )
		{
			return;
		}
		final AbstractPersonalizationCallback lCallback = Celebrus.getPersonalizationApi().getCallbackFor( pAction );
		final AbstractPersonalizationCallback lDefaultCallback = Celebrus.getPersonalizationApi().getCallback();
		if ( lCallback == null && lDefaultCallback == null )
		{
			Celebrus.getLogger().logInfo( "No callback found for content action={" + pAction.toString() + "}" );
			return;
		}
		services.runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				if ( lCallback != null )
				{
					Celebrus.getLogger().logInfo( "Callback found for content action={" + pAction.toString() + "}" );
					lCallback.onContentAction( pAction );
				}
				else
				{
					Celebrus.getLogger().logInfo( "DefaultCallback found for content action={" + pAction.toString() + "}" );
					lDefaultCallback.onContentAction( pAction );
				}
			}
		} );
	}

	/**
	 * Sends an event to notify the server about afterLastSend and afterLastSession. No other event data is sent.
	 *
	 * @param pAfterLastSend
	 * @param pAfterLastSession
	 * @param currentTimeMillis
	 * @throws JSONException
	 */
	private void sendEvents( final boolean pAfterLastSend, final boolean pAfterLastSession, final long currentTimeMillis ) throws JSONException
	{
		try
		{
			final String lConfigResponse = comms.requestConfig( csa.getServerPath(), csa.getShortId(), currentTimeMillis, getSession().getSessionNumber(),
					getSession().getSessionKey(), storage.getDatabaseId(), storage.getVisitorToken(), storage.getConsentType(), services.getAppId(),
					services.getSessionUrl(), services.getLocale(), csa.getAppId(), pAfterLastSend, pAfterLastSession, buildDeviceParams() );
			lastSendTime.set( currentTimeMillis );
			lastEventSentTime.set( lastSendTime.get() );

			handleConfigResponse( lConfigResponse );
		}
		catch ( final IOException e )
		{
			Celebrus.getLogger().logThrowable( e );
			stopThread();
		}
	}

	/**
	 * Sends the payload to the server and handles the configuration response.
	 *
	 * @param pPayload
	 * @throws java.io.IOException
	 * @throws JSONException
	 */
	private void sendPayload( final String pPayload ) throws IOException, JSONException
	{
		if ( pPayload == null || pPayload.length() == 0 )
		{
			return;
		}
		final String lConfigResponse = comms.transmitEvent( csa.getServerPath(), csa.getShortId(), csa.getLastEventTime(), encodePayloadWithSession( pPayload ));
		handleConfigResponse( lConfigResponse );
	}

	private void queueOnDeviceProfile() {
		try
		{
			final JSONArray data = onDeviceManager.getStoredData();
			if(data != null ) {
				events.add( new OnDeviceProfileEvent(DataCaptureType.MANUAL, data ));
				onDeviceManager.reset();
			}
		}
		catch ( JSONException e )
		{
			Utils.reportError(e);
		}
	}

	/**
	 * Enqueues the event in the event queue to indicate that a callback has occured.
	 *
	 * @param pTime
	 */
	private void queueContentCallbackEvent( final long pTime )
	{
		final StringBuilder lBuilder = new StringBuilder();
		EventEncodingUtils.appendParam( lBuilder, "aE", "b" );
		events.add( new PersonalizationEvent( pTime, lBuilder.toString(), DataCaptureType.MANUAL, true, PersonalizationEventType.CONTENT_CALLBACK, null ) );
	}

	/**
	 * Removes the event at the front of the queue.
	 */
	private void removeHeadEvent()
	{
		if ( events.size() == 0 )
		{
			return;
		}
		events.remove( 0 );
	}

	private synchronized String buildPayload()
	{
		final String lCachedPayload = (String) cachedPayload.get();
		if ( lCachedPayload != null )
		{
			return lCachedPayload;
		}

		final StringBuilder lPayloadBuilder = new StringBuilder();
		int lPayloadSize = 0;
		final int lPayloadLimit = Celebrus.getMaxPayloadSize();
		AbstractEvent lEvent = peekEvent();
		if ( lEvent == null )
		{
			return null;
		}
		// a session info request is not part of the payload
		while ( lEvent != null && !( lEvent instanceof SessionInformationRequest ) && lPayloadSize < lPayloadLimit )
		{
			lastEventSentTime.set( lEvent.getTimestamp() );
			if ( !lEvent.computePayload( getSession() ) )
			{
				// unroutable, get rid of it and move onto the next one
				onDeviceManager.handleEvent(lEvent);
				removeHeadEvent();
				lEvent = peekEvent();
				continue;
			}
			if ( lEvent.isUnconditional() )
			{
				queueOnDeviceProfile();
				onDeviceManager.handleEvent(lEvent);
			}
			lPayloadSize += lEvent.getPayload().length();
			removeHeadEvent();
			lPayloadBuilder.append( buildEventPrefix( lEvent ) );
			lPayloadBuilder.append( lEvent.getPayload() );
			// Page instance is global session variable that is not actually an event
			final String pageInstance = getSession().getPageInstanceKey();
			if ( pageInstance != null )
			{
				EventEncodingUtils.appendParam( lPayloadBuilder, "xi", pageInstance );
				lPayloadSize += pageInstance.length() + 4; // &xi=
			}
			lPayloadSize += 4;

			if ( lEvent.isUnconditional() )
			{
				final String lFlag = Utils.buildP3pCookie( csa.getAppId(), storage.getVisitorToken(), storage.getConsentType() );
				if ( lFlag != null )
				{
					EventEncodingUtils.appendParam( lPayloadBuilder, "az", lFlag );
				}
				EventEncodingUtils.appendLong( lPayloadBuilder, "oD", getLastSendTime() );
				EventEncodingUtils.appendParam( lPayloadBuilder, "a", "1" );
				break;
			}
			if ( lEvent instanceof AbstractIdentifiedEvent )
			{
				final String lRuleMessage = ( (AbstractIdentifiedEvent) lEvent ).getRuleMessage();
				if ( lRuleMessage != null )
				{
					EventEncodingUtils.appendParam( lPayloadBuilder, "xj", lRuleMessage );
				}
				
			}
			EventEncodingUtils.appendLong( lPayloadBuilder, "oD", getLastSendTime() );
			EventEncodingUtils.appendParam( lPayloadBuilder, "a", "1" );
			lEvent = peekEvent();
			if ( shouldFlush( lEvent ) )
			{
				break;
			}
		}

		if ( lPayloadBuilder.length() == 0 )
		{
			return null;
		}
		cachedPayload.set( lPayloadBuilder.toString() );
		return (String) cachedPayload.get();
	}

	private void waitForAction( final long pMaxTime )
	{
		try
		{
			sleeping.set( true );
			Thread.sleep( Math.min( timeUntilNextAction(), pMaxTime ) );
		}
		catch ( final InterruptedException e )
		{
			// wait was interrupted, do nothing
		}
		finally
		{
			sleeping.set( false );
		}
	}

	private synchronized void onPayloadSent( final String pPayload )
	{
		cachedPayload.compareAndSet( pPayload, null );

		if ( getSession().isFlagged() && ( Math.abs( System.currentTimeMillis() - lastSseConnectTime.get() ) ) > Celebrus.getSseReconnectInterval() )
		{
			Utils.getSseConnectionPlugin().connect( csa.getServerPath() + "/sse/personalization?sessionKey=" + getSession().getSessionKey() );
			lastSseConnectTime.set( System.currentTimeMillis() );
		}
	}

	private String buildEventPrefix(AbstractEvent pEvent)
	{
		final Session lSession = getSession();
		StringBuilder lBuilder = new StringBuilder();
		lBuilder.append( lSession.getLicenceId() );
		lBuilder.append( "!" );
		lBuilder.append( lSession.getSessionNumber() );
		lBuilder.append( "!" );

		if ( pEvent instanceof PersonalizationEvent )
		{
			if ( ( (PersonalizationEvent) pEvent ).isSilent() )
				lBuilder.append( "0" );
			else
				lBuilder.append( lSession.nextIndex() );
		}
		else
			lBuilder.append( lSession.nextIndex() );

		lBuilder.append( "!" );
		return lBuilder.toString();
	}

	/**
	 * Returns the current timezone offset in minutes, negated.
	 */
	private static long timezoneOffsetMinutes()
	{
		return -( TimeZone.getDefault().getOffset( System.currentTimeMillis() ) / 60000 );
	}

	/**
	 * Calculates how long it is until the next callback action is due. If it is due now then this returns 0.
	 * If no callback action is pending then Long.MAX_VALUE is returned.
	 *
	 * @return 0 = action can happen now, &gt; 0 = action will happen in future
	 */
	private long timeUntilNextAction()
	{
		final CallbackTimerAction lNextCallback = callbackQueue.peek();
		if ( lNextCallback == null )
		{
			return Long.MAX_VALUE;
		}
		return Math.max( 0, lNextCallback.getCallbackTimeMs() - System.currentTimeMillis() );
	}

	/**
	 * Check whether a callback timer event should be queued.
	 */
	private boolean dispatchDueCallback()
	{
		final CallbackTimerAction lAction = callbackQueue.peek();
		if ( lAction == null )
		{
			return false;
		}

		if ( lAction.getCallbackTimeMs() < System.currentTimeMillis() )
		{
			callbackQueue.remove( lAction );
			return true;
		}
		else
		{
			return false;
		}
	}

	private boolean isAfterLastSend( final AbstractEvent pEvent )
	{
		final long lTimeSinceLastSend = pEvent.getTimestamp() - lastEventSentTime.get();
		return lTimeSinceLastSend > Celebrus.getInactivityTimeout();
	}

	private boolean isAfterLastSession( final AbstractEvent pEvent )
	{
		final long lTimeSinceLastSession = pEvent.getTimestamp() - lastSendTime.get();
		return lTimeSinceLastSession > Celebrus.getSessionTimeout();
	}

	private boolean isQueueThread( final Thread pThread )
	{
		return queueThread.get() == pThread;
	}

	private boolean shouldFlush( AbstractEvent pEvent )
	{
		if ( pEvent == null )
		{
			return false;
		}
		if ( isAfterLastSend( pEvent ) )
		{
			return true;
		}
		else
		{
			if ( isAfterLastSession( pEvent ) )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Scrambles the payload and prefixes it with the session key.
	 */
	private String encodePayloadWithSession( String pPayload )
	{
		final Session lSession = getSession();
		pPayload = pPayload.replaceAll( "&", "+" );

		// replace unsupported encodings
		final String lEscapedContent = pPayload.replaceAll( "%", "q" );

		String lScrambledPayload = EventQueue.scramble( lEscapedContent, 2, 2 );
		lScrambledPayload = EventQueue.scramble( lScrambledPayload, 8, 5 );
		return "z=" + EventEncodingUtils.urlEncodeParam( lSession.getDatabaseId() ) + "_" + lSession.getRealTimeId() + "_" + lSession.getSessionKey() + "&y=" + lScrambledPayload;
	}

	private AbstractEvent peekEvent()
	{
		if ( events.size() == 0 )
		{
			return null;
		}
		return (AbstractEvent) events.elementAt( 0 );
	}

	boolean queueGeoLocation( double pLatitude, double pLongitude, final String pPlaceName )
	{
		if ( !geoEnabled )
		{
			return false;
		}
		final StringBuilder lBuilder = new StringBuilder();
		EventEncodingUtils.appendParam( lBuilder, "aE", "e" );
		EventEncodingUtils.appendLong( lBuilder, "aD", System.currentTimeMillis() );
		EventEncodingUtils.appendDouble( lBuilder, "uu", pLatitude );
		EventEncodingUtils.appendDouble( lBuilder, "ur", pLongitude );
		EventEncodingUtils.appendParam( lBuilder, "xb", pPlaceName );
		queueEvent( new GeoLocationEvent( System.currentTimeMillis(), lBuilder.toString(), DataCaptureType.AUTOMATIC, 8589934592L) );
		return true;
	}

	protected void setPaused( final boolean pPaused )
	{
		paused.set( pPaused );
	}

	protected boolean isPaused()
	{
		return paused.get();
	}

	protected void startThread()
	{
		forceSync.set( false );
		// nothing to do if the queue is already running
		if ( queueThread.get() != null )
		{
			return;
		}

		final Thread lNewThread = new Thread( this );
		if ( queueThread.compareAndSet( null, lNewThread ) )
		{
			lNewThread.setDaemon( true );
			lNewThread.setName( "Celebrus CSA event queue" );
			lNewThread.start();
		}
	}

	void stopThread()
	{
		queueThread.compareAndSet( Thread.currentThread(), null );
	}

	void onActivityResumed( final Activity pActivity )
	{
		visibleActivityTracker.trackActivity( pActivity );
		// restart the queue thread
		startThread();
		if ( onDeviceManager instanceof ActivityListener )
		{
			( (ActivityListener) onDeviceManager ).onActivityForeground( pActivity );
		}
	}

	void onActivityPaused( final Activity pActivity )
	{
		visibleActivityTracker.untrackActivity( pActivity );
		if ( onDeviceManager instanceof ActivityListener )
		{
			( (ActivityListener) onDeviceManager ).onActivityBackground( pActivity );
		}
	}

	/**
	 * Queues an event in the event queue, to be dispatched at some future point.
	 *
	 * @param pEvent
	 */
	void queueEvent( final AbstractEvent pEvent )
	{
		if ( pEvent == null )
		{
			return;
		}
		Celebrus.getLogger().logEventQueued();
		final Session lSession = getSession();
		if ( lSession.isEmpty() || lSession.isComplete() )
		{
			boolean lQueueFull;
			synchronized ( events )
			{
				lQueueFull = events.size() >= Celebrus.getMaxQueueSize();
				if ( !lQueueFull )
				{
					events.add( pEvent );
				}
			}
			if ( lQueueFull )
			{
				Celebrus.getLogger().logQueueAtCapacityEventDropped();
			}
		}
		else
		{
			Celebrus.getLogger().logUnlicensedEventDropped();
		}
	}

	/**
	 * Encodes device parameters (user agent, timezone, locale, screen and app dimensions) into a payload.
	 * @return the encoded device parameters
	 */
	String buildDeviceParams()
	{
		final StringBuilder lLineBuilder = new StringBuilder();
		EventEncodingUtils.appendParam( lLineBuilder, "ba", services.getUserAgent() );

		final long lTimezoneOffset = timezoneOffsetMinutes();
		EventEncodingUtils.appendLong( lLineBuilder, "ci", lTimezoneOffset );
		final Locale lLocale = Locale.getDefault();
		EventEncodingUtils.appendParam( lLineBuilder, "aJ", lLocale.getLanguage() + "-" + lLocale.getCountry() );

		EventEncodingUtils.appendParam( lLineBuilder, "cn", services.lookupValueOrEmpty( "CelebrusDeviceHeightInPixels" ) );
		EventEncodingUtils.appendParam( lLineBuilder, "co", services.lookupValueOrEmpty( "CelebrusDeviceWidthInPixels" ) );

		EventEncodingUtils.appendParam( lLineBuilder, "xs", services.lookupValueOrEmpty( "CelebrusAppHeightInPixels" ) );
		EventEncodingUtils.appendParam( lLineBuilder, "xt", services.lookupValueOrEmpty( "CelebrusAppWidthInPixels" ) );


		return lLineBuilder.toString();

	}

	Session getSession()
	{
		return (Session) sessionRef.get();
	}

	public long getLastSendTime()
	{
		return lastSendTime.get();
	}

	void insertEventFirst( final AbstractEvent pEvent )
	{
		Celebrus.getLogger().logEventQueued();
		events.insertElementAt( pEvent, 0 );
	}

	void queueNavigatorInfo( long pTimestamp )
	{
		final StringBuilder lBuilder = new StringBuilder();
		EventEncodingUtils.appendParam( lBuilder, "aE", "N" );
		EventEncodingUtils.appendParam( lBuilder, "ap", "navigatorinfo" );
		EventEncodingUtils.appendLong( lBuilder, "aD", pTimestamp );
		lBuilder.append( "&" ).append( buildDeviceParams() );
		insertEventFirst( new NavigatorInfoEvent( pTimestamp, lBuilder.toString(), DataCaptureType.MANUAL ) );
	}

	@Override
	public void run()
	{
		try
		{
			while ( isQueueThread( Thread.currentThread() ) )
			{
				if ( !services.isLocationEnabled() )
				{
					stopThread();
					return;
				}
				// check for existence of a session. If there is none, send an
				// event to generate a config page.
				if ( getSession().isEmpty() )
				{
					paused.set( services.isOnline() );
					final long lTime = System.currentTimeMillis();
					sendEvents( false, false, lTime );
					if ( !getSession().isComplete() )
					{
						stopThread();
						return;
					}
					queueNavigatorInfo(lTime);
				}
				// ensure that the session is still accepted
				if ( !getSession().isComplete() )
				{
					stopThread();
					return;
				}
				final long lVisibleTime = visibleActivityTracker.getMillisSinceNoneVisible();
				if ( lVisibleTime != -1 && lVisibleTime >= Celebrus.getBackgroundTimeout() )
				{
					// no activity has been visible for too long, stop the thread.
					// It is restarted when an activity is next resumed.
					stopThread();
					return;
				}

				// queue up a callback if there is one waiting
				if ( dispatchDueCallback() )
				{
					queueContentCallbackEvent( System.currentTimeMillis() );
				}
				if ( events.size() == 0 )
				{
					// no events are pending, wait for a bit
					waitForAction( 1000 );
					continue;
				}
				
				if ( csa.getCommunications().isBatchedPeriodically() == true )
				{
					final long lCurrentTime = System.currentTimeMillis();
					if ( nextSyncTime.get() == -1 )
					{
						nextSyncTime.set( System.currentTimeMillis() + Celebrus.getSyncInterval() );
					}
					else if ( lCurrentTime > nextSyncTime.get() )
					{
						Celebrus.sync();
						nextSyncTime.set( System.currentTimeMillis() + Celebrus.getSyncInterval() );
					}
				}

				if ( !csa.isSessionActive() )
				{
					waitForAction( 1000 );
					continue;
				}

				final AbstractEvent lEvent = peekEvent();
				if ( shouldFlush( lEvent ) )
				{
					sendEvents( isAfterLastSend( lEvent ), isAfterLastSession( lEvent ), lEvent.getTimestamp() );
					queueNavigatorInfo(lEvent.getTimestamp());
				}
				else if ( lEvent instanceof SessionInformationRequest )
				{
					lastEventSentTime.set( lEvent.getTimestamp() );
					final SessionInformationRequest lSessionRequest = (SessionInformationRequest) lEvent;
					lSessionRequest.getWebAppInterface().receiveSessionInformationFromEventQueue( getSession().toCoreJson(), lSessionRequest.getSessionId(), lSessionRequest.isPersistent() );
					removeHeadEvent();
				}
				else
				{
					// get the next payload from the queue, but if there isn't one then wait for a bit
					final String lPayload = buildPayload();
					if ( lPayload == null )
					{
						waitForAction( 1000 );
						continue;
					}
					sendPayload( lPayload );
					onPayloadSent( lPayload );
				}
				Thread.currentThread();
				Thread.sleep( 50 );
			}
		}
		catch ( final Throwable e )
		{
			stopThread();
			Utils.reportError( e );
		}

	}

	private final class DefaultOnDeviceListener extends OnDeviceListenerAdapter
	{
		@Override
		public void onContentAction( final ContentAction pAction )
		{
			runAction( pAction );
		}
	}
}
