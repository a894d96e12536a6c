/*
 * Completes one proxied request once the backend answers or fails. It releases the endpoint's
 * in-flight count, replies to the client over the held exchange, and passes a RequestEvent to the
 * listener. The constructor captures everything the callback needs, because the callback runs
 * later on the response path. Both outcomes use the same start time.
 */
package com.renrorio.berry.ha;

import com.renrorio.berry.event.EventListener;
import com.renrorio.berry.event.RequestEvent;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xlightweb.IHttpExchange;
import org.xlightweb.IHttpResponse;
import org.xlightweb.IHttpResponseHandler;

/**
 * Relays the backend's answer for one forwarded request to the client, and records it as a
 * RequestEvent.
 */
public class ReverseHandler implements IHttpResponseHandler {

    private static final Logger log = LoggerFactory.getLogger( ReverseHandler.class );
    private final IHttpExchange exchange;
    /**
     * The start time from System.currentTimeMillis. onResponse subtracts it to get the elapsed
     * milliseconds: a start at 1500 and a finish at 1620 give 120.
     */
    private final long time;
    private final EventListener eventListener;
    private final String reqHost;
    private final TcpEndpoint forwardHost;

    public ReverseHandler( IHttpExchange exchange, long time, EventListener eventListener, String reqHost, TcpEndpoint forwardHost ) {
        this.exchange = exchange;
        this.time = time;
        this.eventListener = eventListener;
        this.reqHost = reqHost;
        this.forwardHost = forwardHost;
    }

    @Override
    public void onResponse( IHttpResponse response ) throws IOException {
        // Decrements before sending, so a send that throws does not leave the in-flight count
        // raised.
        forwardHost.onResponse();
        exchange.send( response );
        // Records the backend's own status code and the elapsed time, tagged with the client's
        // host and the endpoint's address:port text.
        eventListener.onEvent( new RequestEvent( response.getStatus(), System.currentTimeMillis() - time, reqHost, forwardHost.toString(), time ) );
    }

    /**
     * A refused connection arrives here, and ForwardHandler hands over an IOException from the send
     * itself: the client gets 502, while the recorded event counts the request as 500 for this
     * endpoint.
     */
    @Override
    public void onException( IOException ioe ) {
        log.error( "error sending request to server: " + forwardHost, ioe );
        forwardHost.onResponse();
        exchange.sendError( 502, ioe.getMessage() );
        eventListener.onEvent( new RequestEvent( 500, 0, reqHost, forwardHost.toString(), time ) );
    }
}
