/*
 * Carries no data, so receiving one is the whole message.
 */
package com.renrorio.berry.ha;

import java.io.Serializable;

/**
 * Sent on the channel by a cluster to ask every member for its ServerStatus
 */
public class WhosHere implements Serializable {

    private static final long serialVersionUID = 1L;
}
