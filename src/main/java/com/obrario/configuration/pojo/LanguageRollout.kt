package com.obrario.configuration.pojo

import java.io.Serializable

/** The rollout of a language in a country, as the configuration sends it (kept by country code). */
class LanguageRollout : Serializable
