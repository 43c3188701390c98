// Stand-in for AutoConfig's me.shedaniel.autoconfig.annotation.ConfigEntry.
package me.shedaniel.autoconfig.annotation;

public class ConfigEntry {
    public @interface BoundedDiscrete {
        long min();

        long max();
    }

    public static class Gui {
        public @interface CollapsibleObject {
        }

        public @interface Tooltip {
        }
    }
}
