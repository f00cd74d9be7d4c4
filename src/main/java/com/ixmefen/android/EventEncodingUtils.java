package com.ixmefen.android;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ixmefen.android.dependencies.ControlType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EventEncodingUtils
{
	/**
	 * Shared instance, left null if SHA-256 is unavailable. A MessageDigest keeps state between
	 * update and digest, so sha256Bytes locks on it.
	 */
	private static final MessageDigest sha256Digest;

	static
	{
		MessageDigest lDigest = null;
		try
		{
			lDigest = MessageDigest.getInstance( "SHA-256" );
		}
		catch ( final NoSuchAlgorithmException e )
		{
			Celebrus.getLogger().logThrowable( e );
		}
		sha256Digest = lDigest;
	}

	/**
	 * Appends a double value to the payload being assembled, prefixing with &amp;.
	 *
	 * @param lLineBuilder the string builder currently building up the payload.
	 * @param pCode the code to prefix to the value.
	 * @param pValue the value to be appended.
	 */
	public static void appendDouble( final StringBuilder lLineBuilder, final CharSequence pCode, double pValue )
	{
		appendParam( lLineBuilder, pCode, String.valueOf( pValue ) );
	}

	/**
	 * Appends an integral value to the payload being assembled, prefixing with &amp;.
	 *
	 * @param lLineBuilder the string builder currently building up the payload.
	 * @param pCode the code to prefix to the value.
	 * @param pValue the value to be appended.
	 */
	public static void appendLong(final StringBuilder lLineBuilder, final CharSequence pCode, long pValue)
	{
		appendParam(lLineBuilder, pCode, String.valueOf(pValue));
	}

	/**
	 * Appends the specified line to the payload.
	 * <code>null</code> values are not appended.
	 *
	 * @param lLineBuilder the string builder currently building up the payload.
	 * @param pCode the code to prefix to the line.
	 * @param pValue the content. If <code>null</code>, will not be appended.
	 */
	public static void appendParam(final StringBuilder lLineBuilder, final CharSequence pCode, final CharSequence pValue)
	{
		// A null value drops the whole parameter, code included; an empty value is still written
		// as "code=".
		if ( pValue == null )
		{
			return;
		}
		final String lCode = Utils.toStringOrNull( pCode );
		final String lValueEncoded = urlEncodeParam( pValue );
		// The separator goes only between parameters, so the first one has no leading '&'.
		if ( lLineBuilder.length() > 0 )
		{
			lLineBuilder.append( "&" );
		}

		// Codes get the same 'q' escape as values because encodePayloadWithSession later turns
		// every '%' into 'q'.
		lLineBuilder.append( lCode.replaceAll( "q", "%71" ) );
		lLineBuilder.append( "=" );
		lLineBuilder.append( lValueEncoded );
	}

	/**
	 * Appends a boolean value to the payload being assembled, prefixing with an ampersand.
	 *
	 * @param lLineBuilder the string builder currently building up the payload.
	 * @param pCode the code to prefix to the value.
	 * @param pValue the value to be appended.
	 */
	public static void appendBoolean( final StringBuilder lLineBuilder, final CharSequence pCode, final boolean pValue )
	{
		appendParam( lLineBuilder, pCode, String.valueOf( pValue ) );
	}

	/**
	 * Appends the specified form values if they are non-null.
	 * @param pCaptureMask the capture mask specifying what data to encode and how to encode them
	 * @param pLineBuilder the builder for the event payload
	 * @param pFormValues the form values to append
	 */
	public static void appendFormValues(final DataCaptureType type, final long pCaptureMask, final StringBuilder pLineBuilder,
			final FormValue... pFormValues)
	{
		if ( pFormValues == null )
		{
			return;
		}
		final StringBuilder lFormBuilder = new StringBuilder();
		for ( final FormValue lFormValue : pFormValues )
		{
			if ( lFormValue == null )
			{
				continue;
			}
			if(lFormValue.getType()!=null) {
				lFormBuilder.append(lFormValue.getType().getValue());
			}
			
			lFormBuilder.append( ";" );
			lFormBuilder.append( lFormValue.getName());
			lFormBuilder.append( ";" );
			lFormBuilder.append( lFormValue.getType());
			lFormBuilder.append( ";" );
			final ControlType cType = lFormValue.getType()!=null? lFormValue.getType():ControlType.TEXT;
			// Each record is "<type value>;<name>;<type>;<value>;&", with a null type counting as
			// TEXT for masking. The joined records are URL-encoded again by appendParam, so values
			// end up encoded twice.
			lFormBuilder.append( urlEncodeParam( !cType.isMasked() ? lFormValue.getValue() : maskValue( pCaptureMask, lFormValue.getValue())) );
			lFormBuilder.append( ";" );
			lFormBuilder.append( "&" );
		}
		EventEncodingUtils.appendParam( pLineBuilder, "cs", lFormBuilder.toString() );
	}

	/**
	 * Url encodes data param and performs additional encodings.
	 *
	 * @param pValue the value to encode
	 * @return the url encoded string, or empty string if pValue is null.
	 */
	static String urlEncodeParam( final CharSequence pValue )
	{
		if ( pValue == null )
		{
			return "";
		}
		String lEncoded = urlEncode( Utils.toStringOrNull( pValue ) );
		lEncoded = lEncoded.replaceAll( "!", "%21" );
		lEncoded = lEncoded.replaceAll( "'", "%27" );
		lEncoded = lEncoded.replaceAll( "~", "%7E" );
		// URLEncoder leaves letters alone, so 'q' is escaped here to keep the later '%'-to-'q'
		// mapping reversible.
		lEncoded = lEncoded.replaceAll( "q", "%71" );
		lEncoded = lEncoded.replaceAll( "&", "%26" );
		// URLEncoder writes spaces as '+' and a literal '+' as %2B, so every remaining '+' is a
		// space. It must become %20 because '&' separators are later rewritten to '+'. Example: "a
		// q+b" gives "a+q%2Bb", then "a%20%71%2Bb".
		lEncoded = lEncoded.replaceAll( "\\+", "%20" );
		return lEncoded;
	}

	static String urlEncode( final String pString )
	{
		if ( pString == null )
		{
			return "";
		}
		try
		{
			return URLEncoder.encode( pString, "UTF8" );
		}
		catch ( final UnsupportedEncodingException e )
		{
			// Fallback that uses the platform default charset.
			return URLEncoder.encode( pString );
		}
	}

	/**
	 * Always yields "/<instance>/<name>/", with a null part left empty: ("t", null) gives "/t//".
	 */
	static String buildPath( final CharSequence pInstanceName, final CharSequence pName )
	{
		final StringBuilder lBuilder = new StringBuilder( "/" );
		if ( pInstanceName != null )
		{
			lBuilder.append( pInstanceName );
		}
		lBuilder.append( "/" );
		if ( pName != null )
		{
			lBuilder.append( pName );
		}
		lBuilder.append( "/" );
		return lBuilder.toString();
	}

	/**
	 * Returns the value as allowed by the capture mask: the plain value, its SHA-256 hex digest, or a mask.
	 */
	public static CharSequence maskValue( final long pCaptureMask, final CharSequence pValue )
	{
		// Bit 0x10 lets the value through. With bit 0x1000000000 also set, the SHA-256 hex digest
		// is sent instead. Otherwise a fixed "***" replaces it.
		if ( ( pCaptureMask & 0x10L ) == 0x10L )
		{
			if ( ( pCaptureMask & 0x1000000000L ) != 0 )
			{
				return toHex( sha256Bytes( pValue ) );
			}
			return pValue;
		}
		else
		{
			return "***";
		}
	}

	static CharSequence toHex( final byte[] pBytes )
	{
		if ( pBytes == null )
		{
			return null;
		}
		final StringBuilder lHexBuilder = new StringBuilder();
		for ( final byte b : pBytes )
		{
			// Masking with 0xFF turns the signed byte into 0..255. One-digit results are padded,
			// so byte 10 gives "a" and then "0a". A SHA-256 digest therefore yields 64 characters.
			final String s = Integer.toHexString( 0xFF & b );
			if ( s.length() == 1 )
			{
				lHexBuilder.append( '0' );
			}
			lHexBuilder.append( s );
		}
		return lHexBuilder.toString();
	}

	static byte[] sha256Bytes( final CharSequence pValue )
	{
		if ( pValue == null )
		{
			return null;
		}
		final MessageDigest lShaDigest = sha256Digest;
		synchronized ( sha256Digest )
		{
			try
			{
				// The digest is reset before and after use, so state left by an earlier or failed
				// call never reaches another value.
				lShaDigest.reset();
				final byte[] lValueBytes = pValue.toString().getBytes( "UTF8" );
				lShaDigest.update( lValueBytes );
				final byte[] lDigestBytes = lShaDigest.digest();
				return lDigestBytes;
			}
			catch ( final UnsupportedEncodingException e )
			{
				// encoding unavailable, no digest
			}
			finally
			{
				lShaDigest.reset();
			}
		}
		return null;
	}
	
	public static StringBuilder buildBaseParams(final CharSequence type, final CharSequence anValue, final CharSequence aiValue, final CharSequence avValue, final CharSequence tuValue, final CharSequence uvValue, long timestamp) {
		return buildFullParams(type, anValue, aiValue, avValue, tuValue, uvValue, timestamp,null,null );
		
	}

	public static StringBuilder buildFullParams(final CharSequence type, final CharSequence anValue, final CharSequence aiValue, final CharSequence avValue, final CharSequence tuValue, final CharSequence uvValue, long timestamp,final MotionEvent event, final SensorEvent motionEvent) {
		final StringBuilder lBuilder = new StringBuilder();
		EventEncodingUtils.appendParam( lBuilder, "aE", Utils.toStringOrNull(type));
		// A timestamp of -1 means the current time.
		final long lTime = ( timestamp == -1 ) ? System.currentTimeMillis() : timestamp;
		EventEncodingUtils.appendLong( lBuilder, "aD", lTime );
		EventEncodingUtils.appendParam( lBuilder, "an", Utils.toStringOrNull(anValue));
		EventEncodingUtils.appendParam( lBuilder, "ai", Utils.toStringOrNull(aiValue));
		EventEncodingUtils.appendParam( lBuilder, "av", Utils.toStringOrNull(avValue));
		EventEncodingUtils.appendParam( lBuilder, "tu", Utils.toStringOrNull(tuValue));
		EventEncodingUtils.appendParam( lBuilder, "uv", Utils.toStringOrNull(uvValue));
		// Pairs tu with an, and uv with ai.
		String anPath = buildPath(Utils.toStringOrNull(tuValue), Utils.toStringOrNull(anValue));
		String aiPath = buildPath(Utils.toStringOrNull(uvValue), Utils.toStringOrNull(aiValue));
		EventEncodingUtils.appendParam( lBuilder, "aN", anPath  );
		EventEncodingUtils.appendParam( lBuilder, "aI", aiPath );

		if ( "T".contentEquals( type ) )
		{
			EventEncodingUtils.appendParam( lBuilder, "aT", "text" );
		}
		appendSensorData( lBuilder, event, motionEvent );
		return lBuilder;
	}
	
	public static void appendSensorData(StringBuilder lBuilder, MotionEvent pEvent, SensorEvent pMotionEvent)
	{
		if ( pEvent != null )
		{
			String lOn = null;
			String lWs = null;
			for ( int i = 0; i < pEvent.getPointerCount(); i++ )
			{
				if ( pEvent.getPressure( i ) >= 0 && pEvent.getPressure( i ) < 1 )
				{
					// The key is "POINTER_" + index + "1", so pointer 0 reads "POINTER_01". Only
					// pressure and size in [0, 1) are reported, joined with ';', e.g.
					// "POINTER_01=0.5;POINTER_11=0.25".
					final String lPair = "POINTER_" + i + "1=" + pEvent.getPressure( i );
					lOn = lOn == null ? lPair : ( lOn + ";" + lPair );
				}
				if ( pEvent.getSize( i ) >= 0 && pEvent.getSize( i ) < 1 )
				{
					final String lPair = "POINTER_" + i + "1=" + pEvent.getSize( i );
					lWs = lWs == null ? lPair : ( lWs + ";" + lPair );
				}
			}
			if ( lOn != null )
				EventEncodingUtils.appendParam( lBuilder, "mf", lOn );
			if ( lWs != null )
				EventEncodingUtils.appendParam( lBuilder, "mg", lWs );
		}
		if ( pMotionEvent != null )
		{
			// Requires the sensor event to carry at least three values.
			EventEncodingUtils.appendDouble( lBuilder, "mi", pMotionEvent.values[0] );
			EventEncodingUtils.appendDouble( lBuilder, "mj", pMotionEvent.values[1] );
			EventEncodingUtils.appendDouble( lBuilder, "mk", pMotionEvent.values[2] );
		}
	}
}
