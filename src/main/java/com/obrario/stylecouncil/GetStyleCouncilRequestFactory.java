/*
 * Builds a GetStyleCouncilRequest from a single string identifier.
 */
package com.obrario.stylecouncil;

public interface GetStyleCouncilRequestFactory {
    GetStyleCouncilRequest createRequest(String identifier);
}
