/*
 * Creates ChargeAttemptManager objects. Each get or newInstance call returns a new manager with no
 * attempt and no listener, so callers that need shared state must reuse one manager.
 */
package com.stripe.stripeterminal.internal.common;

import factory.Factory;

public final class ChargeAttemptManager_Factory implements Factory<ChargeAttemptManager> {
    @Override
    public ChargeAttemptManager get() {
        return newInstance();
    }

    public static ChargeAttemptManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChargeAttemptManager newInstance() {
        return new ChargeAttemptManager();
    }

    /**
     * This holder is loaded only when create first runs, and JVM class initialization then builds
     * the single factory once.
     */
    private static final class InstanceHolder {
        private static final ChargeAttemptManager_Factory INSTANCE = new ChargeAttemptManager_Factory();
    }
}
