package com.dranelix.android.base.utils.extensions

/** The block's result with both values of the pair, or null when either is null (the block is not run). */
inline fun <A : Any, B : Any, R> Pair<A?, B?>.biLet(block: (A, B) -> R): R? {
    val (first, second) = this
    return if (first != null && second != null) block(first, second) else null
}

/** biLet in the static form some callers use: PairExtensions.biLet(pair, block). */
object PairExtensions {
    @JvmStatic
    fun <A : Any, B : Any, R> biLet(pair: Pair<A?, B?>, block: (A, B) -> R): R? = pair.biLet(block)
}
