/*
 * Declares a factory for size-chart requests keyed by an atgProductId string.
 */
package com.obrario.wcs.product.sizechart;

public interface GetSizesChartRequestFactory {

    GetSizesChartRequest createRequest(String atgProductId);
}
