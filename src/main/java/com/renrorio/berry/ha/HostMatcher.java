/*
 * Implementations set the matching rules; AllHostMatcher accepts every value, even null.
 */
package com.renrorio.berry.ha;

/**
 * Decides whether a cluster serves a request's host header
 */
public interface HostMatcher {

    boolean matches( String host );
}
