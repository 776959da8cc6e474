/*
 * Supplies the Terminal from a TerminalSession: get() resolves the session from its provider and
 * passes it, with the held TerminalModule, to the static provideTerminal, which calls the module
 * and passes its result through Preconditions.d.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession;

import pd.Provider;

import wb.Factory;
import wb.Preconditions;

public final class TerminalModule_ProvideTerminalFactory implements Factory<Terminal> {
  private final TerminalModule module;

  private final Provider<TerminalSession> terminalSessionProvider;

  public TerminalModule_ProvideTerminalFactory(TerminalModule module,
      Provider<TerminalSession> terminalSessionProvider) {
    this.module = module;
    this.terminalSessionProvider = terminalSessionProvider;
  }

  @Override
  public Terminal get() {
    // No Terminal is stored here, so each get() call asks the session provider and the module
    // again.
    return provideTerminal(module, terminalSessionProvider.get());
  }

  public static TerminalModule_ProvideTerminalFactory create(TerminalModule module,
      Provider<TerminalSession> terminalSessionProvider) {
    return new TerminalModule_ProvideTerminalFactory(module, terminalSessionProvider);
  }

  public static Terminal provideTerminal(TerminalModule instance,
      TerminalSession terminalSession) {
    return Preconditions.d(instance.provideTerminal(terminalSession));
  }
}
