package com.obrario.gdpr.getschema

import com.obrario.gdpr.pojo.Schema
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

/** Gets the consent schema of a store. */
interface GetSchemaRequest : ApiCall<Schema, GenericErrorEmitter>
