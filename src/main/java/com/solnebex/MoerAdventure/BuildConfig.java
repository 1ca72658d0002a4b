package com.solnebex.MoerAdventure;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
