/*
 * Supplies BbposBluetoothDiscoveryFilter objects through DataTask: create() hands out one shared
 * factory, and each get() call builds a brand-new filter through newInstance().
 */
package com.stripe.core.bbpos.hardware.discovery;

import wb.DataTask;

public final class BbposBluetoothDiscoveryFilter_Factory implements DataTask<BbposBluetoothDiscoveryFilter> {
  public static BbposBluetoothDiscoveryFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BbposBluetoothDiscoveryFilter newInstance() {
    return new BbposBluetoothDiscoveryFilter();
  }

  @Override
  public BbposBluetoothDiscoveryFilter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create() reads InstanceHolder, then reused.
     */
    private static final BbposBluetoothDiscoveryFilter_Factory INSTANCE = new BbposBluetoothDiscoveryFilter_Factory();
  }
}
