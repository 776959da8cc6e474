/*
 * Supplies the list of supported language strings from TerminalModule.providesSupportedLanguages;
 * the factory has no providers, only the module given to the constructor.
 */
package com.stripe.stripeterminal.dagger;

import java.util.List;

import wb.Factory;
import wb.Preconditions;

public final class TerminalModule_ProvidesSupportedLanguagesFactory implements Factory<List<String>> {
  private final TerminalModule module;

  public TerminalModule_ProvidesSupportedLanguagesFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return providesSupportedLanguages(module);
  }

  public static TerminalModule_ProvidesSupportedLanguagesFactory create(TerminalModule module) {
    return new TerminalModule_ProvidesSupportedLanguagesFactory(module);
  }

  public static List<String> providesSupportedLanguages(TerminalModule instance) {
    // The list is returned as the module gives it, after Preconditions.d; this class neither
    // copies nor caches it.
    return Preconditions.d(instance.providesSupportedLanguages());
  }
}
