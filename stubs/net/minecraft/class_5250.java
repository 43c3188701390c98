// Stand-in for Minecraft 1.20.1's net.minecraft.text.MutableText (intermediary class_5250).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String text;
    private final Object[] args;
    private final List<class_2561> field_39006 = new ArrayList<>();

    public class_5250(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    /**
     * The formatting argument is dropped and this stub keeps no style, while Minecraft's formatted
     * applies it to the text's style.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27693(String text) {
        return this.method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 text) {
        this.field_39006.add(text);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        return this;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(this.args == null ? this.text : String.format(Locale.ROOT, class_2477.method_10517().method_48307(this.text),
                Arrays.stream(this.args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray()));
        this.field_39006.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
}
