package unnamed

/** The app's analytics. */
typealias AnalyticsTracker = EventTracker
