/*
 * Drives DefaultEventListener with a Notifier that queues each message as its level followed by
 * the text. Each test then checks the notices it gets, polling with a timeout because notices may
 * arrive later.
 */
package com.renrorio.berry.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DefaultEventListenerTest {

    private final BlockingQueue<String> notices = new LinkedBlockingQueue<String>();
    private final DefaultEventListener listener = new DefaultEventListener( ( level, from, msg ) -> notices.add( level + " " + msg ), 2 );

    private String nextNotice( int seconds ) throws InterruptedException {
        return notices.poll( seconds, TimeUnit.SECONDS );
    }

    @Test
    public void serverUpAndDownNotices() throws Exception {
        listener.onEvent( new ServerEvent( "app1", true, 0 ) );
        listener.onEvent( new ServerEvent( "app1", false, 0 ) );
        // Up is reported at level 1 and Down at level 0, the most severe level.
        assertTrue( nextNotice( 5 ).startsWith( "1 Server Up: app1 at: " ) );
        assertTrue( nextNotice( 5 ).startsWith( "0 Server Down: app1 at: " ) );
    }

    @Test
    public void authFailureReportOncePastTheLimit() throws Exception {
        listener.onEvent( new AuthFailedEvent( "GET", "h", null, "10.0.0.1", 0 ) );
        for( int i = 0; i < 3; i++ ) {
            listener.onEvent( new AuthFailedEvent( "GET", "h", "Basic dXNlcjpzZWNyZXQ" + i, "10.0.0.1", 0 ) );
        }
        // Expects a single report naming a count of 3 that keeps the auth scheme but drops the
        // encoded credential that followed it.
        String report = nextNotice( 5 );
        assertTrue( report, report.startsWith( "1 Authentication failures exceeds limit: 3 since: " ) );
        assertTrue( report.contains( "auth:Basic  host:h" ) );
        assertFalse( report, report.contains( "dXNlcjpzZWNyZXQ" ) );
    }

    @Test
    public void unhandledEventsAreForwarded() throws Exception {
        // A lambda returning 0 is an event of no known kind, and it must be passed on at level 2.
        listener.onEvent( () -> 0 );
        assertTrue( nextNotice( 5 ).startsWith( "2 Unhandled event type: " ) );
    }

    @Test
    public void dailyRequestReportComesAfterOneMinute() throws Exception {
        listener.onEvent( new RequestEvent( 200, 5, "a.com", "s1", 0 ) );
        listener.onEvent( new RequestEvent( 200, 5, "a.com", "s1", 0 ) );
        listener.onEvent( new RequestEvent( 502, 5, "b.com", "s1", 0 ) );
        // Waits up to 75 seconds, enough for a report the test expects about a minute after the
        // first request.
        String report = nextNotice( 75 );
        assertTrue( report, report.startsWith( "1 Daily Report: " ) );
        // Counts two distinct hosts, and counts each host's requests by status, so a.com saw 200
        // twice.
        assertTrue( report.contains( "Total hosts accessed: 2\n" ) );
        assertTrue( report.contains( "host: a.com\n200 : 2\n" ) );
        assertTrue( report.endsWith( "Total requests: 3" ) );
    }
}
