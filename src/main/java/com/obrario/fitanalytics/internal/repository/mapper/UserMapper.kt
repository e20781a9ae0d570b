/*
 * Translates user profiles between the network model and the SDK model in both directions, with
 * short codes for gender and string keys for measurement units. Reading a profile needs an id, and
 * without one the result is null. An unknown or missing gender reads as woman, while unknown units
 * become null. Writing always sends the size assistant as enabled and sends an unset gender as a
 * null field.
 */
package com.obrario.fitanalytics.internal.repository.mapper

import com.obrario.fitanalytics.internal.network.model.SingleUserNetworkModel
import com.obrario.fitanalytics.internal.network.model.UserAttributesNetworkModel
import com.obrario.fitanalytics.internal.network.model.UserDataNetworkModel
import com.obrario.fitanalytics.sdk.model.BodyFitPreference
import com.obrario.fitanalytics.sdk.model.Gender
import com.obrario.fitanalytics.sdk.model.MeasurementUnit
import com.obrario.fitanalytics.sdk.model.UserProfile

class UserMapper {

    companion object {
        const val GENDER_WOMAN = "w"
        const val GENDER_MAN = "m"
        const val MEASUREMENT_METRIC = "metric"
        const val MEASUREMENT_IMPERIAL = "imperial"
    }

    /**
     * Any gender other than woman or man, null included, is sent as null.
     */
    private fun mapGenderToRaw(gender: Gender?): String? {
        return when (gender) {
            Gender.WOMAN -> GENDER_WOMAN
            Gender.MAN -> GENDER_MAN
            else -> null
        }
    }

    /**
     * The match is exact and case-sensitive on "metric" or "imperial", so "Metric" gives null.
     */
    private fun mapMeasurementUnits(measurement: String?): MeasurementUnit? {
        return when (measurement) {
            MEASUREMENT_METRIC -> MeasurementUnit.METRIC
            MEASUREMENT_IMPERIAL -> MeasurementUnit.IMPERIAL
            else -> null
        }
    }

    /**
     * Matching ignores case, so "W" and "w" both give woman; any other text gives null, which map
     * then turns into woman.
     */
    private fun mapRawToGender(gender: String?): Gender? {
        return when {
            gender?.equals(GENDER_WOMAN, ignoreCase = true) == true -> Gender.WOMAN
            gender?.equals(GENDER_MAN, ignoreCase = true) == true -> Gender.MAN
            else -> null
        }
    }

    fun map(model: UserDataNetworkModel?): UserProfile? {
        // A null model or a null id short-circuits to null, so no profile is ever built without an
        // id.
        return model?.id?.let { userId ->
            val attributes = model.attributes
            UserProfile(
                id = userId,
                gender = mapRawToGender(attributes?.gender) ?: Gender.WOMAN,
                height = attributes?.height,
                heightUnit = mapMeasurementUnits(attributes?.heightDisplayUnits),
                weight = attributes?.weight,
                weightUnit = mapMeasurementUnits(attributes?.weightDisplayUnits),
                upperPreference = BodyFitPreference.fromValue(attributes?.upperPreference),
                lowerPreference = BodyFitPreference.fromValue(attributes?.lowerPreference)
            )
        }

    }

    fun map(userProfile: UserProfile): SingleUserNetworkModel {
        return SingleUserNetworkModel(
            data = UserDataNetworkModel(
                id = userProfile.id,
                attributes = UserAttributesNetworkModel(
                    gender = mapGenderToRaw(userProfile.gender),
                    sizeAssistantEnabled = true,
                    height = userProfile.height,
                    heightDisplayUnits = userProfile.heightUnit?.value,
                    weight = userProfile.weight,
                    weightDisplayUnits = userProfile.weightUnit?.value,
                    upperPreference = userProfile.upperPreference?.value,
                    lowerPreference = userProfile.lowerPreference?.value
                )
            )
        )
    }
}
