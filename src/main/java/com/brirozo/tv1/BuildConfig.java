package com.brirozo.tv1;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
