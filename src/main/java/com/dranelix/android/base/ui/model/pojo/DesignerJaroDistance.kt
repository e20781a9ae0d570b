package com.dranelix.android.base.ui.model.pojo

import com.dranelix.persistence.database.room.entity.Designer

/** A designer with its name's Jaro-Winkler similarity to a search (1 = same text). */
data class DesignerJaroDistance(val designer: Designer, val distance: Double)
