package com.obrario.sdk.core

/**
 * Marker for the error side of an [ApiResponse]: each request names the emitter that lets its
 * caller register one handler per kind of error.
 */
interface ApiErrorEmitter
