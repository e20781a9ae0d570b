package com.dranelix.persistence.database.room.dao;

import com.dranelix.persistence.database.room.entity.UrlScheme;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UrlSchemeDao {
    /**
     * Suspend-style signature: the list arrives through the continuation, and the returned Object
     * may be a suspension marker.
     */
    Object loadAllSchemes(Continuation<? super List<UrlScheme>> continuation);

    Object insertAll(List<UrlScheme> urlSchemes, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
