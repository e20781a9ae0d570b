/*
 * Holds a single Integer, null until set, behind a plain getter and setter pair.
 */
package com.dranelix.api.client.search.pojo;

public class InternalPid {
    
    Integer pidArray;    

    public Integer getPidArray() {
        return pidArray;
    }

    public void setPidArray(Integer pidArray) {
        this.pidArray = pidArray;
    }
    
}
