/*
 * Immutable record of one proxied request: its response status, a duration, the requested host,
 * the serving backend and the time. DefaultEventListener counts these per host and status for its
 * daily report.
 */
package com.renrorio.berry.event;

public class RequestEvent implements Event {
    
    private final int status;
    private final long duration;
    private final String host;
    private final String server;
    private final long time;

    public RequestEvent(int status, long duration, String host, String server, long time) {
        this.status = status;
        this.duration = duration;
        this.host = host;
        this.server = server;
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public long getDuration() {
        return duration;
    }

    public String getHost() {
        return host;
    }

    public String getServer() {
        return server;
    }
    
    @Override
    public long getTime() {
        return time;
    }
    
}
