/*
 * Immutable notice that a named server went up or down at a time in epoch milliseconds.
 * DefaultEventListener forwards it to the notifier, down at level 0 and up at level 1.
 */
package com.renrorio.berry.event;

public class ServerEvent implements Event {

    private final String serverName;
    private final boolean up;
    private final long time;

    public ServerEvent( String serverName, boolean up, long time ) {
        this.serverName = serverName;
        this.up = up;
        this.time = time;
    }

    public String getServerName() {
        return serverName;
    }

    public boolean isUp() {
        return up;
    }    
    
    @Override
    public long getTime() {
        return time;
    }

    

}
