package com.renrorio.berry.ha;

/**
 * I support all requests
 */
public class AllHostMatcher implements HostMatcher {

    @Override
    public boolean matches( String host ) {
        // Accepts every host header value, including null.
        return true;
    }

}
