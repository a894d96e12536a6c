package com.renrorio.berry.event;

import java.util.Date;

/**
 * Immutable record of one failed authentication. The default listener buffers these and prints
 * each one with getDescription when it sends a report.
 */
public class AuthFailedEvent implements Event {
    
    
    private final String method;
    private final String host;
    private final String authHeader;
    private final String remoteAddr;
    private final long time;

    public AuthFailedEvent(String method, String host, String authHeader, String remoteAddr, long time) {
        this.method = method;
        this.host = host;
        this.authHeader = authHeader;
        this.remoteAddr = remoteAddr;
        this.time = time;
    }    

    public String getHost() {
        return host;
    }

    public String getAuthHeader() {
        return authHeader;
    }

    public String getMethod() {
        return method;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }
    
    @Override
    public long getTime() {
        return time;
    }    

    /**
     * time is read as epoch milliseconds, and Date's toString renders it in the default time zone.
     * Only the header's scheme is shown, as the rest of it carries the credentials.
     */
    public String getDescription() {
        Date dt = new Date(time);
        int end = authHeader == null ? -1 : authHeader.indexOf(' ');
        String scheme = end < 0 ? "" : authHeader.substring(0, end);
        return "AuthFailed: auth:" + scheme + "  host:" + host + " time: " + dt + " method:" + method + " remoteAddr:" + remoteAddr;
    }
}
