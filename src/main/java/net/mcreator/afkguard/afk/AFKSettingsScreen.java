package net.mcreator.afkguard.afk;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AFKSettingsScreen extends Screen {
    // Kept as a field so the Save button can read the entered value
    private EditBox timeInput;

    private Button modeToggleButton;
    private Button unitToggleButton;

    private int tempMode;
    private int tempUnit;      // 1 = Seconds, 2 = Minutes, 3 = Hours
    private double displayTime;

    public AFKSettingsScreen() {
        super(Component.literal("AFK Guard Options"));

        // Edits go to these copies, so Cancel leaves ModConfig unchanged; only Save writes them
        // back.
        this.tempMode = ModConfig.singleplayerMode;

        // Convert stored seconds into a friendly number/unit format for display
        double currentSeconds = ModConfig.maxAfkTime;
        // Picks the largest unit that divides evenly: 7200 shows as 2 Hours, 120 as 2 Minutes, 90
        // as 90 Seconds.
        if (currentSeconds >= 3600 && currentSeconds % 3600 == 0) {
            this.tempUnit = 3; // Hours
            this.displayTime = currentSeconds / 3600.0;
        } else if (currentSeconds >= 60 && currentSeconds % 60 == 0) {
            this.tempUnit = 2; // Minutes
            this.displayTime = currentSeconds / 60.0;
        } else {
            this.tempUnit = 1; // Seconds
            this.displayTime = currentSeconds;
        }
    }

    @Override
    protected void init() {
        super.init();

        // Text Box for custom number input
        // Sized to sit side-by-side with the unit button
        this.timeInput = new EditBox(this.font, this.width / 2 - 100, this.height / 2 - 52, 98, 20, Component.empty());
        // Only the integer part is shown, so a stored 90.5 seconds appears as 90.
        this.timeInput.setValue(String.valueOf((int) displayTime)); // Display as clean integer
        // Five characters cap plain digit entry at 99999 of the chosen unit.
        this.timeInput.setMaxLength(5);
        this.addRenderableWidget(this.timeInput);

        // Unit Selection Toggle Button (Sec, Min, Hrs)
        this.unitToggleButton = Button.builder(getUnitComponent(tempUnit), button -> {
            tempUnit = (tempUnit % 3) + 1; // Cycle units sequentially 1 -> 2 -> 3 -> 1
            button.setMessage(getUnitComponent(tempUnit));
        }).bounds(this.width / 2 + 2, this.height / 2 - 52, 98, 20).build();
        this.addRenderableWidget(this.unitToggleButton);

        // Singleplayer Action Toggle Button
        this.modeToggleButton = Button.builder(getModeComponent(tempMode), button -> {
            // Toggles between 1 and 2; any other stored value becomes 1 on the first press.
            tempMode = (tempMode == 1) ? 2 : 1;
            button.setMessage(getModeComponent(tempMode));
        }).bounds(this.width / 2 - 100, this.height / 2 - 12, 200, 20).build();
        this.addRenderableWidget(this.modeToggleButton);

        // Save & Close Button
        this.addRenderableWidget(Button.builder(Component.literal("Save and Close"), button -> {
            // Check input box value, convert back to total seconds before storage
            if (this.timeInput != null) {
                try {
                    // Decimals are accepted, so 1.5 with Minutes stores 90 seconds. An empty box
                    // throws and takes the fallback below.
                    double enteredValue = Double.parseDouble(this.timeInput.getValue());
                    // The minimum is one of the chosen unit: 1, 60 or 3600 seconds.
                    if (enteredValue < 1.0) enteredValue = 1.0; // Enforce a minimum of 1 unit

                    // Multiply based on selected unit so ModConfig always holds seconds
                    if (this.tempUnit == 2) {
                        ModConfig.maxAfkTime = enteredValue * 60.0;
                    } else if (this.tempUnit == 3) {
                        ModConfig.maxAfkTime = enteredValue * 3600.0;
                    } else {
                        ModConfig.maxAfkTime = enteredValue;
                    }
                } catch (NumberFormatException e) {
                    // This fallback ignores the selected unit.
                    ModConfig.maxAfkTime = 60.0; // Fail-safe fallback (1 minute)
                }
            }

            // Apply toggle selections
            ModConfig.singleplayerMode = this.tempMode;
            this.onClose();
        }).bounds(this.width / 2 - 100, this.height / 2 + 28, 200, 20).build());

        // Cancel Button
        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> {
            // Leaves without writing tempMode or the typed value.
            this.onClose();
        }).bounds(this.width / 2 - 100, this.height / 2 + 52, 200, 20).build());
    }

    private Component getModeComponent(int mode) {
        // Mode 1 is labelled Pause Screen and anything else Disconnect, matching how the
        // tracker treats singleplayerMode.
        return Component.literal("Action: " + (mode == 1 ? "Pause Screen" : "Disconnect"));
    }

    private Component getUnitComponent(int unit) {
        return switch (unit) {
            case 1 -> Component.literal("Seconds");
            case 2 -> Component.literal("Minutes");
            // Any unit other than 1 or 2 is labelled Hours.
            default -> Component.literal("Hours");
        };
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draw custom dark overlay background
        guiGraphics.fillGradient(0, 0, this.width, this.height, 0xD0101010, 0xE0101010);

        // Draw interactive widgets
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // Draw title and labels
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, this.height / 2 - 85, 0xFFFFFF);
        guiGraphics.drawString(this.font, "Inactivity Timeout Value:", this.width / 2 - 100, this.height / 2 - 65, 0xA0A0A0);
        guiGraphics.drawString(this.font, "Singleplayer Behavior:", this.width / 2 - 100, this.height / 2 - 25, 0xA0A0A0);
    }

    @Override
    public boolean isPauseScreen() {
        // Pausing the game also stops AFK tracking, which skips every tick while any screen is
        // open.
        return true;
    }
}
