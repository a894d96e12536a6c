/*
 * Checks FixedCluster and the host matchers: rotation order over a fixed list, exact host
 * matching, and the rewriting of the Host header before forwarding.
 */
package com.renrorio.berry.ha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.apache.http.HttpHost;
import org.apache.http.message.BasicHttpRequest;
import org.junit.Test;

public class FixedClusterTest {

    @Test
    public void roundRobinHandsOutTheHostsInTurn() {
        TcpEndpoint a = new TcpEndpoint( "127.0.0.1", 81 );
        TcpEndpoint b = new TcpEndpoint( "127.0.0.1", 82 );
        TcpEndpoint c = new TcpEndpoint( "127.0.0.1", 83 );
        FixedCluster cluster = new FixedCluster( Arrays.asList( a, b, c ), new RoundRobinRotationStrategy(), new AllHostMatcher() );
        // The turn wraps after c, so the fourth and fifth calls give a and b again.
        assertEquals( Arrays.asList( a, b, c, a, b ),
                Arrays.asList( cluster.nextHost( null ), cluster.nextHost( null ), cluster.nextHost( null ), cluster.nextHost( null ), cluster.nextHost( null ) ) );
    }

    @Test
    public void hostMatching() {
        FixedHostMatcher exact = new FixedHostMatcher( Arrays.asList( "example.com" ) );
        assertTrue( exact.matches( "example.com" ) );
        // Matching is exact, so a port suffix fails, and so does a difference in letter case on
        // the next line.
        assertFalse( exact.matches( "example.com:8080" ) );
        assertFalse( exact.matches( "Example.com" ) );
        // With no names given, nothing matches.
        assertFalse( new FixedHostMatcher().matches( "example.com" ) );
        assertTrue( new AllHostMatcher().matches( null ) );

        FixedCluster listening = new FixedCluster( "example.com", "127.0.0.1", 8080 );
        assertTrue( listening.supportsHost( "example.com" ) );
        assertFalse( listening.supportsHost( "other.com" ) );
        // Given only a backend address, the cluster serves every host.
        assertTrue( new FixedCluster( "127.0.0.1" ).supportsHost( "other.com" ) );
    }

    @Test
    public void beforeForwardSetsTheHostHeader() {
        FixedCluster cluster = new FixedCluster( "localhost", 8080 );
        TcpEndpoint endpoint = cluster.nextHost( null );
        BasicHttpRequest request = new BasicHttpRequest( "GET", "/" );
        request.setHeader( "Host", "client.example" );
        // The Host header sent on must become the backend's name, replacing the client's value,
        // and the expected value carries no port.
        cluster.beforeForward( endpoint, new HttpHost( "localhost", 8080 ), request );
        assertEquals( "localhost", request.getFirstHeader( "Host" ).getValue() );
    }
}
