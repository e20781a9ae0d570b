/*
 * Holds one group's list of auto-suggest entries; the field is package-private, so same-package
 * code can bypass the accessors.
 */
package com.dranelix.api.client.search.pojo;

import java.util.List;

public class InternalGroupResultDTO {
    List<InternalAutoSuggestDTO> autosuggestDTOs;

    public List<InternalAutoSuggestDTO> getAutosuggestDTOs() {
        return autosuggestDTOs;
    }

    public void setAutosuggestDTOs(List<InternalAutoSuggestDTO> autosuggestDTOs) {
        this.autosuggestDTOs = autosuggestDTOs;
    }
}
