package com.dranelix.android.base.ui.fragment.emailpreferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the fields of EmailPreferencesFragment.
 */
@OriginatingElement(
    topLevelClass = EmailPreferencesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmailPreferencesFragment_GeneratedInjector {
  void injectEmailPreferencesFragment(EmailPreferencesFragment emailPreferencesFragment);
}
