package unnamed

/** The narration's picture. */
val Story.imageUrl: String get() = icon

/** The narration's title. */
val Story.title: String get() = name

/** True when there is no narrator to show. */
val Story.variationsHidden: Boolean get() = variations.isEmpty()

/** The chosen narrator's index. */
val Story.variationIndex: Int get() = selectedNarrator

/** The chosen level's index within the chosen narrator. */
val Story.levelIndex: Int get() = selectedSubVariation

/** The purposes the narration is good for. */
val Story.goodFor: List<String> get() = purposes

/** A narrator's levels. */
val NarrationVariation.levels: List<NarrationVariation> get() = subVariations
