/*
 * An immutable pair of endpoint and running flag that a member broadcasts. The tests show that the
 * cluster adds the endpoint on true and drops it on false. The fixed serialVersionUID keeps sender
 * and receiver compatible.
 */
package com.renrorio.berry.ha;

import java.io.Serializable;

/**
 * Sent on the channel by a cluster member to say whether its server runs
 */
public class ServerStatus implements Serializable {

    private static final long serialVersionUID = 1L;
    private final TcpEndpoint tcpEndpoint;
    private final boolean running;

    public ServerStatus( TcpEndpoint tcpEndpoint, boolean running ) {
        this.tcpEndpoint = tcpEndpoint;
        this.running = running;
    }

    public TcpEndpoint getTcpEndpoint() {
        return tcpEndpoint;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public String toString() {
        return tcpEndpoint + " running: " + running;
    }
}
