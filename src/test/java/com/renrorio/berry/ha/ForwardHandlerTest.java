/*
 * Tests that a ForwardHandler, served by an xlightweb HttpServer on loopback, passes a request to
 * the endpoint of the cluster that matches its Host header, relays the answer, and reports each
 * request as a RequestEvent. Before each test an echo backend starts; it answers with the path and
 * Host it received. callProxy starts a new proxy bound to one cluster, and every proxy reports
 * into the shared events queue, which nextEvent drains. After each test the backend, the proxy
 * left in the field and the client are closed.
 */
package com.renrorio.berry.ha;

import static org.junit.Assert.assertEquals;

import com.renrorio.berry.event.Event;
import com.renrorio.berry.event.RequestEvent;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.xlightweb.GetRequest;
import org.xlightweb.HttpResponse;
import org.xlightweb.IHttpRequest;
import org.xlightweb.IHttpRequestHandler;
import org.xlightweb.IHttpResponse;
import org.xlightweb.client.HttpClient;
import org.xlightweb.server.HttpServer;

public class ForwardHandlerTest {

    /**
     * A blocking queue lets the test thread wait for an event that the proxy's server thread posts
     * after the answer may already have reached the client.
     */
    private final BlockingQueue<Event> events = new LinkedBlockingQueue<Event>();
    private final HttpClient client = new HttpClient();
    private HttpServer backend;
    private HttpServer proxy;

    @Before
    public void startBackend() throws Exception {
        // The client would otherwise send a GET again after a 500 or 502.
        client.setMaxRetries( 0 );
        // Echoing both the path with its query and the Host header lets one assertion prove that
        // both were forwarded unchanged.
        IHttpRequestHandler echo = exchange -> exchange.send( new HttpResponse( 200, "text/plain",
                "backend " + exchange.getRequest().getRequestUrl().getFile() + " host " + exchange.getRequest().getHeader( "Host" ) ) );
        // Port 0 lets the system pick a free port, which tests read back through getLocalPort.
        backend = new HttpServer( InetAddress.getLoopbackAddress(), 0, echo );
        backend.start();
    }

    @After
    public void stopServers() throws Exception {
        backend.close();
        proxy.close();
        client.close();
    }

    private IHttpResponse callProxy( Cluster cluster, String host ) throws Exception {
        // The proxy forwards with its own HttpClient, kept apart from the test's client and its
        // retry setting.
        proxy = new HttpServer( InetAddress.getLoopbackAddress(), 0, new ForwardHandler( new HttpClient(), Arrays.asList( cluster ), events::add ) );
        proxy.start();
        IHttpRequest request = new GetRequest( "http://127.0.0.1:" + proxy.getLocalPort() + "/page?x=1" );
        request.setHeader( "Host", host );
        return client.call( request );
    }

    private RequestEvent nextEvent() throws InterruptedException {
        // Waits at most ten seconds; on timeout poll gives null, and the caller's getters then
        // throw NullPointerException.
        return (RequestEvent) events.poll( 10, TimeUnit.SECONDS );
    }

    @Test
    public void forwardsToTheClustersEndpointAndRelaysTheAnswer() throws Exception {
        TcpEndpoint endpoint = new TcpEndpoint( "127.0.0.1", backend.getLocalPort() );
        Cluster cluster = new FixedCluster( Arrays.asList( endpoint ), new RoundRobinRotationStrategy(), new FixedHostMatcher( Arrays.asList( "site.test" ) ) );
        IHttpResponse response = callProxy( cluster, "site.test" );
        assertEquals( 200, response.getStatus() );
        assertEquals( "backend /page?x=1 host site.test", response.getBody().readString() );
        RequestEvent event = nextEvent();
        assertEquals( 200, event.getStatus() );
        assertEquals( "site.test", event.getHost() );
        assertEquals( endpoint.toString(), event.getServer() );
    }

    @Test
    public void proxyErrors() throws Exception {
        // This cluster only matches "other.test", so a "site.test" request finds no endpoint: the
        // proxy answers 500 and reports the server as "none".
        Cluster other = new FixedCluster( "other.test", "127.0.0.1", backend.getLocalPort() );
        assertEquals( 500, callProxy( other, "site.test" ).getStatus() );
        assertEquals( "none", nextEvent().getServer() );
        // Closes the first proxy before callProxy replaces the field, since stopServers only
        // closes the proxy the field still holds.
        proxy.close();

        // Binding a free port and closing it again gives an address that nothing is expected to
        // listen on, so the forward is refused and the client gets 502.
        ServerSocket closed = new ServerSocket( 0, 1, InetAddress.getLoopbackAddress() );
        closed.close();
        Cluster refusing = new FixedCluster( "127.0.0.1", closed.getLocalPort() );
        assertEquals( 502, callProxy( refusing, "site.test" ).getStatus() );
        RequestEvent event = nextEvent();
        // The event records 500 even though the client received 502.
        assertEquals( 500, event.getStatus() );
        assertEquals( "127.0.0.1:" + closed.getLocalPort(), event.getServer() );
    }
}
