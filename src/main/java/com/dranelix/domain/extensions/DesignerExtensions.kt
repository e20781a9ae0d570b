package com.dranelix.domain.extensions

import com.dranelix.persistence.database.room.entity.Designer

/** The products a designer's list shows: those at full price, or those on sale when none is at full price. */
fun Designer.correctProductCount(): Int = if (fullPriceCount > 0) fullPriceCount else onSaleCount

/** The designer's list: its full-price one, or its sale one when nothing is at full price. */
fun Designer.correctUrlKeyword(): String = if (fullPriceCount > 0) urlKeyword else saleUrlKeyword
