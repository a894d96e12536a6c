/*
 * Members register a listener, then broadcast serializable messages such as ServerStatus and
 * WhosHere.
 */
package com.renrorio.channel;

import java.io.Serializable;

/**
 * Group messaging between the proxy and its app servers. Supplied by the caller.
 */
public interface Channel {

    void registerListener( ChannelListener channelListener );

    void sendNotification( Serializable msg );
}
