package com.obrario.porterdigital.model

/** The editorial feed's models are the porter digital library's (com.dranelix.porterdigital). */
typealias Article = com.dranelix.porterdigital.Article
