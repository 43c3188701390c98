// Stand-in for AutoConfig's me.shedaniel.autoconfig.ConfigHolder.
package me.shedaniel.autoconfig;

public class ConfigHolder<T extends ConfigData> {
    private final T config;

    public ConfigHolder(T config) {
        this.config = config;
    }

    public T getConfig() {
        return this.config;
    }
}
