/*
 * start begins the component's work and stop ends it.
 */
package com.renrorio.common;

public interface Service {

    void start();

    void stop();
}
