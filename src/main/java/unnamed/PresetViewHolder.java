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
        binding.root.setOnClickListener(view -> {
            int position = getBindingAdapterPosition();
            if (position >= 0 && !PresetAdapter.toastIfChromecastConnected(adapter)) {
                adapter.callback.invoke(adapter.getItem(position));
            }
        });
    }
}
