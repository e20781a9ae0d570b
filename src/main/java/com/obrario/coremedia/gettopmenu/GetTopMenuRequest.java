/*
 * An ApiCall typed on TopMenu and GenericErrorEmitter that adds filter(type), which returns a
 * GetTopMenuRequest for chaining.
 */
package com.obrario.coremedia.gettopmenu;

import com.obrario.sdk.coremedia.topmenu.model.TopMenu;
import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.GenericErrorEmitter;

public interface GetTopMenuRequest extends ApiCall<TopMenu, GenericErrorEmitter> {
    GetTopMenuRequest filter(String type);
}
