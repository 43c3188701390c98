// Stand-in for Fabric Loader's net.fabricmc.api.Environment.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
