package com.dranelix.android.apps.injection

import androidx.lifecycle.c0_2
import androidx.lifecycle.f0_2

class ViewModelFactory(private val creators: Map<Class<out c0_2>, @JvmSuppressWildcards R5.a_2<out c0_2>>) : f0_2.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : c0_2> create(modelClass: Class<T>): T {

        // Get the appropriate creator for this ViewModel, falling back to a creator of a supertype
        val creator = creators[modelClass] ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        return creator.get() as T
    }
}
