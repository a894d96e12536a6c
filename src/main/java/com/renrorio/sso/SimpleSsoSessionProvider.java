/*
 * Recognises a user only when the given first component exactly equals the configured prefix,
 * returning the fixed tag "aUser" then and null otherwise, including for null input or an unset
 * prefix.
 */
package com.renrorio.sso;

public class SimpleSsoSessionProvider implements SsoSessionProvider{
    private String prefix;

    @Override
    public Object getUserTag( String firstComp ) {
        if( firstComp != null && firstComp.equals( prefix ) ) {
            return "aUser";
        } else {
            return null;
        }
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix( String prefix ) {
        this.prefix = prefix;
    }


}
