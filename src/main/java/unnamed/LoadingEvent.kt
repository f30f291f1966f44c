package unnamed

/** The breathing run ended (the breathing view model's OnFinished). */
object LoadingEvent : PlayerScreenEvent()
