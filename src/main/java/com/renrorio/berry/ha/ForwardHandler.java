package com.renrorio.berry.ha;

import com.renrorio.berry.event.EventListener;
import com.renrorio.berry.event.RequestEvent;
import com.renrorio.berry.xlightweb.LightWebRequestContext;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xlightweb.BadMessageException;
import org.xlightweb.IHttpExchange;
import org.xlightweb.IHttpRequest;
import org.xlightweb.IHttpRequestHandler;
import org.xlightweb.client.HttpClient;
import org.xsocket.Execution;

/**
 * Simple HA proxy: forwards each request to a host chosen by the cluster
 * which supports the request's host header.
 */
public class ForwardHandler implements IHttpRequestHandler {

    private static final Logger log = LoggerFactory.getLogger( ForwardHandler.class );
    private final HttpClient httpClient;
    private final List<Cluster> clusters;
    private final EventListener eventListener;

    public ForwardHandler( HttpClient client, List<Cluster> clusters, EventListener eventListener ) {
        this.httpClient = client;
        this.clusters = clusters;
        this.eventListener = eventListener;
    }

    /**
     * With MULTITHREADED, xSocket calls this on a worker thread rather than the I/O thread.
     */
    @Execution( Execution.MULTITHREADED )
    public void onRequest( IHttpExchange exchange ) throws IOException, BadMessageException {
        // The start time doubles as the request id in logs and events.
        long time = System.currentTimeMillis();
        String reqHost = null;
        TcpEndpoint forwardHost;
        IHttpRequest req;
        // Any failure while choosing the target answers 500. This includes the case where no
        // cluster supports the host. The event is recorded with server "none".
        try {
            LightWebRequestContext reqCtx = new LightWebRequestContext( exchange );
            reqHost = reqCtx.getRequest().getHostHeader();
            Cluster cluster = findCluster( reqHost );
            forwardHost = cluster.nextHost( reqCtx.getRequest());
            if( forwardHost == null ) {
                throw new RuntimeException( "Cluster returned null host. Cluser:" + cluster.getClass() );
            }
            if( log.isDebugEnabled() ) {
                log.debug( "request id: {}  server: {}", time, forwardHost.getDescription() );
            }

            req = exchange.getRequest();
            URL url = req.getRequestUrl();
            String file = url.getFile();

            // Only the address, port, path and query are taken over; the scheme of the incoming
            // URL is kept.
            URL forwardUrl = new URL( url.getProtocol(), forwardHost.getAddress().getHostAddress(), forwardHost.getPort(), file );
            req.setRequestUrl( forwardUrl );
            req.setHost( reqHost ); // won't set host header from url
            req.removeHopByHopHeaders(); // don't forward hop by hop headers to the next server

        } catch( Throwable e ) {
            log.error( "Exception processing request: " + time, e );
            exchange.sendError(500);
            eventListener.onEvent( new RequestEvent( 500, 0, reqHost, "none", time ) );
            return;
        }

        ReverseHandler reverseHandler = new ReverseHandler( exchange, time, eventListener, reqHost, forwardHost );
        try {
            // On a send failure, this call is paired with the onResponse call in onException.
            forwardHost.onRequest();

            httpClient.send( req, reverseHandler );

        } catch( IOException ce ) {
            // The same failure path as a connection that the backend refuses after the send.
            reverseHandler.onException( ce );
        }

    }

    /**
     * Clusters are tried in list order and the first match wins, so an AllHostMatcher cluster
     * hides every cluster after it. Returns null when none match.
     */
    private Cluster findCluster( String host ) {
        for( Cluster cluster : clusters ) {
            if( cluster.supportsHost( host ) ) {
                return cluster;
            }
        }
        return null;
    }
}
