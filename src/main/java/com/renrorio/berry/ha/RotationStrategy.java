/*
 * The cluster creates the context once and passes it back on every nextHost call, so one strategy
 * object can serve many clusters.
 */
package com.renrorio.berry.ha;

import com.bradmcevoy.http.Request;

/**
 * Chooses which of a cluster's hosts gets the next request. Any state it needs between calls lives
 * in the context it creates, one per cluster.
 */
public interface RotationStrategy {

    Object createRotationContext( Cluster cluster );

    TcpEndpoint nextHost( Cluster cluster, Object rotationContext, Request request );
}
