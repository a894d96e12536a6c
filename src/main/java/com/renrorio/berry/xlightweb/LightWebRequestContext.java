/*
 * Wraps one exchange and exposes its request through a single Request object. That object's
 * getHostHeader reads the Host header from the exchange on every call, so nothing is copied at
 * construction.
 */
package com.renrorio.berry.xlightweb;

import com.bradmcevoy.http.Request;

import org.xlightweb.IHttpExchange;

/**
 * Presents an xLightweb exchange's request as a Request
 */
public class LightWebRequestContext {

    private final IHttpExchange exchange;
    private final Request request = new Request() {

        @Override
        public String getHostHeader() {
            return exchange.getRequest().getHeader( "Host" );
        }
    };

    public LightWebRequestContext( IHttpExchange exchange ) {
        this.exchange = exchange;
    }

    public Request getRequest() {
        return request;
    }
}
