package unnamed

/** A list's default item animator (androidx's SimpleItemAnimator). */
typealias BaseItemAnimator = androidx.recyclerview.widget.SimpleItemAnimator
