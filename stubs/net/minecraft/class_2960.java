// Stand-in for Minecraft 1.20.1's net.minecraft.util.Identifier (intermediary class_2960).
package net.minecraft;

public class class_2960 {
    private final String field_13353;
    private final String field_13355;

    /**
     * No character validation is done; Minecraft throws for invalid namespaces or paths.
     */
    public class_2960(String id) {
        this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public class_2960(String namespace, String path) {
        this.field_13353 = namespace;
        this.field_13355 = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.field_13353.equals(this.field_13353) && id.field_13355.equals(this.field_13355);
    }

    @Override
    public int hashCode() {
        return 31 * this.field_13353.hashCode() + this.field_13355.hashCode();
    }

    @Override
    public String toString() {
        return this.field_13353 + ":" + this.field_13355;
    }
}
