/*
 * Converts the API's category, franchise and sponsor objects into the app's editorial model by
 * copying their name; each mapper is a stateless singleton.
 */
package com.dranelix.porterdigital

import com.dranelix.porterdigital.pojo.InternalCategory
import com.dranelix.porterdigital.pojo.InternalFranchise
import com.dranelix.porterdigital.pojo.InternalSponsor
import com.obrario.sdk.core.functions.Function

object MapInternalCategoryFunction : Function<InternalCategory, Category> {
    /**
     * Copies the name, the only field either type has.
     */
    override fun apply(value: InternalCategory): Category = Category(value.name)
}

object MapInternalFranchiseFunction : Function<InternalFranchise, Franchise> {
    /**
     * Copies the name, the only field either type has.
     */
    override fun apply(value: InternalFranchise): Franchise = Franchise(value.name)
}

/** An article without a sponsor has none. */
object MapInternalSponsorFunction : Function<InternalSponsor?, Sponsor?> {
    /**
     * The safe call turns a null sponsor into null instead of failing.
     */
    override fun apply(value: InternalSponsor?): Sponsor? = value?.let { Sponsor(it.name) }
}
