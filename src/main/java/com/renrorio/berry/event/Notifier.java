package com.renrorio.berry.event;

/**
 * Delivers reports to people, eg by email. Supplied by the caller.
 */
public interface Notifier {

    /**
     * @param level - 0 is most severe
     * @param from - the class sending the message
     */
    void notify( int level, String from, String msg );
}
