/*
 * Reuses the library's stop receiver as it is, adding no behaviour of its own.
 */
package com.torsatia.webdavserver;

import com.torsatia.webdavserverlib.StopWebDavServerLib;

public class StopWebDavServer extends StopWebDavServerLib {
}
