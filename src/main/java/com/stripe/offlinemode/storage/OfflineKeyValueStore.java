package com.stripe.offlinemode.storage;

import kotlinx.coroutines.flow.StateFlow;

public interface OfflineKeyValueStore {

  /**
   * Saves the connected account id.
   */
  void saveAccountId(String connectedAccountId);

  /**
   * The previously saved accountId.
   */
  String getAccountId();

  /**
   * Removes the saved account id. Watchers of getSavedAccountIdStateFlow() should be ready for the
   * empty state this leaves.
   */
  void clear();

  /**
   * State of the current saved accountId to observe
   * any changes.
   */
  StateFlow<String> getSavedAccountIdStateFlow();
}
