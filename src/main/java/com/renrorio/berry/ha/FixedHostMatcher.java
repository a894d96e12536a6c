/*
 * Matches a request host only when it exactly equals one of a configured list of names. With no
 * list set, as after the no-argument constructor, nothing matches.
 */
package com.renrorio.berry.ha;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks for the supplied host exactly
 *
 */
public class FixedHostMatcher implements HostMatcher {

    private static final Logger log = LoggerFactory.getLogger( FixedHostMatcher.class );
    
    private List<String> hosts;
    
    public FixedHostMatcher( List<String> hosts ) {
        this.hosts = hosts;
    }

    public FixedHostMatcher() {
        
    }
    
    @Override
    public boolean matches( String host ) {
        if (hosts == null) {
            log.trace( "does not match request: {}", host );
            return false;
        } else {
            // Logged before the check, so this message also appears when contains returns false.
            log.trace( "matched host: {}", host );
            return hosts.contains( host );
        }
    }

    public List<String> getHosts() {
        return hosts;
    }

    public void setHosts( List<String> hosts ) {
        this.hosts = hosts;
    }
}
