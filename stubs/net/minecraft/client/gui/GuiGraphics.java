// Stand-in for the game's renderer: prints text.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void fillGradient(int x0, int y0, int x1, int y1, int colorFrom, int colorTo) {
    }

    /**
     * Prints the text instead of drawing it.
     */
    public void drawString(Font font, String text, int x, int y, int color) {
        System.out.println(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x, y, color);
    }
}
