/*
 * Edits the six BoxData values of an item stack in a client screen and sends them to the server.
 * method_25426 builds six text inputs seeded from the stack's BoxData compound, or from
 * BoxData.EMPTY when that compound is absent, plus save and cancel buttons. Every edit reruns
 * validate(), which recolours each input and enables saving only when all six fields parse. save()
 * rebuilds the compound from the text, hands it to NetworkPlatform as an UpdateBoxDataC2SPacket,
 * then closes the screen. The layout numbers are repeated in method_25426 and method_25394, so
 * they must change together.
 */
package io.github.jalravan.timeclock.client.screen;

import io.github.jalravan.timeclock.common.item.TimeBoxArrowItem.BoxData;
import io.github.jalravan.timeclock.core.networking.ModPackets;
import io.github.jalravan.timeclock.core.networking.packets.UpdateBoxDataC2SPacket;
import io.github.jalravan.timeclock.core.platform.NetworkPlatform;

import java.util.regex.Pattern;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class BoxDataMenuScreen extends class_437 {
    /**
     * Source of the initial values only: the screen reads this stack's tag but never writes to it,
     * and only the packet carries the edits.
     */
    private final class_1799 stack;
    private class_342 colorInput, alphaInput, speedInput, tickInput, sizeInput, multiplierInput;
    private class_4185 saveButton;

    /**
     * Six hex digits with an optional leading '#', so "#FFAA00" and "ffaa00" match but "FFA" or
     * "FFAA00FF" do not; the '#' is stripped before each radix-16 parse.
     */
    private static final Pattern HEX_PATTERN = Pattern.compile("^#?([A-Fa-f0-9]{6})$");
    /**
     * One to nine digits only, so a sign, a decimal point, an empty field or ten digits or more
     * (which could overflow an int) turns the tick field red and disables saving.
     */
    private static final Pattern INT_PATTERN = Pattern.compile("^[0-9]{1,9}$");

    public BoxDataMenuScreen(class_1799 stack) {
        super(class_2561.method_43471("gui.box_data.edit"));
        this.stack = stack;
    }

    @Override
    protected void method_25426() {
        // The same centerX, startY and rowHeight are recomputed in method_25394 to place labels
        // and the swatch beside these inputs.
        int centerX = this.field_22789 / 2;
        int startY = 40;
        int rowHeight = 24;

        // Input boxes are registered without rendering and drawn manually in method_25394
        colorInput = new class_342(this.field_22793, centerX - 100, startY, 175, 16, class_2561.method_43471("gui.box_data.color"));
        // %06X pads to six upper-case hex digits, so the default 0xFFAA00 shows as "FFAA00". A
        // stored value needing more than six digits would not match HEX_PATTERN until it is
        // edited.
        colorInput.method_1852(String.format("%06X", getNBTInt("color", BoxData.EMPTY.color())));
        // validate() reads all six inputs and saveButton, so the callback is attached only after
        // this field's text is set, and the first explicit call waits until everything exists.
        colorInput.method_1863(text -> validate());
        method_25429(colorInput);

        alphaInput = new class_342(this.field_22793, centerX - 100, startY + rowHeight, 200, 16, class_2561.method_43471("gui.box_data.alpha"));
        alphaInput.method_1852(String.valueOf(getNBTFloat("alpha", BoxData.EMPTY.alpha())));
        alphaInput.method_1863(text -> validate());
        method_25429(alphaInput);

        speedInput = new class_342(this.field_22793, centerX - 100, startY + rowHeight * 2, 200, 16, class_2561.method_43471("gui.box_data.speed"));
        speedInput.method_1852(String.valueOf(getNBTDouble("speed", BoxData.EMPTY.speed())));
        speedInput.method_1863(text -> validate());
        method_25429(speedInput);

        tickInput = new class_342(this.field_22793, centerX - 100, startY + rowHeight * 3, 200, 16, class_2561.method_43471("gui.box_data.tick"));
        tickInput.method_1852(String.valueOf(getNBTInt("tick", BoxData.EMPTY.tick())));
        tickInput.method_1863(text -> validate());
        method_25429(tickInput);

        sizeInput = new class_342(this.field_22793, centerX - 100, startY + rowHeight * 4, 200, 16, class_2561.method_43471("gui.box_data.block_size"));
        sizeInput.method_1852(String.valueOf(getNBTFloat("block_size", BoxData.EMPTY.size())));
        sizeInput.method_1863(text -> validate());
        method_25429(sizeInput);

        multiplierInput = new class_342(this.field_22793, centerX - 100, startY + rowHeight * 5, 200, 16, class_2561.method_43471("gui.box_data.entity_size_multiplier"));
        multiplierInput.method_1852(String.valueOf(getNBTFloat("entity_size_multiplier", BoxData.EMPTY.multiplier())));
        multiplierInput.method_1863(text -> validate());
        method_25429(multiplierInput);

        saveButton = class_4185.method_46430(class_2561.method_43471("gui.done"), button -> save())
                .method_46433(centerX - 100 - 2, startY + rowHeight * 7).method_46437(100, 20).method_46431();
        method_37063(saveButton);
        // Cancel closes the screen without building or sending any data.
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), button -> method_25419())
                .method_46433(centerX + 2, startY + rowHeight * 7).method_46437(100, 20).method_46431());

        // Sets the colours and the save state for the loaded values before the user types
        // anything.
        validate();
    }

    /**
     * Color and tick are checked by regex and the other four by trial parsing, so alpha accepts
     * anything Float.parseFloat does, such as "1e3" or "NaN". Each input gets one of two class_124
     * colours.
     */
    private void validate() {
        boolean colorValid = HEX_PATTERN.matcher(colorInput.method_1882()).matches();
        boolean alphaValid = isFloat(alphaInput.method_1882());
        boolean speedValid = isDouble(speedInput.method_1882());
        boolean tickValid = INT_PATTERN.matcher(tickInput.method_1882()).matches();
        boolean sizeValid = isFloat(sizeInput.method_1882());
        boolean multiplierValid = isFloat(multiplierInput.method_1882());

        colorInput.method_1868(colorValid ? class_124.field_1068.method_532() : class_124.field_1061.method_532());
        alphaInput.method_1868(alphaValid ? class_124.field_1068.method_532() : class_124.field_1061.method_532());
        speedInput.method_1868(speedValid ? class_124.field_1068.method_532() : class_124.field_1061.method_532());
        tickInput.method_1868(tickValid ? class_124.field_1068.method_532() : class_124.field_1061.method_532());
        sizeInput.method_1868(sizeValid ? class_124.field_1068.method_532() : class_124.field_1061.method_532());
        multiplierInput.method_1868(multiplierValid ? class_124.field_1068.method_532() : class_124.field_1061.method_532());

        // save() parses every field without catching errors, so it relies on this flag being false
        // while any field fails its check.
        saveButton.field_22763 = colorValid && alphaValid && speedValid && tickValid && sizeValid && multiplierValid;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing order matters: background, then super, then labels and the swatch, then the
        // inputs last so they sit on top.
        this.method_25420(graphics);
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        int centerX = this.field_22789 / 2;
        int startY = 40;
        int rowHeight = 24;
        // Labels are right-aligned to end at centerX-105, which leaves 5 px before the inputs that
        // start at centerX-100.
        int labelX = centerX - 105;

        graphics.method_27534(this.field_22793, this.field_22785, centerX, 15, 0xFFFFFF);

        // The +4 offset lowers each label into the middle of its 16 px high input row.
        drawLabel(graphics, class_2561.method_43471("gui.box_data.color"), labelX, startY + 4);
        drawLabel(graphics, class_2561.method_43471("gui.box_data.alpha"), labelX, startY + rowHeight + 4);
        drawLabel(graphics, class_2561.method_43471("gui.box_data.speed"), labelX, startY + rowHeight * 2 + 4);
        drawLabel(graphics, class_2561.method_43471("gui.box_data.tick"), labelX, startY + rowHeight * 3 + 4);
        drawLabel(graphics, class_2561.method_43471("gui.box_data.block_size"), labelX, startY + rowHeight * 4 + 4);
        drawLabel(graphics, class_2561.method_43471("gui.box_data.entity_size_multiplier"), labelX, startY + rowHeight * 5 + 4);

        // The check guards the radix-16 parse, which would throw on text such as "FFA". OR-ing
        // with 0xFF000000 sets the top byte so the swatch is opaque. The 20x16 swatch at
        // centerX+80 sits 5 px right of the 175-wide colour field, and the outline is drawn 1 px
        // larger on every side.
        if (HEX_PATTERN.matcher(colorInput.method_1882()).matches()) {
            int color = Integer.parseInt(colorInput.method_1882().replace("#", ""), 16);
            graphics.method_25294(centerX + 80, startY, centerX + 100, startY + 16, 0xFF000000 | color);
            graphics.method_49601(centerX + 79, startY - 1, 22, 18, 0xFFFFFFFF);
        }

        colorInput.method_25394(graphics, mouseX, mouseY, partialTick);
        alphaInput.method_25394(graphics, mouseX, mouseY, partialTick);
        speedInput.method_25394(graphics, mouseX, mouseY, partialTick);
        tickInput.method_25394(graphics, mouseX, mouseY, partialTick);
        sizeInput.method_25394(graphics, mouseX, mouseY, partialTick);
        multiplierInput.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    private void drawLabel(class_332 g, class_2561 text, int x, int y) {
        // Subtracting the text width right-aligns the label, so a 60 px label passed x = labelX
        // starts at labelX-60.
        g.method_27535(this.field_22793, text, x - field_22793.method_27525(text), y, 0xA0A0A0);
    }

    private boolean isFloat(String s) {
        // Null or empty text is rejected before parsing, so a cleared field turns red instead of
        // throwing.
        if (s == null || s.isEmpty()) return false;
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean isDouble(String s) {
        if (s == null || s.isEmpty()) return false;
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Falls back to def only when the stack has no tag or no "BoxData" compound; once the compound
     * exists, the stored value is used even for a missing key.
     */
    private int getNBTInt(String key, int def) {
        return !stack.method_7985() || !stack.method_7969().method_10545("BoxData") ? def : stack.method_7969().method_10562("BoxData").method_10550(key);
    }

    private double getNBTDouble(String key, double def) {
        return !stack.method_7985() || !stack.method_7969().method_10545("BoxData") ? def : stack.method_7969().method_10562("BoxData").method_10574(key);
    }

    private float getNBTFloat(String key, float def) {
        return !stack.method_7985() || !stack.method_7969().method_10545("BoxData") ? def : stack.method_7969().method_10562("BoxData").method_10583(key);
    }

    private void save() {
        // Writes the same six keys that getNBT* and BoxData.get read, including "block_size" and
        // "entity_size_multiplier" for size and multiplier.
        class_2487 data = new class_2487();
        // "#FFAA00" loses its '#' and parses as 16755200.
        data.method_10569("color", Integer.parseInt(colorInput.method_1882().replace("#", ""), 16));
        data.method_10548("alpha", Float.parseFloat(alphaInput.method_1882()));
        data.method_10549("speed", Double.parseDouble(speedInput.method_1882()));
        // Cannot throw: INT_PATTERN allows at most nine digits, which always fit an int.
        data.method_10569("tick", Integer.parseInt(tickInput.method_1882()));
        data.method_10548("block_size", Float.parseFloat(sizeInput.method_1882()));
        data.method_10548("entity_size_multiplier", Float.parseFloat(multiplierInput.method_1882()));

        NetworkPlatform.sendToServer(new UpdateBoxDataC2SPacket(ModPackets.UPDATE_DATA, data));
        // Closing comes after sending, so an accepted save always dispatches exactly one packet.
        method_25419();
    }
}
