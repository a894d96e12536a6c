/*
 * Announces this server to the cluster channel as a ServerStatus made from its local address and
 * port. It reports running on start, on connect and in answer to each WhosHere, and reports
 * stopped on stop. Every send failure is logged and swallowed, so callers never see it.
 */
package com.renrorio.berry.ha;

import com.renrorio.channel.Channel;
import com.renrorio.channel.ChannelListener;
import com.renrorio.channel.LocalAddressAccessor;
import com.renrorio.common.Service;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChannelClusterMember implements Service, ChannelListener {

    private static final Logger log = LoggerFactory.getLogger( ChannelClusterMember.class );
    private final Channel channel;
    private final int port;
    private String testHost;
    private final LocalAddressAccessor localAddressAccessor;

    public ChannelClusterMember( int port, Channel channel, String testHost, LocalAddressAccessor localAddressAccessor ) {
        this.channel = channel;
        this.port = port;
        channel.registerListener( this );
        this.testHost = testHost;
        this.localAddressAccessor = localAddressAccessor;
    }

    @Override
    public void start() {
        notifyStatus( true );
    }

    private InetAddress getLocalAddress() {
        return localAddressAccessor.getLocalAddress();
    }

    @Override
    public void stop() {
        notifyStatus( false );
    }

    public void handleNotification( UUID sourceId, Serializable msg ) {
        if( msg instanceof WhosHere ) {
            notifyStatus( true );
        }

    }

    public Serializable getCache() {
        return "";
    }

    private void notifyStatus( boolean running ) {
        log.debug( "sending status.." );
        try {
            // The local address is fetched again on every send, so a changed address appears in
            // the next status.
            TcpEndpoint serverAddress = new TcpEndpoint( port, getLocalAddress() );
            ServerStatus stat = new ServerStatus( serverAddress, running );
            channel.sendNotification( stat );
        } catch( Throwable e ) {
            log.error( "exception sending status", e );
        }
    }

    /**
     * Departures of other members need no action here.
     */
    public void memberRemoved( UUID sourceId ) {
    }

    public void onConnect() {
        log.debug( "onConnect" );
        notifyStatus( true );
    }
    
}
