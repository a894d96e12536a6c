/*
 * Lets the proxy pick an endpoint for each request, report an endpoint whose connection failed,
 * check whether a Host header belongs to this group, and adjust the outgoing request before it is
 * sent on.
 */
package com.renrorio.berry.ha;

import com.bradmcevoy.http.Request;

import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;

/**
 * A group of endpoints which serve the same hosts
 */
public interface Cluster {

    List<TcpEndpoint> getHosts();

    /**
     * @return the endpoint to forward the request to, or null if there is none
     */
    TcpEndpoint nextHost( Request request );

    void connectFailed( TcpEndpoint forwardHost, Request request );

    boolean supportsHost( String host );

    void beforeForward( TcpEndpoint forwardHost, HttpHost httpHost, HttpRequest httpRequest );

    boolean isSecure();
}
