package unnamed;

/**
 * The "turn off audio" row of the preset screen opened from the player: a tap turns the audio off
 * (unless a Cast session plays, which a toast tells).
 */
public final class OffPresetViewHolder extends RecyclerViewHolder {
    public final PresetAdapter adapter;
    public final PresetItemBinding binding;

    public OffPresetViewHolder(PresetAdapter adapter, PresetItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // ButtonClickListener kind 0 hands on the preset at the row's position.
        binding.root.setOnClickListener(new ButtonClickListener(this, (ItemClickListener) (preset, position) ->
                PresetAdapter.toastIfChromecastConnected(adapter) ? null : adapter.listener.invoke(preset), (ItemMapper) position -> adapter.getItem((Integer) position), 0));
    }
}
