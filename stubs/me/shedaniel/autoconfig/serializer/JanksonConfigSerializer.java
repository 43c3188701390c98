// Stand-in for AutoConfig's me.shedaniel.autoconfig.serializer.JanksonConfigSerializer.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.api.SyntaxError;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Config definition;
    private final Class<T> configClass;
    private final Jankson jankson = Jankson.builder().build();

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.definition = definition;
        this.configClass = configClass;
    }

    @Override
    public T deserialize() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(this.definition.name() + ".json5");
        try {
            if (Files.exists(path)) {
                return this.jankson.fromJson(this.jankson.load(path.toFile()), this.configClass);
            }
            T config = this.configClass.getDeclaredConstructor().newInstance();
            Files.createDirectories(path.getParent());
            Files.writeString(path, this.jankson.toJson(config).toJson(true, true));
            return config;
        } catch (IOException | SyntaxError | ReflectiveOperationException e) {
            // A read or parse failure throws out of register, where AutoConfig logs it and uses
            // defaults.
            throw new IllegalStateException(e);
        }
    }
}
