/*
 * Serializable value object holding a minimum version, a recommended version and a string-keyed
 * map of recommended messages. The message getter never returns null, but equals, hashCode and
 * toString read the raw field, so an unset map and an empty map count as different.
 */
package com.dranelix.api.client.login.pojo.configuration;

import java.io.Serializable;
import java.util.HashMap;

public class Support implements Serializable{

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -3463261839164636756L;

    private int minimumVersion;
    
    private int recommendedVersion;
    
    private HashMap<String, String> recommendedMessage;

    public Support() {
        super();
    }

    public Support(int minimumVersion, int recommendedVersion, HashMap<String, String> recommendedMessage) {
    	super();
        this.minimumVersion = minimumVersion;
        this.recommendedVersion = recommendedVersion;
        this.recommendedMessage = recommendedMessage;
    }
    
	public int getMinimumVersion() {
		return minimumVersion;
	}

	public void setMinimumVersion(int minimumVersion) {
		this.minimumVersion = minimumVersion;
	}

	public int getRecommendedVersion() {
		return recommendedVersion;
	}

	public void setRecommendedVersion(int recommendedVersion) {
		this.recommendedVersion = recommendedVersion;
	}

	public HashMap<String, String> getRecommendedMessage() {
		// When unset, a fresh empty map is returned and writes to it are lost; when set, the
		// stored map itself is returned, so edits to it change this object's equality and hash.
		return recommendedMessage != null ? recommendedMessage : new HashMap<String, String>();
	}

	public void setRecommendedMessage(HashMap<String, String> recommendedMessage) {
		this.recommendedMessage = recommendedMessage;
	}

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            Support support = (Support) o;
            // Both version numbers must match before the maps are compared; a null map equals only
            // another null map.
            if (minimumVersion == support.minimumVersion && recommendedVersion == support.recommendedVersion) {
                if (recommendedMessage != null) {
                    if (recommendedMessage.equals(support.recommendedMessage)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    if (support.recommendedMessage != null) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix, e.g. minimum 2, recommended 3 and a null map give 31 * (31 *
        // 2 + 3) + 0 = 2015.
        int result = minimumVersion;
        result = 31 * result + recommendedVersion;
        result = 31 * result + (recommendedMessage != null ? recommendedMessage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the raw field, so an unset map shows as null rather than {}.
        return "Support{" +
                "minimumVersion=" + minimumVersion +
                ", recommendedVersion=" + recommendedVersion +
                ", recommendedMessage=" + recommendedMessage +
                '}';
    }
}
