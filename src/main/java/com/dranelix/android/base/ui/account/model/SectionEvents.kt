/*
 * Closed root of account section events, so when over it can be exhaustive.
 */
package com.dranelix.android.base.ui.account.model

sealed class SectionEvents
