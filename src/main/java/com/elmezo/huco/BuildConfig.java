package com.elmezo.huco;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
