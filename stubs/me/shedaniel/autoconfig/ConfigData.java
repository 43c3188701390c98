// Stand-in for AutoConfig's me.shedaniel.autoconfig.ConfigData.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
