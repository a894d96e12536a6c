/*
 * getHostHeader gives the raw Host header value, including any port the client sent.
 */
package com.bradmcevoy.http;

/**
 * An HTTP request, as seen by the proxy's clusters and rotation strategies
 */
public interface Request {

    String getHostHeader();
}
