package com.renrorio.berry.ha;

import com.bradmcevoy.http.Request;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out the cluster's current hosts in turn, wrapping round
 */
public class RoundRobinRotationStrategy implements RotationStrategy {

    @Override
    public Object createRotationContext( Cluster cluster ) {
        return new AtomicInteger();
    }

    @Override
    public TcpEndpoint nextHost( Cluster cluster, Object rotationContext, Request request ) {
        List<TcpEndpoint> hosts = cluster.getHosts();
        if( hosts.isEmpty() ) {
            return null;
        }
        int next = ( (AtomicInteger) rotationContext ).getAndIncrement();
        return hosts.get( Math.floorMod( next, hosts.size() ) );
    }
}
