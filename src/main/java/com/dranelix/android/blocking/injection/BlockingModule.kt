/*
 * Dagger module for the blocking subcomponent, and it declares no bindings.
 */
package com.dranelix.android.blocking.injection

import dagger.Module

@Module
class BlockingModule
