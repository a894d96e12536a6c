/*
 * Keeps one AtomicInteger per cluster as a turn counter; each call takes the next value and maps
 * it onto the cluster's current host list.
 */
package com.renrorio.berry.ha;

import com.bradmcevoy.http.Request;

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
        // A snapshot, since a channel cluster's members may leave meanwhile.
        TcpEndpoint[] hosts = cluster.getHosts().toArray( new TcpEndpoint[0] );
        // An empty cluster gives null, which means no endpoint. The check also prevents the
        // division by zero that floorMod would throw.
        if( hosts.length == 0 ) {
            return null;
        }
        int next = ( (AtomicInteger) rotationContext ).getAndIncrement();
        // floorMod keeps the index in range after the counter overflows to negative values. With 3
        // hosts, Integer.MIN_VALUE maps to 1, where % would give -2.
        return hosts[Math.floorMod( next, hosts.length )];
    }
}
