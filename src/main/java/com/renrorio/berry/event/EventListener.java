/*
 * Receives each Event; ReverseHandler sends one per completed or failed forward.
 */
package com.renrorio.berry.event;

public interface EventListener {

    void onEvent( Event event );
}
