package app.ui;

import java.util.ArrayList;
import java.util.List;

import slider.BaseSliderAdapter;

public final class ItemListAdapter extends BaseSliderAdapter {
    public List items = new ArrayList<>();

    public ItemListAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
