package unnamed

/**
 * What the splash screen waits for: the catalog loader posts it (StoryLoaderState) and
 * DispatchContinuation kind 7 opens the next screen for it.
 */
abstract class SplashState

/** A first launch: the onboarding comes first. */
object OnboardingRequired : SplashState()

/** The preset selection comes first. */
object PresetSelectionRequired : SplashState()

/** The device failed the security check. */
object InsecureDevice : SplashState()

/** Loading failed; message says why. */
class SplashError(@JvmField val message: String?) : SplashState()
