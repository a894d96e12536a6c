/*
 * Delivers each message with its sender's id, plus departures and connection.
 */
package com.renrorio.channel;

import java.io.Serializable;
import java.util.UUID;

public interface ChannelListener {

    void handleNotification( UUID sourceId, Serializable msg );

    void memberRemoved( UUID sourceId );

    void onConnect();
}
