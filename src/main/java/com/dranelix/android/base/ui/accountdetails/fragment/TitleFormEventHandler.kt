/*
 * Handles title form events by forwarding each one to the fragment's handleTitleFormEvent.
 */
package com.dranelix.android.base.ui.accountdetails.fragment

import com.dranelix.android.base.databinding.FragmentAccountDetailsBinding
import com.dranelix.android.base.ui.view.FormEvent

private class TitleFormEventHandler(
    private val binding: FragmentAccountDetailsBinding,
    private val fragment: AccountDetailsFragment
) : (FormEvent) -> Unit {
    override fun invoke(event: FormEvent) {
        // Focus is cleared from formOtherEditText first, so that field no longer holds focus when
        // the fragment handles the event.
        if (binding.formSpinnerWrapper.formOtherEditText.hasFocus()) {
            binding.formSpinnerWrapper.formOtherEditText.clearFocus()
        }
        fragment.handleTitleFormEvent(event)
    }
}
