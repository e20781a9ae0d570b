/*
 * Declares the factory that builds a recommendations request from a widget id, catentry id and
 * external id.
 */
package com.obrario.wcs.recommendations;

public interface GetRecommendationsRequestFactory {

    GetRecommendationsRequest createRequest(String widgetId, String catentryId, String externalId);
}
