/*
 * A cluster over a fixed list of endpoints given at construction. The shorter constructors build a
 * one-endpoint list with round-robin rotation. Choosing a host is left to the rotation strategy,
 * with a context it creates once. Before forwarding, the Host header is replaced by the chosen
 * endpoint's host name, and a failed connect changes nothing.
 */
package com.renrorio.berry.ha;

import com.bradmcevoy.http.Request;

import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FixedCluster implements Cluster {

    private static final Logger log = LoggerFactory.getLogger( FixedCluster.class );
    private int lastHost;
    private final List<TcpEndpoint> hosts;
    private final RotationStrategy rotationStrategy;
    private HostMatcher hostMatcher;
    private boolean secure;
    private Object rotationContext;

    /**
     * 
     * @param hosts - list of endpoints to rotate between
     * @param rotationStrategy - when to switch servers
     * @param hostMatcher - hosts supported by this cluster
     */
    public FixedCluster( List<TcpEndpoint> hosts, RotationStrategy rotationStrategy, HostMatcher hostMatcher ) {
        this.hosts = hosts;
        this.rotationStrategy = rotationStrategy;
        this.hostMatcher = hostMatcher;
        // Created once, after hosts is assigned, and passed to every nextHost call.
        rotationContext = rotationStrategy.createRotationContext(this);
    }

    public FixedCluster( String host ) {
        // Port defaults to 80. Arrays.asList gives a fixed-size list, so endpoints can't be added
        // or removed later.
        TcpEndpoint ep = new TcpEndpoint( host, 80 );
        hosts = Arrays.asList( ep );
        rotationStrategy = new RoundRobinRotationStrategy();
        hostMatcher = new AllHostMatcher();
        rotationContext = rotationStrategy.createRotationContext(this);
    }
    
    public FixedCluster( String host, int port ) {
        TcpEndpoint ep = new TcpEndpoint( host, port );
        hosts = Arrays.asList( ep );
        rotationStrategy = new RoundRobinRotationStrategy();
        hostMatcher = new AllHostMatcher();
        rotationContext = rotationStrategy.createRotationContext(this);
    }

    public FixedCluster( String listenHost, String destHost, int destPort ) {
        TcpEndpoint ep = new TcpEndpoint( destHost, destPort );
        hosts = Arrays.asList( ep );
        rotationStrategy = new RoundRobinRotationStrategy();
        // Matches only requests whose host equals listenHost exactly.
        hostMatcher = new FixedHostMatcher( Arrays.asList( listenHost ));
        rotationContext = rotationStrategy.createRotationContext(this);
    }    
    
    @Override
    public List<TcpEndpoint> getHosts() {
        return hosts;
    }

    public int getLastHost() {
        return lastHost;
    }

    public void setLastHost( int lastHost ) {
        this.lastHost = lastHost;
    }

    @Override
    public TcpEndpoint nextHost(Request request) {
        return rotationStrategy.nextHost(this,rotationContext,request);        
    }

    @Override
    public boolean supportsHost( String host ) {
        return hostMatcher.matches( host );
    }

    @Override
    public void connectFailed( TcpEndpoint forwardHost, Request request ) {

    }

    @Override
    public void beforeForward(TcpEndpoint forwardHost, HttpHost httpHost, HttpRequest httpRequest) {
        // InetAddress.getHostName can do a reverse lookup when the address was made without a
        // name.
        String h = forwardHost.getAddress().getHostName();
        if( log.isTraceEnabled() ) {
            log.trace( "setting host header to: " + h );
        }
        // The backend sees its own host name rather than the one the client asked for.
        httpRequest.setHeader("Host", h);

    }

    @Override
    public boolean isSecure() {
        // False unless setSecure has been called.
        return secure;
    }

    public void setSecure( boolean secure ) {
        this.secure = secure;
    }
    
    
}
