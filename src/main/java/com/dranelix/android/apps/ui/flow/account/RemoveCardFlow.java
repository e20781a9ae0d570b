/*
 * Turns a card token into a Boolean UI flow backed by the remove-card observable of
 * AccountObservables. The nested Factory holds the injectable AccountObservables and takes the
 * token as an argument on each create call.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

public class RemoveCardFlow extends ObservableUiFlow<Boolean> {
  @Inject
  RemoveCardFlow(AccountObservables accountObservables, String cardToken) {
    super(accountObservables.getRemoveCardObservable(cardToken));
  }

  public static class Factory {
    private final AccountObservables accountObservables;

    @Inject
    public Factory(AccountObservables accountObservables) {
      this.accountObservables = accountObservables;
    }

    /**
     * Each call builds a new flow, and with it a new remove-card observable, for the given token.
     */
    public RemoveCardFlow create(String cardToken) {
      return new RemoveCardFlow(accountObservables, cardToken);
    }
  }
}
