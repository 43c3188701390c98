/*
 * Registers ServerConfig with AutoConfig using the Jankson serializer. server() looks up the
 * holder that register() creates, so register() must run first.
 */
package io.github.jalravan.timeclock.core.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

public class TCConfig {

    public static void register() {
        AutoConfig.register(ServerConfig.class, JanksonConfigSerializer::new);
    }

    public static ServerConfig server() {
        return AutoConfig.getConfigHolder(ServerConfig.class).getConfig();
    }
}
