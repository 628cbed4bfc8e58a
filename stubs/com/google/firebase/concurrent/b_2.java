package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

/** Stand-in for Firebase's direct executor (obfuscated b_2): runs a task at once on the calling thread. */
public enum b_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
