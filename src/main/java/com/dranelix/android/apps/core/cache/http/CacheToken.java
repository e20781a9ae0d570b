package com.dranelix.android.apps.core.cache.http;

import com.dranelix.android.apps.core.cache.endpoint.Endpoint;
import com.dranelix.android.apps.core.cache.endpoint.EndpointInformation;
import com.dranelix.android.apps.core.cache.endpoint.EndpointUtils;
import com.dranelix.android.apps.utils.L;

import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cache Token it is used to manage the matching between a request and its cache version.
 *
 */
public class CacheToken {
    /**
     * Regex used to map the string associated with the token.
     */
    private static Pattern pattern = Pattern.compile("^([^\\s]+)\\s+timeToLive=(-?[0-9]+)\\s+hash=([a-fA-F0-9]+)\\s?(forceRefresh|cachePriority)?\\s?$");
    /**
     * Matches toSimpleString output. Such strings are recognised only to log a clearer warning and
     * can never become tokens.
     */
    private static Pattern simplePattern = Pattern.compile("([^\\s]+)\\s+TTL=([0-9]+)h");

    /**
     * The url associated with the token.
     */
    private final String url;
    /**
     * The TTL associated with the token.
     */
    private final int timeToLive;
    /**
     * The hash associated to the token.
     */
    private final String hash;
    /**
     * The refresh flags associated with the token.
     */
    private final boolean isForceRefresh, isCachePriority;
    /**
     * The endpoint related to the token.
     */
    private Endpoint endpoint;
    /**
     * The params associated with the endpoint.
     */
    private final String params;

    /**
     * Constructs a cache token with its associated url, TTL, and hash.
     *
     * @param url       the url associated with the token.
     * @param timeToLive    the TTL associated with the token.
     * @param hash       the hash associated with the token.
     * @param isForceRefresh the flag forceRefresh associated with the token.
     * @param isCachePriority the flag cachePriority associated with the token.
     */
    public CacheToken(String url, int timeToLive, String hash, boolean isForceRefresh, boolean isCachePriority) {
        this.url = url;
        this.timeToLive = timeToLive;
        this.isCachePriority = isCachePriority;
        this.isForceRefresh = isForceRefresh;
        // Only hex characters are checked, at any length. A hash that is not hex throws an
        // unchecked exception.
        if (!hash.matches("([a-fA-F0-9]+)")) throw new InvalidParameterException("Hash must be using MD5");
        this.hash = hash;
        if (isForceRefresh && isCachePriority) throw new InvalidParameterException("Cache token cannot be both forceRefresh and cachePriority");
        //Set up the endpoint
        for (Endpoint value : Endpoint.values()) {
            if (value.information.matchesUrl(url)) {
                endpoint = value;
                break;
            }
        }
        //Set up the params
        if (endpoint != null) {
            String params = EndpointUtils.getParams(endpoint.information, url);
            if (params == null || params.isEmpty()) {
                this.params = null;
            } else {
                // Query params are used only for toSimpleString; for example "a=1&b=2" becomes
                // "a=1, b=2".
                this.params = params.replaceAll("&", ", ");
            }
        } else {
            this.params = null;
            L.w(L.LogType.CACHING, this, "No endpoint associated to: " + url);
        }
    }

    /**
     * Builds a simple cache token from just a url using its default TTL and hash.
     *
     * @param url the url associated with the token.
     * @return the new cache token associated with the given specific url.
     */
    public static CacheToken getDefault(String url) {
        return new CacheToken(url, EndpointInformation.defaultTTL, md5(url), false, false);
    }

    /**
     * Gets hash value from a given string using MD5 algorithm.
     *
     * @param originalString the original string to be encoded with MD5
     * @return the string encoded with MD5 algorithm.
     */
    public static String md5(String originalString) {
        MessageDigest md;
        try {
            // A missing MD5 provider surfaces as an unchecked IllegalStateException.
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            throw new IllegalStateException(nsae);
        }
        md.update(originalString.getBytes());
        byte[] messageDigest = md.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            String s = Integer.toHexString(0xFF & aMessageDigest);
            while (s.length() < 2) s = "0" + s;
            hexString.append(s);
        }
        return hexString.toString();
    }

    /**
     * Builds the cache token associated with a specific string.
     *
     * @param string the string that is expected to contain the url, TTL, hash associated with the wanted token.
     * @return the cache token with the associated url, TTL, hash extracted from the given string.
     */
    public static CacheToken from(String string) {
        Matcher matcher = pattern.matcher(string);
        if (matcher.matches()) {
            boolean forceRefresh = false, cachePriority = false;
            // Group 4 is null when no flag is present, so both flags stay false.
            if (matcher.groupCount() > 3) {
                String forceRefreshOrCachePriority = matcher.group(4);
                forceRefresh = "forceRefresh".equals(forceRefreshOrCachePriority);
                cachePriority = "cachePriority".equals(forceRefreshOrCachePriority);
            }
            return new CacheToken(matcher.group(1), Integer.valueOf(matcher.group(2)), matcher.group(3), forceRefresh, cachePriority);
        } else {
            if (simplePattern.matcher(string).matches()) {
                L.w(L.LogType.CACHING, CacheToken.class, "Invalid cache token, simple string format provided: " + string);
            } else {
                L.w(L.LogType.CACHING, CacheToken.class, "Invalid cache token string: " + string);
            }
        }
        return null;
    }

    /**
     * Gets the TTL associated with the cache token.
     *
     * @return the TTL associated with the cache token.
     */
    public int getTimeToLive() {
        return timeToLive;
    }

    /**
     * Gets the url associated with the cache token.
     *
     * @return the url associated with the cache token.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Gets the hash associated with the cache token.
     *
     * @return the hash associated with the cache token.
     */
    public String getHash() {
        return hash;
    }

    /**
     * Checks whether the given cache token has not TTL.
     *
     * @return true if the cache token does not have a TTL.
     */
    public boolean isNoCache() {
        // A time to live of 0 or below means responses are passed through and never stored.
        return timeToLive <= 0;
    }

    /**
     * Check whether the cache token is using the `forceRefresh` flag.
     *
     * @return true if the cache token is using the `forceRefresh` flag.
     */
    public boolean isForceRefresh() {
        return isForceRefresh;
    }

    /**
     * Check whether the cache token is using the `isCachePriority` flag.
     *
     * @return true if the cache token is using the `isCachePriority` flag.
     */
    public boolean isCachePriority() {
        return isCachePriority;
    }

    /**
     * Gets the endpoint (token related) associated with the cache token.
     *
     * @return the endpoint associated with the cache token.
     */
    public Endpoint getEndpoint() {
        return endpoint;
    }

    /**
     * Gets the simplified string representation for this cache token.
     *
     * @return the simplified string representation for this cache token.
     */
    public String toSimpleString() {
        // Hours come from integer division of seconds, so 600 shows as "TTL=0h" and 2592000 as
        // "TTL=720h".
        return (endpoint == null ? "UNMAPPED[" + url + "]" : (endpoint + (params == null ? "" : "[" + params + "]"))) + " TTL=" + (timeToLive / 3600) + "h";
    }

    @Override
    public String toString() {
        // The format must stay in step with the pattern used by from(), or stored tokens stop
        // parsing.
        return url + " timeToLive=" + timeToLive + " hash=" + hash + (isForceRefresh ? " forceRefresh" : "") + (isCachePriority ? " cachePriority" : "");
    }
}
