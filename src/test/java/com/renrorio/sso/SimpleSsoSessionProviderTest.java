/*
 * Checks that getUserTag gives "aUser" only for the prefix set through setPrefix, and null both
 * before any prefix is set and for any other name.
 */
package com.renrorio.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SimpleSsoSessionProviderTest {

    @Test
    public void tagsOnlyTheMatchingPrefix() {
        SimpleSsoSessionProvider provider = new SimpleSsoSessionProvider();
        assertNull( provider.getUserTag( "users" ) );
        provider.setPrefix( "users" );
        assertEquals( "aUser", provider.getUserTag( "users" ) );
        assertNull( provider.getUserTag( "other" ) );
    }
}
