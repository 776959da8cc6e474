package com.evdedor.database;

/** The sync worker's name for ModuleIds: the same module ids. */
public class Codes {
    public static final Companion Companion = new Companion();

    public static class Companion extends ModuleIds.Companion {
    }
}
