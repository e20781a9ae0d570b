/*
 * Holds one store-credit entry. CreditsHistory also builds one from its balance alone, which is
 * why every field but id may be null.
 */
package com.obrario.sdk.account.credit.model

import com.obrario.sdk.account.order.model.Amount
import java.io.Serializable

data class Credit(val id: String = "", val date: String? = null, val description: String? = null, val amount: Amount? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -7712869604721529531L
    }
}
