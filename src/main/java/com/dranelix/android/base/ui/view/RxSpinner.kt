/*
 * Spinner that pushes the selected item's value into a PublishSubject each time a selection is
 * set. A CountryEntity emits its countryIso and a String emits itself, while other item types and
 * negative positions emit nothing.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import com.dranelix.persistence.database.room.entity.CountryEntity
import rx.subjects.PublishSubject

class RxSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = android.R.attr.spinnerStyle) : FocusSpinner(context, attrs, defStyleAttr) {
    private val subject = PublishSubject.create<String>()
    private var skipNext = false

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // The flag is cleared when one selection is swallowed, so skipNext() suppresses exactly
        // one emission.
        if (skipNext) {
            skipNext = false
            return
        }
        if (position >= 0) {
            val item = adapter?.getItem(position)

            if (item is CountryEntity) {
                subject.onNext(item.countryIso)
            } else if (item is String) {
                subject.onNext(item)
            }
        }
    }

    /**
     * Skips emitting the next selection set through setSelection(position)
     */
    fun skipNext() {
        skipNext = true
    }
}
