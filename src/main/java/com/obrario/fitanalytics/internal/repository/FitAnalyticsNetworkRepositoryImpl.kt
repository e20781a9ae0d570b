/*
 * Carries out the fit-service calls by passing each API call through the call delegate and
 * converting between SDK and network models with the two mappers. Profile calls map the outgoing
 * profile to its network form and map the returned data back. A response whose data does not map
 * to a profile ends in a Generic NetworkApiRepositoryException rather than a null result.
 */
package com.obrario.fitanalytics.internal.repository

import com.obrario.fitanalytics.internal.network.FitAnalyticsApi
import com.obrario.fitanalytics.internal.network.NetworkApiCallDelegateImpl
import com.obrario.fitanalytics.internal.network.NetworkApiRepositoryException
import com.obrario.fitanalytics.internal.network.Type
import com.obrario.fitanalytics.internal.network.model.createRecommendationRequestBody
import com.obrario.fitanalytics.internal.repository.mapper.RecommendationsMapper
import com.obrario.fitanalytics.internal.repository.mapper.UserMapper
import com.obrario.fitanalytics.sdk.model.Gender
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.model.UserProfile

/**
 * The delegate defaults to a new NetworkApiCallDelegateImpl, so callers only need to supply the
 * API and the two mappers.
 */
internal class FitAnalyticsNetworkRepositoryImpl(
    private val api: FitAnalyticsApi,
    private val delegate: NetworkApiCallDelegateImpl = NetworkApiCallDelegateImpl(),
    private val mapper: UserMapper,
    private val recommendationsMapper: RecommendationsMapper
) : FitAnalyticsNetworkRepository {

    /**
     * The response body is never read; the call counts as a success when the delegate returns
     * without throwing.
     */
    override suspend fun checkProductAvailable(authHeader: String, productId: String, shopLanguage: String, shopCountry: String) {
        delegate.executeApiCall(api.checkProductAvailable(authHeader, productId, shopLanguage, shopCountry))
    }

    /**
     * A null from mapper.map, for data that is missing or cannot be mapped, is thrown as a Generic
     * NetworkApiRepositoryException.
     */
    override suspend fun createProfile(authHeader: String, userProfile: UserProfile): UserProfile =
        mapper.map(delegate.executeApiCall(api.createUserProfile(authHeader, mapper.map(userProfile))).data)
            ?: throw NetworkApiRepositoryException(Type.Generic)

    /**
     * Same mapping and failure rule as createProfile, but the profile with id profileId on the
     * service is overwritten.
     */
    override suspend fun updateProfile(authHeader: String, profileId: String, userProfile: UserProfile): UserProfile =
        mapper.map(delegate.executeApiCall(api.updateUserProfile(authHeader, profileId, mapper.map(userProfile))).data)
            ?: throw NetworkApiRepositoryException(Type.Generic)

    override suspend fun getUserProfiles(authHeader: String, primary: Boolean, gender: Gender): List<UserProfile> {
        // Any gender other than MAN is sent as the woman value, so two genders are all the service
        // is ever asked about.
        val rawGender = if (gender == Gender.MAN) UserMapper.GENDER_MAN else UserMapper.GENDER_WOMAN
        // A missing data list gives an empty list, and any profile the mapper cannot map is
        // dropped instead of failing the call.
        return delegate.executeApiCall(api.getUserProfiles(authHeader, primary, rawGender)).data.orEmpty()
            .mapNotNull { mapper.map(it) }
    }

    override suspend fun getSizeRecommendations(
        authHeader: String,
        profileId: String,
        productId: String,
        shopLanguage: String,
        shopCountry: String,
        shopSizingSystem: String?
    ): List<SizeRecommendation> {
        val body = createRecommendationRequestBody(profileId, shopLanguage, shopCountry, shopSizingSystem, true)
        // The recommendations are mapped from the response's included list, not from its data.
        return recommendationsMapper.map(delegate.executeApiCall(api.getImmediateRecommendation(authHeader, productId, body)).included)
    }
}
