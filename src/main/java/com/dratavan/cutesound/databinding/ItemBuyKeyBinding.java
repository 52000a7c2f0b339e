package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_buy_key: one preset of the buy-key dialog, bound as the ticket screen binds its
 * presets (variable buyTickets: the count, the price, selected when chosen).
 */
public class ItemBuyKeyBinding extends ItemBuyTicketBinding {

    public ItemBuyKeyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
