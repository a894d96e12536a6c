/*
 * Identifies a backend by resolved address and port, and keeps a live count of requests sent to it
 * but not yet answered. The String constructor resolves the name at once, so an unknown name fails
 * at construction with IllegalArgumentException. equals and hashCode ignore the counter, so an
 * endpoint read from a channel message equals the one a cluster already holds.
 */
package com.renrorio.berry.ha;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An address and port to forward requests to. It travels inside ServerStatus messages, and counts
 * the requests in flight to it. Two endpoints are equal when address and port are.
 */
public class TcpEndpoint implements Serializable {

    private static final long serialVersionUID = 1L;
    private final InetAddress address;
    private final int port;
    /**
     * Raised by onRequest and lowered by onResponse. It is atomic because many requests update one
     * endpoint concurrently. Within this class, only getDescription reads it.
     */
    private final AtomicInteger inFlight = new AtomicInteger();

    public TcpEndpoint( String host, int port ) {
        this( port, resolve( host ) );
    }

    public TcpEndpoint( int port, InetAddress address ) {
        this.port = port;
        this.address = address;
    }

    private static InetAddress resolve( String host ) {
        try {
            return InetAddress.getByName( host );
        } catch( UnknownHostException e ) {
            throw new IllegalArgumentException( "unknown host: " + host, e );
        }
    }

    public InetAddress getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public void onRequest() {
        inFlight.incrementAndGet();
    }

    public void onResponse() {
        inFlight.decrementAndGet();
    }

    public String getDescription() {
        return this + " requests in flight: " + inFlight.get();
    }

    @Override
    public boolean equals( Object obj ) {
        if( !( obj instanceof TcpEndpoint ) ) {
            return false;
        }
        TcpEndpoint other = (TcpEndpoint) obj;
        return port == other.port && address.equals( other.address );
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both use only the address and the port.
        return address.hashCode() * 31 + port;
    }

    @Override
    public String toString() {
        return address.getHostAddress() + ":" + port;
    }
}
