/*
 * The test passes InetAddress::getLoopbackAddress, so the member advertises 127.0.0.1.
 */
package com.renrorio.channel;

import java.net.InetAddress;

/**
 * Gives the address other members reach this machine on. Supplied by the caller.
 */
public interface LocalAddressAccessor {

    InetAddress getLocalAddress();
}
