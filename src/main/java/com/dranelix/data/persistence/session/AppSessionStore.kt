package com.dranelix.data.persistence.session

/** The data layer's session store is the persistence library's (com.dranelix.persistence.session). */
typealias AppSessionStore = com.dranelix.persistence.session.AppSessionStore
