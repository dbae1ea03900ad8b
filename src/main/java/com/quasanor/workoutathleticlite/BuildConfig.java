package com.quasanor.workoutathleticlite;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
