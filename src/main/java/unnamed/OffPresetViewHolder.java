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
        binding.root.setOnClickListener(view -> {
            int position = getBindingAdapterPosition();
            if (position >= 0 && !PresetAdapter.toastIfChromecastConnected(adapter)) {
                adapter.listener.invoke(adapter.getItem(position));
            }
        });
    }
}
