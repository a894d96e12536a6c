package com.torsatia.webdavserver;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
