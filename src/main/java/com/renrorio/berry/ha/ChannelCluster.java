/*
 * Keeps the list of live backend endpoints from status messages that members send over a channel,
 * and hands out the next endpoint through a rotation strategy. While running, a background thread
 * broadcasts WhosHere every 5 seconds. Each ServerStatus reply adds the sender if it is running or
 * removes it if it has stopped. A member leaving the channel, or a failed connect, also removes
 * it. runningApps and hosts are changed together, and each change raises a ServerEvent.
 */
package com.renrorio.berry.ha;

import com.bradmcevoy.http.Request;
import com.renrorio.berry.event.EventListener;
import com.renrorio.berry.event.ServerEvent;
import com.renrorio.channel.Channel;
import com.renrorio.channel.ChannelListener;
import com.renrorio.common.Service;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChannelCluster implements Cluster, ChannelListener, Service {

    private static final Logger log = LoggerFactory.getLogger( ChannelCluster.class );
    /**
     * The asker thread's loop condition. Set by start and cleared by stop.
     */
    private boolean running;
    private Thread thWhosHereAsker;
    /**
     * Keyed by channel member id. Its endpoints are mirrored in hosts.
     */
    private final ConcurrentHashMap<UUID, ServerStatus> runningApps;
    private final HostMatcher hostMatcher;
    private final EventListener eventListener;
    private final RotationStrategy rotationStrategy;
    private Channel channel;
    private final Object rotationContext;
    /**
     * Copy-on-write, so rotation can iterate it while channel callbacks add or remove endpoints.
     */
    private List<TcpEndpoint> hosts;

    public ChannelCluster( HostMatcher hostMatcher, RotationStrategy rotationStrategy, Channel channel, EventListener eventListener ) {
        runningApps = new ConcurrentHashMap<UUID, ServerStatus>();
        this.hostMatcher = hostMatcher;
        this.eventListener = eventListener;
        this.rotationStrategy = rotationStrategy;
        this.channel = channel;
        channel.registerListener( this );
        // Created once and passed back to the strategy on every nextHost call.
        rotationContext = rotationStrategy.createRotationContext(this);
        hosts = new CopyOnWriteArrayList<TcpEndpoint>();
    }

    @Override
    public List<TcpEndpoint> getHosts() {
        return hosts;
    }
    
    
    
    
    @Override
    public TcpEndpoint nextHost( Request request ) {
        return rotationStrategy.nextHost(this,rotationContext, request);
    }

    

    @Override
    public void connectFailed( TcpEndpoint forwardHost, Request request ) {
        log.warn( "connectFailed: failed host: " + forwardHost);
        UUID failedId = null;
        // Linear search by endpoint equality. Only the first matching member id is removed.
        for( Map.Entry<UUID, ServerStatus> entry : runningApps.entrySet() ) {
            if( entry.getValue().getTcpEndpoint().equals( forwardHost )) {
                failedId = entry.getKey();
                break;
            }
        }
        if( failedId == null ){
            log.warn( "failed host not found in running apps: " + forwardHost );
        } else {            
            removeServer(failedId);
        }
    }

    

    @Override
    public boolean supportsHost( String host ) {
        return hostMatcher.matches( host );
    }

    public void handleNotification( UUID sourceId, Serializable msg ) {
        if( msg instanceof ServerStatus ) {
            // A status received before start is still applied; only a warning is logged.
            if( !running ) {
                log.warn( "This service has not been started yet!" );
            }
            onStatusReceived( sourceId, (ServerStatus) msg );
        }
    }

    public void memberRemoved( UUID sourceId ) {
        log.warn( "member removed: " + sourceId );
        removeServer( sourceId );
    }

    private void removeServer( UUID id ) {
        log.debug( "removeServer: " + id );
        ServerStatus stat = runningApps.get( id );
        if( stat != null ) {
            log.debug( "removing ip from running apps: " + stat );
            // The down event names the server by its endpoint's toString. It is raised before the
            // entry is removed.
            eventListener.onEvent( new ServerEvent( stat.getTcpEndpoint().toString(), false, System.currentTimeMillis() ) );
            hosts.remove(stat.getTcpEndpoint());
            runningApps.remove( id );
        } else {
            log.warn( "server was not found in running apps" );
            for( UUID serverId : runningApps.keySet() ) {
                log.debug( " - " + serverId );
            }
        }
        // Logged whether or not the id was found.
        if( hosts.isEmpty() ) {
            log.warn( "there are no app servers left!!!" );
        } else {
            log.info( "app servers remaining: " + hosts.size());
        }
    }

    private void onStatusReceived( UUID sourceId, ServerStatus stat ) {
        if( stat.isRunning() ) {
            checkRunningServerIsListed( sourceId, stat );
        } else {
            checkStoppedServerIsNotListed( sourceId );
        }
    }

    private void checkRunningServerIsListed( UUID id, ServerStatus stat ) {
        ServerStatus listed = runningApps.get( id );
        // Only the first running status from an id registers it. Later replies to WhosHere leave
        // the listing unchanged, even if the endpoint differs.
        if( listed == null ) {
            log.debug( "registering new app server: ip: " + stat.getTcpEndpoint() );
            eventListener.onEvent( new ServerEvent( stat.getTcpEndpoint().toString(), true, System.currentTimeMillis() ) );
            runningApps.put( id, stat );
            hosts.add(stat.getTcpEndpoint());
            showRunningServers();
        }
    }

    private void showRunningServers() {
        log.info( "Current servers follow: " + hosts.size() );
        for( TcpEndpoint ep : hosts) {
            log.info( " server: " + ep.getDescription() );
        }
    }

    private void checkStoppedServerIsNotListed( UUID id ) {
        ServerStatus listed = runningApps.get( id );
        if( listed != null ) {
            log.debug( "delisting stopped server" );
            removeServer( id );
            showRunningServers();
        }
    }

    public void onConnect() {
        log.debug( "onConnect" );
        // Asks every member to report on connect, so the list fills without waiting for the
        // 5-second loop.
        channel.sendNotification( new WhosHere() );

    }

    @Override
    public void start() {
        log.debug( "start" );
        running = true;
        // A new, non-daemon thread is made on each start. stop relies on this field having been
        // set.
        thWhosHereAsker = new Thread( new WhosHereRequester(), "thWhosHereAsker" );
        thWhosHereAsker.start();
        log.debug( "send HA up event.." );
        eventListener.onEvent( new ServerEvent( "HA", true, System.currentTimeMillis() ) );
    }

    @Override
    public void stop() {
        log.debug( "stop" );
        running = false;
        // The interrupt wakes the sleep, so the thread exits at once rather than after up to 5
        // seconds.
        thWhosHereAsker.interrupt();
    }

    
    private class WhosHereRequester implements Runnable {

        @Override
        public void run() {
            log.debug( "starting who's here thread" );
            try {
                while( running ) {
                    try {
                        channel.sendNotification( new WhosHere() );
                    } catch( Throwable e ) {
                        log.error( "exception asking who's here", e );
                    }
                    // The sleep is outside the inner try, so an interrupt ends the loop through
                    // the outer catch. A failed send does not end it.
                    Thread.sleep( 5000 );
                }
            } catch( InterruptedException e ) {
                log.debug( "WhosHereRequester interrupted" );
            }
            log.warn( "WhosHereRequester stopped" );
        }
    }

    /**
     * Leaves the forwarded request as it is, so the client's Host header goes through unchanged.
     */
    @Override
    public void beforeForward(TcpEndpoint forwardHost, HttpHost httpHost, HttpRequest httpRequest) {
        
    }

    @Override
    public boolean isSecure() {
        return false;
    }
}
