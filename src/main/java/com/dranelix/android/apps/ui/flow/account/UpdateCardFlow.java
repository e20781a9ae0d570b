/*
 * Turns edited card data into an update-card request, as a SubjectUiFlow with EditedCard input and
 * Boolean output. The constructor gives SubjectUiFlow a function that calls getAsyncObservables
 * for each EditedCard it receives. getAsyncObservables spreads the card's fields into
 * getUpdateCardObservable and wraps the result with RxUtils.async. EditedCard is an immutable
 * holder of those fields. The nested Factory keeps AccountObservables so callers can create flows
 * on demand.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.core.RxUtils;

import javax.inject.Inject;

import rx.Observable;

public class UpdateCardFlow extends SubjectUiFlow<UpdateCardFlow.EditedCard, Boolean> {
    @Inject
    public UpdateCardFlow(AccountObservables observables) {
        // The lambda captures observables, so a separate update observable is built for each
        // EditedCard rather than once here.
        super(editedCard -> getAsyncObservables(observables, editedCard));
    }

    public static Observable<Boolean> getAsyncObservables(AccountObservables observables, EditedCard editedCard) {
        // getUpdateCardObservable takes expireYear before expireMonth, while the EditedCard
        // constructor takes month before year. Keep this order when changing either signature.
        return RxUtils.async(observables.getUpdateCardObservable(editedCard.cardToken, editedCard.primary, editedCard.expireYear,
                editedCard.expireMonth, editedCard.firstName, editedCard.lastName, editedCard.country, editedCard.province,
                editedCard.city, editedCard.postalCode, editedCard.address));
    }

    /**
     * Public final fields hold the arguments exactly as given. The boxed Boolean and Integer types
     * allow null, and nothing here checks for it.
     */
    public static class EditedCard {
        public final String cardToken;
        public final Boolean primary;
        public final Integer expireMonth;
        public final Integer expireYear;
        public final String firstName;
        public final String lastName;
        public final String country;
        public final String province;
        public final String city;
        public final String postalCode;
        public final String address;

        public EditedCard(String cardToken, Boolean primary, Integer expireMonth, Integer expireYear, String firstName, String lastName,
                       String country, String province, String city, String postalCode, String address) {
            this.cardToken = cardToken;
            this.primary = primary;
            this.expireMonth = expireMonth;
            this.expireYear = expireYear;
            this.firstName = firstName;
            this.lastName = lastName;
            this.country = country;
            this.province = province;
            this.city = city;
            this.postalCode = postalCode;
            this.address = address;
        }
    }

    public static class Factory {
        private final AccountObservables accountObservables;

        @Inject
        public Factory(AccountObservables accountObservables) {
            this.accountObservables = accountObservables;
        }

        /**
         * Each call returns an independent UpdateCardFlow that shares only the stored
         * AccountObservables.
         */
        public UpdateCardFlow create() {
            return new UpdateCardFlow(accountObservables);
        }
    }
}
