package unnamed;

/**
 * A preset row: a tap chooses the preset (unless a Cast session plays, which a toast tells).
 */
public final class PresetViewHolder extends RecyclerViewHolder {
    public final PresetAdapter adapter;
    public final PresetItemBinding binding;

    public PresetViewHolder(PresetAdapter adapter, PresetItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // ButtonClickListener kind 0 hands on the preset at the row's position.
        binding.root.setOnClickListener(new ButtonClickListener(this, (ItemClickListener) (preset, position) ->
                PresetAdapter.toastIfChromecastConnected(adapter) ? null : adapter.callback.invoke(preset), (ItemMapper) position -> adapter.getItem((Integer) position), 0));
    }
}
