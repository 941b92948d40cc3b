// Stand-in for the game's button; onPress() is a click.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;
    private Component message;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "[" + message.getString() + "]";
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress onPress) {
        // A text screen has no layout.
        public Builder bounds(int x, int y, int width, int height) {
            // The game's builder keeps these as position and size; here they are dropped.
            return this;
        }

        public Button build() {
            return new Button(message, onPress);
        }
    }
}
