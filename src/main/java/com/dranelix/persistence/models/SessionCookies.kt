package com.dranelix.persistence.models

import java.io.Serializable

/**
 * The load balancer and session cookies kept between app starts.
 */
class SessionCookies : Serializable {
    var awsElbCookie: String? = null
    var sessionCookie: String? = null
}
