package unnamed

// Collects the holder's source flow into its atomic reference.
suspend fun fetchCache(holder: CacheHolder) {
    val values = holder.source.values()
    // Suspends here until the source flow finishes, so fetchCache returns only then.
    values.collect(ReferenceSetter(1, holder.reference))
}
