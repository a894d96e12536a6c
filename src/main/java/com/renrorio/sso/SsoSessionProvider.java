/*
 * Maps the first path segment to the user owning it, or to null.
 */
package com.renrorio.sso;

public interface SsoSessionProvider {

    /**
     * @param firstComp - the first component of the request path
     * @return the user the path belongs to, or null if none
     */
    Object getUserTag( String firstComp );
}
