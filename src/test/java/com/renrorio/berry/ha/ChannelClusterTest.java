/*
 * Puts a ChannelCluster and a ChannelClusterMember on one in-memory bus, so every status the
 * member broadcasts reaches the cluster synchronously. The tests check the cluster's host list and
 * the ServerEvents it emits. The member advertises loopback port 8080, so its endpoint equals the
 * one built here. Events are read with a non-blocking poll, so each test relies on delivery
 * finishing before the send returns. The asker test is the exception and polls the host list
 * instead.
 */
package com.renrorio.berry.ha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renrorio.berry.event.Event;
import com.renrorio.berry.event.ServerEvent;
import com.renrorio.channel.Channel;
import com.renrorio.channel.ChannelListener;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

public class ChannelClusterTest {

    /**
     * In memory: each message reaches every listener on the bus, as sent from this channel's id.
     */
    static class BusChannel implements Channel {

        final UUID id = UUID.randomUUID();
        final List<Serializable> sent = new CopyOnWriteArrayList<Serializable>();
        private final List<ChannelListener> bus;

        BusChannel( List<ChannelListener> bus ) {
            this.bus = bus;
        }

        @Override
        public void registerListener( ChannelListener channelListener ) {
            bus.add( channelListener );
        }

        @Override
        public void sendNotification( Serializable msg ) {
            sent.add( msg );
            // Runs each listener on the caller's thread, including the sender's own listener, so
            // every effect is visible as soon as the send returns.
            for( ChannelListener listener : bus ) {
                listener.handleNotification( id, msg );
            }
        }
    }

    private final List<ChannelListener> bus = new CopyOnWriteArrayList<ChannelListener>();
    private final BlockingQueue<Event> events = new LinkedBlockingQueue<Event>();
    /**
     * The cluster's EventListener is the queue's add method, so every event it emits lands in
     * events in order.
     */
    private final ChannelCluster cluster = new ChannelCluster( new AllHostMatcher(), new RoundRobinRotationStrategy(), new BusChannel( bus ), events::add );
    private final BusChannel memberChannel = new BusChannel( bus );
    private final ChannelClusterMember member = new ChannelClusterMember( 8080, memberChannel, null, InetAddress::getLoopbackAddress );
    private final TcpEndpoint endpoint = new TcpEndpoint( "127.0.0.1", 8080 );

    private String nextEvent() {
        ServerEvent event = (ServerEvent) events.poll();
        return event == null ? null : event.getServerName() + ( event.isUp() ? " up" : " down" );
    }

    @Test
    public void learnsMembersFromTheirStatus() {
        // No member has reported yet, so no host is found and the result is null.
        assertNull( cluster.nextHost( null ) );
        member.start();
        // The member already announced itself at start. This reply repeats the same status, and
        // the asserts that follow require it to add neither a second host nor a second up event.
        member.handleNotification( UUID.randomUUID(), new WhosHere() );
        assertEquals( Arrays.asList( endpoint ), cluster.getHosts() );
        assertEquals( endpoint, cluster.nextHost( null ) );
        assertEquals( "127.0.0.1:8080 up", nextEvent() );
        assertNull( nextEvent() );

        member.stop();
        assertTrue( cluster.getHosts().isEmpty() );
        assertEquals( "127.0.0.1:8080 down", nextEvent() );
    }

    @Test
    public void dropsMembersThatLeaveOrFail() {
        member.start();
        // The member's statuses arrived tagged with its channel id, so removing that id must drop
        // the endpoint it announced.
        cluster.memberRemoved( memberChannel.id );
        assertTrue( cluster.getHosts().isEmpty() );

        member.onConnect();
        cluster.connectFailed( endpoint, null );
        assertTrue( cluster.getHosts().isEmpty() );
        assertEquals( Arrays.asList( "127.0.0.1:8080 up", "127.0.0.1:8080 down", "127.0.0.1:8080 up", "127.0.0.1:8080 down" ),
                Arrays.asList( nextEvent(), nextEvent(), nextEvent(), nextEvent() ) );
    }

    @Test
    public void startAsksWhosHereUntilStopped() throws Exception {
        // start must launch a thread that keeps asking WhosHere, and must emit an HA up event.
        cluster.start();
        Thread asker = null;
        for( Thread t : Thread.getAllStackTraces().keySet() ) {
            if( t.getName().equals( "thWhosHereAsker" ) ) {
                asker = t;
            }
        }
        // Allows up to 100 waits of 50 ms, about 5 seconds, for the member to answer a WhosHere.
        for( int i = 0; i < 100 && cluster.getHosts().isEmpty(); i++ ) {
            Thread.sleep( 50 );
        }
        assertEquals( Arrays.asList( endpoint ), cluster.getHosts() );
        // The asker may find the member before start() sends its own event.
        assertTrue( Arrays.asList( nextEvent(), nextEvent() ).contains( "HA up" ) );

        cluster.stop();
        asker.join( 2000 );
        assertFalse( asker.isAlive() );
    }

    @Test
    public void memberAnnouncesItsEndpointAndState() {
        // Start, a WhosHere reply and onConnect each announce running as true, then stop announces
        // false, giving four statuses in order.
        member.start();
        member.handleNotification( UUID.randomUUID(), new WhosHere() );
        member.onConnect();
        member.stop();
        StringBuilder states = new StringBuilder();
        for( Serializable msg : memberChannel.sent ) {
            ServerStatus status = (ServerStatus) msg;
            assertEquals( endpoint, status.getTcpEndpoint() );
            states.append( status.isRunning() ).append( ' ' );
        }
        assertEquals( "true true true false ", states.toString() );
    }
}
