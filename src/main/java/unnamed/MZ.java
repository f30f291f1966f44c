package unnamed;

/**
 * Stands for Media3's MediaItem.DrmConfiguration.Builder under its shrunk name. No item here uses
 * DRM, so it holds nothing.
 */
public final class MZ {
}
