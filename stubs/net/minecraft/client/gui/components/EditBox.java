// Stand-in for the game's text box; setValue() is typing.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private String value = "";
    private int maxLength = 32;

    /**
     * All arguments are ignored here; the game's box keeps them.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
    }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String getValue() {
        return value;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setValue(value);
    }

    @Override
    public String toString() {
        return "Text: " + value;
    }
}
