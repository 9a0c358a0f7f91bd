// Stand-in for Create's ModularGuiLineBuilder: keeps the widgets; a choice is stored in the source config.
package com.simibubi.create.foundation.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import com.simibubi.create.foundation.gui.widget.Label;
import com.simibubi.create.foundation.gui.widget.SelectionScrollInput;

import net.minecraft.nbt.CompoundTag;

public class ModularGuiLineBuilder {

    public final List<SelectionScrollInput> inputs = new ArrayList<>();
    private final CompoundTag config;

    public ModularGuiLineBuilder(CompoundTag config) { this.config = config; }

    /**
     * The x and width arguments are ignored and the label is never placed; Create's builder
     * positions both widgets on the line.
     */
    public ModularGuiLineBuilder addSelectionScrollInput(int x, int width,
            BiConsumer<SelectionScrollInput, Label> init, String dataKey) {
        SelectionScrollInput input = new SelectionScrollInput().calling(i -> config.put(dataKey, i));
        init.accept(input, new Label());
        inputs.add(input);
        return this;
    }
}
