package unnamed;

/**
 * Runs once the breathing sheet's tab list has taken its new items: scrolls to the selected tab
 * (index -1: none).
 */
public final class TabScroller implements Runnable {
    public final int index;
    public final BreathBottomSheetFragment fragment;

    public TabScroller(int index, BreathBottomSheetFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BreathingBinding binding = fragment.getBinding();
        if (index >= 0 && binding != null) {
            binding.rvBreathingTagList.smoothScrollToPosition(index);
        }
    }
}
