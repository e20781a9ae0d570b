package com.dranelix.common.models.errors

/**
 * Marks the enums of the errors one area of the API can give (user, account, checkout, ...).
 */
interface ApiErrorSpecificType
