/*
 * A single-method interface, so a lambda can serve as an event.
 */
package com.renrorio.berry.event;

/**
 * Something that happened in the proxy, handed to an EventListener.
 */
public interface Event {

    long getTime();
}
