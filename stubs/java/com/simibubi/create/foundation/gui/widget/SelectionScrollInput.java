// Stand-in for Create's SelectionScrollInput: picks one of its options.
package com.simibubi.create.foundation.gui.widget;

import java.util.List;
import java.util.function.IntConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class SelectionScrollInput {

    private List<? extends Component> options = List.of();
    private IntConsumer onChanged = i -> {};

    public SelectionScrollInput forOptions(List<? extends Component> options) {
        this.options = options;
        return this;
    }

    /**
     * The title is discarded here; Create's widget keeps it for its tooltip.
     */
    public SelectionScrollInput titled(MutableComponent title) {
        return this;
    }

    public SelectionScrollInput calling(IntConsumer onChanged) {
        this.onChanged = onChanged;
        return this;
    }

    public List<? extends Component> getOptions() { return options; }

    public void setState(int state) {
        if (state < 0 || state >= options.size()) throw new IndexOutOfBoundsException(state);
        onChanged.accept(state);
    }
}
