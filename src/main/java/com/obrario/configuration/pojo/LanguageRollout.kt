package com.obrario.configuration.pojo

import java.io.Serializable

/** The rollout of a language, as the configuration sends it (kept by language code): the countries it is open in. */
class LanguageRollout(val countries: List<String>? = null) : Serializable
