package com.dranelix.android.base.ui.viewmodel

import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.Sections

/** Loading the Porter landing sections. */
sealed class SectionStates

object SectionsLoading : SectionStates()

object SectionsError : SectionStates()

data class SectionsLoaded(val sections: Sections?) : SectionStates()

/** Loading the Porter stories of one category. */
sealed class StoriesStates

object StoriesLoading : StoriesStates()

object StoriesError : StoriesStates()

data class StoriesLoaded(val sectionList: List<Section>?) : StoriesStates()
