/*
 * Wraps a list of group results, the outermost level of a three-layer nesting: field result, group
 * results, then auto-suggest entries.
 */
package com.dranelix.api.client.search.pojo;

import java.util.List;

public class InternalGroupFieldResultDTO {
    private List<InternalGroupResultDTO> groupResultDTOs;

    public List<InternalGroupResultDTO> getGroupResultDTOs() {
        return groupResultDTOs;
    }

    public void setGroupResultDTOs(List<InternalGroupResultDTO> groupResultDTOs) {
        this.groupResultDTOs = groupResultDTOs;
    }
}
