package com.dranelix.android.base.ui.fragment.changecountry

import android.os.Parcel
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.ChangeCountryResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The confirmation dialog hands its result back in a parcel: the new and the previous country must not swap. */
@RunWith(RobolectricTestRunner::class)
class ChangeCountryResultTest {

    @Test
    fun newAndPreviousCountrySurviveTheParcel() {
        val parcel = Parcel.obtain()
        ChangeCountryResult(newCountryIso = "IT", previousCountryIso = "GB").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val read = ChangeCountryResult.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("IT", read.newCountryIso)
        assertEquals("GB", read.previousCountryIso)
    }
}
