/*
 * Events passed to onEvent wait on an unbounded queue until a single daemon consumer thread takes
 * them one at a time and routes them by type. Server up and down changes, and any unknown type, go
 * straight to the notifier. Auth failures that carry a header are batched until their count passes
 * the limit, and request events are counted per host and status. A scheduled daemon thread reads
 * and clears those counts once a day and sends them as a report. Both threads lock on hostStats,
 * so each report covers exactly the counts made since the previous one.
 */
package com.renrorio.berry.event;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Consumes events on a background thread and sends status changes, auth failure
 * reports and a daily request report to a notifier
 */
public class DefaultEventListener implements EventListener {

    private static final Logger log = LoggerFactory.getLogger( DefaultEventListener.class );
    
    /**
     * Unbounded, so the add in onEvent never blocks or fails for lack of room. It is a raw type
     * and holds any object, which is why consume checks each item's type.
     */
    private final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    private final Map<String, HostStats> hostStats = new ConcurrentHashMap<String, HostStats>( 100 );
    private final Notifier notifier;
    private final Consumer consumer;
    /**
     * Auth failures collected since the last report was sent. Only handleAuthFailedEvent touches
     * it, and it does so under this list's own lock.
     */
    private final List<AuthFailedEvent> authFailedEvents = new ArrayList<AuthFailedEvent>();
    /**
     * Start of the current batch window, printed in the report as "since". It is reset each time a
     * batch is sent.
     */
    private Date authFailedLastDate = new Date();
    /**
     * A report is sent once the batch holds more than this many events. For example, with a limit
     * of 3 the fourth failure triggers it.
     */
    private final long authFailedLimit;

    public DefaultEventListener( Notifier notifier, long authFailedLimit ) {
        this.notifier = notifier;
        this.authFailedLimit = authFailedLimit;
        // Starts the consumer thread and the report scheduler, both as daemon threads so that they
        // don't keep the process alive. The first daily report comes after 1 minute, then every
        // 1440 minutes.
        consumer = new Consumer( queue );
        Thread consumerThread = new Thread( consumer );
        consumerThread.setDaemon( true );
        consumerThread.start();
        ScheduledExecutorService pool = Executors.newScheduledThreadPool( 1, r -> {
            Thread t = new Thread( r );
            t.setDaemon( true );
            return t;
        } );
        pool.scheduleAtFixedRate( new DailyReportRunner(), 1, 24 * 60, TimeUnit.MINUTES );
    }

    /**
     * Per-host tally of response status codes. Entries are created and updated only under the
     * hostStats lock.
     */
    private class HostStats {

        private final Map<Integer, Long> statusMap = new ConcurrentHashMap<Integer, Long>( 10 );
        private final String hostName;

        public HostStats( String hostName ) {
            this.hostName = hostName;
        }

        /**
         * The get-then-put increment relies on the caller holding the hostStats lock. A status
         * seen for the first time stores 1, so two 200 responses leave 200 → 2.
         */
        public void log( RequestEvent requestEvent ) {
            Integer key = requestEvent.getStatus();
            Long lCount = statusMap.get( key );
            long count;
            if( lCount == null ) {
                count = 1;
            } else {
                count = lCount + 1;
            }
            statusMap.put( key, count );
        }

        public String getHostName() {
            return hostName;
        }

        public Map<Integer, Long> getStatusMap() {
            return statusMap;
        }
    }

    @Override
    public void onEvent( Event event ) {
        log.debug( "onEvent class:{} queue size:{}", event.getClass().getCanonicalName(), queue.size() );
        // The event is handled later on the consumer thread, in arrival order. This call returns
        // at once.
        queue.add( event );
    }

    /**
     * Builds the report from every host's counts, then clears them.
     */
    private class DailyReportRunner implements Runnable {

        @Override
        public void run() {
            log.debug( "generating daily report" );
            StringBuilder sb = new StringBuilder();
            sb.append( "Daily Report: " ).append( new Date() ).append( "\n" );
            long total = 0;
            // The consumer counts under the same lock, so no count is made between reading and
            // clearing.
            synchronized( hostStats ) {
                sb.append( "Total hosts accessed: " ).append( hostStats.size() ).append( "\n" );
                for( String hostName : hostStats.keySet() ) {
                    HostStats stats = hostStats.get( hostName );
                    sb.append( "----\n" );
                    sb.append( "host: " ).append( stats.getHostName() ).append( "\n" );
                    for( Integer status : stats.getStatusMap().keySet() ) {
                        Long count = stats.getStatusMap().get( status );
                        // Sums every status count over every host. For example, host a with 200:3
                        // and 404:1 and host b with 200:2 gives a total of 6.
                        total += count;
                        sb.append( status ).append( " : " ).append( count ).append( "\n" );
                    }
                }
                sb.append( "Total requests: " ).append( total );
                // Clearing inside the lock starts the next day's counts from zero.
                hostStats.clear();
            }
            // Sent after the lock is released, so the consumer can keep counting while the
            // notifier runs.
            notifier.notify( 1, getClass().getCanonicalName(), sb.toString() );
        }
    }

    private class Consumer implements Runnable {

        private final BlockingQueue queue;

        Consumer( BlockingQueue q ) {
            queue = q;
        }

        @Override
        public void run() {
            // Only an interrupt during take ends this loop. An exception from consume is logged,
            // and the loop moves on to the next item.
            while( true ) {
                Object item;
                try {
                    item = queue.take();
                } catch( InterruptedException ex ) {
                    log.warn( "thread stopped: " + ex.getMessage() );
                    break;
                }
                try {
                    consume( item );
                } catch( Throwable e ) {
                    log.error( "Exception consuming item of class: " + item.getClass(), e );
                }
            }
        }

        /**
         * Checks are made in order: server, auth failure, then request. Any other object goes to
         * the notifier at level 2.
         */
        void consume( Object obj ) {
            log.debug( "consume: " + obj.getClass() );
            if( obj instanceof ServerEvent ) {
                handleServerEvent( (ServerEvent) obj );
            } else if( obj instanceof AuthFailedEvent ) {
                handleAuthFailedEvent( (AuthFailedEvent) obj );
            } else if( obj instanceof RequestEvent ) {
                handleRequestEvent( (RequestEvent) obj );
            } else {
                log.warn( "Unhandled event type, forwarding to notifier: " + obj.getClass() );
                notifier.notify( 2, getClass().getCanonicalName(), "Unhandled event type: " + obj.getClass() + " - " + obj.toString() );
            }

        }

        /**
         * Up is reported at level 1 and down at level 0. The event time is read as epoch
         * milliseconds.
         */
        private void handleServerEvent( ServerEvent serverEvent ) {
            Date tm = new Date( serverEvent.getTime() );
            if( serverEvent.isUp() ) {
                notifier.notify( 1, getClass().getCanonicalName(), "Server Up: " + serverEvent.getServerName() + " at: " + tm );
            } else {
                notifier.notify( 0, getClass().getCanonicalName(), "Server Down: " + serverEvent.getServerName() + " at: " + tm );
            }
        }

        private void handleAuthFailedEvent( AuthFailedEvent authFailedEvent ) {
            // Events without an auth header are dropped here: they are neither counted nor logged.
            if( authFailedEvent.getAuthHeader() != null ) {
                synchronized( authFailedEvents ) {
                    authFailedEvents.add( authFailedEvent );
                    // When the batch passes the limit, every batched description goes into one
                    // notification. The batch is then cleared and the window restarts.
                    if( authFailedEvents.size() > authFailedLimit ) {
                        String report = "Authentication failures exceeds limit: " + authFailedEvents.size() + " since: " + authFailedLastDate;
                        for( AuthFailedEvent ev : authFailedEvents ) {
                            report += "\n" + ev.getDescription();
                        }
                        notifier.notify( 1, getClass().getCanonicalName(), report );
                        authFailedEvents.clear();
                        authFailedLastDate = new Date();
                    } else {
                        log.warn( "auth failed: " + authFailedEvent );
                    }
                }
            }
        }

        private void handleRequestEvent( RequestEvent requestEvent ) {
            String hostName = requestEvent.getHost();
            // Looks up or creates the host's stats and counts the event in one step under the lock
            // the report uses.
            synchronized( hostStats ) {
                HostStats s = hostStats.get( hostName );
                if( s == null ) {
                    s = new HostStats( hostName );
                    hostStats.put( hostName, s );
                }
                s.log( requestEvent );
            }
        }
    }

    
}
